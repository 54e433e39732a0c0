/*
 * Binds the twenty-four views of the activity_emergency_report1 resource, including a map widget
 * and several lists, to public typed fields of one holder object. Either inflate overload inflates
 * the resource and delegates to bind. bind looks up each child by id in a fixed order, casts it to
 * its declared type, and stops at the first miss with a NullPointerException naming the field.
 * Only a complete set of views reaches the private constructor, which stores them with the
 * LinearLayout root. As a result, every field of a returned instance is non-null and refers into
 * the same view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;

public final class ActivityEmergencyReport1Binding implements ViewBinding {
  /**
   * Top of the inflated tree. Kept private and returned by getRoot so callers can pass it to
   * setContentView or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Map widget from the imported map library. The binding only finds and stores it, and leaves all
   * setup to the caller.
   */
  @NonNull
  public final MapView bmapView;

  /**
   * Typed as TextView, so the view under btn_confirm must be a TextView or a subclass of it for
   * bind's cast to succeed.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * The eventTime and eventType fields below are RelativeLayout containers rather than text views.
   * Callers get the container and must reach any inner views through it.
   */
  @NonNull
  public final RelativeLayout eventTime;

  @NonNull
  public final RelativeLayout eventType;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * These fields use ExtendLinearLayout, a LinearLayout type from the imported support package,
   * while llMediaFiles and titleContainer are plain LinearLayout.
   */
  @NonNull
  public final ExtendLinearLayout llBelow;

  @NonNull
  public final ExtendLinearLayout llEmergencyLevel;

  @NonNull
  public final LinearLayout llMediaFiles;

  @NonNull
  public final ExtendLinearLayout llStart;

  @NonNull
  public final TextView relationEmergency;

  @NonNull
  public final RecyclerView relationRv;

  @NonNull
  public final TextView relationWaybill;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvMp3;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView type;

  /**
   * Only bind calls this, after checking every argument for null. Field order here must match the
   * argument order in bind's return statement, because many arguments share the same type and a
   * swap would still compile.
   */
  private ActivityEmergencyReport1Binding(@NonNull LinearLayout rootView,
      @NonNull MapView bmapView, @NonNull TextView btnConfirm, @NonNull RelativeLayout eventTime,
      @NonNull RelativeLayout eventType, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ExtendLinearLayout llBelow, @NonNull ExtendLinearLayout llEmergencyLevel,
      @NonNull LinearLayout llMediaFiles, @NonNull ExtendLinearLayout llStart,
      @NonNull TextView relationEmergency, @NonNull RecyclerView relationRv,
      @NonNull TextView relationWaybill, @NonNull RecyclerView rvFiles,
      @NonNull RecyclerView rvMp3, @NonNull TextView time, @NonNull LinearLayout titleContainer,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvAudio, @NonNull TextView tvLocation, @NonNull TextView tvPic,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnConfirm = btnConfirm;
    this.eventTime = eventTime;
    this.eventType = eventType;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llBelow = llBelow;
    this.llEmergencyLevel = llEmergencyLevel;
    this.llMediaFiles = llMediaFiles;
    this.llStart = llStart;
    this.relationEmergency = relationEmergency;
    this.relationRv = relationRv;
    this.relationWaybill = relationWaybill;
    this.rvFiles = rvFiles;
    this.rvMp3 = rvMp3;
    this.time = time;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAudio = tvAudio;
    this.tvLocation = tvLocation;
    this.tvPic = tvPic;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the caller must place the returned
   * root, for example with setContentView.
   */
  @NonNull
  public static ActivityEmergencyReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false. A given parent only supplies layout parameters,
   * and it is attached by an explicit addView when attachToParent is true. Passing true with a
   * null parent therefore fails at addView.
   */
  @NonNull
  public static ActivityEmergencyReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emergency_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout when the binding is built, so rootView must be that type.
   * Lookups search rootView and its descendants, and each result is cast to its field's type.
   */
  @NonNull
  public static ActivityEmergencyReport1Binding bind(@NonNull View rootView) {
    // Holds the binding name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup records its field name before searching, so a break carries the right name to
    // the throw. For example, if only relation_rv is missing, the eleven earlier lookups succeed
    // and the message names relationRv.
    missingId: {
      missingId = "bmapView";
      MapView bmapView = (MapView) rootView.findViewById(R.id.bmapView);
      if (bmapView == null) {
        break missingId;
      }

      missingId = "btnConfirm";
      TextView btnConfirm = (TextView) rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "eventTime";
      RelativeLayout eventTime = (RelativeLayout) rootView.findViewById(R.id.event_time);
      if (eventTime == null) {
        break missingId;
      }

      missingId = "eventType";
      RelativeLayout eventType = (RelativeLayout) rootView.findViewById(R.id.event_type);
      if (eventType == null) {
        break missingId;
      }

      missingId = "iv1";
      ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "iv2";
      ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingId = "llBelow";
      ExtendLinearLayout llBelow = (ExtendLinearLayout) rootView.findViewById(R.id.ll_below);
      if (llBelow == null) {
        break missingId;
      }

      missingId = "llEmergencyLevel";
      // The reported name is the field name, not the resource id, so a missing ll_emergency_level
      // is reported as llEmergencyLevel.
      ExtendLinearLayout llEmergencyLevel = (ExtendLinearLayout) rootView.findViewById(R.id.ll_emergency_level);
      if (llEmergencyLevel == null) {
        break missingId;
      }

      missingId = "llMediaFiles";
      LinearLayout llMediaFiles = (LinearLayout) rootView.findViewById(R.id.ll_media_files);
      if (llMediaFiles == null) {
        break missingId;
      }

      missingId = "llStart";
      ExtendLinearLayout llStart = (ExtendLinearLayout) rootView.findViewById(R.id.ll_start);
      if (llStart == null) {
        break missingId;
      }

      missingId = "relationEmergency";
      TextView relationEmergency = (TextView) rootView.findViewById(R.id.relation_emergency);
      if (relationEmergency == null) {
        break missingId;
      }

      missingId = "relationRv";
      RecyclerView relationRv = (RecyclerView) rootView.findViewById(R.id.relation_rv);
      if (relationRv == null) {
        break missingId;
      }

      missingId = "relationWaybill";
      TextView relationWaybill = (TextView) rootView.findViewById(R.id.relation_waybill);
      if (relationWaybill == null) {
        break missingId;
      }

      missingId = "rvFiles";
      RecyclerView rvFiles = (RecyclerView) rootView.findViewById(R.id.rv_files);
      if (rvFiles == null) {
        break missingId;
      }

      missingId = "rvMp3";
      RecyclerView rvMp3 = (RecyclerView) rootView.findViewById(R.id.rv_mp3);
      if (rvMp3 == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = (TextView) rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = (TextView) rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = (TextView) rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tvAudio";
      TextView tvAudio = (TextView) rootView.findViewById(R.id.tv_audio);
      if (tvAudio == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = (TextView) rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvPic";
      TextView tvPic = (TextView) rootView.findViewById(R.id.tv_pic);
      if (tvPic == null) {
        break missingId;
      }

      missingId = "type";
      TextView type = (TextView) rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded.
      return new ActivityEmergencyReport1Binding((LinearLayout) rootView, bmapView, btnConfirm,
          eventTime, eventType, iv1, iv2, llBelow, llEmergencyLevel, llMediaFiles, llStart,
          relationEmergency, relationRv, relationWaybill, rvFiles, rvMp3, time, titleContainer, tv1,
          tv2, tv3, tvAudio, tvLocation, tvPic, type);
    }
    // Only a break from the block above reaches this line. It reports just the first missing view
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
