/*
 * Binds the item_line_details_layout layout, whose root is an ExtendRelativeLayout holding two
 * image views, a RelativeLayout and a text view. Inflate turns the layout into views and hands its
 * root to bind. Bind looks up dash, iv, re1 and tv in that order and constructs the holder only
 * when all four are present. The first missing ID stops the lookups and throws
 * NullPointerException with that field's name.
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

import support.background.extension.ExtendRelativeLayout;

public final class ItemLineDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ExtendRelativeLayout rootView;

  @NonNull
  public final ImageView dash;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final TextView tv;

  private ItemLineDetailsLayoutBinding(@NonNull ExtendRelativeLayout rootView,
      @NonNull ImageView dash, @NonNull ImageView iv, @NonNull RelativeLayout re1,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.dash = dash;
    this.iv = iv;
    this.re1 = re1;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ExtendRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by the addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_line_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Example: if dash and iv resolve but re1 does not, missingId is "re1" at the break and tv is
    // never looked up.
    missingId: {
      missingId = "dash";
      ImageView dash = rootView.findViewById(R.id.dash);
      if (dash == null) {
        break missingId;
      }

      missingId = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "re1";
      RelativeLayout re1 = rootView.findViewById(R.id.re1);
      if (re1 == null) {
        break missingId;
      }

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      return new ItemLineDetailsLayoutBinding((ExtendRelativeLayout) rootView, dash, iv, re1, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
