/*
 * Holds typed references to the ten child views of the activity_create_company_group layout and to
 * its LinearLayout root: an EditText, a FrameLayout, an ImageView, a LinearLayout, three
 * RecyclerViews, a SideBar, a Button and a TextView. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind is the only path to an instance, because the
 * constructor is private. bind resolves each view by ID in a fixed order and either returns a
 * fully populated object or throws, so every public field is non-null once an instance exists.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SideBar;
import com.pelmerex.frienduikit.R;

public final class ActivityCreateCompanyGroupBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree. It is private and reached only through getRoot, unlike the
   * public child views below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final FrameLayout flSearchCover;

  @NonNull
  public final ImageView ivCreateGroupBack;

  @NonNull
  public final LinearLayout llConfirmContainer;

  @NonNull
  public final RecyclerView rvChosedUser;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final RecyclerView rvSearchFriendList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCreateCompanyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUserName, @NonNull FrameLayout flSearchCover,
      @NonNull ImageView ivCreateGroupBack, @NonNull LinearLayout llConfirmContainer,
      @NonNull RecyclerView rvChosedUser, @NonNull RecyclerView rvFriendList,
      @NonNull RecyclerView rvSearchFriendList, @NonNull SideBar sideBar,
      @NonNull Button tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.flSearchCover = flSearchCover;
    this.ivCreateGroupBack = ivCreateGroupBack;
    this.llConfirmContainer = llConfirmContainer;
    this.rvChosedUser = rvChosedUser;
    this.rvFriendList = rvFriendList;
    this.rvSearchFriendList = rvSearchFriendList;
    this.sideBar = sideBar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast. Every child field was found at or
    // below this view.
    return rootView;
  }

  @NonNull
  public static ActivityCreateCompanyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes get no LayoutParams and
    // the caller places the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. A non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_create_company_group, parent, false);
    // Attaching is done here, after inflation, so the root returned above is still what goes to
    // bind. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanyGroupBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Labeled block: any failed lookup breaks out of it straight to the throw below, skipping the
    // constructor. The block can never end by falling through, because its last statement returns.
    missingId: {
      id = R.id.et_user_name;
      missingId = "etUserName";
      // findViewById searches rootView and its descendants, so a null result means no view with
      // this ID exists in the tree. Assigning to a typed local means a view with this ID but
      // another class throws ClassCastException instead.
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.fl_search_cover;
      missingId = "flSearchCover";
      FrameLayout flSearchCover = rootView.findViewById(id);
      if (flSearchCover == null) {
        break missingId;
      }

      id = R.id.iv_create_group_back;
      missingId = "ivCreateGroupBack";
      ImageView ivCreateGroupBack = rootView.findViewById(id);
      if (ivCreateGroupBack == null) {
        break missingId;
      }

      id = R.id.ll_confirm_container;
      missingId = "llConfirmContainer";
      LinearLayout llConfirmContainer = rootView.findViewById(id);
      if (llConfirmContainer == null) {
        break missingId;
      }

      id = R.id.rv_chosed_user;
      missingId = "rvChosedUser";
      RecyclerView rvChosedUser = rootView.findViewById(id);
      if (rvChosedUser == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      missingId = "rvFriendList";
      RecyclerView rvFriendList = rootView.findViewById(id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.rv_search_friend_list;
      missingId = "rvSearchFriendList";
      RecyclerView rvSearchFriendList = rootView.findViewById(id);
      if (rvSearchFriendList == null) {
        break missingId;
      }

      id = R.id.side_bar;
      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout, and it is reached only after
      // all ten lookups succeed.
      return new ActivityCreateCompanyGroupBinding((LinearLayout) rootView, etUserName,
          flSearchCover, ivCreateGroupBack, llConfirmContainer, rvChosedUser, rvFriendList,
          rvSearchFriendList, sideBar, tvConfirm, tvTitle);
    }
    // Reached only through a break, with missingId naming the first view not found. For example, a
    // layout without R.id.side_bar yields "Missing required view with ID: sideBar", even if
    // tv_confirm and tv_title are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
