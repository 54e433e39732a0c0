/*
 * Binds the views of the activity_emergency_details_layout resource to typed fields so callers
 * reach them without doing their own lookups. inflate builds the view tree and hands it to bind.
 * bind finds each of the eleven required children by resource id and casts it to its widget type.
 * Only when all are found does it pass them, with the RelativeLayout root, to the private
 * constructor. A missing child makes bind throw instead, so an instance never holds a null view.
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

import support.background.extension.ExtendLinearLayout;

public final class ActivityEmergencyDetailsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which is what
   * ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendLinearLayout lin1;

  @NonNull
  public final ExtendLinearLayout lin2;

  @NonNull
  public final TextView processStatus;

  @NonNull
  public final RecyclerView rvMp3;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private ActivityEmergencyDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendLinearLayout lin1, @NonNull ExtendLinearLayout lin2,
      @NonNull TextView processStatus, @NonNull RecyclerView rvMp3, @NonNull RecyclerView rvPic,
      @NonNull RecyclerView rvProcess, @NonNull SwipeRefreshLayout srl, @NonNull TextView time,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvLocation, @NonNull TextView type) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.processStatus = processStatus;
    this.rvMp3 = rvMp3;
    this.rvPic = rvPic;
    this.rvProcess = rvProcess;
    this.srl = srl;
    this.time = time;
    this.titleContainer = titleContainer;
    this.tvLocation = tvLocation;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the resource are not applied until the
   * caller adds the returned root to a container.
   */
  @NonNull
  public static ActivityEmergencyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so it can build fitting layout parameters, with
   * attachment forced off. The root is then added by hand when attachToParent is true, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static ActivityEmergencyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emergency_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, because it is cast to one at the end. Any child
   * whose widget type differs from its field fails its cast with ClassCastException.
   */
  @NonNull
  public static ActivityEmergencyDetailsLayoutBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId, searches, and on a null result breaks out of this labelled block
    // to the throw. For example, if rv_pic is absent, lin1 through rvMp3 are found and the message
    // ends in "rvPic".
    missingId: {
      missingId = "lin1";
      ExtendLinearLayout lin1 = (ExtendLinearLayout) rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "lin2";
      ExtendLinearLayout lin2 = (ExtendLinearLayout) rootView.findViewById(R.id.lin2);
      if (lin2 == null) {
        break missingId;
      }

      missingId = "processStatus";
      TextView processStatus = (TextView) rootView.findViewById(R.id.process_status);
      if (processStatus == null) {
        break missingId;
      }

      missingId = "rvMp3";
      RecyclerView rvMp3 = (RecyclerView) rootView.findViewById(R.id.rv_mp3);
      if (rvMp3 == null) {
        break missingId;
      }

      missingId = "rvPic";
      RecyclerView rvPic = (RecyclerView) rootView.findViewById(R.id.rv_pic);
      if (rvPic == null) {
        break missingId;
      }

      missingId = "rvProcess";
      RecyclerView rvProcess = (RecyclerView) rootView.findViewById(R.id.rv_process);
      if (rvProcess == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
      if (srl == null) {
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

      return new ActivityEmergencyDetailsLayoutBinding((RelativeLayout) rootView, lin1, lin2,
          processStatus, rvMp3, rvPic, rvProcess, srl, time, titleContainer, tvLocation, type);
    }
    // Reached only through a break. It names the first view not found in lookup order, even when
    // later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
