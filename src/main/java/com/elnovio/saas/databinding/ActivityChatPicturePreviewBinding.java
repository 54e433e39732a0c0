/*
 * Wraps the chat picture preview layout in one object exposing a back button, a picture ViewPager
 * and an index text view. The inflate overloads create the layout and pass its root to bind. bind
 * finds the three children by ID in order and either returns a complete binding or throws, naming
 * the first one that is missing.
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

public final class ActivityChatPicturePreviewBinding implements ViewBinding {
  /**
   * The view passed to bind; it must be a LinearLayout, since bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ViewPager pagerPicture;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private, so within this class only bind creates instances, after all three lookups have
   * returned a view.
   */
  private ActivityChatPicturePreviewBinding(@NonNull LinearLayout rootView,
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

  /**
   * Passes no parent and false, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static ActivityChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPicturePreviewBinding bind(@NonNull View rootView) {
    // On a missing view, the error names the binding field that could not be bound.
    String missingId;
    // Example: if btn_back and pager_picture resolve but tv_index does not, missingId is "tvIndex"
    // at the break, so the message reads "Missing required view with ID: tvIndex".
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

      // Throws ClassCastException if the root is not a LinearLayout, even with every child found.
      return new ActivityChatPicturePreviewBinding((LinearLayout) rootView, btnBack, pagerPicture,
          tvIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
