/*
 * Wraps the item_work_message_list_layout layout, whose root is an ExtendLinearLayout, in a holder
 * for five child views, four text views and one image view. inflate builds the tree and calls
 * bind, which looks each view up by resource id and throws on the first absent one, so a returned
 * holder has all five set.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ItemWorkMessageListLayoutBinding implements ViewBinding {
  @NonNull
  private final ExtendLinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Private; bind checks each of the five views for null before calling it.
   */
  private ItemWorkMessageListLayoutBinding(@NonNull ExtendLinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView icon, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ExtendLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemWorkMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts, instead of the parent.
    View root = inflater.inflate(R.layout.item_work_message_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkMessageListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name then holds its field name.
    int id;
    String name;
    // Lookup order is content, icon, time, title, type, so if icon and type are both absent the
    // message names "icon".
    missingId: {
      id = R.id.content;
      name = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      name = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.time;
      name = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      name = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      name = "type";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root must be an ExtendLinearLayout for this cast; otherwise ClassCastException follows
      // all five successful lookups.
      return new ItemWorkMessageListLayoutBinding((ExtendLinearLayout) rootView, content, icon, time,
          title, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
