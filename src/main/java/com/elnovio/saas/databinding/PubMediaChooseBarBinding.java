/*
 * Wraps the pub_media_choose_bar layout, exposing two ImageButtons under a LinearLayout root. The
 * inflate overloads feed bind, which looks up both buttons and throws if either is missing, so no
 * holder is built with a null field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class PubMediaChooseBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final ImageButton btnPicture;

  private PubMediaChooseBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCamera, @NonNull ImageButton btnPicture) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnPicture = btnPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubMediaChooseBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubMediaChooseBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the caller's flag alone decides whether addView runs. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pub_media_choose_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubMediaChooseBarBinding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    // missingId is set to the field name before each search, so the thrown message says which
    // button was absent. For example, if btn_picture is missing, it names btnPicture after
    // btn_camera was found.
    missingId: {
      missingId = "btnCamera";
      ImageButton btnCamera = rootView.findViewById(R.id.btn_camera);
      if (btnCamera == null) {
        break missingId;
      }

      missingId = "btnPicture";
      ImageButton btnPicture = rootView.findViewById(R.id.btn_picture);
      if (btnPicture == null) {
        break missingId;
      }

      // Both lookups succeeded here, and a root that is not a LinearLayout fails the cast.
      return new PubMediaChooseBarBinding((LinearLayout) rootView, btnCamera, btnPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
