/*
 * Binds the logbook details layout, whose root is a RelativeLayout, to fields for two text views,
 * a list and the title container. The inflate overloads inflate the layout and pass the resulting
 * root to bind. bind resolves the four children, throws on the first absent one, and otherwise
 * wraps them together with the root.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityLogbookDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView time1;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityLogbookDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content1, @NonNull RecyclerView rv, @NonNull TextView time1,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.content1 = content1;
    this.rv = rv;
    this.time1 = time1;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout to match the root element, so callers can use RelativeLayout APIs
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLogbookDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogbookDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here, because inflating with attach true would return
    // parent, and bind must receive the layout's own root; the add happens below instead.
    View root = inflater.inflate(R.layout.activity_logbook_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogbookDetailsLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Lookups search the whole subtree of rootView depth-first and take the first view with a
    // matching id, so a duplicate id nested elsewhere can satisfy a check.
    missingId: {
      missingId = "content1";
      TextView content1 = rootView.findViewById(R.id.content1);
      if (content1 == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "time1";
      TextView time1 = rootView.findViewById(R.id.time1);
      if (time1 == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a view with another root type fails with
      // ClassCastException rather than the NullPointerException below.
      return new ActivityLogbookDetailsLayoutBinding((RelativeLayout) rootView, content1, rv,
          time1, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
