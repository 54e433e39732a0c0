/*
 * Binds three child views of the item_emergency_mp3_layout row to typed final fields: ivPlay,
 * rlBean and tvTimeLong, under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind finds all three by id or throws, naming the first one it could not find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ItemEmergencyMp3LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ExtendLinearLayout rlBean;

  @NonNull
  public final TextView tvTimeLong;

  /**
   * Private, and called only by bind once every lookup has succeeded.
   */
  private ItemEmergencyMp3LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ExtendLinearLayout rlBean, @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.rlBean = rlBean;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyMp3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyMp3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emergency_mp3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyMp3LayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The order is ivPlay, rlBean, tvTimeLong. With iv_play missing, the exception names ivPlay
    // and the other two ids are not searched.
    missingId: {
      id = R.id.iv_play;
      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_bean;
      missingId = "rlBean";
      ExtendLinearLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.tv_time_long;
      missingId = "tvTimeLong";
      TextView tvTimeLong = rootView.findViewById(id);
      if (tvTimeLong == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemEmergencyMp3LayoutBinding((LinearLayout) rootView, ivPlay, rlBean, tvTimeLong);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
