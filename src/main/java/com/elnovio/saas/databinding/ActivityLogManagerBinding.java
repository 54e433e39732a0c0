/*
 * Gives typed access to the log-manager screen, whose root LinearLayout holds a title container
 * and seven text views. Every path to an instance goes through bind: the inflate overloads inflate
 * the layout and pass the root to it. The private constructor only stores what bind has already
 * verified. bind checks the eight children in the order the fields are declared and stops at the
 * first absent one, so a partially matching layout never yields a binding.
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

public final class ActivityLogManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvDelImLog;

  @NonNull
  public final TextView tvDelThirdpartyLog;

  @NonNull
  public final TextView tvImMsgCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOpenImLog;

  @NonNull
  public final TextView tvOpenThirdpartyLog;

  @NonNull
  public final TextView tvThirdpartyMsgCount;

  /**
   * The parameter order matches the field order and the argument order in bind; adding a view
   * means updating all three together.
   */
  private ActivityLogManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvDelImLog,
      @NonNull TextView tvDelThirdpartyLog, @NonNull TextView tvImMsgCount,
      @NonNull TextView tvInfo, @NonNull TextView tvOpenImLog,
      @NonNull TextView tvOpenThirdpartyLog, @NonNull TextView tvThirdpartyMsgCount) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.tvDelImLog = tvDelImLog;
    this.tvDelThirdpartyLog = tvDelThirdpartyLog;
    this.tvImMsgCount = tvImMsgCount;
    this.tvInfo = tvInfo;
    this.tvOpenImLog = tvOpenImLog;
    this.tvOpenThirdpartyLog = tvOpenThirdpartyLog;
    this.tvThirdpartyMsgCount = tvThirdpartyMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent-derived layout params while
    // still handing bind the layout's own root.
    View root = inflater.inflate(R.layout.activity_log_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogManagerBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // With several views missing, only the first in this sequence is reported; for example, if
    // both tv_info and tv_open_im_log are absent, the message names tvInfo, because the block
    // exits at that check and later lookups never run.
    missingId: {
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvDelImLog";
      TextView tvDelImLog = rootView.findViewById(R.id.tv_del_im_log);
      if (tvDelImLog == null) {
        break missingId;
      }

      missingId = "tvDelThirdpartyLog";
      TextView tvDelThirdpartyLog = rootView.findViewById(R.id.tv_del_thirdparty_log);
      if (tvDelThirdpartyLog == null) {
        break missingId;
      }

      missingId = "tvImMsgCount";
      TextView tvImMsgCount = rootView.findViewById(R.id.tv_im_msg_count);
      if (tvImMsgCount == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingId = "tvOpenImLog";
      TextView tvOpenImLog = rootView.findViewById(R.id.tv_open_im_log);
      if (tvOpenImLog == null) {
        break missingId;
      }

      missingId = "tvOpenThirdpartyLog";
      TextView tvOpenThirdpartyLog = rootView.findViewById(R.id.tv_open_thirdparty_log);
      if (tvOpenThirdpartyLog == null) {
        break missingId;
      }

      missingId = "tvThirdpartyMsgCount";
      TextView tvThirdpartyMsgCount = rootView.findViewById(R.id.tv_thirdparty_msg_count);
      if (tvThirdpartyMsgCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityLogManagerBinding((LinearLayout) rootView, titleContainer, tvDelImLog,
          tvDelThirdpartyLog, tvImMsgCount, tvInfo, tvOpenImLog, tvOpenThirdpartyLog,
          tvThirdpartyMsgCount);
    }
    // concat joins the constant prefix and the field name, giving for instance Missing required
    // view with ID: tvImMsgCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
