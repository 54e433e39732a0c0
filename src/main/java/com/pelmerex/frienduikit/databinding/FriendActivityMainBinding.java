/*
 * Collects the eight views the friend_activity_main layout must contain into one object with typed
 * final fields. Callers either inflate the layout through an inflate overload, which hands the new
 * root to bind, or call bind on a tree they already have. bind checks every id in a fixed order
 * and throws on the first one not found, so it never returns a partly filled binding.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.NoScrollViewPager;
import com.pelmerex.frienduikit.R;

public final class FriendActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout friendLayout;

  @NonNull
  public final ImageView iconFriend;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMine;

  private FriendActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout friendLayout, @NonNull ImageView iconFriend,
      @NonNull ImageView iconMine, @NonNull LinearLayout llRoot, @NonNull NoScrollViewPager mainPage,
      @NonNull RelativeLayout mineLayout, @NonNull TextView tvFriend, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.friendLayout = friendLayout;
    this.iconFriend = iconFriend;
    this.iconMine = iconMine;
    this.llRoot = llRoot;
    this.mainPage = mainPage;
    this.mineLayout = mineLayout;
    this.tvFriend = tvFriend;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce params from, and
    // the view stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, and bind then
    // searches and casts that root. addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.friend_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityMainBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // missingId is reassigned before every lookup, so after a break it names the first absent view
    // in this order. With friend_layout and icon_friend present but icon_mine absent, the
    // exception reads Missing required view with ID: iconMine.
    missingId: {
      missingId = "friendLayout";
      RelativeLayout friendLayout = rootView.findViewById(R.id.friend_layout);
      if (friendLayout == null) {
        break missingId;
      }

      missingId = "iconFriend";
      ImageView iconFriend = rootView.findViewById(R.id.icon_friend);
      if (iconFriend == null) {
        break missingId;
      }

      missingId = "iconMine";
      ImageView iconMine = rootView.findViewById(R.id.icon_mine);
      if (iconMine == null) {
        break missingId;
      }

      missingId = "llRoot";
      // findViewById checks the root's own id as well as its descendants, so this lookup also
      // succeeds if the root itself carries ll_root.
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "mainPage";
      // The result is cast to NoScrollViewPager here, so a view of another class with this id
      // throws ClassCastException instead of being reported missing.
      NoScrollViewPager mainPage = rootView.findViewById(R.id.main_page);
      if (mainPage == null) {
        break missingId;
      }

      missingId = "mineLayout";
      RelativeLayout mineLayout = rootView.findViewById(R.id.mine_layout);
      if (mineLayout == null) {
        break missingId;
      }

      missingId = "tvFriend";
      TextView tvFriend = rootView.findViewById(R.id.tv_friend);
      if (tvFriend == null) {
        break missingId;
      }

      missingId = "tvMine";
      TextView tvMine = rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new FriendActivityMainBinding((LinearLayout) rootView, friendLayout, iconFriend,
          iconMine, llRoot, mainPage, mineLayout, tvFriend, tvMine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
