/*
 * Binds the nineteen child views of the activity_emergency_report resource, including a map widget
 * and two lists, to public typed fields. Callers use one of the inflate overloads, or call bind on
 * a view tree they already inflated. bind walks a fixed list of ids, casts each result to its
 * declared widget type, and throws NullPointerException with the field name at the first id it
 * cannot find. Once every lookup succeeds, the private constructor stores the views with the
 * LinearLayout root. A returned binding therefore always has all its views present.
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

public final class ActivityEmergencyReportBinding implements ViewBinding {
  /**
   * Inflated root, returned by getRoot. The other fields are views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Map widget from the imported map library. It is only looked up and stored here, and any
   * further setup is left to the caller.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ExtendLinearLayout llBelow;

  @NonNull
  public final ExtendLinearLayout llEmergencyLevel;

  @NonNull
  public final LinearLayout llMediaFiles;

  /**
   * Declared as a plain LinearLayout. bind's cast succeeds for any view under ll_start that is a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llStart;

  /**
   * A RelativeLayout container, not a button type. Callers get the container itself.
   */
  @NonNull
  public final RelativeLayout rlStartSpeak;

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
  public final TextView tvLocation;

  @NonNull
  public final TextView type;

  /**
   * Reachable only from bind, which supplies every view after its null check. Several arguments
   * share a type, so a reordered argument list would still compile but assign views to the wrong
   * fields.
   */
  private ActivityEmergencyReportBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull TextView btnConfirm, @NonNull ImageView imgLocation, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ExtendLinearLayout llBelow,
      @NonNull ExtendLinearLayout llEmergencyLevel, @NonNull LinearLayout llMediaFiles,
      @NonNull LinearLayout llStart, @NonNull RelativeLayout rlStartSpeak,
      @NonNull RecyclerView rvFiles, @NonNull RecyclerView rvMp3, @NonNull TextView time,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvLocation, @NonNull TextView type) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnConfirm = btnConfirm;
    this.imgLocation = imgLocation;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llBelow = llBelow;
    this.llEmergencyLevel = llEmergencyLevel;
    this.llMediaFiles = llMediaFiles;
    this.llStart = llStart;
    this.rlStartSpeak = rlStartSpeak;
    this.rvFiles = rvFiles;
    this.rvMp3 = rvMp3;
    this.time = time;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvLocation = tvLocation;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root comes back unattached and without parent-specific
   * layout parameters.
   */
  @NonNull
  public static ActivityEmergencyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call. Attaching happens afterwards by addView, and
   * only when asked, so a non-null parent is required whenever attachToParent is true.
   */
  @NonNull
  public static ActivityEmergencyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emergency_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout, since it is cast to one at construction. Each child is
   * found among rootView and its descendants and cast to its field type, so a type mismatch fails
   * with ClassCastException.
   */
  @NonNull
  public static ActivityEmergencyReportBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view being looked up, reported if it is missing.
    String missingId;
    // Labelled block whose breaks jump past the return to the throw. For example, if
    // rl_start_speak is absent, the nine lookups before it succeed and missingId holds
    // "rlStartSpeak".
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

      missingId = "imgLocation";
      ImageView imgLocation = (ImageView) rootView.findViewById(R.id.img_location);
      if (imgLocation == null) {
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
      LinearLayout llStart = (LinearLayout) rootView.findViewById(R.id.ll_start);
      if (llStart == null) {
        break missingId;
      }

      missingId = "rlStartSpeak";
      RelativeLayout rlStartSpeak = (RelativeLayout) rootView.findViewById(R.id.rl_start_speak);
      if (rlStartSpeak == null) {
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

      missingId = "tvLocation";
      TextView tvLocation = (TextView) rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "type";
      TextView type = (TextView) rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups returned non-null.
      return new ActivityEmergencyReportBinding((LinearLayout) rootView, bmapView, btnConfirm,
          imgLocation, iv1, iv2, llBelow, llEmergencyLevel, llMediaFiles, llStart, rlStartSpeak,
          rvFiles, rvMp3, time, titleContainer, tv1, tv2, tv3, tvLocation, type);
    }
    // The message names only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
