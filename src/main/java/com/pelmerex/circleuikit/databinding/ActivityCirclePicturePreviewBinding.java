/*
 * View binding for the picture preview layout, which adds a delete control to the same back
 * button, ViewPager and index label as the display binding. inflate builds the view tree with the
 * optional parent and passes the root to bind. bind resolves four IDs in field order and either
 * returns a binding with all four non-null or throws NullPointerException naming the first absent
 * field.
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

public final class ActivityCirclePicturePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnDeletePic;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  private ActivityCirclePicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnDeletePic,
      @NonNull ViewPager pagerPicture, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeletePic = btnDeletePic;
    this.pagerPicture = pagerPicture;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCirclePicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirclePicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attachToParent false
    // defers any attaching to the addView step.
    View root = inflater.inflate(R.layout.activity_circle_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirclePicturePreviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is missing from the layout
    String missingId;
    missingId: {
      // Lookups run in field order: btnBack, btnDeletePic, pagerPicture, tvIndex. If both btn_back
      // and tv_index are absent, the message names only btnBack.
      missingId = "btnBack";
      ImageButton btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnDeletePic";
      TextView btnDeletePic = rootView.findViewById(R.id.btn_delete_pic);
      if (btnDeletePic == null) {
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

      // All four views exist here; the root is cast to LinearLayout, which throws
      // ClassCastException for another type.
      return new ActivityCirclePicturePreviewBinding((LinearLayout) rootView, btnBack, btnDeletePic,
          pagerPicture, tvIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
