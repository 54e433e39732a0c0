/*
 * Binds the item_group_history_chose_member layout: a LinearLayout root with head_view as a
 * HeadView2 and name as a TextView, held in final public fields. Each inflate path inflates the
 * view detached, attaches it only when asked, and hands the root to bind. bind checks headView and
 * then name, throwing on the first absent ID.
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

public final class ItemGroupHistoryChoseMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView name;

  private ItemGroupHistoryChoseMemberBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView2 headView, @NonNull TextView name) {
    this.rootView = rootView;
    this.headView = headView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the instance was built with; the field is final, so it never
    // changes after bind.
    return rootView;
  }

  @NonNull
  public static ItemGroupHistoryChoseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHistoryChoseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_history_chose_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHistoryChoseMemberBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "headView";
      // A null rootView throws here from the method call itself, not from the ID exception.
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once its children have been found.
      return new ItemGroupHistoryChoseMemberBinding((LinearLayout) rootView, headView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
