/*
 * Binds the activity_publish layout, exposing the FrameLayout under fragment_pub_container and the
 * title container. The inflate overloads create the tree and pass its root to bind. bind requires
 * both child views and otherwise throws NullPointerException naming the missing one.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentPubContainer;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private and used only by bind once both lookups returned views.
   */
  private ActivityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentPubContainer, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.fragmentPubContainer = fragmentPubContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String name;
    // fragmentPubContainer is checked first, so if both views are missing the message names
    // fragmentPubContainer.
    missingId: {
      name = "fragmentPubContainer";
      FrameLayout fragmentPubContainer = rootView.findViewById(R.id.fragment_pub_container);
      if (fragmentPubContainer == null) {
        break missingId;
      }

      name = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPublishBinding((LinearLayout) rootView, fragmentPubContainer,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
