/*
 * Binds the activity_image_preview layout, a RelativeLayout root, to typed fields. One field is
 * itself a binding: the included top bar. The inflate overloads inflate the layout detached,
 * attach it to the parent on request, and delegate to bind. bind resolves each view in field
 * order, wraps the top bar view with IncludeTopBarBinding.bind, and either returns a complete
 * binding or throws NullPointerException naming the first view it could not find.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.imagepicker.view.SuperCheckBox;
import com.elnovio.baselib.media.image.imagepicker.view.ViewPagerFixed;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SuperCheckBox cbCheck;

  @NonNull
  public final SuperCheckBox cbOrigin;

  @NonNull
  public final RelativeLayout content;

  /**
   * Typed as plain View because bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View marginBottom;

  /**
   * A nested binding over the included top bar, giving typed access to the views inside it.
   */
  @NonNull
  public final IncludeTopBarBinding topBar;

  @NonNull
  public final ViewPagerFixed viewpager;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull SuperCheckBox cbCheck,
      @NonNull SuperCheckBox cbOrigin, @NonNull RelativeLayout content,
      @NonNull View marginBottom, @NonNull IncludeTopBarBinding topBar,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cbCheck = cbCheck;
    this.cbOrigin = cbOrigin;
    this.content = content;
    this.marginBottom = marginBottom;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind always receives the layout root;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception
    String missingId;
    // Example: with bottom_bar and cb_check present but cb_origin missing, missingId becomes
    // "cbOrigin" and the lookups after it are skipped.
    missingId: {
      LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        missingId = "bottomBar";
        break missingId;
      }

      SuperCheckBox cbCheck = rootView.findViewById(R.id.cb_check);
      if (cbCheck == null) {
        missingId = "cbCheck";
        break missingId;
      }

      SuperCheckBox cbOrigin = rootView.findViewById(R.id.cb_origin);
      if (cbOrigin == null) {
        missingId = "cbOrigin";
        break missingId;
      }

      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      View marginBottom = rootView.findViewById(R.id.margin_bottom);
      if (marginBottom == null) {
        missingId = "marginBottom";
        break missingId;
      }

      View topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        missingId = "topBar";
        break missingId;
      }
      // The nested bind runs before viewpager is looked up, so any exception it throws for views
      // inside the include surfaces before a missing viewpager would be reported.
      IncludeTopBarBinding binding_topBar = IncludeTopBarBinding.bind(topBar);

      ViewPagerFixed viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        missingId = "viewpager";
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a RelativeLayout.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, bottomBar, cbCheck,
          cbOrigin, content, marginBottom, binding_topBar, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
