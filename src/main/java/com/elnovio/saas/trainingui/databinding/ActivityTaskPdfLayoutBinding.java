/*
 * Binds activity_task_pdf_layout, a RelativeLayout-rooted tree holding a PDFView, a back image, a
 * bottom LinearLayout, a time section, a title container, title and sub text, and an included
 * section exposed as a TimeCountDownLayoutBinding. inflate builds the tree and delegates to bind.
 * bind handles the include first and then checks the other seven views in field order. It returns
 * an instance only when all of them exist.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityTaskPdfLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view under R.id.include, giving access to that section's
   * children through this field instead of a raw View.
   */
  @NonNull
  public final TimeCountDownLayoutBinding include;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linBottom;

  /**
   * The PDFView from the barteksc pdfviewer library. Its presence is checked like any other view,
   * so a layout without R.id.pdfView cannot be bound.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private ActivityTaskPdfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeCountDownLayoutBinding include, @NonNull ImageView ivBack,
      @NonNull LinearLayout linBottom, @NonNull PDFView pdfView, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.include = include;
    this.ivBack = ivBack;
    this.linBottom = linBottom;
    this.pdfView = pdfView;
    this.rlTime = rlTime;
    this.titleContainer = titleContainer;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout root itself. With attachToParent
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_task_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPdfLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with the name of its field.
    String missingId;
    missingId: {
      missingId = "include";
      // The include is found as a plain View. Its inner views are resolved by
      // TimeCountDownLayoutBinding.bind, not by this method.
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Called before the remaining seven lookups. If it throws, the exception is not caught here
      // and the later views are not examined.
      TimeCountDownLayoutBinding binding_include = TimeCountDownLayoutBinding.bind(include);

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "linBottom";
      LinearLayout linBottom = rootView.findViewById(R.id.lin_bottom);
      if (linBottom == null) {
        break missingId;
      }

      missingId = "pdfView";
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      missingId = "rlTime";
      RelativeLayout rlTime = rootView.findViewById(R.id.rl_time);
      if (rlTime == null) {
        break missingId;
      }

      missingId = "titleContainer";
      // Here title_container is read as a RelativeLayout, whereas the other bindings read it as a
      // LinearLayout. A view of another class under this ID throws ClassCastException.
      RelativeLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvSub";
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight references resolved, so no public field of the result is
      // null. The root itself must be a RelativeLayout.
      return new ActivityTaskPdfLayoutBinding((RelativeLayout) rootView, binding_include, ivBack,
          linBottom, pdfView, rlTime, titleContainer, tvSub, tvTitle);
    }
    // Names the first missing field in lookup order. If both rl_time and tv_title are absent, the
    // message ends in rlTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
