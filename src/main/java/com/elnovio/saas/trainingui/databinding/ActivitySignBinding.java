/*
 * Wraps the activity_sign layout, whose LinearLayout root holds a single TouchView. inflate
 * creates the tree, and bind finds the TouchView by R.id.touchView. bind returns an instance only
 * when that view exists and otherwise throws.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.TouchView;
import com.elnovio.saas.trainingui.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchView touchView;

  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull TouchView touchView) {
    this.rootView = rootView;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      missingId = "touchView";
      TouchView touchView = rootView.findViewById(R.id.touchView);
      if (touchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or ClassCastException is thrown.
      return new ActivitySignBinding((LinearLayout) rootView, touchView);
    }
    // Only one view is required, so the message can only end in touchView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
