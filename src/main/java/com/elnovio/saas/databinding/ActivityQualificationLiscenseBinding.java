/*
 * Wraps the activity_qualification_liscense view tree in an object whose final fields hold its
 * root LinearLayout and thirteen typed child views. inflate creates the tree, optionally adds it
 * to a parent, then calls bind. bind searches the tree in a fixed order and builds the object only
 * when every child is found, so all fields are non-null for the life of the object. A missing view
 * aborts with a NullPointerException that names the field, not the layout id.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendTextView;

public final class ActivityQualificationLiscenseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendLinearLayout idCard;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdPositive;

  @NonNull
  public final LinearLayout linIconBack;

  @NonNull
  public final LinearLayout linIconPositive;

  @NonNull
  public final RelativeLayout reBack;

  @NonNull
  public final RelativeLayout rePositive;

  @NonNull
  public final RelativeLayout reValidPeriod;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ExtendTextView tvConfirm;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * Reachable only from bind, which passes the cast root plus the thirteen children in declaration
   * order.
   */
  private ActivityQualificationLiscenseBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendLinearLayout idCard, @NonNull ImageView ivIdBack,
      @NonNull ImageView ivIdPositive, @NonNull LinearLayout linIconBack,
      @NonNull LinearLayout linIconPositive, @NonNull RelativeLayout reBack,
      @NonNull RelativeLayout rePositive, @NonNull RelativeLayout reValidPeriod,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ExtendTextView tvConfirm, @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.idCard = idCard;
    this.ivIdBack = ivIdBack;
    this.ivIdPositive = ivIdPositive;
    this.linIconBack = linIconBack;
    this.linIconPositive = linIconPositive;
    this.reBack = reBack;
    this.rePositive = rePositive;
    this.reValidPeriod = reValidPeriod;
    this.titleContainer = titleContainer;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvConfirm = tvConfirm;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationLiscenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is returned detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater itself never adds the root to
    // parent.
    View root = inflater.inflate(R.layout.activity_qualification_liscense, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a child view is missing the exception is thrown after the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationLiscenseBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.id_card;
      missingId = "idCard";
      // findViewById returns null when neither rootView nor any descendant carries the id. Its
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      ExtendLinearLayout idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.iv_id_back;
      missingId = "ivIdBack";
      ImageView ivIdBack = rootView.findViewById(id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.iv_id_positive;
      missingId = "ivIdPositive";
      ImageView ivIdPositive = rootView.findViewById(id);
      if (ivIdPositive == null) {
        break missingId;
      }

      id = R.id.lin_icon_back;
      missingId = "linIconBack";
      LinearLayout linIconBack = rootView.findViewById(id);
      if (linIconBack == null) {
        break missingId;
      }

      id = R.id.lin_icon_positive;
      missingId = "linIconPositive";
      LinearLayout linIconPositive = rootView.findViewById(id);
      if (linIconPositive == null) {
        break missingId;
      }

      id = R.id.re_back;
      missingId = "reBack";
      RelativeLayout reBack = rootView.findViewById(id);
      if (reBack == null) {
        break missingId;
      }

      id = R.id.re_positive;
      missingId = "rePositive";
      RelativeLayout rePositive = rootView.findViewById(id);
      if (rePositive == null) {
        break missingId;
      }

      id = R.id.re_valid_period;
      missingId = "reValidPeriod";
      RelativeLayout reValidPeriod = rootView.findViewById(id);
      if (reValidPeriod == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv3;
      missingId = "tv3";
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      missingId = "tv4";
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingId = "tvConfirm";
      // tvConfirm is typed as ExtendTextView, so the view under tv_confirm in the layout must be
      // that class or a subclass of it.
      ExtendTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      missingId = "tvValidPeriod";
      TextView tvValidPeriod = rootView.findViewById(id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a different root class throws ClassCastException
      // here even after all thirteen children were found.
      return new ActivityQualificationLiscenseBinding((LinearLayout) rootView, idCard, ivIdBack,
          ivIdPositive, linIconBack, linIconPositive, reBack, rePositive, reValidPeriod,
          titleContainer, tv3, tv4, tvConfirm, tvValidPeriod);
    }
    // Because lookups stop at the first failure, later views are never checked: with tv3 absent
    // the message is Missing required view with ID: tv3, whatever the state of tv4, tvConfirm or
    // tvValidPeriod.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
