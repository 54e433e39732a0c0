/*
 * Gives typed access to the ten child views of the frgment_daily_check_layout resource, whose root
 * is a LinearLayout. inflate builds the tree and passes its root to bind, which finds each view by
 * ID in field order. It builds the binding only when all ten exist; otherwise it throws, naming
 * the first missing field. One view, remark, is cast to ExtendLinearLayout, so the layout must
 * declare that class, or a subclass, for the remark ID.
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

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

/**
 * Final, with a private constructor, so instances come only from bind. All fields are final and
 * non-null once built.
 */
public final class FrgmentDailyCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final RelativeLayout hasPic;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView pass;

  @NonNull
  public final ExtendLinearLayout remark;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView unpass;

  /**
   * Called only from bind after every lookup has succeeded. The order of the arguments matches the
   * order of the fields.
   */
  private FrgmentDailyCheckLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull EditText editInfo, @NonNull RelativeLayout hasPic, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull TextView pass,
      @NonNull ExtendLinearLayout remark, @NonNull TextView title, @NonNull TextView tvPic,
      @NonNull TextView unpass) {
    this.rootView = rootView;
    this.content = content;
    this.editInfo = editInfo;
    this.hasPic = hasPic;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.pass = pass;
    this.remark = remark;
    this.title = title;
    this.tvPic = tvPic;
    this.unpass = unpass;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentDailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentDailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent.
    // Attaching is handled below, so bind always searches the new tree.
    View root = inflater.inflate(R.layout.frgment_daily_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view gives a NullPointerException naming its field, for example "Missing required
   * view with ID: hasPic" when edit_info exists but has_pic does not. A view of the wrong class
   * gives ClassCastException instead.
   */
  @NonNull
  public static FrgmentDailyCheckLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "content";
      TextView content = (TextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "editInfo";
      // The edit_info view must be an EditText or a subclass. A plain TextView under this ID fails
      // the cast.
      EditText editInfo = (EditText) rootView.findViewById(R.id.edit_info);
      if (editInfo == null) {
        break missingId;
      }

      missingId = "hasPic";
      RelativeLayout hasPic = (RelativeLayout) rootView.findViewById(R.id.has_pic);
      if (hasPic == null) {
        break missingId;
      }

      missingId = "iv";
      ImageView iv = (ImageView) rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "pass";
      TextView pass = (TextView) rootView.findViewById(R.id.pass);
      if (pass == null) {
        break missingId;
      }

      missingId = "remark";
      // The cast runs before the null check, so a remark view that is a plain LinearLayout throws
      // ClassCastException at this point.
      ExtendLinearLayout remark = (ExtendLinearLayout) rootView.findViewById(R.id.remark);
      if (remark == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvPic";
      TextView tvPic = (TextView) rootView.findViewById(R.id.tv_pic);
      if (tvPic == null) {
        break missingId;
      }

      missingId = "unpass";
      TextView unpass = (TextView) rootView.findViewById(R.id.unpass);
      if (unpass == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten child lookups succeed.
      return new FrgmentDailyCheckLayoutBinding((LinearLayout) rootView, content, editInfo, hasPic,
          iv, ivDelete, pass, remark, title, tvPic, unpass);
    }
    // Reached only by a break out of the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
