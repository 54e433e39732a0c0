/*
 * View binding for the picture display layout: a back button, a ViewPager of pictures and an index
 * label under a LinearLayout root. Both inflate overloads end in bind, which resolves the three
 * IDs in order and throws NullPointerException naming the first one not found.
 */
package com.pelmerex.circleuikit.databinding;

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

import com.pelmerex.circleuikit.R;

public final class ActivityCirclePictureDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  private ActivityCirclePictureDisplayBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCirclePictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for placing getRoot
    // in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirclePictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_picture_display, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater; a null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirclePictureDisplayBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is missing from the layout
    String missingId;
    // The labeled block lets one throw statement serve all three lookups, since any break jumps
    // straight past the return.
    missingId: {
      missingId = "btnBack";
      ImageButton btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "pagerPicture";
      ViewPager pagerPicture = rootView.findViewById(R.id.pager_picture);
      if (pagerPicture == null) {
        break missingId;
      }

      missingId = "tvIndex";
      TextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException.
      return new ActivityCirclePictureDisplayBinding((LinearLayout) rootView, btnBack, pagerPicture,
          tvIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
