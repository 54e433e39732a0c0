/*
 * Holds typed references to the views of one item_daily_list entry, including a RoundedImageView,
 * two ImageViews, two title labels and three containers. Inflation passes the root to bind, which
 * finds the eight required children in field order. The binding is built only when all are
 * present; otherwise bind throws naming the first absent one.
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

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.exam.R;

public final class ItemDailyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final TextView picTitle2;

  @NonNull
  public final RelativeLayout reAdd;

  /**
   * rlContent is a RelativeLayout here, unlike the LinearLayout of the same name in
   * ItemDailyList2Binding.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout select;

  private ItemDailyListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull RoundedImageView img, @NonNull ImageView ivDelete, @NonNull TextView picTitle,
      @NonNull TextView picTitle2, @NonNull RelativeLayout reAdd,
      @NonNull RelativeLayout rlContent, @NonNull LinearLayout select) {
    this.rootView = rootView;
    this.add = add;
    this.img = img;
    this.ivDelete = ivDelete;
    this.picTitle = picTitle;
    this.picTitle2 = picTitle2;
    this.reAdd = reAdd;
    this.rlContent = rlContent;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes resolve against it.
    // addView performs the attach and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyListBinding bind(@NonNull View rootView) {
    // Records the binding name of the first required view that is absent.
    String missingName;
    // Suppose the first five lookups succeed and R.id.re_add is missing. missingName is then
    // reAdd, and the later rlContent and select are never searched.
    missingId: {
      missingName = "add";
      ImageView add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingName = "img";
      RoundedImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingName = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingName = "picTitle";
      TextView picTitle = rootView.findViewById(R.id.pic_title);
      if (picTitle == null) {
        break missingId;
      }

      missingName = "picTitle2";
      TextView picTitle2 = rootView.findViewById(R.id.pic_title2);
      if (picTitle2 == null) {
        break missingId;
      }

      missingName = "reAdd";
      RelativeLayout reAdd = rootView.findViewById(R.id.re_add);
      if (reAdd == null) {
        break missingId;
      }

      missingName = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      missingName = "select";
      LinearLayout select = rootView.findViewById(R.id.select);
      if (select == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and it runs only after all eight lookups
      // have returned views.
      return new ItemDailyListBinding((RelativeLayout) rootView, add, img, ivDelete, picTitle,
          picTitle2, reAdd, rlContent, select);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
