/*
 * Binds the activity_contact_tag layout to non-null references for ivBack, the RecyclerView
 * rvContactLabel and the TextView tvCreateNewTag, under a LinearLayout root. Both inflate
 * overloads route the tree through bind, which checks the three IDs in order and either returns a
 * full binding or throws.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityContactTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContactLabel;

  @NonNull
  public final TextView tvCreateNewTag;

  private ActivityContactTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContactLabel, @NonNull TextView tvCreateNewTag) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContactLabel = rvContactLabel;
    this.tvCreateNewTag = tvCreateNewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root lacks container layout params and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the layout root rather than parent, so bind
    // works on the right tree.
    View root = inflater.inflate(R.layout.activity_contact_tag, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactTagBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvContactLabel";
      RecyclerView rvContactLabel = rootView.findViewById(R.id.rv_contact_label);
      if (rvContactLabel == null) {
        break missingId;
      }

      missingId = "tvCreateNewTag";
      TextView tvCreateNewTag = rootView.findViewById(R.id.tv_create_new_tag);
      if (tvCreateNewTag == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The root must be a LinearLayout for this cast.
      return new ActivityContactTagBinding((LinearLayout) rootView, ivBack, rvContactLabel,
          tvCreateNewTag);
    }
    // The field name, not the XML ID, is reported: a missing tv_create_new_tag gives "Missing
    // required view with ID: tvCreateNewTag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
