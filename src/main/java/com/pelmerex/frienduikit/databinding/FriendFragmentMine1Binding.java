/*
 * Binds the friend_fragment_mine1 layout, whose root must be a RelativeLayout: the inflate methods
 * create the tree and hand it to bind, which resolves nine child views and stores them, with the
 * root, in final fields. Instances come only from bind, so a caller holding one can use every
 * field without null checks; a layout lacking any of the nine ids fails at bind time with a
 * NullPointerException instead.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

/**
 * Holds the views of friend_fragment_mine1, looked up by id in field order; the first missing one is reported.
 */
public final class FriendFragmentMine1Binding implements ViewBinding {
  /**
   * Typed RelativeLayout so getRoot() can return the concrete root type in place of the plain View
   * the interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llFeedbackHelp;

  @NonNull
  public final LinearLayout llRiderCircle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSysSettings;

  @NonNull
  public final HeadView2 mineHeadView;

  /**
   * Found by id below the root and distinct from rootView unless the root itself carries
   * rl_my_material.
   */
  @NonNull
  public final RelativeLayout rlMyMaterial;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvWxId;

  private FriendFragmentMine1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContactUs, @NonNull LinearLayout llFeedbackHelp, @NonNull LinearLayout llRiderCircle, @NonNull LinearLayout llRoot, @NonNull LinearLayout llSysSettings, @NonNull HeadView2 mineHeadView, @NonNull RelativeLayout rlMyMaterial, @NonNull TextView tvMyName, @NonNull TextView tvWxId) {
    this.rootView = rootView;
    this.llContactUs = llContactUs;
    this.llFeedbackHelp = llFeedbackHelp;
    this.llRiderCircle = llRiderCircle;
    this.llRoot = llRoot;
    this.llSysSettings = llSysSettings;
    this.mineHeadView = mineHeadView;
    this.rlMyMaterial = rlMyMaterial;
    this.tvMyName = tvMyName;
    this.tvWxId = tvWxId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendFragmentMine1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendFragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the view is added by hand below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.friend_fragment_mine1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendFragmentMine1Binding bind(@NonNull View rootView) {
    // id carries the resource id of the current lookup, while the thrown message uses the field
    // name in missingId.
    int id;
    String missingId;
    // Each null result breaks to the throw after this block, skipping every later lookup; if
    // ll_root is missing, the message is "Missing required view with ID: llRoot" even when
    // tv_wx_id is missing too.
    missingId: {
      id = R.id.ll_contact_us;
      missingId = "llContactUs";
      LinearLayout llContactUs = rootView.findViewById(id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_feedback_help;
      missingId = "llFeedbackHelp";
      LinearLayout llFeedbackHelp = rootView.findViewById(id);
      if (llFeedbackHelp == null) {
        break missingId;
      }

      id = R.id.ll_rider_circle;
      missingId = "llRiderCircle";
      LinearLayout llRiderCircle = rootView.findViewById(id);
      if (llRiderCircle == null) {
        break missingId;
      }

      id = R.id.ll_root;
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_sys_settings;
      missingId = "llSysSettings";
      LinearLayout llSysSettings = rootView.findViewById(id);
      if (llSysSettings == null) {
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

      id = R.id.tv_my_name;
      missingId = "tvMyName";
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_wx_id;
      missingId = "tvWxId";
      TextView tvWxId = rootView.findViewById(id);
      if (tvWxId == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException here.
      return new FriendFragmentMine1Binding((RelativeLayout) rootView, llContactUs, llFeedbackHelp, llRiderCircle, llRoot, llSysSettings, mineHeadView, rlMyMaterial, tvMyName, tvWxId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
