/*
 * Binds the view_message_list layout, whose root is a RecyclerView, and exposes a RecyclerView
 * found under the ID content_ryv. bind throws a NullPointerException when that lookup finds
 * nothing.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ViewMessageListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * findViewById checks the root's own ID before its children. So when the root itself carries
   * content_ryv, this field and getRoot return the same object.
   */
  @NonNull
  public final RecyclerView contentRyv;

  private ViewMessageListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView contentRyv) {
    this.rootView = rootView;
    this.contentRyv = contentRyv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is then passed to
   * parent.addView.
   */
  @NonNull
  public static ViewMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "contentRyv";
      RecyclerView contentRyv = rootView.findViewById(R.id.content_ryv);
      if (contentRyv == null) {
        break missingId;
      }

      return new ViewMessageListBinding((RecyclerView) rootView, contentRyv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
