/*
 * Binds item_group_owner_mng, a row with a LinearLayout root, an avatar view and two TextViews,
 * tvGroupRoleLable and tvUserName. inflate creates the root detached, optionally adds it to the
 * parent, then passes it to bind, which resolves the three children in order and stops at the
 * first absent one. The resulting fields are final and non-null, so holders can set text and
 * images on them directly.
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

public final class ItemGroupOwnerMngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView tvGroupRoleLable;

  @NonNull
  public final TextView tvUserName;

  private ItemGroupOwnerMngBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull TextView tvGroupRoleLable, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvGroupRoleLable = tvGroupRoleLable;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupOwnerMngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupOwnerMngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_owner_mng, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. parent is then dereferenced, so it must not be
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupOwnerMngBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.head_view;
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // This lookup is reached only if headView was found. A missing view here throws with
      // missingId "tvGroupRoleLable", and tvUserName is not searched.
      id = R.id.tv_group_role_lable;
      missingId = "tvGroupRoleLable";
      TextView tvGroupRoleLable = rootView.findViewById(id);
      if (tvGroupRoleLable == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The instance is constructed only after all three lookups succeed.
      return new ItemGroupOwnerMngBinding((LinearLayout) rootView, headView, tvGroupRoleLable,
          tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
