/*
 * Binds the activity_add_contact_tag layout to non-null references for an EditText, an ImageView,
 * a RecyclerView and a Button, plus the LinearLayout root. Both inflate overloads delegate to
 * bind. bind checks the four IDs in declaration order and only then calls the private constructor,
 * so each public field is set once and is never null.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityAddContactTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCreateNewTag;

  /**
   * Typed as a Button despite the tv prefix, so callers get Button's API through this field.
   */
  @NonNull
  public final Button tvConfirm;

  private ActivityAddContactTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvCreateNewTag, @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.ivBack = ivBack;
    this.rvCreateNewTag = rvCreateNewTag;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own root, which bind needs. A
    // given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_add_contact_tag, parent, false);
    // addView is called on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactTagBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "etTag";
      EditText etTag = rootView.findViewById(R.id.et_tag);
      if (etTag == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvCreateNewTag";
      RecyclerView rvCreateNewTag = rootView.findViewById(R.id.rv_create_new_tag);
      if (rvCreateNewTag == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityAddContactTagBinding((LinearLayout) rootView, etTag, ivBack,
          rvCreateNewTag, tvConfirm);
    }
    // Reached only by a break. For example, with et_tag present but iv_back absent, missingId is
    // still "ivBack" and the message ends with that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
