/*
 * Binds the sub_panel_content layout, whose FrameLayout root holds a LinearLayout panel and a
 * TextView. inflate builds the tree, and bind looks up both children by ID before constructing the
 * binding. Callers therefore get either a binding with every field set or an exception.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class SubPanelContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final TextView sendImgTv;

  private SubPanelContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelContent, @NonNull TextView sendImgTv) {
    this.rootView = rootView;
    this.panelContent = panelContent;
    this.sendImgTv = sendImgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which receives the root through addView after
   * inflation. With false, the root comes back unattached.
   */
  @NonNull
  public static SubPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_panel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPanelContentBinding bind(@NonNull View rootView) {
    String missingId;
    // panelContent is checked before sendImgTv, so when both are absent the exception names
    // "panelContent".
    missingId: {
      missingId = "panelContent";
      LinearLayout panelContent = rootView.findViewById(R.id.panel_content);
      if (panelContent == null) {
        break missingId;
      }

      missingId = "sendImgTv";
      TextView sendImgTv = rootView.findViewById(R.id.send_img_tv);
      if (sendImgTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a FrameLayout, even if both
      // children were found.
      return new SubPanelContentBinding((FrameLayout) rootView, panelContent, sendImgTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
