/*
 * Wraps the inflated item_announcement_content layout, whose only bound view is its root
 * LinearLayout; no child views are looked up. Both inflate overloads inflate the layout and pass
 * the root to bind, which only checks and casts it.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemAnnouncementContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAnnouncementContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announcement_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementContentBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named "rootView". The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAnnouncementContentBinding((LinearLayout) rootView);
  }
}
