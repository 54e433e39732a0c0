/*
 * Binds group_fragment_mine, a LinearLayout root with nine required children: two ImageViews, two
 * LinearLayouts, a HeadView2, a RelativeLayout and three TextViews, to final fields. Both inflate
 * overloads funnel into bind. bind resolves every id in field order and constructs the binding
 * only after all nine are found. The first id that returns null aborts with a NullPointerException
 * naming that field, so a returned binding never holds a null view.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class GroupFragmentMineBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * A child LinearLayout separate from rootView in the field list, though both come from the same
   * view tree.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final HeadView2 mineHeadView;

  @NonNull
  public final RelativeLayout rlMyMaterial;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvWxId;

  /**
   * Private; instances are created only by bind after all null checks pass.
   */
  private GroupFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivLogout, @NonNull LinearLayout llLogout, @NonNull LinearLayout llRoot,
      @NonNull HeadView2 mineHeadView, @NonNull RelativeLayout rlMyMaterial,
      @NonNull TextView tvLogout, @NonNull TextView tvMyName, @NonNull TextView tvWxId) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLogout = ivLogout;
    this.llLogout = llLogout;
    this.llRoot = llRoot;
    this.mineHeadView = mineHeadView;
    this.rlMyMaterial = rlMyMaterial;
    this.tvLogout = tvLogout;
    this.tvMyName = tvMyName;
    this.tvWxId = tvWxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent, if any,
    // only sets the LayoutParams.
    View root = inflater.inflate(R.layout.group_fragment_mine, parent, false);
    // addView is called on parent unchecked, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFragmentMineBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // Each null result breaks out of this block, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.iv_add;
      missingId = "ivAdd";
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      missingId = "ivLogout";
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      missingId = "llLogout";
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      // If the root view itself carries ll_root, findViewById returns the root, since the search
      // includes the view it is called on.
      id = R.id.ll_root;
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.mine_head_view;
      missingId = "mineHeadView";
      HeadView2 mineHeadView = rootView.findViewById(id);
      if (mineHeadView == null) {
        break missingId;
      }

      id = R.id.rl_my_material;
      missingId = "rlMyMaterial";
      RelativeLayout rlMyMaterial = rootView.findViewById(id);
      if (rlMyMaterial == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      missingId = "tvLogout";
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      missingId = "tvMyName";
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the eight earlier views were all found.
      id = R.id.tv_wx_id;
      missingId = "tvWxId";
      TextView tvWxId = rootView.findViewById(id);
      if (tvWxId == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new GroupFragmentMineBinding((LinearLayout) rootView, ivAdd, ivLogout, llLogout, llRoot,
          mineHeadView, rlMyMaterial, tvLogout, tvMyName, tvWxId);
    }
    // Example: with mine_head_view missing, the four lookups before it pass and the message ends
    // "ID: mineHeadView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
