/*
 * Binds the profile screen's layout to typed references for eleven views. These include a
 * HeadView2, two images, a RelativeLayout, two LinearLayouts, and five SettingBar rows. inflate
 * builds the tree from R.layout.activity_my_info2 and passes it to bind, which looks up every view
 * by ID in field order. The binding is returned only when all eleven are found, and the first
 * missing one is named in the exception.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.SettingBar;
import com.pelmerex.frienduikit.R;

public final class ActivityMyInfo2Binding implements ViewBinding {
  @NonNull
  public final HeadView2 imgMyHeadView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView mySettingImage1;

  @NonNull
  public final RelativeLayout rlMyHead;

  @NonNull
  public final LinearLayout rlMyQrcode;

  /**
   * Found by R.id.root_layout like any other child; findViewById also checks the root itself, so
   * if the root carries that ID, this field and getRoot() refer to the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SettingBar sbClapClap;

  @NonNull
  public final SettingBar sbMyCellphone;

  @NonNull
  public final SettingBar sbMyMore;

  @NonNull
  public final SettingBar sbMyNickName;

  @NonNull
  public final SettingBar sbWxId;

  /**
   * Held separately from rootLayout: this is whatever view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Called only from bind; argument order must match the order bind passes the looked-up views,
   * since several share a type and a swap would still compile.
   */
  private ActivityMyInfo2Binding(@NonNull LinearLayout rootView, @NonNull HeadView2 imgMyHeadView,
      @NonNull ImageView ivBack, @NonNull ImageView mySettingImage1,
      @NonNull RelativeLayout rlMyHead, @NonNull LinearLayout rlMyQrcode,
      @NonNull LinearLayout rootLayout, @NonNull SettingBar sbClapClap,
      @NonNull SettingBar sbMyCellphone, @NonNull SettingBar sbMyMore,
      @NonNull SettingBar sbMyNickName, @NonNull SettingBar sbWxId) {
    this.rootView = rootView;
    this.imgMyHeadView = imgMyHeadView;
    this.ivBack = ivBack;
    this.mySettingImage1 = mySettingImage1;
    this.rlMyHead = rlMyHead;
    this.rlMyQrcode = rlMyQrcode;
    this.rootLayout = rootLayout;
    this.sbClapClap = sbClapClap;
    this.sbMyCellphone = sbMyCellphone;
    this.sbMyMore = sbMyMore;
    this.sbMyNickName = sbMyNickName;
    this.sbWxId = sbWxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which is the one to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityMyInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params come only from the layout file, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below by addView, never by the inflater, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfo2Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the error names the missing view.
    String missingId;
    // A break out of this block always lands on the throw, with missingId naming the lookup just
    // attempted.
    missingId: {
      missingId = "imgMyHeadView";
      HeadView2 imgMyHeadView = rootView.findViewById(R.id.img_my_head_view);
      if (imgMyHeadView == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "mySettingImage1";
      ImageView mySettingImage1 = rootView.findViewById(R.id.my_setting_image1);
      if (mySettingImage1 == null) {
        break missingId;
      }

      missingId = "rlMyHead";
      RelativeLayout rlMyHead = rootView.findViewById(R.id.rl_my_head);
      if (rlMyHead == null) {
        break missingId;
      }

      missingId = "rlMyQrcode";
      LinearLayout rlMyQrcode = rootView.findViewById(R.id.rl_my_qrcode);
      if (rlMyQrcode == null) {
        break missingId;
      }

      missingId = "rootLayout";
      // Each lookup searches the whole tree under rootView, so if the layout holds two views with
      // one ID, the first one found is bound.
      LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "sbClapClap";
      SettingBar sbClapClap = rootView.findViewById(R.id.sb_clap_clap);
      if (sbClapClap == null) {
        break missingId;
      }

      missingId = "sbMyCellphone";
      SettingBar sbMyCellphone = rootView.findViewById(R.id.sb_my_cellphone);
      if (sbMyCellphone == null) {
        break missingId;
      }

      missingId = "sbMyMore";
      SettingBar sbMyMore = rootView.findViewById(R.id.sb_my_more);
      if (sbMyMore == null) {
        break missingId;
      }

      missingId = "sbMyNickName";
      SettingBar sbMyNickName = rootView.findViewById(R.id.sb_my_nick_name);
      if (sbMyNickName == null) {
        break missingId;
      }

      missingId = "sbWxId";
      SettingBar sbWxId = rootView.findViewById(R.id.sb_wx_id);
      if (sbWxId == null) {
        break missingId;
      }

      // The root cast is the last check; a non-LinearLayout root fails here with
      // ClassCastException after all eleven lookups pass.
      return new ActivityMyInfo2Binding((LinearLayout) rootView, imgMyHeadView, ivBack,
          mySettingImage1, rlMyHead, rlMyQrcode, rootLayout, sbClapClap, sbMyCellphone, sbMyMore,
          sbMyNickName, sbWxId);
    }
    // A layout without R.id.sb_my_more, for example, fails with "Missing required view with ID:
    // sbMyMore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
