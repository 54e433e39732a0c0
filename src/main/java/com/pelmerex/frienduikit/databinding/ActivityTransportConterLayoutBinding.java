/*
 * Binds the activity_transport_conter_layout layout: two TextViews and a title container found by
 * ID beneath a LinearLayout root. Instances come from inflate, which creates the tree, or from
 * bind, which accepts an existing tree. Both paths end in the same checked lookups, so callers get
 * either every field set or a NullPointerException.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityTransportConterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * driver and escort are looked up under R.id.driver and R.id.escort; each must be a TextView or
   * a subclass for bind's assignments to succeed.
   */
  @NonNull
  public final TextView driver;

  @NonNull
  public final TextView escort;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityTransportConterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driver, @NonNull TextView escort, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.driver = driver;
    this.escort = escort;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportConterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are ignored and no view is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportConterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself comes back for bind; attaching is
    // done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transport_conter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportConterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Checks run in the order driver, escort, titleContainer. If driver is present and escort is
    // absent, the message names "escort" and title_container is never searched.
    missingId: {
      missingId = "driver";
      TextView driver = rootView.findViewById(R.id.driver);
      if (driver == null) {
        break missingId;
      }

      missingId = "escort";
      TextView escort = rootView.findViewById(R.id.escort);
      if (escort == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout root to be a LinearLayout.
      return new ActivityTransportConterLayoutBinding((LinearLayout) rootView, driver, escort,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
