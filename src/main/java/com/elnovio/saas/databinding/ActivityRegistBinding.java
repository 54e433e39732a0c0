/*
 * Holds the views of the activity_regist layout as final typed fields: a LinearLayout root with
 * five EditText fields, five ImageViews and two TextViews. Callers either inflate the layout,
 * which builds the tree and then binds it, or call bind on a tree they already have. bind resolves
 * the twelve children in alphabetical order of their field names and constructs the object only
 * after all are found. Otherwise it throws NullPointerException naming the first missing field.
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

import com.elnovio.saas.R;

public final class ActivityRegistBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final EditText etUserName;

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
  public final TextView tvRegist;

  /**
   * Private so that no instance can exist with a null view; only bind calls it, after checking
   * every lookup.
   */
  private ActivityRegistBinding(@NonNull LinearLayout rootView, @NonNull EditText etCellphone,
      @NonNull EditText etCode, @NonNull EditText etPwd, @NonNull EditText etPwdConfirm,
      @NonNull EditText etUserName, @NonNull ImageView ivFinish,
      @NonNull ImageView ivPwdConfirmDelete, @NonNull ImageView ivPwdConfirmShow,
      @NonNull ImageView ivPwdDelete, @NonNull ImageView ivPwdShow, @NonNull TextView tvGetCode,
      @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.etUserName = etUserName;
    this.ivFinish = ivFinish;
    this.ivPwdConfirmDelete = ivPwdConfirmDelete;
    this.ivPwdConfirmShow = ivPwdConfirmShow;
    this.ivPwdDelete = ivPwdDelete;
    this.ivPwdShow = ivPwdShow;
    this.tvGetCode = tvGetCode;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the layout parameters of the root; attaching is deferred to the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout that holds all
   * twelve ids.
   */
  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    // Labeled block whose only normal exit is the return at its end; each break skips the
    // constructor and lands on the throw.
    missingId: {
      id = R.id.et_cellphone;
      missingId = "etCellphone";
      // etCellphone is looked up first, so it is the name reported whenever it is among several
      // missing views.
      EditText etCellphone = rootView.findViewById(id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.et_code;
      missingId = "etCode";
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      missingId = "etPwdConfirm";
      EditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      missingId = "etUserName";
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      missingId = "ivFinish";
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm_delete;
      missingId = "ivPwdConfirmDelete";
      ImageView ivPwdConfirmDelete = rootView.findViewById(id);
      if (ivPwdConfirmDelete == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm_show;
      missingId = "ivPwdConfirmShow";
      ImageView ivPwdConfirmShow = rootView.findViewById(id);
      if (ivPwdConfirmShow == null) {
        break missingId;
      }

      id = R.id.iv_pwd_delete;
      missingId = "ivPwdDelete";
      ImageView ivPwdDelete = rootView.findViewById(id);
      if (ivPwdDelete == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      missingId = "ivPwdShow";
      ImageView ivPwdShow = rootView.findViewById(id);
      if (ivPwdShow == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      missingId = "tvRegist";
      TextView tvRegist = rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      return new ActivityRegistBinding((LinearLayout) rootView, etCellphone, etCode, etPwd,
          etPwdConfirm, etUserName, ivFinish, ivPwdConfirmDelete, ivPwdConfirmShow, ivPwdDelete,
          ivPwdShow, tvGetCode, tvRegist);
    }
    // The message uses the field name rather than the resource name: a missing iv_pwd_show view
    // yields Missing required view with ID: ivPwdShow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
