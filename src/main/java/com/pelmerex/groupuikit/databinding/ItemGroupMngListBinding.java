/*
 * Binds the item_group_mng_list layout, whose LinearLayout root holds an avatar view kept as
 * rivHead and a TextView kept as tvUserName. bind checks both children by id and either returns a
 * fully populated instance or throws. The inflate overloads differ only in whether a parent is
 * used and whether the new root is added to it.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ItemGroupMngListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 rivHead;

  @NonNull
  public final TextView tvUserName;

  private ItemGroupMngListBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 rivHead,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMngListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMngListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_mng_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMngListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The two lookups are checked in order. With rivHead absent, the message is "Missing required
    // view with ID: rivHead" even if tvUserName is also absent.
    missingId: {
      id = R.id.riv_head;
      missingId = "rivHead";
      HeadView2 rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ItemGroupMngListBinding((LinearLayout) rootView, rivHead, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
