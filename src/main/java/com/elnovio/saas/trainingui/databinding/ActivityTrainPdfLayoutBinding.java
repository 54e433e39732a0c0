/*
 * Binds activity_train_pdf_layout, whose root is a RelativeLayout. inflate builds the tree and
 * calls bind, which finds five children by ID and wraps the included block in a
 * TimeCountDownLayoutBinding. Only after all of that does bind construct the binding. getRoot
 * returns the RelativeLayout.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityTrainPdfLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings in this package;
   * bind casts to it without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TimeCountDownLayoutBinding include;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PDFView pdfView;

  /**
   * Title bar container; a RelativeLayout in this layout, while other layouts in this package bind
   * title_container as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvTitle;

  private ActivityTrainPdfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeCountDownLayoutBinding include, @NonNull ImageView ivBack,
      @NonNull PDFView pdfView, @NonNull RelativeLayout titleContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.include = include;
    this.ivBack = ivBack;
    this.pdfView = pdfView;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the new root rather than parent; addView
    // attaches it afterwards when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_train_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPdfLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.include;
      missingId = "include";
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Wraps the include view found above; the nested binding is built before ivBack and the
      // other views are looked up.
      TimeCountDownLayoutBinding binding_include = TimeCountDownLayoutBinding.bind(include);

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pdfView;
      missingId = "pdfView";
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if bind is given a root that is not a
      // RelativeLayout, even when all children are present.
      return new ActivityTrainPdfLayoutBinding((RelativeLayout) rootView, binding_include, ivBack,
          pdfView, titleContainer, tvTitle);
    }
    // Example: a tree with include and ivBack but no pdfView ends here with the message naming
    // pdfView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
