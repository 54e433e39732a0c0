/*
 * Binds the xpopup_adapter_text1 layout to typed fields for its root row, an image view and a text
 * view. Both inflate methods build the view tree without attaching it, optionally add it to the
 * parent, and then hand off to bind. bind looks up each required child by ID and fails with a
 * NullPointerException that names the first one not found.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class XpopupAdapterText1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlTemp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private XpopupAdapterText1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlTemp, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.LlTemp = LlTemp;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAdapterText1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAdapterText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false so that the returned view is the layout root
    // itself. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.xpopup_adapter_text1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAdapterText1Binding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each lookup that fails records its field name and breaks to the throw below. The constructor
    // is reached only when all three views are found.
    missingId: {
      LinearLayout LlTemp = rootView.findViewById(R.id._ll_temp);
      if (LlTemp == null) {
        missingId = "LlTemp";
        break missingId;
      }

      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        missingId = "tvText";
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast.
      return new XpopupAdapterText1Binding((LinearLayout) rootView, LlTemp, ivImage, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
