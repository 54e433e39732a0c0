/*
 * Binds item_group_setting, whose LinearLayout root contains an avatar view kept as rivHead and a
 * TextView kept as tvGroupMemberName. The static inflate overloads inflate the layout and forward
 * the root to bind. bind finds both children before calling the private constructor, so no
 * instance exists with a null field.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_setting, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. The inflater itself never attaches, so the
      // root is added exactly once, and a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.riv_head;
      missingId = "rivHead";
      HeadView2 rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // Reached only after rivHead was found. If this lookup returns null, the thrown message
      // names tvGroupMemberName.
      id = R.id.tv_group_member_name;
      missingId = "tvGroupMemberName";
      TextView tvGroupMemberName = rootView.findViewById(id);
      if (tvGroupMemberName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; other view types throw
      // ClassCastException.
      return new ItemGroupSettingBinding((LinearLayout) rootView, rivHead, tvGroupMemberName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
