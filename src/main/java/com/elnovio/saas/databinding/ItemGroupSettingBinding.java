/*
 * Binds the item_group_setting layout, a LinearLayout holding a HeadView2 and a member-name text
 * view. The static inflate overloads create the views and call bind, which finds both children by
 * ID and constructs the holder. getRoot then gives the caller the LinearLayout to add to a parent.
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

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class ItemGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 rivHead;

  @NonNull
  public final TextView tvGroupMemberName;

  private ItemGroupSettingBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 rivHead,
      @NonNull TextView tvGroupMemberName) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvGroupMemberName = tvGroupMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which throws NullPointerException if attachToParent
    // is true and the parent is null.
    View root = inflater.inflate(R.layout.item_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Example: when riv_head resolves but tv_group_member_name does not, missingId holds
    // "tvGroupMemberName" at the break and the thrown message ends with it; no binding is created.
    missingId: {
      missingId = "rivHead";
      HeadView2 rivHead = rootView.findViewById(R.id.riv_head);
      if (rivHead == null) {
        break missingId;
      }

      missingId = "tvGroupMemberName";
      TextView tvGroupMemberName = rootView.findViewById(R.id.tv_group_member_name);
      if (tvGroupMemberName == null) {
        break missingId;
      }

      return new ItemGroupSettingBinding((LinearLayout) rootView, rivHead, tvGroupMemberName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
