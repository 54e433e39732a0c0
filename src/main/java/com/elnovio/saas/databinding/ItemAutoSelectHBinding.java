/*
 * Wraps the item_auto_select_h layout, whose RelativeLayout root holds the views line, re and tv.
 * The inflate overloads build the tree from the resource and pass its root to bind. bind looks
 * each view up once and returns a finished instance, or throws naming the first ID it could not
 * resolve.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemAutoSelectHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tv;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads.
   */
  private ItemAutoSelectHBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout re, @NonNull TextView tv) {
    this.rootView = rootView;
    this.line = line;
    this.re = re;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSelectHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSelectHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_auto_select_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final return fails.
   */
  @NonNull
  public static ItemAutoSelectHBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId:
    {
      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.re;
      missingId = "re";
      // findViewById also matches the view it is called on, so this lookup succeeds whether the ID
      // sits on a descendant or on rootView itself.
      RelativeLayout re = rootView.findViewById(id);
      if (re == null) {
        break missingId;
      }

      id = R.id.tv;
      missingId = "tv";
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemAutoSelectHBinding((RelativeLayout) rootView, line, re, tv);
    }
    // Example: if tv is absent, line and re resolve, and the message ends in "tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
