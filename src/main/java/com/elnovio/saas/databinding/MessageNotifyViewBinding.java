/*
 * Binds the message_notify_view resource to an ImageView and two TextViews under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind. bind looks up imageView1,
 * tvContent and tvTitle in that order and returns an instance only when all three are found.
 * Otherwise it throws NullPointerException with the first missing field name.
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

public final class MessageNotifyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MessageNotifyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the view comes back detached and its root layout
    // params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a caller that passes attachToParent true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.message_notify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNotifyViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // Stopping at the first gap means later views are not checked. If imageView1 is missing, the
    // message names only that field.
    missingId: {
      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new MessageNotifyViewBinding((LinearLayout) rootView, imageView1, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
