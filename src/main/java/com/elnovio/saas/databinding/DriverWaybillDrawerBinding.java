/*
 * Holds typed references to the views of the driver_waybill_drawer layout, so callers do not have
 * to look them up again. A binding comes either from one of the inflate overloads, which both end
 * in bind, or from calling bind on a view that already holds the layout. bind finds five child
 * views by ID in a fixed order and builds the object only when all of them are present. The fields
 * are final, so a binding never changes after it is created.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.saas.R;

public final class DriverWaybillDrawerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given view to LinearLayout, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final HeadView2 rivUserHead;

  @NonNull
  public final TextView tvUserCellphone;

  @NonNull
  public final TextView tvUsername;

  private DriverWaybillDrawerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llMyGroup, @NonNull HeadView2 rivUserHead,
      @NonNull TextView tvUserCellphone, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.llExit = llExit;
    this.llMyGroup = llMyGroup;
    this.rivUserHead = rivUserHead;
    this.tvUserCellphone = tvUserCellphone;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverWaybillDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverWaybillDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params but still
    // return the layout's own root; with true it would return the parent, which bind could not
    // use. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.driver_waybill_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverWaybillDrawerBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block stops at the first missing view. For example, with no ll_my_group,
    // missingId becomes llMyGroup, the last three lookups are skipped, and the throw reports that
    // name.
    missingId: {
      LinearLayout llExit = rootView.findViewById(R.id.ll_exit);
      if (llExit == null) {
        missingId = "llExit";
        break missingId;
      }

      LinearLayout llMyGroup = rootView.findViewById(R.id.ll_my_group);
      if (llMyGroup == null) {
        missingId = "llMyGroup";
        break missingId;
      }

      HeadView2 rivUserHead = rootView.findViewById(R.id.riv_user_head);
      if (rivUserHead == null) {
        missingId = "rivUserHead";
        break missingId;
      }

      TextView tvUserCellphone = rootView.findViewById(R.id.tv_user_cellphone);
      if (tvUserCellphone == null) {
        missingId = "tvUserCellphone";
        break missingId;
      }

      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        missingId = "tvUsername";
        break missingId;
      }

      return new DriverWaybillDrawerBinding((LinearLayout) rootView, llExit, llMyGroup, rivUserHead,
          tvUserCellphone, tvUsername);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
