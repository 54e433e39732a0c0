/*
 * Binds the title_white layout, a LinearLayout root whose fourteen children form a title bar:
 * left, right and tip images, left, right and title texts, four event LinearLayouts, a status
 * LinearLayout, a ProgressBar, a title_root LinearLayout and a plain View held as
 * titleFullschoolMargin. The field set and lookup order are the same as in the
 * TitleTransparentBinding holder, so code written against one maps field for field onto the other.
 * inflate builds the tree, and bind resolves every child by id into final fields that are set once
 * in the constructor.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class TitleWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTip;

  /**
   * This field and the other event LinearLayouts are held apart from the images and texts, so each
   * container can be reached directly through the binding.
   */
  @NonNull
  public final LinearLayout leftImgEventLayout;

  @NonNull
  public final LinearLayout leftTxtEventLayout;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final LinearLayout rightImgEventLayout;

  @NonNull
  public final LinearLayout rightTxtEventLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Held as a plain View, so any subclass-specific call needs a cast.
   */
  @NonNull
  public final View titleFullschoolMargin;

  /**
   * This field is separate from rootView; findViewById would return the root itself only if the
   * root carried the id title_root.
   */
  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are positional and several share a type, so the order in bind must match this
   * signature exactly; a swapped pair of TextViews, such as txtLeft and txtRight, would compile
   * and misassign the fields.
   */
  private TitleWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgTip,
      @NonNull LinearLayout leftImgEventLayout, @NonNull LinearLayout leftTxtEventLayout,
      @NonNull ProgressBar pbStatus, @NonNull LinearLayout rightImgEventLayout,
      @NonNull LinearLayout rightTxtEventLayout, @NonNull LinearLayout statusLayout,
      @NonNull View titleFullschoolMargin, @NonNull LinearLayout titleRoot,
      @NonNull TextView txtLeft, @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTip = imgTip;
    this.leftImgEventLayout = leftImgEventLayout;
    this.leftTxtEventLayout = leftTxtEventLayout;
    this.pbStatus = pbStatus;
    this.rightImgEventLayout = rightImgEventLayout;
    this.rightTxtEventLayout = rightTxtEventLayout;
    this.statusLayout = statusLayout;
    this.titleFullschoolMargin = titleFullschoolMargin;
    this.titleRoot = titleRoot;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left detached and its layout params are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root, which bind needs; any
    // attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.title_white, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWhiteBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name in missingId before findViewById, so the first missing id
    // decides the message. For example, a layout lacking both status_layout and txt_title reports
    // statusLayout, because it comes earlier in the order.
    missingId: {
      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(R.id.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      missingId = "imgRight";
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "imgTip";
      ImageView imgTip = rootView.findViewById(R.id.img_tip);
      if (imgTip == null) {
        break missingId;
      }

      missingId = "leftImgEventLayout";
      LinearLayout leftImgEventLayout = rootView.findViewById(R.id.left_img_event_layout);
      if (leftImgEventLayout == null) {
        break missingId;
      }

      missingId = "leftTxtEventLayout";
      LinearLayout leftTxtEventLayout = rootView.findViewById(R.id.left_txt_event_layout);
      if (leftTxtEventLayout == null) {
        break missingId;
      }

      missingId = "pbStatus";
      ProgressBar pbStatus = rootView.findViewById(R.id.pb_status);
      if (pbStatus == null) {
        break missingId;
      }

      missingId = "rightImgEventLayout";
      LinearLayout rightImgEventLayout = rootView.findViewById(R.id.right_img_event_layout);
      if (rightImgEventLayout == null) {
        break missingId;
      }

      missingId = "rightTxtEventLayout";
      LinearLayout rightTxtEventLayout = rootView.findViewById(R.id.right_txt_event_layout);
      if (rightTxtEventLayout == null) {
        break missingId;
      }

      missingId = "statusLayout";
      LinearLayout statusLayout = rootView.findViewById(R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      missingId = "titleFullschoolMargin";
      View titleFullschoolMargin = rootView.findViewById(R.id.title_fullschool_margin);
      if (titleFullschoolMargin == null) {
        break missingId;
      }

      missingId = "titleRoot";
      LinearLayout titleRoot = rootView.findViewById(R.id.title_root);
      if (titleRoot == null) {
        break missingId;
      }

      missingId = "txtLeft";
      TextView txtLeft = rootView.findViewById(R.id.txt_left);
      if (txtLeft == null) {
        break missingId;
      }

      missingId = "txtRight";
      TextView txtRight = rootView.findViewById(R.id.txt_right);
      if (txtRight == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new TitleWhiteBinding((LinearLayout) rootView, imgLeft, imgRight, imgTip,
          leftImgEventLayout, leftTxtEventLayout, pbStatus, rightImgEventLayout,
          rightTxtEventLayout, statusLayout, titleFullschoolMargin, titleRoot, txtLeft, txtRight,
          txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
