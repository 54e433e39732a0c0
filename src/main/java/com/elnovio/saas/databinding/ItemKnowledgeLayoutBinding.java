/*
 * Binds the item_knowledge_layout layout, a LinearLayout root with nine required descendants: the
 * text views anotherName, hazardCategory, name, productName and unNum, an icon, two nested
 * LinearLayouts and an ExtendRelativeLayout. The inflate overloads create the tree and pass the
 * root to bind. Bind resolves the nine IDs in field order and calls the private constructor only
 * if every lookup succeeds. The first absent ID ends the lookup with a NullPointerException naming
 * its field, so a returned binding never holds a null view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class ItemKnowledgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anotherName;

  @NonNull
  public final TextView hazardCategory;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView productName;

  /**
   * Declared as ExtendRelativeLayout, so a view under rl_bean of another type makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView unNum;

  private ItemKnowledgeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anotherName, @NonNull TextView hazardCategory,
      @NonNull ImageView iconRight, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull TextView name, @NonNull TextView productName,
      @NonNull ExtendRelativeLayout rlBean, @NonNull TextView unNum) {
    this.rootView = rootView;
    this.anotherName = anotherName;
    this.hazardCategory = hazardCategory;
    this.iconRight = iconRight;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.name = name;
    this.productName = productName;
    this.rlBean = rlBean;
    this.unNum = unNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only for layout parameters; attaching happens in the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Order matters only for the message: with both lin1 and un_num missing, the break comes at
    // lin1 and the message ends with "lin1".
    missingId: {
      missingId = "anotherName";
      TextView anotherName = rootView.findViewById(R.id.another_name);
      if (anotherName == null) {
        break missingId;
      }

      missingId = "hazardCategory";
      TextView hazardCategory = rootView.findViewById(R.id.hazard_category);
      if (hazardCategory == null) {
        break missingId;
      }

      missingId = "iconRight";
      ImageView iconRight = rootView.findViewById(R.id.icon_right);
      if (iconRight == null) {
        break missingId;
      }

      missingId = "lin1";
      // lin1 and lin2 share the LinearLayout type but are looked up by separate IDs, so each must
      // be present.
      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "lin2";
      LinearLayout lin2 = rootView.findViewById(R.id.lin2);
      if (lin2 == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "productName";
      TextView productName = rootView.findViewById(R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      missingId = "rlBean";
      ExtendRelativeLayout rlBean = rootView.findViewById(R.id.rl_bean);
      if (rlBean == null) {
        break missingId;
      }

      missingId = "unNum";
      TextView unNum = rootView.findViewById(R.id.un_num);
      if (unNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order. Swapping two TextViews here would still compile but would bind the wrong views.
      return new ItemKnowledgeLayoutBinding((LinearLayout) rootView, anotherName, hazardCategory,
          iconRight, lin1, lin2, name, productName, rlBean, unNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
