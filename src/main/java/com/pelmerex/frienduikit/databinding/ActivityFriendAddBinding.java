/*
 * Collects the eleven child views of the activity_friend_add layout into one object, together with
 * its LinearLayout root: one ImageView, eight LinearLayouts and two TextViews. Creation runs
 * inflate, then bind. inflate creates the tree from R.layout.activity_friend_add without attaching
 * it, optionally adds it to a parent, and passes the root to bind. bind finds each child by ID in
 * a fixed order and stops at the first absent one with a NullPointerException that names it. Only
 * when all eleven are present does it call the private constructor, and callers then read the
 * public final fields directly.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityFriendAddBinding implements ViewBinding {
  /**
   * Private root that callers reach through getRoot. bind has already cast it to LinearLayout
   * before it gets here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddgroup;

  @NonNull
  public final LinearLayout llFriendSearch;

  @NonNull
  public final LinearLayout llOffical;

  @NonNull
  public final LinearLayout llPhonebook;

  @NonNull
  public final LinearLayout llReda;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llWework;

  @NonNull
  public final LinearLayout toQrCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored once in the matching final field. bind is the only caller.
   */
  private ActivityFriendAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAddgroup, @NonNull LinearLayout llFriendSearch,
      @NonNull LinearLayout llOffical, @NonNull LinearLayout llPhonebook,
      @NonNull LinearLayout llReda, @NonNull LinearLayout llScan, @NonNull LinearLayout llWework,
      @NonNull LinearLayout toQrCode, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAddgroup = llAddgroup;
    this.llFriendSearch = llFriendSearch;
    this.llOffical = llOffical;
    this.llPhonebook = llPhonebook;
    this.llReda = llReda;
    this.llScan = llScan;
    this.llWework = llWework;
    this.toQrCode = toQrCode;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which is the same view the inflate overloads created.
    return rootView;
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from parent while
    // keeping the returned view the layout root itself.
    View root = inflater.inflate(R.layout.activity_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAddBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // The whole search lives in this labeled block, so each null check can leave with a single
    // break instead of repeating the throw eleven times.
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_addgroup;
      missingId = "llAddgroup";
      LinearLayout llAddgroup = rootView.findViewById(id);
      if (llAddgroup == null) {
        break missingId;
      }

      id = R.id.ll_friend_search;
      missingId = "llFriendSearch";
      LinearLayout llFriendSearch = rootView.findViewById(id);
      if (llFriendSearch == null) {
        break missingId;
      }

      id = R.id.ll_offical;
      missingId = "llOffical";
      LinearLayout llOffical = rootView.findViewById(id);
      if (llOffical == null) {
        break missingId;
      }

      id = R.id.ll_phonebook;
      missingId = "llPhonebook";
      LinearLayout llPhonebook = rootView.findViewById(id);
      if (llPhonebook == null) {
        break missingId;
      }

      id = R.id.ll_reda;
      missingId = "llReda";
      LinearLayout llReda = rootView.findViewById(id);
      if (llReda == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      missingId = "llScan";
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_wework;
      missingId = "llWework";
      LinearLayout llWework = rootView.findViewById(id);
      if (llWework == null) {
        break missingId;
      }

      // missingId holds the field-style name, so a failure here reports toQrCode rather than the
      // resource name to_qr_code.
      id = R.id.to_qr_code;
      missingId = "toQrCode";
      LinearLayout toQrCode = rootView.findViewById(id);
      if (toQrCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityFriendAddBinding((LinearLayout) rootView, ivBack, llAddgroup,
          llFriendSearch, llOffical, llPhonebook, llReda, llScan, llWework, toQrCode, tvName,
          tvTitle);
    }
    // Example: a layout with no R.id.ll_scan view passes the first six lookups and stops at the
    // seventh, giving "Missing required view with ID: llScan".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
