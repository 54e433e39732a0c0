/*
 * Holds references to the RelativeLayout root of item_finish_layout and its five child views, one
 * ImageView and four TextViews, resolved in a single pass. Both inflate overloads create the views
 * and hand the root to bind. bind looks up every child before the private constructor runs, so an
 * instance exists only when all five were found.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#item_finish_layout}.
 */
@SuppressWarnings("unused")
public final class ItemFinishLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView type;

  private ItemFinishLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView tv, @NonNull TextView type) {
    this.rootView = rootView;
    this.iv = iv;
    this.name = name;
    this.time = time;
    this.tv = tv;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the inflated root while still using parent for
   * layout parameters. addView then attaches it only on request, and calling with attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ItemFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // The lookups run in field order: iv, name, time, tv, type. The first one that returns null
    // stops the rest, and missingId then holds that field's name for the exception message.
    missingId: {
      missingId = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      missingId = "type";
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      return new ItemFinishLayoutBinding((RelativeLayout) rootView, iv, name, time, tv, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
