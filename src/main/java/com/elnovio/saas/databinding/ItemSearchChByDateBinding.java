/*
 * Holds typed references to the views of item_search_ch_by_date: a LinearLayout root, six
 * DateLinearLayout children bound to dll_week1 through dll_week6, and the TextView tvMonthTitle.
 * inflate builds the tree from that layout and passes its root to bind. bind resolves the seven
 * children one after another and returns a binding only when every lookup succeeds, so a caller
 * can use any field without a null check.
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

import com.elnovio.saas.R;
import com.elnovio.saas.chat.searchchathistory.date.DateLinearLayout;

public final class ItemSearchChByDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields dllWeek1 to dllWeek6 match the ids dll_week1 to dll_week6 one to one and reach the
   * constructor in that order. Swapping two arguments would bind the wrong view, and nothing would
   * report it.
   */
  @NonNull
  public final DateLinearLayout dllWeek1;

  @NonNull
  public final DateLinearLayout dllWeek2;

  @NonNull
  public final DateLinearLayout dllWeek3;

  @NonNull
  public final DateLinearLayout dllWeek4;

  @NonNull
  public final DateLinearLayout dllWeek5;

  @NonNull
  public final DateLinearLayout dllWeek6;

  @NonNull
  public final TextView tvMonthTitle;

  private ItemSearchChByDateBinding(@NonNull LinearLayout rootView,
      @NonNull DateLinearLayout dllWeek1, @NonNull DateLinearLayout dllWeek2,
      @NonNull DateLinearLayout dllWeek3, @NonNull DateLinearLayout dllWeek4,
      @NonNull DateLinearLayout dllWeek5, @NonNull DateLinearLayout dllWeek6,
      @NonNull TextView tvMonthTitle) {
    this.rootView = rootView;
    this.dllWeek1 = dllWeek1;
    this.dllWeek2 = dllWeek2;
    this.dllWeek3 = dllWeek3;
    this.dllWeek4 = dllWeek4;
    this.dllWeek5 = dllWeek5;
    this.dllWeek6 = dllWeek6;
    this.tvMonthTitle = tvMonthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, is used only to build the root's
    // layout params, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_search_ch_by_date, parent, false);
    // A true flag with a null parent ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChByDateBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // missingId is assigned just before each findViewById, so the first null result breaks out
    // carrying that field's name. If only dll_week4 is missing, the message reads "Missing
    // required view with ID: dllWeek4", and dll_week5 onward are never looked up.
    missingId: {
      missingId = "dllWeek1";
      DateLinearLayout dllWeek1 = rootView.findViewById(R.id.dll_week1);
      if (dllWeek1 == null) {
        break missingId;
      }

      missingId = "dllWeek2";
      DateLinearLayout dllWeek2 = rootView.findViewById(R.id.dll_week2);
      if (dllWeek2 == null) {
        break missingId;
      }

      missingId = "dllWeek3";
      DateLinearLayout dllWeek3 = rootView.findViewById(R.id.dll_week3);
      if (dllWeek3 == null) {
        break missingId;
      }

      missingId = "dllWeek4";
      DateLinearLayout dllWeek4 = rootView.findViewById(R.id.dll_week4);
      if (dllWeek4 == null) {
        break missingId;
      }

      missingId = "dllWeek5";
      DateLinearLayout dllWeek5 = rootView.findViewById(R.id.dll_week5);
      if (dllWeek5 == null) {
        break missingId;
      }

      missingId = "dllWeek6";
      DateLinearLayout dllWeek6 = rootView.findViewById(R.id.dll_week6);
      if (dllWeek6 == null) {
        break missingId;
      }

      missingId = "tvMonthTitle";
      TextView tvMonthTitle = rootView.findViewById(R.id.tv_month_title);
      if (tvMonthTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemSearchChByDateBinding((LinearLayout) rootView, dllWeek1, dllWeek2, dllWeek3,
          dllWeek4, dllWeek5, dllWeek6, tvMonthTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
