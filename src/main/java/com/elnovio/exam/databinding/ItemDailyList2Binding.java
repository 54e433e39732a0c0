/*
 * Holds typed references to the views of the item_daily_list2 resource: a title, two radio
 * buttons, a radio group, a remark field and two containers. Inflation passes the root to bind,
 * which finds the seven required children in field order. The binding is built only once all are
 * found; the first absent child ends the search with a NullPointerException naming it.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

public final class ItemDailyList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout linOther;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  /**
   * rlContent is a LinearLayout here, while ItemDailyListBinding exposes a field of the same name
   * as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  private ItemDailyList2Binding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull LinearLayout linOther, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup rg, @NonNull LinearLayout rlContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.linOther = linOther;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters for the root. addView does the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyList2Binding bind(@NonNull View rootView) {
    // Records the binding name of the first required view that is absent.
    String missingName;
    missingId: {
      missingName = "etRemark";
      EditText etRemark = rootView.findViewById(R.id.et_remark);
      if (etRemark == null) {
        break missingId;
      }

      missingName = "linOther";
      LinearLayout linOther = rootView.findViewById(R.id.lin_other);
      if (linOther == null) {
        break missingId;
      }

      missingName = "rb1";
      // rb1, rb2 and rg are each looked up from the root separately, so the buttons are found
      // wherever they sit in the tree, not only inside rg.
      RadioButton rb1 = rootView.findViewById(R.id.rb1);
      if (rb1 == null) {
        break missingId;
      }

      missingName = "rb2";
      RadioButton rb2 = rootView.findViewById(R.id.rb2);
      if (rb2 == null) {
        break missingId;
      }

      missingName = "rg";
      RadioGroup rg = rootView.findViewById(R.id.rg);
      if (rg == null) {
        break missingId;
      }

      missingName = "rlContent";
      LinearLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDailyList2Binding((LinearLayout) rootView, etRemark, linOther, rb1, rb2, rg,
          rlContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
