/*
 * Binds the activity_modify_pwd tree: under a LinearLayout root it requires twelve children by ID,
 * namely a ClearEditText, three EditTexts, five ImageViews and three TextViews. Callers obtain it
 * through inflate, which builds the tree and passes its root to bind, or through bind on a view
 * already inflated elsewhere. bind resolves the children one by one and hands them all to the
 * private constructor, so a partly filled binding can never be observed.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText rather than EditText, so the view with the et_cellphone ID must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivPwdConfirmDelete;

  @NonNull
  public final ImageView ivPwdConfirmShow;

  @NonNull
  public final ImageView ivPwdDelete;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, so swapping two ImageView arguments here or in bind would still
   * compile but bind each field to the wrong view.
   */
  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCellphone, @NonNull EditText etCode, @NonNull EditText etPwd,
      @NonNull EditText etPwdConfirm, @NonNull ImageView ivFinish,
      @NonNull ImageView ivPwdConfirmDelete, @NonNull ImageView ivPwdConfirmShow,
      @NonNull ImageView ivPwdDelete, @NonNull ImageView ivPwdShow, @NonNull TextView tvGetCode,
      @NonNull TextView tvModify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivFinish = ivFinish;
    this.ivPwdConfirmDelete = ivPwdConfirmDelete;
    this.ivPwdConfirmShow = ivPwdConfirmShow;
    this.ivPwdDelete = ivPwdDelete;
    this.ivPwdShow = ivPwdShow;
    this.tvGetCode = tvGetCode;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false whatever attachToParent says; the flag only decides whether
    // the addView call below runs.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block acts as an early exit: any null lookup jumps past the constructor call
    // straight to the throw.
    missingId: {
      missingId = "etCellphone";
      // findViewById returns the first view with this ID found from the root downward, so a
      // duplicate ID met later in the tree is ignored.
      ClearEditText etCellphone = rootView.findViewById(R.id.et_cellphone);
      if (etCellphone == null) {
        break missingId;
      }

      missingId = "etCode";
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "etPwdConfirm";
      EditText etPwdConfirm = rootView.findViewById(R.id.et_pwd_confirm);
      if (etPwdConfirm == null) {
        break missingId;
      }

      missingId = "ivFinish";
      ImageView ivFinish = rootView.findViewById(R.id.iv_finish);
      if (ivFinish == null) {
        break missingId;
      }

      missingId = "ivPwdConfirmDelete";
      ImageView ivPwdConfirmDelete = rootView.findViewById(R.id.iv_pwd_confirm_delete);
      if (ivPwdConfirmDelete == null) {
        break missingId;
      }

      missingId = "ivPwdConfirmShow";
      ImageView ivPwdConfirmShow = rootView.findViewById(R.id.iv_pwd_confirm_show);
      if (ivPwdConfirmShow == null) {
        break missingId;
      }

      missingId = "ivPwdDelete";
      ImageView ivPwdDelete = rootView.findViewById(R.id.iv_pwd_delete);
      if (ivPwdDelete == null) {
        break missingId;
      }

      missingId = "ivPwdShow";
      ImageView ivPwdShow = rootView.findViewById(R.id.iv_pwd_show);
      if (ivPwdShow == null) {
        break missingId;
      }

      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvModify";
      TextView tvModify = rootView.findViewById(R.id.tv_modify);
      if (tvModify == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityModifyPwdBinding((LinearLayout) rootView, etCellphone, etCode, etPwd,
          etPwdConfirm, ivFinish, ivPwdConfirmDelete, ivPwdConfirmShow, ivPwdDelete, ivPwdShow,
          tvGetCode, tvModify, tvTitle);
    }
    // If both et_code and tv_title were absent, only etCode is reported, because the second lookup
    // already breaks out and the later ones never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
