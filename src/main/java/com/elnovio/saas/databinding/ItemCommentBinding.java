/*
 * Wraps the item_comment layout, whose root is a TextView, together with one child found under the
 * commentTv ID. With only one view to check, bind skips the labeled-block pattern used by the
 * other bindings and throws directly when the lookup returns null.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Typed as TextView because the whole layout root is a single TextView, returned by getRoot.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView commentTv;

  private ItemCommentBinding(@NonNull TextView rootView, @NonNull TextView commentTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent only when attachToParent is true. That requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on. If the root carries this ID, commentTv
    // and rootView are the same object.
    TextView commentTv = rootView.findViewById(R.id.commentTv);
    if (commentTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commentTv"));
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemCommentBinding((TextView) rootView, commentTv);
  }
}
