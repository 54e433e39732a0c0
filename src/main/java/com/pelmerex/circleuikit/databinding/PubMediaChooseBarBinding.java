/*
 * Binds the pub_media_choose_bar layout, whose root is a LinearLayout, to two ImageButton children
 * looked up by the ids btn_camera and btn_picture. inflate builds the tree and passes it to bind.
 * bind also accepts an existing tree, looks up the camera button first and the picture button
 * second, and throws on the first one it cannot find.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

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
    // inflate is told not to attach so that it returns the bar's root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.pub_media_choose_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubMediaChooseBarBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from this block skips the constructor and falls through to the throw, with missingId
    // naming the failed field.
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

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new PubMediaChooseBarBinding((LinearLayout) rootView, btnCamera, btnPicture);
    }
    // For example, if btn_camera is present but btn_picture is not, the message ends in
    // "btnPicture".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
