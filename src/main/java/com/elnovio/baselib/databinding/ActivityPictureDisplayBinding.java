/*
 * Binds the activity_picture_display layout, a LinearLayout root with a back button, a picture
 * ViewPager and an index text, to typed fields. The inflate overloads inflate the layout detached,
 * add it to the parent when asked, and pass the root to bind. bind looks up the three views in
 * field order and throws naming the first absent one, so a returned binding never holds a null
 * field.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.R;

public final class ActivityPictureDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  private ActivityPictureDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ViewPager pagerPicture,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pagerPicture = pagerPicture;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDisplayBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception
    String missingId;
    // Example: if btn_back is missing, missingId is "btnBack" and neither the pager nor the index
    // text is looked up.
    missingId: {
      ImageButton btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      ViewPager pagerPicture = rootView.findViewById(R.id.pager_picture);
      if (pagerPicture == null) {
        missingId = "pagerPicture";
        break missingId;
      }

      TextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        missingId = "tvIndex";
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityPictureDisplayBinding((LinearLayout) rootView, btnBack, pagerPicture,
          tvIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
