/*
 * Binds the empty_circle_list layout, a lone TextView root, and exposes that TextView under the
 * tvNick field.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class EmptyCircleListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNick;

  private EmptyCircleListBinding(@NonNull TextView rootView, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCircleListBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; its name is written straight into the exception
    // message.
    TextView tvNick = rootView.findViewById(R.id.tv_nick);
    if (tvNick == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNick"));
    }

    // findViewById on a TextView checks only the view's own id, so a successful bind gives tvNick
    // and the root as one object.
    return new EmptyCircleListBinding((TextView) rootView, tvNick);
  }
}
