/*
 * Binds the activity_web_layout layout, whose root is a RelativeLayout holding a title container,
 * a progress bar and a WebView. inflate creates the tree and delegates to bind, which finds the
 * three views by ID and only then builds the instance. As a result, getRoot and every field are
 * non-null for any binding returned.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityWebLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings in this package;
   * bind casts to it, so the layout root must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ProgressBar webProgress;

  /**
   * Holds only a reference; nothing in this class configures, loads or destroys the WebView.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull ProgressBar webProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the RelativeLayout root itself is returned for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Example: if title_container is found but web_progress is not, missingId is left at
    // "webProgress", and web_view is never searched.
    missingId: {
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "webProgress";
      ProgressBar webProgress = rootView.findViewById(R.id.web_progress);
      if (webProgress == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityWebLayoutBinding((RelativeLayout) rootView, titleContainer, webProgress,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
