/*
 * Binds the group_activity_picture_display layout: a FrameLayout root holding an ImageButton, a
 * ViewPager and a TextView, each stored in a final field. inflate inflates the layout and hands
 * the root to bind. bind looks up all three ids and returns a binding only if none is missing.
 * Otherwise it throws a NullPointerException with the missing field's name.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmerex.groupuikit.R;

public final class GroupActivityPictureDisplayBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other bindings, because bind casts the
   * root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  /**
   * Reached only from bind, after every view has been found.
   */
  private GroupActivityPictureDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ViewPager pagerPicture, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pagerPicture = pagerPicture;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's LayoutParams are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; attaching, if
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.group_activity_picture_display, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityPictureDisplayBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // Each lookup can break here, which leads straight to the exception below.
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pager_picture;
      missingId = "pagerPicture";
      ViewPager pagerPicture = rootView.findViewById(id);
      if (pagerPicture == null) {
        break missingId;
      }

      id = R.id.tv_index;
      missingId = "tvIndex";
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new GroupActivityPictureDisplayBinding((FrameLayout) rootView, btnBack, pagerPicture,
          tvIndex);
    }
    // Example: without pager_picture, btnBack is found first, missingId becomes "pagerPicture",
    // and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
