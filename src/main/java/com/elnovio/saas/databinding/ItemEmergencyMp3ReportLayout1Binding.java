/*
 * Binds four child views of the item_emergency_mp3_report_layout1 row: ivPlay, mp3Delete, rlBean
 * and tvTimeLong. These are the same ids that ItemEmergencyMp3ReportLayoutBinding binds, but this
 * class expects a LinearLayout root where that one expects a RelativeLayout. inflate builds the
 * tree and passes it to bind. bind resolves the four ids in order and returns an instance only
 * when all are present.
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

public final class ItemEmergencyMp3ReportLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView mp3Delete;

  @NonNull
  public final ExtendLinearLayout rlBean;

  @NonNull
  public final TextView tvTimeLong;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ItemEmergencyMp3ReportLayout1Binding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyMp3ReportLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyMp3ReportLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row root. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_emergency_mp3_report_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyMp3ReportLayout1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores the field name before searching, so the exception names the first missing
    // view. If mp3_delete is absent, the message ends with "mp3Delete", and rl_bean and
    // tv_time_long are not searched.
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

      // Passing this class the root of the other report layout, which is a RelativeLayout, makes
      // this cast throw ClassCastException even though all four children would be found.
      return new ItemEmergencyMp3ReportLayout1Binding((LinearLayout) rootView, ivPlay, mp3Delete,
          rlBean, tvTimeLong);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
