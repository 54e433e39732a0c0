/*
 * Holds typed references to the views of one item_daily_check_layout entry: an ImageView, a
 * HeadView2, a LinearLayout container and a name label. Inflation passes the root to bind, which
 * checks the four required children in order. The binding is constructed only when all exist;
 * otherwise bind throws naming the first absent one.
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

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.exam.R;

public final class ItemDailyCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkType;

  @NonNull
  public final HeadView2 iv;

  @NonNull
  public final LinearLayout llCheckPro;

  @NonNull
  public final TextView name;

  private ItemDailyCheckLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkType, @NonNull HeadView2 iv, @NonNull LinearLayout llCheckPro,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.checkType = checkType;
    this.iv = iv;
    this.llCheckPro = llCheckPro;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps that container's layout parameters while
    // leaving attachment to addView. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_daily_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCheckLayoutBinding bind(@NonNull View rootView) {
    // Records the binding name of the first required view that is absent.
    String missingName;
    // For example, with check_type and iv present but ll_check_pro absent, the message ends in
    // llCheckPro and name is never searched.
    missingId: {
      missingName = "checkType";
      ImageView checkType = rootView.findViewById(R.id.check_type);
      if (checkType == null) {
        break missingId;
      }

      missingName = "iv";
      HeadView2 iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingName = "llCheckPro";
      LinearLayout llCheckPro = rootView.findViewById(R.id.ll_check_pro);
      if (llCheckPro == null) {
        break missingId;
      }

      missingName = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemDailyCheckLayoutBinding((RelativeLayout) rootView, checkType, iv, llCheckPro,
          name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
