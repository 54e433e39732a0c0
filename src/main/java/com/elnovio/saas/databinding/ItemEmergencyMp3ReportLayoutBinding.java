/*
 * Binds four child views of the item_emergency_mp3_report_layout row: ivPlay, mp3Delete, rlBean
 * and tvTimeLong. This class holds the root as a RelativeLayout, while
 * ItemEmergencyMp3ReportLayout1Binding binds the same four ids under a LinearLayout. inflate
 * builds the tree and passes it to bind. bind checks each id in turn and returns an instance only
 * when all four are found.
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

import support.background.extension.ExtendLinearLayout;

public final class ItemEmergencyMp3ReportLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns it with that type, because bind casts the passed
   * view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView mp3Delete;

  @NonNull
  public final ExtendLinearLayout rlBean;

  @NonNull
  public final TextView tvTimeLong;

  /**
   * Private, and reached only from bind once every lookup has returned non-null.
   */
  private ItemEmergencyMp3ReportLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView mp3Delete, @NonNull ExtendLinearLayout rlBean,
      @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.mp3Delete = mp3Delete;
    this.rlBean = rlBean;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyMp3ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyMp3ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the row root comes back with parent-derived layout parameters.
    // It is attached by hand afterwards, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_emergency_mp3_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyMp3ReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order ivPlay, mp3Delete, rlBean, tvTimeLong, and stop at the first null.
    // With tv_time_long missing, the first three views are found and the message ends with
    // "tvTimeLong".
    missingId: {
      id = R.id.iv_play;
      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mp3_delete;
      missingId = "mp3Delete";
      ImageView mp3Delete = rootView.findViewById(id);
      if (mp3Delete == null) {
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

      // A LinearLayout root, such as the one from the layout1 variant, fails this cast with
      // ClassCastException.
      return new ItemEmergencyMp3ReportLayoutBinding((RelativeLayout) rootView, ivPlay, mp3Delete,
          rlBean, tvTimeLong);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
