/*
 * Holds typed references to the views of the activity_pdf_layout resource, including a PDFView and
 * a nested binding for the included countdown layout. Inflation passes the root to bind, which
 * finds the seven required children in a fixed order. The binding is constructed only after all
 * are found; the first absent child ends the search with a NullPointerException naming it.
 */
package com.elnovio.exam.databinding;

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

import com.elnovio.exam.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TimeCountDownLayoutBinding include;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView more;

  @NonNull
  public final PDFView pdfView;

  /**
   * Typed as RelativeLayout here, while ActivityJzLayoutBinding and ActivityMyExamListBinding
   * expose titleContainer as a LinearLayout, so code shared across these bindings cannot assume
   * one class.
   */
  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvSub;

  private ActivityPdfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeCountDownLayoutBinding include, @NonNull ImageView ivBack,
      @NonNull LinearLayout linBottom, @NonNull TextView more, @NonNull PDFView pdfView,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.include = include;
    this.ivBack = ivBack;
    this.linBottom = linBottom;
    this.more = more;
    this.pdfView = pdfView;
    this.titleContainer = titleContainer;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. addView performs the attach
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfLayoutBinding bind(@NonNull View rootView) {
    // Records the binding name of the first required view that is absent.
    String missingName;
    // Because missingName is updated ahead of each findViewById, a missing R.id.pdfView gives a
    // message ending in pdfView. The break skips the constructor, so no partial binding is
    // returned.
    missingId: {
      missingName = "include";
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built at once, so its own failure surfaces before ivBack is
      // searched.
      TimeCountDownLayoutBinding binding_include = TimeCountDownLayoutBinding.bind(include);

      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingName = "linBottom";
      LinearLayout linBottom = rootView.findViewById(R.id.lin_bottom);
      if (linBottom == null) {
        break missingId;
      }

      missingName = "more";
      TextView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingName = "pdfView";
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      missingName = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingName = "tvSub";
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ActivityPdfLayoutBinding((RelativeLayout) rootView, binding_include, ivBack,
          linBottom, more, pdfView, titleContainer, tvSub);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
