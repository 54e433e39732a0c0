/*
 * Wraps the inflated saas_fragment_mine layout and holds a typed reference to each of its
 * seventeen child views plus the RelativeLayout root, so callers reach views through fields
 * instead of repeated lookups. The inflate overloads build the view tree and hand it to bind. bind
 * resolves every child by ID in a fixed order and only then runs the private constructor. All
 * references are final and set once, so a binding stays tied to the one tree it was built from,
 * and inflating again yields a new tree and a new binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;
import com.donkingliang.labels.LabelsView;

public final class SaasFragmentMineBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind fills it with the very view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout llBizin;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llFeedbackHelp;

  @NonNull
  public final LinearLayout llRiderCircle;

  /**
   * Despite the ll prefix, this field is a ScrollView. Since getRoot returns a RelativeLayout, the
   * two are never the same object.
   */
  @NonNull
  public final ScrollView llRoot;

  @NonNull
  public final LinearLayout llSysSettings;

  @NonNull
  public final HeadView2 mineHeadView;

  @NonNull
  public final RelativeLayout rlMyMaterial;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFeedbackHelp;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvRiderCircle;

  @NonNull
  public final TextView tvSysSettings;

  @NonNull
  public final TextView tvWxId;

  /**
   * Private so that every instance comes from bind, which has already confirmed that none of these
   * arguments is null.
   */
  private SaasFragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LabelsView labels, @NonNull LinearLayout linName, @NonNull LinearLayout llBizin,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llFeedbackHelp,
      @NonNull LinearLayout llRiderCircle, @NonNull ScrollView llRoot,
      @NonNull LinearLayout llSysSettings, @NonNull HeadView2 mineHeadView,
      @NonNull RelativeLayout rlMyMaterial, @NonNull TextView tvContactUs,
      @NonNull TextView tvFeedbackHelp, @NonNull TextView tvMyName, @NonNull TextView tvRiderCircle,
      @NonNull TextView tvSysSettings, @NonNull TextView tvWxId) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.labels = labels;
    this.linName = linName;
    this.llBizin = llBizin;
    this.llContactUs = llContactUs;
    this.llFeedbackHelp = llFeedbackHelp;
    this.llRiderCircle = llRiderCircle;
    this.llRoot = llRoot;
    this.llSysSettings = llSysSettings;
    this.mineHeadView = mineHeadView;
    this.rlMyMaterial = rlMyMaterial;
    this.tvContactUs = tvContactUs;
    this.tvFeedbackHelp = tvFeedbackHelp;
    this.tvMyName = tvMyName;
    this.tvRiderCircle = tvRiderCircle;
    this.tvSysSettings = tvSysSettings;
    this.tvWxId = tvWxId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent. It passes a null parent and false, so the returned root is
   * unattached and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static SaasFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   * With false, parent may be null.
   */
  @NonNull
  public static SaasFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout's own
    // root rather than the parent. parent still supplies layout parameters when given, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.saas_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView, where findViewById matches rootView itself as
   * well as its descendants. Throws NullPointerException naming the first missing view, or
   * ClassCastException when rootView is not a RelativeLayout.
   */
  @NonNull
  public static SaasFragmentMineBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes the field name into missingId before its lookup, so a break out of this
    // labeled block leaves the name of the view that failed. For example, a layout without iv_add
    // breaks at the first check with missingId "ivAdd".
    missingId: {
      missingId = "ivAdd";
      ImageView ivAdd = rootView.findViewById(R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      missingId = "labels";
      LabelsView labels = rootView.findViewById(R.id.labels);
      if (labels == null) {
        break missingId;
      }

      missingId = "linName";
      LinearLayout linName = rootView.findViewById(R.id.lin_name);
      if (linName == null) {
        break missingId;
      }

      missingId = "llBizin";
      LinearLayout llBizin = rootView.findViewById(R.id.ll_bizin);
      if (llBizin == null) {
        break missingId;
      }

      missingId = "llContactUs";
      LinearLayout llContactUs = rootView.findViewById(R.id.ll_contact_us);
      if (llContactUs == null) {
        break missingId;
      }

      missingId = "llFeedbackHelp";
      LinearLayout llFeedbackHelp = rootView.findViewById(R.id.ll_feedback_help);
      if (llFeedbackHelp == null) {
        break missingId;
      }

      missingId = "llRiderCircle";
      LinearLayout llRiderCircle = rootView.findViewById(R.id.ll_rider_circle);
      if (llRiderCircle == null) {
        break missingId;
      }

      missingId = "llRoot";
      ScrollView llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "llSysSettings";
      LinearLayout llSysSettings = rootView.findViewById(R.id.ll_sys_settings);
      if (llSysSettings == null) {
        break missingId;
      }

      missingId = "mineHeadView";
      HeadView2 mineHeadView = rootView.findViewById(R.id.mine_head_view);
      if (mineHeadView == null) {
        break missingId;
      }

      missingId = "rlMyMaterial";
      RelativeLayout rlMyMaterial = rootView.findViewById(R.id.rl_my_material);
      if (rlMyMaterial == null) {
        break missingId;
      }

      missingId = "tvContactUs";
      TextView tvContactUs = rootView.findViewById(R.id.tv_contact_us);
      if (tvContactUs == null) {
        break missingId;
      }

      missingId = "tvFeedbackHelp";
      TextView tvFeedbackHelp = rootView.findViewById(R.id.tv_feedback_help);
      if (tvFeedbackHelp == null) {
        break missingId;
      }

      missingId = "tvMyName";
      TextView tvMyName = rootView.findViewById(R.id.tv_my_name);
      if (tvMyName == null) {
        break missingId;
      }

      missingId = "tvRiderCircle";
      TextView tvRiderCircle = rootView.findViewById(R.id.tv_rider_circle);
      if (tvRiderCircle == null) {
        break missingId;
      }

      missingId = "tvSysSettings";
      TextView tvSysSettings = rootView.findViewById(R.id.tv_sys_settings);
      if (tvSysSettings == null) {
        break missingId;
      }

      missingId = "tvWxId";
      TextView tvWxId = rootView.findViewById(R.id.tv_wx_id);
      if (tvWxId == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The argument order must match the
      // constructor's parameter order.
      return new SaasFragmentMineBinding((RelativeLayout) rootView, ivAdd, labels, linName,
          llBizin, llContactUs, llFeedbackHelp, llRiderCircle, llRoot, llSysSettings, mineHeadView,
          rlMyMaterial, tvContactUs, tvFeedbackHelp, tvMyName, tvRiderCircle, tvSysSettings,
          tvWxId);
    }
    // Only reachable through a break, so missingId holds the name of the view that was not found,
    // giving messages such as "Missing required view with ID: tvWxId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
