/*
 * View binding for the activity_group_announcement layout, holding its LinearLayout root and seven
 * children: the announcement text field, back icon, publisher avatar, publisher row, confirm
 * button, timestamp and publisher name. inflate creates the view tree detached, optionally adds it
 * to a parent, and passes it to bind, which finds each child by id and throws NullPointerException
 * naming the first one missing.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnnouncementContent;

  @NonNull
  public final ImageView ivGroupAnnouncementBack;

  /**
   * Typed as HeadView2, not ImageView, despite its iv prefix.
   */
  @NonNull
  public final HeadView2 ivPubUserHead;

  @NonNull
  public final LinearLayout llAnnouncementUser;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvPubTimestamp;

  @NonNull
  public final TextView tvPubUserName;

  private ActivityGroupAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAnnouncementContent, @NonNull ImageView ivGroupAnnouncementBack,
      @NonNull HeadView2 ivPubUserHead, @NonNull LinearLayout llAnnouncementUser,
      @NonNull Button tvConfirm, @NonNull TextView tvPubTimestamp,
      @NonNull TextView tvPubUserName) {
    this.rootView = rootView;
    this.etAnnouncementContent = etAnnouncementContent;
    this.ivGroupAnnouncementBack = ivGroupAnnouncementBack;
    this.ivPubUserHead = ivPubUserHead;
    this.llAnnouncementUser = llAnnouncementUser;
    this.tvConfirm = tvConfirm;
    this.tvPubTimestamp = tvPubTimestamp;
    this.tvPubUserName = tvPubUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so layout params come from the parent while attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_group_announcement, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes the field name into missingId before findViewById, so whichever lookup
    // breaks out leaves its own name for the exception; e.g. a layout lacking tv_pub_timestamp
    // yields "Missing required view with ID: tvPubTimestamp".
    missingId: {
      missingId = "etAnnouncementContent";
      EditText etAnnouncementContent = rootView.findViewById(R.id.et_announcement_content);
      if (etAnnouncementContent == null) {
        break missingId;
      }

      missingId = "ivGroupAnnouncementBack";
      ImageView ivGroupAnnouncementBack = rootView.findViewById(R.id.iv_group_announcement_back);
      if (ivGroupAnnouncementBack == null) {
        break missingId;
      }

      missingId = "ivPubUserHead";
      HeadView2 ivPubUserHead = rootView.findViewById(R.id.iv_pub_user_head);
      if (ivPubUserHead == null) {
        break missingId;
      }

      missingId = "llAnnouncementUser";
      LinearLayout llAnnouncementUser = rootView.findViewById(R.id.ll_announcement_user);
      if (llAnnouncementUser == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvPubTimestamp";
      TextView tvPubTimestamp = rootView.findViewById(R.id.tv_pub_timestamp);
      if (tvPubTimestamp == null) {
        break missingId;
      }

      missingId = "tvPubUserName";
      TextView tvPubUserName = rootView.findViewById(R.id.tv_pub_user_name);
      if (tvPubUserName == null) {
        break missingId;
      }

      // Every child was found; the root must be a LinearLayout for this cast to succeed.
      return new ActivityGroupAnnouncementBinding((LinearLayout) rootView, etAnnouncementContent,
          ivGroupAnnouncementBack, ivPubUserHead, llAnnouncementUser, tvConfirm, tvPubTimestamp,
          tvPubUserName);
    }
    // Only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
