/*
 * Wraps the item_vecheck_submit layout in a holder of typed view references: both inflate
 * overloads build the tree and pass its root to bind, which finds eight child views by resource id
 * and gives them, with the root, to the private constructor. Because bind throws on the first
 * absent view, every instance it returns has all fields set, and callers can read them without
 * null checks. Each bind call searches the given tree afresh and returns a new holder.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.saasui.vehiclecheck.VecheckMultiImageView;

public final class ItemVecheckSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final LinearLayout llUnpassDesc;

  @NonNull
  public final VecheckMultiImageView mivVecheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvUnpass;

  /**
   * Private, so bind is the only path in and each argument has already passed its null check
   * there.
   */
  private ItemVecheckSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull EditText editInfo, @NonNull LinearLayout llPics, @NonNull LinearLayout llUnpassDesc,
      @NonNull VecheckMultiImageView mivVecheck, @NonNull TextView title,
      @NonNull TextView tvPass, @NonNull TextView tvUnpass) {
    this.rootView = rootView;
    this.content = content;
    this.editInfo = editInfo;
    this.llPics = llPics;
    this.llUnpassDesc = llUnpassDesc;
    this.mivVecheck = mivVecheck;
    this.title = title;
    this.tvPass = tvPass;
    this.tvUnpass = tvUnpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVecheckSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, as parent.addView is then called on it.
   */
  @NonNull
  public static ItemVecheckSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent; a
    // given parent only supplies layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.item_vecheck_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckSubmitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name then holds its field name.
    int id;
    String name;
    // Views are looked up in field-name order, so with ll_pics and title both absent the message
    // names "llPics", the first one reached.
    missingId: {
      id = R.id.content;
      name = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_info;
      name = "editInfo";
      EditText editInfo = rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      name = "llPics";
      LinearLayout llPics = rootView.findViewById(id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.ll_unpass_desc;
      name = "llUnpassDesc";
      LinearLayout llUnpassDesc = rootView.findViewById(id);
      if (llUnpassDesc == null) {
        break missingId;
      }

      id = R.id.miv_vecheck;
      name = "mivVecheck";
      VecheckMultiImageView mivVecheck = rootView.findViewById(id);
      if (mivVecheck == null) {
        break missingId;
      }

      id = R.id.title;
      name = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      name = "tvPass";
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_unpass;
      name = "tvUnpass";
      TextView tvUnpass = rootView.findViewById(id);
      if (tvUnpass == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException after all eight lookups passed.
      return new ItemVecheckSubmitBinding((LinearLayout) rootView, content, editInfo, llPics,
          llUnpassDesc, mivVecheck, title, tvPass, tvUnpass);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
