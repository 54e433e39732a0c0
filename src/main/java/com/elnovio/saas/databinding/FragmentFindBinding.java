/*
 * Binds the fragment_find layout to typed fields: inflate loads the layout and hands its root to
 * bind, which looks up fifteen child views by resource ID and passes them with the root to the
 * private constructor. The lookups run in a fixed order and stop at the first one that returns
 * null, so a binding object exists only when every view is present. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.LoadingLayout;
import com.elnovio.saas.R;

public final class FragmentFindBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; it is the same View that was passed to bind,
   * narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFriendCircle;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final LinearLayout llNearperson;

  @NonNull
  public final LinearLayout llProgram;

  /**
   * Found by ID inside the root, but findViewById also checks the view it is called on, so if the
   * root itself carries ll_root this field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llShark;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final HeadView2 mineCircleRedHeadView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMineCircleRedPoint;

  /**
   * Private so that bind is the only way to build a binding, which means every field has already
   * passed its null check.
   */
  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatAdd,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llFriendCircle,
      @NonNull LinearLayout llGame, @NonNull LinearLayout llLook, @NonNull LinearLayout llNearperson,
      @NonNull LinearLayout llProgram, @NonNull LinearLayout llRoot, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llShark, @NonNull LinearLayout llShop,
      @NonNull LoadingLayout loadingLayout, @NonNull HeadView2 mineCircleRedHeadView,
      @NonNull View viewMineCircleRedPoint) {
    this.rootView = rootView;
    this.ivChatAdd = ivChatAdd;
    this.ivSearch = ivSearch;
    this.llFriendCircle = llFriendCircle;
    this.llGame = llGame;
    this.llLook = llLook;
    this.llNearperson = llNearperson;
    this.llProgram = llProgram;
    this.llRoot = llRoot;
    this.llScan = llScan;
    this.llSearch = llSearch;
    this.llShark = llShark;
    this.llShop = llShop;
    this.loadingLayout = loadingLayout;
    this.mineCircleRedHeadView = mineCircleRedHeadView;
    this.viewMineCircleRedPoint = viewMineCircleRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment; passing the parent
    // still lets the inflater create layout parameters for the root, and the explicit addView
    // below does the attaching. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    String missingId;
    // A labeled block: each lookup first records its field name, and any null result breaks out to
    // the throw below, so missingId names exactly the first view not found. For example, if
    // ll_game is absent, the checks stop right after llFriendCircle succeeds and the message ends
    // in llGame.
    missingId: {
      missingId = "ivChatAdd";
      ImageView ivChatAdd = rootView.findViewById(R.id.iv_chat_add);
      if (ivChatAdd == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llFriendCircle";
      LinearLayout llFriendCircle = rootView.findViewById(R.id.ll_friend_circle);
      if (llFriendCircle == null) {
        break missingId;
      }

      missingId = "llGame";
      LinearLayout llGame = rootView.findViewById(R.id.ll_game);
      if (llGame == null) {
        break missingId;
      }

      missingId = "llLook";
      LinearLayout llLook = rootView.findViewById(R.id.ll_look);
      if (llLook == null) {
        break missingId;
      }

      missingId = "llNearperson";
      LinearLayout llNearperson = rootView.findViewById(R.id.ll_nearperson);
      if (llNearperson == null) {
        break missingId;
      }

      missingId = "llProgram";
      LinearLayout llProgram = rootView.findViewById(R.id.ll_program);
      if (llProgram == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "llScan";
      LinearLayout llScan = rootView.findViewById(R.id.ll_scan);
      if (llScan == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "llShark";
      LinearLayout llShark = rootView.findViewById(R.id.ll_shark);
      if (llShark == null) {
        break missingId;
      }

      missingId = "llShop";
      LinearLayout llShop = rootView.findViewById(R.id.ll_shop);
      if (llShop == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LoadingLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      missingId = "mineCircleRedHeadView";
      HeadView2 mineCircleRedHeadView = rootView.findViewById(R.id.mine_circle_red_head_view);
      if (mineCircleRedHeadView == null) {
        break missingId;
      }

      missingId = "viewMineCircleRedPoint";
      View viewMineCircleRedPoint = rootView.findViewById(R.id.view_mine_circle_red_point);
      if (viewMineCircleRedPoint == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentFindBinding((LinearLayout) rootView, ivChatAdd, ivSearch, llFriendCircle,
          llGame, llLook, llNearperson, llProgram, llRoot, llScan, llSearch, llShark, llShop,
          loadingLayout, mineCircleRedHeadView, viewMineCircleRedPoint);
    }
    // The message carries the field name, not the resource name, for example llGame rather than
    // ll_game.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
