/*
 * Binds the layout_magic_text layout, whose root is a LinearLayout, to two TextView children named
 * contentText and textPlus. The inflate overloads build the tree and end in bind, which looks up
 * both ids in turn. bind either returns the binding or throws, naming the first view that is
 * missing.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.circleuikit.R;

public final class LayoutMagicTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView textPlus;

  private LayoutMagicTextBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView textPlus) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.textPlus = textPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the LinearLayout root; a non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_magic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicTextBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so the exception names exactly the field whose id
    // was not found.
    missingId: {
      missingId = "contentText";
      TextView contentText = rootView.findViewById(R.id.contentText);
      if (contentText == null) {
        break missingId;
      }

      missingId = "textPlus";
      TextView textPlus = rootView.findViewById(R.id.textPlus);
      if (textPlus == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new LayoutMagicTextBinding((LinearLayout) rootView, contentText, textPlus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
