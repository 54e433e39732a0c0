/*
 * Binds the picture display layout: a LinearLayout root holding an ImageButton, a ViewPager and a
 * TextView. Inflation flows into bind, which resolves the three children in order and constructs
 * the object only when all exist. The first absent child is named in a NullPointerException.
 */
package com.elnovio.saas.databinding;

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

import com.elnovio.saas.R;

public final class ActivityBizinPictureDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  private ActivityBizinPictureDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ViewPager pagerPicture, @NonNull TextView tvIndex) {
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
  public static ActivityBizinPictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params. The root is attached by hand when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityBizinPictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bizin_picture_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBizinPictureDisplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A break jumps to the throw with missingId naming the absent view. For example, if
    // pager_picture is missing, btnBack is found and then dropped, and the message ends in
    // "pagerPicture".
    missingId: {
      missingId = "btnBack";
      // The cast requires btn_back to be an ImageButton or a subclass; another type throws
      // ClassCastException.
      ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "pagerPicture";
      ViewPager pagerPicture = (ViewPager) rootView.findViewById(R.id.pager_picture);
      if (pagerPicture == null) {
        break missingId;
      }

      missingId = "tvIndex";
      TextView tvIndex = (TextView) rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView must be a LinearLayout for the
      // cast.
      return new ActivityBizinPictureDisplayBinding((LinearLayout) rootView, btnBack, pagerPicture,
          tvIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
