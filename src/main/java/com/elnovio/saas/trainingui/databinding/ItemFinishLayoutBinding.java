/*
 * Holds the views of one item_finish_layout row: inflate builds the row from the resource and
 * hands its root to bind, which resolves an ImageView and four TextViews by ID and passes them to
 * the private constructor. The lookups run in declared order and stop at the first miss, so an
 * instance exists only when all five are present.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

public final class ItemFinishLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView type;

  private ItemFinishLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView tv, @NonNull TextView type) {
    this.rootView = rootView;
    this.iv = iv;
    this.name = name;
    this.time = time;
    this.tv = tv;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the row's root rather than parent, which bind needs; when
    // attachToParent is true the row is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step writes the field name to missingId before searching, so the break leaves the right
    // name behind; with name and time both absent, the message ends in name.
    missingId: {
      id = R.id.iv;
      missingId = "iv";
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv;
      missingId = "tv";
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.type;
      missingId = "type";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout.
      return new ItemFinishLayoutBinding((RelativeLayout) rootView, iv, name, time, tv, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
