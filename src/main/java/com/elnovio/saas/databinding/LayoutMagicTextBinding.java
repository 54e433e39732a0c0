/*
 * Binds the layout_magic_text resource to its two TextView children under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind. bind finds contentText and then textPlus,
 * and throws NullPointerException naming the first one missing.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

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
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does that. It needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_magic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicTextBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // If contentText is missing, the message names "contentText" and textPlus is never looked up.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutMagicTextBinding((LinearLayout) rootView, contentText, textPlus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
