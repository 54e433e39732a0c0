/*
 * Binds the item_unfinish_layout layout, keeping its RelativeLayout root and two TextViews as
 * final fields set once by the private constructor. Both inflate overloads end in bind, which
 * confirms that each TextView is present before building the object.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#item_unfinish_layout}.
 */
@SuppressWarnings("unused")
public final class ItemUnfinishLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemUnfinishLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the attach flag fixed at false returns the layout root itself. The separate
   * addView call attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemUnfinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unfinish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfinishLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // If name resolves but time does not, the break leaves missingId as "time", so the thrown
    // message is "Missing required view with ID: time".
    missingId: {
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

      return new ItemUnfinishLayoutBinding((RelativeLayout) rootView, name, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
