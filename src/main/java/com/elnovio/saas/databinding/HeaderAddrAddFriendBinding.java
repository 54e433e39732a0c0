/*
 * Binds the header_addr_add_friend layout and gives typed fields for its nine children: eight
 * LinearLayouts, including toQrCode, and the tvName TextView. Inflating goes through bind, which
 * finds each child under the root in field order. bind throws at the first absent child and
 * otherwise builds the binding with the private constructor. The root and all children stay fixed
 * after construction.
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

public final class HeaderAddrAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Reachable only from bind, which has already confirmed that every argument is non-null.
   */
  private HeaderAddrAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddgroup, @NonNull LinearLayout llFriendSearch,
      @NonNull LinearLayout llOffical, @NonNull LinearLayout llPhonebook,
      @NonNull LinearLayout llReda, @NonNull LinearLayout llScan, @NonNull LinearLayout llWework,
      @NonNull LinearLayout toQrCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llAddgroup = llAddgroup;
    this.llFriendSearch = llFriendSearch;
    this.llOffical = llOffical;
    this.llPhonebook = llPhonebook;
    this.llReda = llReda;
    this.llScan = llScan;
    this.llWework = llWework;
    this.toQrCode = toQrCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddrAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root lacks container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddrAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets one path serve both flag values,
    // while a non-null parent still shapes the root's layout params. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_addr_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddrAddFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report the first missing view.
    String missingId;
    // Each miss breaks to the throw after the block, and success returns from inside it. Example:
    // if ll_addgroup and ll_friend_search exist but ll_offical does not, the message ends in
    // llOffical.
    missingId: {
      missingId = "llAddgroup";
      LinearLayout llAddgroup = (LinearLayout) rootView.findViewById(R.id.ll_addgroup);
      if (llAddgroup == null) {
        break missingId;
      }

      missingId = "llFriendSearch";
      LinearLayout llFriendSearch = (LinearLayout) rootView.findViewById(R.id.ll_friend_search);
      if (llFriendSearch == null) {
        break missingId;
      }

      missingId = "llOffical";
      LinearLayout llOffical = (LinearLayout) rootView.findViewById(R.id.ll_offical);
      if (llOffical == null) {
        break missingId;
      }

      missingId = "llPhonebook";
      LinearLayout llPhonebook = (LinearLayout) rootView.findViewById(R.id.ll_phonebook);
      if (llPhonebook == null) {
        break missingId;
      }

      missingId = "llReda";
      LinearLayout llReda = (LinearLayout) rootView.findViewById(R.id.ll_reda);
      if (llReda == null) {
        break missingId;
      }

      missingId = "llScan";
      LinearLayout llScan = (LinearLayout) rootView.findViewById(R.id.ll_scan);
      if (llScan == null) {
        break missingId;
      }

      missingId = "llWework";
      LinearLayout llWework = (LinearLayout) rootView.findViewById(R.id.ll_wework);
      if (llWework == null) {
        break missingId;
      }

      missingId = "toQrCode";
      // toQrCode is cast to LinearLayout like the ll fields; a view of another type with ID
      // to_qr_code throws ClassCastException.
      LinearLayout toQrCode = (LinearLayout) rootView.findViewById(R.id.to_qr_code);
      if (toQrCode == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top view fails here after
      // all nine children were found.
      return new HeaderAddrAddFriendBinding((LinearLayout) rootView, llAddgroup, llFriendSearch,
          llOffical, llPhonebook, llReda, llScan, llWework, toQrCode, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
