/*
 * Binds the announcement list layout: a LinearLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a title container. Both inflate overloads end in bind. Bind resolves the
 * three children in declared order and throws before construction if any is absent, so a built
 * instance never holds a null field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnnouncementList;

  @NonNull
  public final SwipeRefreshLayout srlAnnouncementList;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityAnnouncementListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAnnouncementList,
      @NonNull SwipeRefreshLayout srlAnnouncementList, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.rvAnnouncementList = rvAnnouncementList;
    this.srlAnnouncementList = srlAnnouncementList;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params during inflation. The root is attached by hand
   * afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static ActivityAnnouncementListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A break jumps to the throw with missingId naming the absent field. For example, if
    // srl_announcement_list is missing, rvAnnouncementList is found and then discarded, and the
    // message ends in "srlAnnouncementList".
    missingId: {
      missingId = "rvAnnouncementList";
      RecyclerView rvAnnouncementList =
          (RecyclerView) rootView.findViewById(R.id.rv_announcement_list);
      if (rvAnnouncementList == null) {
        break missingId;
      }

      missingId = "srlAnnouncementList";
      SwipeRefreshLayout srlAnnouncementList =
          (SwipeRefreshLayout) rootView.findViewById(R.id.srl_announcement_list);
      if (srlAnnouncementList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityAnnouncementListBinding((LinearLayout) rootView, rvAnnouncementList,
          srlAnnouncementList, titleContainer);
    }
    // Reached only through a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
