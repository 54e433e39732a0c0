/*
 * Binds the item_article_list_word layout, a LinearLayout root holding four TextViews and a
 * divider View, to final fields. The inflate overloads turn the layout resource into views and
 * call bind. bind resolves every child by ID in one pass and either returns a complete instance or
 * throws, naming the first child it could not find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemArticleListWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOrgNameTv;

  @NonNull
  public final TextView itemOrgTimeTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView tvArticleTop;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, once all five children have been found.
   */
  private ItemArticleListWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOrgNameTv, @NonNull TextView itemOrgTimeTv,
      @NonNull TextView itemTitleTv, @NonNull TextView tvArticleTop, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemOrgNameTv = itemOrgNameTv;
    this.itemOrgTimeTv = itemOrgTimeTv;
    this.itemTitleTv = itemTitleTv;
    this.tvArticleTop = tvArticleTop;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleListWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens on the next lines, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_list_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed. Children are matched anywhere
   * below it, not only among its direct children.
   */
  @NonNull
  public static ItemArticleListWordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed check breaks to the throw, with missingId still holding the name set just before
    // that lookup.
    missingId:
    {
      id = R.id.item_org_name_tv;
      missingId = "itemOrgNameTv";
      TextView itemOrgNameTv = rootView.findViewById(id);
      if (itemOrgNameTv == null) {
        break missingId;
      }

      id = R.id.item_org_time_tv;
      missingId = "itemOrgTimeTv";
      TextView itemOrgTimeTv = rootView.findViewById(id);
      if (itemOrgTimeTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      missingId = "itemTitleTv";
      TextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_article_top;
      missingId = "tvArticleTop";
      TextView tvArticleTop = rootView.findViewById(id);
      if (tvArticleTop == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ItemArticleListWordBinding((LinearLayout) rootView, itemOrgNameTv, itemOrgTimeTv,
          itemTitleTv, tvArticleTop, vDivider);
    }
    // Example: a layout without tv_article_top passes the first three lookups and then throws
    // "Missing required view with ID: tvArticleTop", so v_divider is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
