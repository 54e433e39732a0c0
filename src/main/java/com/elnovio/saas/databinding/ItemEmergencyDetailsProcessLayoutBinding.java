/*
 * Binds the three child views of the item_emergency_details_process_layout row, under a
 * LinearLayout root, to typed final fields. inflate builds the view tree and passes it to bind.
 * bind searches for each id in a fixed order and either returns a fully populated instance or
 * throws, naming the first view it could not find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ItemEmergencyDetailsProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ExtendLinearLayout rlBean;

  @NonNull
  public final TextView time;

  /**
   * Called only from bind, after all three lookups have succeeded, so every field of an existing
   * instance is non-null.
   */
  private ItemEmergencyDetailsProcessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ExtendLinearLayout rlBean, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.rlBean = rlBean;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyDetailsProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyDetailsProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the row root, with layout parameters taken
    // from the parent. The view is added by hand afterwards, so attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_emergency_details_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyDetailsProcessLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order content, rlBean, time, and the first miss ends the search. If both
    // rl_bean and time are absent, the message names only rlBean.
    missingId: {
      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl_bean;
      missingId = "rlBean";
      ExtendLinearLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The given view must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ItemEmergencyDetailsProcessLayoutBinding((LinearLayout) rootView, content, rlBean,
          time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
