/*
 * Binds the activity_about_us layout to typed, non-null references for five of its views and its
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each view by ID in a fixed
 * order and builds the object only when every lookup succeeds, so no field of an instance is ever
 * null.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout linUser;

  @NonNull
  public final RelativeLayout linYinsi;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout linUser, @NonNull RelativeLayout linYinsi,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.icon = icon;
    this.linUser = linUser;
    this.linYinsi = linYinsi;
    this.titleContainer = titleContainer;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, and this call
    // still returns the layout's own root. With the flag true it would return parent, not the root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "linUser";
      RelativeLayout linUser = rootView.findViewById(R.id.lin_user);
      if (linUser == null) {
        break missingId;
      }

      missingId = "linYinsi";
      RelativeLayout linYinsi = rootView.findViewById(R.id.lin_yinsi);
      if (linYinsi == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, icon, linUser, linYinsi,
          titleContainer, tvVersion);
    }
    // Reached only through a break. The message carries the Java field name, not the XML ID: a
    // layout lacking both lin_user and tv_version yields "Missing required view with ID: linUser",
    // because linUser is checked before tvVersion.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
