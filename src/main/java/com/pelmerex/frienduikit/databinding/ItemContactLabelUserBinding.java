/*
 * Binds a row layout whose LinearLayout root holds an image view, a head view inside a
 * RelativeLayout, and a user name text. Callers either inflate the layout through one of the two
 * inflate overloads or hand an existing root to bind. Both paths end in bind, which resolves each
 * child by id and only then builds the immutable holder, so every public field is non-null once an
 * instance exists.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

public final class ItemContactLabelUserBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is cast from the View passed to bind, so a layout
   * whose root is not a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserDel;

  @NonNull
  public final HeadView2 rivHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvUserName;

  private ItemContactLabelUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserDel,
      @NonNull HeadView2 rivHead, @NonNull RelativeLayout rlHead, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserDel = ivUserDel;
    this.rivHead = rivHead;
    this.rlHead = rlHead;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactLabelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactLabelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from parent's layout
    // params. Attaching is done by hand below, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_contact_label_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactLabelUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_user_del;
      missingId = "ivUserDel";
      ImageView ivUserDel = rootView.findViewById(id);
      if (ivUserDel == null) {
        break missingId;
      }

      id = R.id.riv_head;
      missingId = "rivHead";
      HeadView2 rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_head;
      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemContactLabelUserBinding((LinearLayout) rootView, ivUserDel, rivHead, rlHead,
          tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
