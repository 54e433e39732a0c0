/*
 * Holds typed references to the views of the fragment_work_layout resource, whose root is a
 * NestedScrollView, so callers can use them without looking each one up. Either inflate overload
 * builds the view tree and passes its root to bind, and a caller that already has the tree can
 * call bind directly. bind looks up all 26 child views by ID in a fixed order and either builds
 * the binding or throws, naming the first one it could not find. Every field is final and set once
 * in the constructor, so the references never change for the life of the binding.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through
 * getRoot. The class is final and its constructor is private, so bind is the only way to create an
 * instance.
 */
public final class FragmentWorkLayoutBinding implements ViewBinding {
  /**
   * The top view handed to bind, cast to NestedScrollView. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout dailyAnswer;

  @NonNull
  public final LinearLayout dailyCheck;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final RelativeLayout linEmergency;

  @NonNull
  public final LinearLayout linLogbook;

  @NonNull
  public final RelativeLayout linMailList;

  @NonNull
  public final LinearLayout linMsg;

  @NonNull
  public final LinearLayout linNotice;

  @NonNull
  public final LinearLayout linQualification;

  @NonNull
  public final LinearLayout linSafe;

  @NonNull
  public final LinearLayout linSafeSystem;

  @NonNull
  public final RelativeLayout linWayBill;

  @NonNull
  public final RelativeLayout linWipeOut;

  @NonNull
  public final LinearLayout llFpxx;

  /**
   * Found separately through the ll_root ID. findViewById also tests the view it is called on, so
   * if the root itself carries that ID, this is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView llRoot;

  @NonNull
  public final LinearLayout msds;

  @NonNull
  public final RelativeLayout reTrip;

  @NonNull
  public final TextView tvEmergencyUnread;

  @NonNull
  public final TextView tvWaybillUnread;

  @NonNull
  public final LinearLayout xianlu;

  @NonNull
  public final LinearLayout yunlizizhi;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null. The arguments follow the same order as the fields.
   */
  private FragmentWorkLayoutBinding(@NonNull NestedScrollView rootView, @NonNull TextView company,
      @NonNull LinearLayout dailyAnswer, @NonNull LinearLayout dailyCheck,
      @NonNull ImageView iv, @NonNull ImageView iv11, @NonNull ImageView iv12,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull RelativeLayout linEmergency,
      @NonNull LinearLayout linLogbook, @NonNull RelativeLayout linMailList,
      @NonNull LinearLayout linMsg, @NonNull LinearLayout linNotice,
      @NonNull LinearLayout linQualification, @NonNull LinearLayout linSafe,
      @NonNull LinearLayout linSafeSystem, @NonNull RelativeLayout linWayBill,
      @NonNull RelativeLayout linWipeOut, @NonNull LinearLayout llFpxx,
      @NonNull NestedScrollView llRoot, @NonNull LinearLayout msds,
      @NonNull RelativeLayout reTrip, @NonNull TextView tvEmergencyUnread,
      @NonNull TextView tvWaybillUnread, @NonNull LinearLayout xianlu,
      @NonNull LinearLayout yunlizizhi) {
    this.rootView = rootView;
    this.company = company;
    this.dailyAnswer = dailyAnswer;
    this.dailyCheck = dailyCheck;
    this.iv = iv;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.linEmergency = linEmergency;
    this.linLogbook = linLogbook;
    this.linMailList = linMailList;
    this.linMsg = linMsg;
    this.linNotice = linNotice;
    this.linQualification = linQualification;
    this.linSafe = linSafe;
    this.linSafeSystem = linSafeSystem;
    this.linWayBill = linWayBill;
    this.linWipeOut = linWipeOut;
    this.llFpxx = llFpxx;
    this.llRoot = llRoot;
    this.msds = msds;
    this.reTrip = reTrip;
    this.tvEmergencyUnread = tvEmergencyUnread;
    this.tvWaybillUnread = tvWaybillUnread;
    this.xianlu = xianlu;
    this.yunlizizhi = yunlizizhi;
  }

  /**
   * Returns NestedScrollView rather than View, narrowing the type declared by ViewBinding, so
   * callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root from. A
   * caller that later adds the view somewhere must supply them itself.
   */
  @NonNull
  public static FragmentWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it. attachToRoot stays
    // false because with true, inflate returns the parent instead of the new root, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_work_layout, parent, false);
    // Attaching is done here instead, so the new root is what reaches bind either way. This path
    // calls addView on parent, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under rootView, root included. If two views share an ID,
   * the first one reached in the tree's depth-first order is returned.
   */
  @NonNull
  public static FragmentWorkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    // The name is recorded before each lookup, so the value at a break always matches the lookup
    // that failed. For example, if company and daily_answer are found but daily_check is not, the
    // message ends in "dailyCheck", the field name rather than the resource name. The 23 later
    // lookups are then never made.
    missingId: {
      missingId = "company";
      // The cast is checked before the null test. A view that exists under this ID but is not a
      // TextView throws ClassCastException rather than the NullPointerException below.
      TextView company = (TextView) rootView.findViewById(R.id.company);
      if (company == null) {
        break missingId;
      }

      missingId = "dailyAnswer";
      LinearLayout dailyAnswer = (LinearLayout) rootView.findViewById(R.id.daily_answer);
      if (dailyAnswer == null) {
        break missingId;
      }

      missingId = "dailyCheck";
      LinearLayout dailyCheck = (LinearLayout) rootView.findViewById(R.id.daily_check);
      if (dailyCheck == null) {
        break missingId;
      }

      missingId = "iv";
      ImageView iv = (ImageView) rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "iv11";
      ImageView iv11 = (ImageView) rootView.findViewById(R.id.iv11);
      if (iv11 == null) {
        break missingId;
      }

      missingId = "iv12";
      ImageView iv12 = (ImageView) rootView.findViewById(R.id.iv12);
      if (iv12 == null) {
        break missingId;
      }

      missingId = "iv3";
      ImageView iv3 = (ImageView) rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      missingId = "iv4";
      ImageView iv4 = (ImageView) rootView.findViewById(R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      missingId = "linEmergency";
      RelativeLayout linEmergency = (RelativeLayout) rootView.findViewById(R.id.lin_emergency);
      if (linEmergency == null) {
        break missingId;
      }

      missingId = "linLogbook";
      LinearLayout linLogbook = (LinearLayout) rootView.findViewById(R.id.lin_logbook);
      if (linLogbook == null) {
        break missingId;
      }

      missingId = "linMailList";
      RelativeLayout linMailList = (RelativeLayout) rootView.findViewById(R.id.lin_mail_list);
      if (linMailList == null) {
        break missingId;
      }

      missingId = "linMsg";
      LinearLayout linMsg = (LinearLayout) rootView.findViewById(R.id.lin_msg);
      if (linMsg == null) {
        break missingId;
      }

      missingId = "linNotice";
      LinearLayout linNotice = (LinearLayout) rootView.findViewById(R.id.lin_notice);
      if (linNotice == null) {
        break missingId;
      }

      missingId = "linQualification";
      LinearLayout linQualification = (LinearLayout) rootView.findViewById(R.id.lin_qualification);
      if (linQualification == null) {
        break missingId;
      }

      missingId = "linSafe";
      LinearLayout linSafe = (LinearLayout) rootView.findViewById(R.id.lin_safe);
      if (linSafe == null) {
        break missingId;
      }

      missingId = "linSafeSystem";
      LinearLayout linSafeSystem = (LinearLayout) rootView.findViewById(R.id.lin_safe_system);
      if (linSafeSystem == null) {
        break missingId;
      }

      missingId = "linWayBill";
      RelativeLayout linWayBill = (RelativeLayout) rootView.findViewById(R.id.lin_way_bill);
      if (linWayBill == null) {
        break missingId;
      }

      missingId = "linWipeOut";
      RelativeLayout linWipeOut = (RelativeLayout) rootView.findViewById(R.id.lin_wipe_out);
      if (linWipeOut == null) {
        break missingId;
      }

      missingId = "llFpxx";
      LinearLayout llFpxx = (LinearLayout) rootView.findViewById(R.id.ll_fpxx);
      if (llFpxx == null) {
        break missingId;
      }

      missingId = "llRoot";
      // This lookup needs a NestedScrollView under ll_root, separate from the cast applied to the
      // root itself below.
      NestedScrollView llRoot = (NestedScrollView) rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "msds";
      LinearLayout msds = (LinearLayout) rootView.findViewById(R.id.msds);
      if (msds == null) {
        break missingId;
      }

      missingId = "reTrip";
      RelativeLayout reTrip = (RelativeLayout) rootView.findViewById(R.id.re_trip);
      if (reTrip == null) {
        break missingId;
      }

      missingId = "tvEmergencyUnread";
      TextView tvEmergencyUnread = (TextView) rootView.findViewById(R.id.tv_emergency_unread);
      if (tvEmergencyUnread == null) {
        break missingId;
      }

      missingId = "tvWaybillUnread";
      TextView tvWaybillUnread = (TextView) rootView.findViewById(R.id.tv_waybill_unread);
      if (tvWaybillUnread == null) {
        break missingId;
      }

      missingId = "xianlu";
      LinearLayout xianlu = (LinearLayout) rootView.findViewById(R.id.xianlu);
      if (xianlu == null) {
        break missingId;
      }

      missingId = "yunlizizhi";
      LinearLayout yunlizizhi = (LinearLayout) rootView.findViewById(R.id.yunlizizhi);
      if (yunlizizhi == null) {
        break missingId;
      }

      // The root is cast only after all 26 lookups succeed. A root that is not a NestedScrollView
      // throws ClassCastException here, even when every child was found.
      return new FragmentWorkLayoutBinding((NestedScrollView) rootView, company, dailyAnswer,
          dailyCheck, iv, iv11, iv12, iv3, iv4, linEmergency, linLogbook, linMailList, linMsg,
          linNotice, linQualification, linSafe, linSafeSystem, linWayBill, linWipeOut, llFpxx,
          llRoot, msds, reTrip, tvEmergencyUnread, tvWaybillUnread, xianlu, yunlizizhi);
    }
    // Reached only through a break, because the one path that completes the block returns. concat
    // joins the fixed prefix with the recorded field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
