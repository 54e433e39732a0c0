/*
 * Binds the audio call layout, exposing its LinearLayout root and one FrameLayout child. Both
 * inflate overloads go through bind, which checks the single child and throws if it is absent.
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

public final class ActivityCallAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityCallAudioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. addView is called when attachToParent is true, so
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityCallAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAudioBinding bind(@NonNull View rootView) {
    // Looked up by fl_content, the same ID that ActivityCallBinding uses. A missing or null result
    // throws with the message ending in "flContent".
    FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
    if (flContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("flContent"));
    }

    // The root is cast to LinearLayout, whereas ActivityCallBinding casts the root of its own
    // layout to RelativeLayout.
    return new ActivityCallAudioBinding((LinearLayout) rootView, flContent);
  }
}
