/*
 * Binds the item_licence_layout layout, a LinearLayout root holding a single RoundedImageView with
 * ID img. Inflate creates the view tree, optionally adds it to a parent and calls bind. Bind finds
 * the image view and returns the holder, or throws NullPointerException naming "img" if it is
 * absent.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.saas.R;

public final class ItemLicenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView img;

  private ItemLicenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView rather than by the inflater, so the method always returns the
    // layout root. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_licence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLicenceLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "img";
      RoundedImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      // Reached only when img was found.
      return new ItemLicenceLayoutBinding((LinearLayout) rootView, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
