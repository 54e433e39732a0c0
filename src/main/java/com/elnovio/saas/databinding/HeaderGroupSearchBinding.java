/*
 * Wraps the header_group_search layout in a holder with one typed TextView, found by tv_type
 * within the given root. Inflating and binding share one path, so a layout edit that drops tv_type
 * fails at bind time with the field name.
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

public final class HeaderGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  private HeaderGroupSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets its LayoutParams be generated for the root
    // without adding the root twice.
    View root = inflater.inflate(R.layout.header_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGroupSearchBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = "tvType";
        break missingId;
      }

      return new HeaderGroupSearchBinding((LinearLayout) rootView, tvType);
    }
    // Reached only after a failed lookup; the message carries the Java field name, not the
    // resource name, e.g. "tvType" for tv_type.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
