/*
 * Binds the pop_add layout, whose LinearLayout root holds a single TextView exposed as tv1.
 * Inflation and direct binding both go through bind, which throws if that view is absent.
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

public final class PopAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  private PopAddBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added only when attachToParent is true, so a null
    // parent is allowed unless attaching.
    View root = inflater.inflate(R.layout.pop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddBinding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    missingId: {
      // The field name tv1 is reported, not the resource id tv_1, if the lookup returns null.
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      return new PopAddBinding((LinearLayout) rootView, tv1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
