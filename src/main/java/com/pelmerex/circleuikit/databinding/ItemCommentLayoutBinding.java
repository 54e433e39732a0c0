/*
 * Binds the item_comment_layout layout, whose root is a RelativeLayout, to five typed children: an
 * avatar view, a content container, an expandable text view and two text views. Both inflate
 * overloads create the tree and delegate to bind. bind looks up the children by id in the order
 * iconPhoto, llCommentContent, txtContent, txtName, txtTime. It either returns a complete binding
 * or throws on the first id that is absent.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.widgets.ExpandTextView;

public final class ItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView2 iconPhoto;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final ExpandTextView txtContent;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  private ItemCommentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull HeadView2 iconPhoto,
      @NonNull LinearLayout llCommentContent, @NonNull ExpandTextView txtContent,
      @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.iconPhoto = iconPhoto;
    this.llCommentContent = llCommentContent;
    this.txtContent = txtContent;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so inflate here always returns the layout's own
    // root; attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed check jump straight to the throw, with missingId already holding
    // that view's field name.
    missingId: {
      missingId = "iconPhoto";
      HeadView2 iconPhoto = rootView.findViewById(R.id.icon_photo);
      if (iconPhoto == null) {
        break missingId;
      }

      missingId = "llCommentContent";
      LinearLayout llCommentContent = rootView.findViewById(R.id.ll_comment_content);
      if (llCommentContent == null) {
        break missingId;
      }

      missingId = "txtContent";
      ExpandTextView txtContent = rootView.findViewById(R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      missingId = "txtTime";
      TextView txtTime = rootView.findViewById(R.id.txt_time);
      if (txtTime == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a RelativeLayout for the cast
      // to pass.
      return new ItemCommentLayoutBinding((RelativeLayout) rootView, iconPhoto, llCommentContent,
          txtContent, txtName, txtTime);
    }
    // For example, if only txt_time is absent, the four earlier lookups succeed and the message
    // ends in "txtTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
