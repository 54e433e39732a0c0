/*
 * Gives typed access to the views of the activity_vecheck_project_detail layout. Both inflate
 * overloads go through bind, which finds nine required views by id one after another. These are
 * text views, an EditText, a VecheckMultiImageView and an ExtendLinearLayout. If any lookup comes
 * back null, bind stops there and throws a NullPointerException naming that field; otherwise it
 * casts the root to RelativeLayout and stores every view in final fields. Callers read and change
 * the views through these fields rather than calling findViewById again.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.saasui.vehiclecheck.VecheckMultiImageView;

import support.background.extension.ExtendLinearLayout;

public final class ActivityVecheckProjectDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to RelativeLayout, so a layout whose
   * root is a different type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final VecheckMultiImageView mivVecheck;

  @NonNull
  public final TextView pass;

  @NonNull
  public final ExtendLinearLayout remark;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView unpass;

  /**
   * Private, so an instance exists only after bind has found every one of the nine views.
   */
  private ActivityVecheckProjectDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull EditText editInfo,
      @NonNull VecheckMultiImageView mivVecheck, @NonNull TextView pass,
      @NonNull ExtendLinearLayout remark, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvNext, @NonNull TextView unpass) {
    this.rootView = rootView;
    this.content = content;
    this.editInfo = editInfo;
    this.mivVecheck = mivVecheck;
    this.pass = pass;
    this.remark = remark;
    this.title = title;
    this.titleContainer = titleContainer;
    this.tvNext = tvNext;
    this.unpass = unpass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, for setContentView or for adding to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityVecheckProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVecheckProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout root that bind expects;
    // attaching, if requested, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_vecheck_project_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVecheckProjectDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Example: if content is found but edit_info is not, missingId is left as "editInfo", the
    // seven later lookups are skipped and the content view already found is discarded.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "editInfo";
      EditText editInfo = rootView.findViewById(R.id.edit_info);
      if (editInfo == null) {
        break missingId;
      }

      missingId = "mivVecheck";
      // The view with id miv_vecheck must be a VecheckMultiImageView or a subclass; a different
      // class makes this assignment throw ClassCastException.
      VecheckMultiImageView mivVecheck = rootView.findViewById(R.id.miv_vecheck);
      if (mivVecheck == null) {
        break missingId;
      }

      missingId = "pass";
      TextView pass = rootView.findViewById(R.id.pass);
      if (pass == null) {
        break missingId;
      }

      missingId = "remark";
      // Likewise, the view with id remark must be an ExtendLinearLayout, not just any
      // LinearLayout.
      ExtendLinearLayout remark = rootView.findViewById(R.id.remark);
      if (remark == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "unpass";
      TextView unpass = rootView.findViewById(R.id.unpass);
      if (unpass == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivityVecheckProjectDetailBinding((RelativeLayout) rootView, content, editInfo,
          mivVecheck, pass, remark, title, titleContainer, tvNext, unpass);
    }
    // Names the field rather than the resource id, for example "Missing required view with ID:
    // mivVecheck" for miv_vecheck.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
