/*
 * Binds the item_group_member_at layout's LinearLayout root and three children, head_view as a
 * HeadView2 and name and tv_creator as TextViews, into final public fields. The inflate overloads
 * create the view detached, attach it only when asked, and pass it to bind. bind checks headView,
 * name and tvCreator in turn and builds the holder only when all three exist.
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

public final class ItemGroupMemberAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCreator;

  private ItemGroupMemberAtBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
      @NonNull TextView name, @NonNull TextView tvCreator) {
    this.rootView = rootView;
    this.headView = headView;
    this.name = name;
    this.tvCreator = tvCreator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, since no null
    // check comes before it.
    View root = inflater.inflate(R.layout.item_group_member_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberAtBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "headView";
      HeadView2 headView = (HeadView2) rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "tvCreator";
      // The cast to TextView throws ClassCastException if tv_creator is a different view type;
      // only a null result reaches the break.
      TextView tvCreator = (TextView) rootView.findViewById(R.id.tv_creator);
      if (tvCreator == null) {
        break missingId;
      }

      return new ItemGroupMemberAtBinding((LinearLayout) rootView, headView, name, tvCreator);
    }
    // Example: if only tv_creator is absent, the first two checks pass and the message ends in
    // tvCreator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
