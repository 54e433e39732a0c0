/*
 * Binds include_panel_expression: a delete control, a face type chooser, a RadioGroup with three
 * radio buttons, a face line container and a ViewPager. bind resolves all eight children in field
 * order under a LinearLayout root and throws on the first missing one, naming its field. inflate
 * creates the tree, attaches it through addView only on request, and passes the root to bind, so
 * both entry points share one validation path.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class IncludePanelExpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendLinearLayout emotionDelete;

  @NonNull
  public final LinearLayout faceTypeChooseLayout;

  /**
   * This class stores the RadioGroup and the three RadioButtons as separate references and does
   * not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final LinearLayout lineFace;

  /**
   * This is the androidx ViewPager, so a different pager type at pager_face fails when bind
   * assigns it.
   */
  @NonNull
  public final ViewPager pagerFace;

  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  private IncludePanelExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendLinearLayout emotionDelete, @NonNull LinearLayout faceTypeChooseLayout,
      @NonNull RadioGroup group, @NonNull LinearLayout lineFace, @NonNull ViewPager pagerFace,
      @NonNull RadioButton radioButton0, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2) {
    this.rootView = rootView;
    this.emotionDelete = emotionDelete;
    this.faceTypeChooseLayout = faceTypeChooseLayout;
    this.group = group;
    this.lineFace = lineFace;
    this.pagerFace = pagerFace;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePanelExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePanelExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the panel root; with attach true it would
    // return the parent instead, which bind cannot use as the root.
    View root = inflater.inflate(R.layout.include_panel_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePanelExpressionBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      ExtendLinearLayout emotionDelete = rootView.findViewById(R.id.emotion_delete);
      if (emotionDelete == null) {
        id = "emotionDelete";
        break missingId;
      }

      LinearLayout faceTypeChooseLayout = rootView.findViewById(R.id.face_type_choose_layout);
      if (faceTypeChooseLayout == null) {
        id = "faceTypeChooseLayout";
        break missingId;
      }

      // findViewById searches only below this root, so other layouts that reuse the id group do
      // not affect this lookup.
      RadioGroup group = rootView.findViewById(R.id.group);
      if (group == null) {
        id = "group";
        break missingId;
      }

      LinearLayout lineFace = rootView.findViewById(R.id.line_face);
      if (lineFace == null) {
        id = "lineFace";
        break missingId;
      }

      ViewPager pagerFace = rootView.findViewById(R.id.pager_face);
      if (pagerFace == null) {
        id = "pagerFace";
        break missingId;
      }

      RadioButton radioButton0 = rootView.findViewById(R.id.radio_button0);
      if (radioButton0 == null) {
        id = "radioButton0";
        break missingId;
      }

      RadioButton radioButton1 = rootView.findViewById(R.id.radio_button1);
      if (radioButton1 == null) {
        id = "radioButton1";
        break missingId;
      }

      RadioButton radioButton2 = rootView.findViewById(R.id.radio_button2);
      if (radioButton2 == null) {
        id = "radioButton2";
        break missingId;
      }

      // The three radio buttons go last in index order 0, 1, 2, matching the constructor; swapping
      // any two would still compile because they share a type.
      return new IncludePanelExpressionBinding((LinearLayout) rootView, emotionDelete,
          faceTypeChooseLayout, group, lineFace, pagerFace, radioButton0, radioButton1,
          radioButton2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
