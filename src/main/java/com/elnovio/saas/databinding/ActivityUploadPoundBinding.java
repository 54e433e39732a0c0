/*
 * Binds the activity_upload_pound resource, a RelativeLayout holding twenty-three named views, to
 * final fields so calling code reads and updates them directly. Instances come only from bind,
 * reached directly or through either inflate overload, and bind resolves the ids one after another
 * in the same order as the fields. A single absent id aborts the whole binding with a
 * NullPointerException naming that view, so every field of a returned instance is non-null. Views
 * typed with library classes such as RoundedImageView, ExtendLinearLayout and ExtendRelativeLayout
 * must be those classes or subclasses in the layout, since each lookup casts to the field's type.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendRelativeLayout;

public final class ActivityUploadPoundBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkAddr;

  @NonNull
  public final TextView checkTime;

  @NonNull
  public final ImageView deletePound;

  @NonNull
  public final EditText etLoadNum;

  @NonNull
  public final ImageView ivAa;

  @NonNull
  public final ImageView ivLoadCheckStatus;

  @NonNull
  public final RoundedImageView ivPoundPic;

  @NonNull
  public final ExtendLinearLayout lin1;

  @NonNull
  public final LinearLayout linPoundCheck;

  @NonNull
  public final TextView poundAddr;

  @NonNull
  public final RelativeLayout reLoadMsg;

  @NonNull
  public final RelativeLayout rePound;

  @NonNull
  public final ExtendRelativeLayout rlLoadImg;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLoadCheckStatus;

  @NonNull
  public final TextView tvLoadUnit;

  @NonNull
  public final TextView tvPoundInfo;

  @NonNull
  public final TextView tvUploadDesc;

  @NonNull
  public final TextView updateTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityUploadPoundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkAddr, @NonNull TextView checkTime, @NonNull ImageView deletePound,
      @NonNull EditText etLoadNum, @NonNull ImageView ivAa, @NonNull ImageView ivLoadCheckStatus,
      @NonNull RoundedImageView ivPoundPic, @NonNull ExtendLinearLayout lin1,
      @NonNull LinearLayout linPoundCheck, @NonNull TextView poundAddr,
      @NonNull RelativeLayout reLoadMsg, @NonNull RelativeLayout rePound,
      @NonNull ExtendRelativeLayout rlLoadImg, @NonNull LinearLayout titleContainer,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv4,
      @NonNull TextView tvConfirm, @NonNull TextView tvLoadCheckStatus, @NonNull TextView tvLoadUnit,
      @NonNull TextView tvPoundInfo, @NonNull TextView tvUploadDesc, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.checkAddr = checkAddr;
    this.checkTime = checkTime;
    this.deletePound = deletePound;
    this.etLoadNum = etLoadNum;
    this.ivAa = ivAa;
    this.ivLoadCheckStatus = ivLoadCheckStatus;
    this.ivPoundPic = ivPoundPic;
    this.lin1 = lin1;
    this.linPoundCheck = linPoundCheck;
    this.poundAddr = poundAddr;
    this.reLoadMsg = reLoadMsg;
    this.rePound = rePound;
    this.rlLoadImg = rlLoadImg;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tvConfirm = tvConfirm;
    this.tvLoadCheckStatus = tvLoadCheckStatus;
    this.tvLoadUnit = tvLoadUnit;
    this.tvPoundInfo = tvPoundInfo;
    this.tvUploadDesc = tvUploadDesc;
    this.updateTime = updateTime;
  }

  /**
   * getRoot returns the same RelativeLayout on every call: the view that inflate created or that
   * the caller passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. Attachment, when requested, happens once
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_upload_pound, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPoundBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and is named in the exception.
    int id;
    String idName;
    // Example: if tv2 is absent, the lookups for checkAddr through tv1 succeed and the tv2 check
    // breaks out. The message reads "Missing required view with ID: tv2", and tv4 and the later
    // views are not searched.
    missingId: {
      // idName holds the field name, not the resource id, so a missing check_addr is reported as
      // checkAddr.
      id = R.id.check_addr;
      idName = "checkAddr";
      TextView checkAddr = rootView.findViewById(id);
      if (checkAddr == null) {
        break missingId;
      }

      id = R.id.check_time;
      idName = "checkTime";
      TextView checkTime = rootView.findViewById(id);
      if (checkTime == null) {
        break missingId;
      }

      id = R.id.delete_pound;
      idName = "deletePound";
      ImageView deletePound = rootView.findViewById(id);
      if (deletePound == null) {
        break missingId;
      }

      id = R.id.et_load_num;
      idName = "etLoadNum";
      // etLoadNum is an EditText field, so a plain TextView under et_load_num would fail the
      // implicit cast here.
      EditText etLoadNum = rootView.findViewById(id);
      if (etLoadNum == null) {
        break missingId;
      }

      id = R.id.iv_aa;
      idName = "ivAa";
      ImageView ivAa = rootView.findViewById(id);
      if (ivAa == null) {
        break missingId;
      }

      id = R.id.iv_load_check_status;
      idName = "ivLoadCheckStatus";
      ImageView ivLoadCheckStatus = rootView.findViewById(id);
      if (ivLoadCheckStatus == null) {
        break missingId;
      }

      // findViewById infers RoundedImageView from the assignment. A view with this id of another
      // class throws ClassCastException here instead of producing a null.
      id = R.id.iv_pound_pic;
      idName = "ivPoundPic";
      RoundedImageView ivPoundPic = rootView.findViewById(id);
      if (ivPoundPic == null) {
        break missingId;
      }

      // lin1 is typed ExtendLinearLayout, so the layout must declare that class or a subclass for
      // this id, not a plain LinearLayout.
      id = R.id.lin1;
      idName = "lin1";
      ExtendLinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_pound_check;
      idName = "linPoundCheck";
      LinearLayout linPoundCheck = rootView.findViewById(id);
      if (linPoundCheck == null) {
        break missingId;
      }

      id = R.id.pound_addr;
      idName = "poundAddr";
      TextView poundAddr = rootView.findViewById(id);
      if (poundAddr == null) {
        break missingId;
      }

      id = R.id.re_load_msg;
      idName = "reLoadMsg";
      RelativeLayout reLoadMsg = rootView.findViewById(id);
      if (reLoadMsg == null) {
        break missingId;
      }

      id = R.id.re_pound;
      idName = "rePound";
      RelativeLayout rePound = rootView.findViewById(id);
      if (rePound == null) {
        break missingId;
      }

      // The same type rule as lin1 applies: the view under rl_load_img must be an
      // ExtendRelativeLayout.
      id = R.id.rl_load_img;
      idName = "rlLoadImg";
      ExtendRelativeLayout rlLoadImg = rootView.findViewById(id);
      if (rlLoadImg == null) {
        break missingId;
      }

      id = R.id.title_container;
      idName = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv1;
      idName = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      idName = "tv2";
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      idName = "tv4";
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      idName = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_load_check_status;
      idName = "tvLoadCheckStatus";
      TextView tvLoadCheckStatus = rootView.findViewById(id);
      if (tvLoadCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_load_unit;
      idName = "tvLoadUnit";
      TextView tvLoadUnit = rootView.findViewById(id);
      if (tvLoadUnit == null) {
        break missingId;
      }

      id = R.id.tv_pound_info;
      idName = "tvPoundInfo";
      TextView tvPoundInfo = rootView.findViewById(id);
      if (tvPoundInfo == null) {
        break missingId;
      }

      id = R.id.tv_upload_desc;
      idName = "tvUploadDesc";
      TextView tvUploadDesc = rootView.findViewById(id);
      if (tvUploadDesc == null) {
        break missingId;
      }

      id = R.id.update_time;
      idName = "updateTime";
      TextView updateTime = rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. The arguments
      // follow the constructor's parameter order, so reordering one side without the other would
      // swap views between same-typed fields, such as tv1 and tv2, without a compile error.
      return new ActivityUploadPoundBinding((RelativeLayout) rootView, checkAddr, checkTime,
          deletePound, etLoadNum, ivAa, ivLoadCheckStatus, ivPoundPic, lin1, linPoundCheck,
          poundAddr, reLoadMsg, rePound, rlLoadImg, titleContainer, tv1, tv2, tv4, tvConfirm,
          tvLoadCheckStatus, tvLoadUnit, tvPoundInfo, tvUploadDesc, updateTime);
    }
    // Every lookup assigns idName before its null check, so idName is definitely assigned on every
    // path that reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
