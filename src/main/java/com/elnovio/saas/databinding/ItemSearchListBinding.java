/*
 * Wraps item_search_list, a LinearLayout root with a HeadView2 and a TextView, in a binding with
 * the typed fields headView and name. inflate loads the layout and passes it to bind, which finds
 * both children or throws a NullPointerException naming the missing one.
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

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView name;

  private ItemSearchListBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.headView = headView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below, and
    // only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // missingId is set before each lookup, so a break names the absent view. If head_view is
    // missing, the message names headView and name is never searched.
    missingId: {
      missingId = "headView";
      HeadView2 headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchListBinding((LinearLayout) rootView, headView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
