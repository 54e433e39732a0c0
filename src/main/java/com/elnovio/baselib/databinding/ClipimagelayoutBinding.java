/*
 * Wraps the clipimagelayout layout: a LinearLayout root with a ClipImageLayout and a nested
 * LinearLayout as required children. Inflating goes through bind, which finds both children by ID.
 * If either is absent, bind fails with NullPointerException; otherwise it stores both children
 * with the root in final fields.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.clip.ClipImageLayout;

public final class ClipimagelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClipImageLayout idClipImageLayout;

  @NonNull
  public final LinearLayout titleContainer;

  private ClipimagelayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClipImageLayout idClipImageLayout, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.idClipImageLayout = idClipImageLayout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipimagelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipimagelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root rather than the parent,
    // while the parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.clipimagelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipimagelayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "idClipImageLayout";
      ClipImageLayout idClipImageLayout = rootView.findViewById(R.id.id_clipImageLayout);
      if (idClipImageLayout == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view is of another type
      // fails here with ClassCastException even when both children exist.
      return new ClipimagelayoutBinding((LinearLayout) rootView, idClipImageLayout, titleContainer);
    }
    // missingId holds the name of the last field tried, which is the first one not found. It is
    // the Java field name, for example idClipImageLayout, not the id_clipImageLayout resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
