/*
 * Binds the title_transparent layout, a LinearLayout root whose children make up a title bar. It
 * has left and right image and text views with their own event LinearLayouts, a tip image, a title
 * TextView, a status LinearLayout, a ProgressBar, a title_root LinearLayout and a plain View
 * stored as titleFullschoolMargin. Either inflate overload creates the tree and passes it to bind,
 * which resolves all fourteen children by id into final public fields. The fields and lookup order
 * match the TitleWhiteBinding holder; only the layout resource differs.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class TitleTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTip;

  /**
   * This field and the other event layouts give direct access to the containers next to the image
   * and text fields, without walking the view tree from the root.
   */
  @NonNull
  public final LinearLayout leftImgEventLayout;

  @NonNull
  public final LinearLayout leftTxtEventLayout;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final LinearLayout rightImgEventLayout;

  @NonNull
  public final LinearLayout rightTxtEventLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Typed as plain View, so only View methods such as visibility or layout params are usable
   * without a cast.
   */
  @NonNull
  public final View titleFullschoolMargin;

  /**
   * This field is separate from rootView, though findViewById would return the root itself if the
   * root carried the id title_root.
   */
  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments must come in the order bind passes them. Several share a type (five LinearLayouts,
   * three ImageViews, three TextViews), so swapping two of the same type would compile and assign
   * the wrong view to a field.
   */
  private TitleTransparentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgTip,
      @NonNull LinearLayout leftImgEventLayout, @NonNull LinearLayout leftTxtEventLayout,
      @NonNull ProgressBar pbStatus, @NonNull LinearLayout rightImgEventLayout,
      @NonNull LinearLayout rightTxtEventLayout, @NonNull LinearLayout statusLayout,
      @NonNull View titleFullschoolMargin, @NonNull LinearLayout titleRoot,
      @NonNull TextView txtLeft, @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTip = imgTip;
    this.leftImgEventLayout = leftImgEventLayout;
    this.leftTxtEventLayout = leftTxtEventLayout;
    this.pbStatus = pbStatus;
    this.rightImgEventLayout = rightImgEventLayout;
    this.rightTxtEventLayout = rightTxtEventLayout;
    this.statusLayout = statusLayout;
    this.titleFullschoolMargin = titleFullschoolMargin;
    this.titleRoot = titleRoot;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root; with true, inflate
    // would return the parent instead and the lookups would search the wrong tree.
    View root = inflater.inflate(R.layout.title_transparent, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTransparentBinding bind(@NonNull View rootView) {
    String missingId;
    // The fourteen lookups run in field order, and each sets missingId first. The first absent id
    // ends the block: a layout without pb_status throws "Missing required view with ID: pbStatus"
    // and skips the eight later ids.
    missingId: {
      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(R.id.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      missingId = "imgRight";
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "imgTip";
      ImageView imgTip = rootView.findViewById(R.id.img_tip);
      if (imgTip == null) {
        break missingId;
      }

      missingId = "leftImgEventLayout";
      LinearLayout leftImgEventLayout = rootView.findViewById(R.id.left_img_event_layout);
      if (leftImgEventLayout == null) {
        break missingId;
      }

      missingId = "leftTxtEventLayout";
      LinearLayout leftTxtEventLayout = rootView.findViewById(R.id.left_txt_event_layout);
      if (leftTxtEventLayout == null) {
        break missingId;
      }

      missingId = "pbStatus";
      ProgressBar pbStatus = rootView.findViewById(R.id.pb_status);
      if (pbStatus == null) {
        break missingId;
      }

      missingId = "rightImgEventLayout";
      LinearLayout rightImgEventLayout = rootView.findViewById(R.id.right_img_event_layout);
      if (rightImgEventLayout == null) {
        break missingId;
      }

      missingId = "rightTxtEventLayout";
      LinearLayout rightTxtEventLayout = rootView.findViewById(R.id.right_txt_event_layout);
      if (rightTxtEventLayout == null) {
        break missingId;
      }

      missingId = "statusLayout";
      LinearLayout statusLayout = rootView.findViewById(R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      missingId = "titleFullschoolMargin";
      View titleFullschoolMargin = rootView.findViewById(R.id.title_fullschool_margin);
      if (titleFullschoolMargin == null) {
        break missingId;
      }

      missingId = "titleRoot";
      LinearLayout titleRoot = rootView.findViewById(R.id.title_root);
      if (titleRoot == null) {
        break missingId;
      }

      missingId = "txtLeft";
      TextView txtLeft = rootView.findViewById(R.id.txt_left);
      if (txtLeft == null) {
        break missingId;
      }

      missingId = "txtRight";
      TextView txtRight = rootView.findViewById(R.id.txt_right);
      if (txtRight == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException here.
      return new TitleTransparentBinding((LinearLayout) rootView, imgLeft, imgRight, imgTip,
          leftImgEventLayout, leftTxtEventLayout, pbStatus, rightImgEventLayout,
          rightTxtEventLayout, statusLayout, titleFullschoolMargin, titleRoot, txtLeft, txtRight,
          txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
