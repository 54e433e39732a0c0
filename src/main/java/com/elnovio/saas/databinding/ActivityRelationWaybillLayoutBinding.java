/*
 * Inflates the relation-waybill layout and binds its five required child views to final fields, so
 * callers can reach them without their own findViewById calls. The one-argument inflate delegates
 * to the three-argument one. That method inflates the layout and hands the root to bind. bind
 * looks up each view by id and either builds the binding or throws, so a binding that exists has
 * every field non-null.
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

import com.elnovio.baselib.widget.XEditText;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

/**
 * Immutable holder: the private constructor sets each field once, and only bind calls it, after
 * all lookups succeed.
 */
public final class ActivityRelationWaybillLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final ExtendLinearLayout linSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  private ActivityRelationWaybillLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etSearch, @NonNull ExtendLinearLayout linSearch,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.linSearch = linSearch;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationWaybillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationWaybillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it. attachToParent then decides whether it is added, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_relation_waybill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationWaybillLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records its field name before the lookup, so a break jumps to the throw carrying
    // the name of the first view not found. When all five are found, the return leaves the method
    // and the throw is never reached.
    missingId: {
      missingId = "etSearch";
      XEditText etSearch = (XEditText) rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "linSearch";
      ExtendLinearLayout linSearch = (ExtendLinearLayout) rootView.findViewById(R.id.lin_search);
      if (linSearch == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRelationWaybillLayoutBinding((LinearLayout) rootView, etSearch, linSearch,
          rv, srl, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
