/*
 * Binds the item_group layout's LinearLayout root and two children, head_view as a HeadView2 and
 * name as a TextView, into final public fields. The inflate overloads create the view and delegate
 * to bind, which finds headView and then name and throws on the first one absent.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.groupuikit.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView name;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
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
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If true were passed here, the inflater would return the parent instead of the layout root.
    // Adding the view separately keeps root pointing at the inflated view that bind expects.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "headView";
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "name";
      // Example: when head_view exists but name does not, the break leaves missingId as name, and
      // the exception message ends in name.
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      return new ItemGroupBinding((LinearLayout) rootView, headView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
