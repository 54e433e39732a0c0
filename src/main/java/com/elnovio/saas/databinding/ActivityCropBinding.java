/*
 * Gives typed access to the views of the activity_crop resource: two TextViews, two ImageViews and
 * a PaperRectangle from the scan view package. inflate builds the tree and passes its root to
 * bind. bind finds the five views in field order and throws NullPointerException naming the first
 * one that is missing. Otherwise it constructs the binding with the root cast to RelativeLayout.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.scan.view.PaperRectangle;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView crop;

  @NonNull
  public final ImageView paper;

  @NonNull
  public final PaperRectangle paperRect;

  @NonNull
  public final ImageView pictureCropped;

  @NonNull
  public final TextView save;

  private ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull TextView crop,
      @NonNull ImageView paper, @NonNull PaperRectangle paperRect,
      @NonNull ImageView pictureCropped, @NonNull TextView save) {
    this.rootView = rootView;
    this.crop = crop;
    this.paper = paper;
    this.paperRect = paperRect;
    this.pictureCropped = pictureCropped;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when a parent is given it only supplies layout params, and the
    // add below attaches the root before bind runs.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    missingId: {
      missingId = "crop";
      TextView crop = rootView.findViewById(R.id.crop);
      if (crop == null) {
        break missingId;
      }

      missingId = "paper";
      ImageView paper = rootView.findViewById(R.id.paper);
      if (paper == null) {
        break missingId;
      }

      missingId = "paperRect";
      // findViewById is generic, so the assignment casts the found view to PaperRectangle; a view
      // of another class under this ID throws ClassCastException instead of being reported as
      // missing.
      PaperRectangle paperRect = rootView.findViewById(R.id.paper_rect);
      if (paperRect == null) {
        break missingId;
      }

      missingId = "pictureCropped";
      ImageView pictureCropped = rootView.findViewById(R.id.picture_cropped);
      if (pictureCropped == null) {
        break missingId;
      }

      missingId = "save";
      TextView save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, which the return type of getRoot relies on; any other root
      // type fails here with ClassCastException.
      return new ActivityCropBinding((RelativeLayout) rootView, crop, paper, paperRect,
          pictureCropped, save);
    }
    // Example: a layout lacking R.id.picture_cropped stops the block with missingId set to
    // "pictureCropped", so save is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
