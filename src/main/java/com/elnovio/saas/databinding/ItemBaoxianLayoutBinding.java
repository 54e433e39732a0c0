/*
 * Gives typed, final access to the item_baoxian_layout views: a RecyclerView and the four
 * TextViews danhao, num, type and youxiaoqi, all under a LinearLayout root. inflate builds the
 * views from the layout resource and delegates to bind. bind resolves each ID in a fixed order and
 * fails fast, naming the first missing view. The binding only finds views; it sets no content,
 * adapter or listener.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemBaoxianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView baoxianRv;

  @NonNull
  public final TextView danhao;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView youxiaoqi;

  /**
   * Private, so every field set here comes from a bind call that found all five children.
   */
  private ItemBaoxianLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baoxianRv, @NonNull TextView danhao, @NonNull TextView num,
      @NonNull TextView type, @NonNull TextView youxiaoqi) {
    this.rootView = rootView;
    this.baoxianRv = baoxianRv;
    this.danhao = danhao;
    this.num = num;
    this.type = type;
    this.youxiaoqi = youxiaoqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached row with no parent layout params, for callers that add the root
   * themselves.
   */
  @NonNull
  public static ItemBaoxianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaoxianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. When attachToParent is true the root is
    // added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_baoxian_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the final cast, and every required ID must exist
   * somewhere in its subtree.
   */
  @NonNull
  public static ItemBaoxianLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Breaking out of this labelled block jumps to the throw. missingId is assigned before each
    // lookup so that it names the lookup that failed.
    missingId:
    {
      id = R.id.baoxian_rv;
      missingId = "baoxianRv";
      // Only the RecyclerView is located here. A caller still has to give it a layout manager and
      // an adapter before it shows rows.
      RecyclerView baoxianRv = rootView.findViewById(id);
      if (baoxianRv == null) {
        break missingId;
      }

      id = R.id.danhao;
      missingId = "danhao";
      TextView danhao = rootView.findViewById(id);
      if (danhao == null) {
        break missingId;
      }

      id = R.id.num;
      missingId = "num";
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.type;
      missingId = "type";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.youxiaoqi;
      missingId = "youxiaoqi";
      TextView youxiaoqi = rootView.findViewById(id);
      if (youxiaoqi == null) {
        break missingId;
      }

      return new ItemBaoxianLayoutBinding((LinearLayout) rootView, baoxianRv, danhao, num, type,
          youxiaoqi);
    }
    // Example: with baoxian_rv present but danhao absent, the message is "Missing required view
    // with ID: danhao", and num, type and youxiaoqi are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
