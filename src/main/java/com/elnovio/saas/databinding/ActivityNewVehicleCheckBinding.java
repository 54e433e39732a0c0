/*
 * Binds the activity_new_vehicle_check layout, whose root must be a LinearLayout, to typed fields
 * for its image views, two ExtendLinearLayout containers, two LinearLayout rows, a RecyclerView, a
 * title container and two text views. inflate creates the tree and delegates to bind. bind looks
 * up each view by id in declaration order and either constructs the binding or throws on the first
 * one not found. Because bind is the only caller of the private constructor, no field of a
 * returned instance is null.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

/**
 * Instances only hold references. Fields are final and assigned once, so the binding must be
 * rebuilt if a different tree is to be used.
 */
public final class ActivityNewVehicleCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivDelTruckGuaNum;

  @NonNull
  public final ImageView ivDelTruckNum;

  /**
   * Both ExtendLinearLayout fields are filled by a cast on assignment in bind, so the views with
   * these ids must be that class or a subclass.
   */
  @NonNull
  public final ExtendLinearLayout llEmergencyLevel;

  @NonNull
  public final ExtendLinearLayout llVehicleCheckList;

  @NonNull
  public final LinearLayout rlChoseTruck;

  @NonNull
  public final LinearLayout rlChoseTruckGua;

  @NonNull
  public final RecyclerView rvVecheckEventList;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvTruckGuaNum;

  @NonNull
  public final TextView tvTruckNum;

  private ActivityNewVehicleCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivDelTruckGuaNum, @NonNull ImageView ivDelTruckNum,
      @NonNull ExtendLinearLayout llEmergencyLevel,
      @NonNull ExtendLinearLayout llVehicleCheckList, @NonNull LinearLayout rlChoseTruck,
      @NonNull LinearLayout rlChoseTruckGua, @NonNull RecyclerView rvVecheckEventList,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvTruckGuaNum,
      @NonNull TextView tvTruckNum) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivDelTruckGuaNum = ivDelTruckGuaNum;
    this.ivDelTruckNum = ivDelTruckNum;
    this.llEmergencyLevel = llEmergencyLevel;
    this.llVehicleCheckList = llVehicleCheckList;
    this.rlChoseTruck = rlChoseTruck;
    this.rlChoseTruckGua = rlChoseTruckGua;
    this.rvVecheckEventList = rvVecheckEventList;
    this.titleContainer = titleContainer;
    this.tvTruckGuaNum = tvTruckGuaNum;
    this.tvTruckNum = tvTruckNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVehicleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the caller to add getRoot() to its own container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVehicleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflation time; when parent is given, it only supplies layout
    // parameters for the root, and the attach decision is applied afterwards.
    View root = inflater.inflate(R.layout.activity_new_vehicle_check, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVehicleCheckBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup for the error message.
    String missingId;
    // Lookups stop at the first null. If iv1 and iv2 are found but the view with id
    // iv_del_truck_gua_num is not, the thrown message names ivDelTruckGuaNum. That is the field
    // name, not the resource id, so the message must be mapped back through the field list.
    missingId: {
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "iv2";
      ImageView iv2 = rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingId = "ivDelTruckGuaNum";
      ImageView ivDelTruckGuaNum = rootView.findViewById(R.id.iv_del_truck_gua_num);
      if (ivDelTruckGuaNum == null) {
        break missingId;
      }

      missingId = "ivDelTruckNum";
      ImageView ivDelTruckNum = rootView.findViewById(R.id.iv_del_truck_num);
      if (ivDelTruckNum == null) {
        break missingId;
      }

      missingId = "llEmergencyLevel";
      ExtendLinearLayout llEmergencyLevel = rootView.findViewById(R.id.ll_emergency_level);
      if (llEmergencyLevel == null) {
        break missingId;
      }

      missingId = "llVehicleCheckList";
      ExtendLinearLayout llVehicleCheckList = rootView.findViewById(R.id.ll_vehicle_check_list);
      if (llVehicleCheckList == null) {
        break missingId;
      }

      missingId = "rlChoseTruck";
      LinearLayout rlChoseTruck = rootView.findViewById(R.id.rl_chose_truck);
      if (rlChoseTruck == null) {
        break missingId;
      }

      missingId = "rlChoseTruckGua";
      LinearLayout rlChoseTruckGua = rootView.findViewById(R.id.rl_chose_truck_gua);
      if (rlChoseTruckGua == null) {
        break missingId;
      }

      missingId = "rvVecheckEventList";
      RecyclerView rvVecheckEventList = rootView.findViewById(R.id.rv_vecheck_event_list);
      if (rvVecheckEventList == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvTruckGuaNum";
      TextView tvTruckGuaNum = rootView.findViewById(R.id.tv_truck_gua_num);
      if (tvTruckGuaNum == null) {
        break missingId;
      }

      missingId = "tvTruckNum";
      TextView tvTruckNum = rootView.findViewById(R.id.tv_truck_num);
      if (tvTruckNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups succeed, so a root of
      // another type surfaces as ClassCastException here, not as the NullPointerException below.
      return new ActivityNewVehicleCheckBinding((LinearLayout) rootView, iv1, iv2, ivDelTruckGuaNum,
          ivDelTruckNum, llEmergencyLevel, llVehicleCheckList, rlChoseTruck, rlChoseTruckGua,
          rvVecheckEventList, titleContainer, tvTruckGuaNum, tvTruckNum);
    }
    // Only a break from the block above reaches this line, so missingId always names the field
    // whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
