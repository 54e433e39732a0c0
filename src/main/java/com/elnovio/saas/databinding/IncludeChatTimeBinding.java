/*
 * Binds include_chat_time, whose FrameLayout root holds one TextView for the time or system info
 * line. A caller inflates it or binds an existing view; either way bind checks tv_time_sysinfo
 * before creating the holder.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class IncludeChatTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTimeSysinfo;

  private IncludeChatTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that was passed to bind, never a new view.
    return rootView;
  }

  @NonNull
  public static IncludeChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the FrameLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.include_chat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatTimeBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      TextView tvTimeSysinfo = rootView.findViewById(R.id.tv_time_sysinfo);
      if (tvTimeSysinfo == null) {
        id = "tvTimeSysinfo";
        break missingId;
      }

      // A root that is not a FrameLayout fails with ClassCastException here even when the text
      // view was found.
      return new IncludeChatTimeBinding((FrameLayout) rootView, tvTimeSysinfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
