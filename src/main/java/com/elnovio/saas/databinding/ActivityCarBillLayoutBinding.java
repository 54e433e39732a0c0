/*
 * Wraps the car bill list layout in one object exposing its cost text view, RecyclerView,
 * SwipeRefreshLayout, title container and upload view. The inflate overloads create the layout and
 * pass its root to bind. bind resolves the five children by ID in order and either returns a
 * complete binding or throws for the first missing one. getRoot returns the view passed to bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendTextView;

public final class ActivityCarBillLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; it must be a RelativeLayout, because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCost;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ExtendTextView upload;

  /**
   * Private, so within this class only bind creates instances, and only after every lookup has
   * returned a view.
   */
  private ActivityCarBillLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCost, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull LinearLayout titleContainer, @NonNull ExtendTextView upload) {
    this.rootView = rootView;
    this.allCost = allCost;
    this.rv = rv;
    this.srl = srl;
    this.titleContainer = titleContainer;
    this.upload = upload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static ActivityCarBillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the parent only supplies layout params; the check
    // below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_car_bill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBillLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the error names the binding field that could not be bound.
    String missingId;
    // Lookups search rootView and its descendants in a fixed order. Example: if all_cost and rv
    // exist but srl does not, missingId is "srl" at the break and the throw names it.
    missingId: {
      missingId = "allCost";
      TextView allCost = rootView.findViewById(R.id.all_cost);
      if (allCost == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "upload";
      ExtendTextView upload = rootView.findViewById(R.id.upload);
      if (upload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all five children
      // were found.
      return new ActivityCarBillLayoutBinding((RelativeLayout) rootView, allCost, rv, srl,
          titleContainer, upload);
    }
    // Reached only through a break, so missingId names the first field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
