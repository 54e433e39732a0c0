/*
 * Binds the friend_circle_header layout to typed fields: a RelativeLayout root holding a
 * HeadView2, an ImageView and a TextView. inflate builds the tree and passes it to bind. bind
 * looks up head_view, ib_bg and tv_nick in that order and throws, naming the first one missing.
 * getRoot returns the RelativeLayout.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.circleuikit.R;

public final class FriendCircleHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView2 headView;

  @NonNull
  public final ImageView ibBg;

  @NonNull
  public final TextView tvNick;

  private FriendCircleHeaderBinding(@NonNull RelativeLayout rootView, @NonNull HeadView2 headView,
      @NonNull ImageView ibBg, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.headView = headView;
    this.ibBg = ibBg;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendCircleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendCircleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root keeps its own type; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.friend_circle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendCircleHeaderBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    int id;
    String missingId;
    // If ib_bg is missing, headView has already been found but is discarded, and the message ends
    // in ibBg.
    missingId: {
      id = R.id.head_view;
      missingId = "headView";
      // The assignment casts the found view to HeadView2, so a view with the head_view id of
      // another class fails here with ClassCastException.
      HeadView2 headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ib_bg;
      missingId = "ibBg";
      ImageView ibBg = rootView.findViewById(id);
      if (ibBg == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the activity
      // layouts.
      return new FriendCircleHeaderBinding((RelativeLayout) rootView, headView, ibBg, tvNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
