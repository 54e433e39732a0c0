/*
 * Binds the activity_msds_layout tree: a LinearLayout root with five ExtendRelativeLayout children
 * and one LinearLayout, each required and found by ID. Construction goes only through inflate or
 * bind, and bind stops at the first child it cannot find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class ActivityMsdsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * aqzsk, aqzy, msds, tyaqk and yjdh all share the ExtendRelativeLayout type, so a view of a
   * different class under any of these IDs fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ExtendRelativeLayout aqzsk;

  @NonNull
  public final ExtendRelativeLayout aqzy;

  @NonNull
  public final ExtendRelativeLayout msds;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ExtendRelativeLayout tyaqk;

  @NonNull
  public final ExtendRelativeLayout yjdh;

  private ActivityMsdsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendRelativeLayout aqzsk, @NonNull ExtendRelativeLayout aqzy,
      @NonNull ExtendRelativeLayout msds, @NonNull LinearLayout titleContainer,
      @NonNull ExtendRelativeLayout tyaqk, @NonNull ExtendRelativeLayout yjdh) {
    this.rootView = rootView;
    this.aqzsk = aqzsk;
    this.aqzy = aqzy;
    this.msds = msds;
    this.titleContainer = titleContainer;
    this.tyaqk = tyaqk;
    this.yjdh = yjdh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call; addView below handles it, so the value passed to
    // bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_msds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsdsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go in alphabetical field order, and missingId is rewritten before each one so the
    // exception names the current field.
    missingId: {
      missingId = "aqzsk";
      ExtendRelativeLayout aqzsk = rootView.findViewById(R.id.aqzsk);
      if (aqzsk == null) {
        break missingId;
      }

      missingId = "aqzy";
      ExtendRelativeLayout aqzy = rootView.findViewById(R.id.aqzy);
      if (aqzy == null) {
        break missingId;
      }

      missingId = "msds";
      ExtendRelativeLayout msds = rootView.findViewById(R.id.msds);
      if (msds == null) {
        break missingId;
      }

      // Unlike its neighbours, this child is a plain LinearLayout, looked up by the
      // title_container ID.
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tyaqk";
      ExtendRelativeLayout tyaqk = rootView.findViewById(R.id.tyaqk);
      if (tyaqk == null) {
        break missingId;
      }

      missingId = "yjdh";
      ExtendRelativeLayout yjdh = rootView.findViewById(R.id.yjdh);
      if (yjdh == null) {
        break missingId;
      }

      return new ActivityMsdsLayoutBinding((LinearLayout) rootView, aqzsk, aqzy, msds,
          titleContainer, tyaqk, yjdh);
    }
    // If only yjdh were missing, the five earlier lookups would succeed and the message would read
    // "Missing required view with ID: yjdh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
