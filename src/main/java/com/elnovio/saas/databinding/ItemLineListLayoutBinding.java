/*
 * Wraps one inflated list-row layout in an object that exposes its four text views as final
 * fields, so callers get them from the binding instead of calling findViewById. Both inflate
 * overloads end in bind, which looks the child ids up in a fixed order and either builds the
 * binding or throws a NullPointerException that names the first absent view. The layout's root
 * must be an ExtendLinearLayout for the cast in bind to succeed.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ItemLineListLayoutBinding implements ViewBinding {
  @NonNull
  private final ExtendLinearLayout rootView;

  @NonNull
  public final TextView licheng;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView yujishichang;

  private ItemLineListLayoutBinding(@NonNull ExtendLinearLayout rootView,
      @NonNull TextView licheng, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView yujishichang) {
    this.rootView = rootView;
    this.licheng = licheng;
    this.name = name;
    this.time = time;
    this.yujishichang = yujishichang;
  }

  @Override
  @NonNull
  public ExtendLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params for that container, and the
    // attach is done by the explicit step below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_line_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineListLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one goes into the exception.
    String missingId;
    missingId: {
      missingId = "licheng";
      TextView licheng = rootView.findViewById(R.id.licheng);
      if (licheng == null) {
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

      missingId = "yujishichang";
      TextView yujishichang = rootView.findViewById(R.id.yujishichang);
      if (yujishichang == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root of any class other than
      // ExtendLinearLayout fails here with ClassCastException.
      return new ItemLineListLayoutBinding((ExtendLinearLayout) rootView, licheng, name, time,
          yujishichang);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
