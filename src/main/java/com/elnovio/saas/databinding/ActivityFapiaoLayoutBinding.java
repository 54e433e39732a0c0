/*
 * Binds the six views of the activity_fapiao_layout resource, five text fields and a title
 * container, to public typed fields. inflate builds the tree and passes it to bind. bind looks up
 * each child by id, casts it, and either builds the binding or throws NullPointerException naming
 * the first field it could not find.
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

public final class ActivityFapiaoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView compName;

  @NonNull
  public final TextView shuihao;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView yhzh;

  /**
   * Private, so instances come only from bind, which checks each view for null first.
   */
  private ActivityFapiaoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addr,
      @NonNull TextView bankName, @NonNull TextView compName, @NonNull TextView shuihao,
      @NonNull LinearLayout titleContainer, @NonNull TextView yhzh) {
    this.rootView = rootView;
    this.addr = addr;
    this.bankName = bankName;
    this.compName = compName;
    this.shuihao = shuihao;
    this.titleContainer = titleContainer;
    this.yhzh = yhzh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityFapiaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters, since inflation never attaches. addView runs when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityFapiaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fapiao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one at the end. Each child must match
   * its field's widget type.
   */
  @NonNull
  public static ActivityFapiaoLayoutBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view being looked up, reported if it is missing.
    String missingId;
    // A null lookup breaks to the throw with that field's name. For example, a missing bank_name,
    // after addr was found, is reported as "bankName".
    missingId: {
      missingId = "addr";
      TextView addr = (TextView) rootView.findViewById(R.id.addr);
      if (addr == null) {
        break missingId;
      }

      missingId = "bankName";
      TextView bankName = (TextView) rootView.findViewById(R.id.bank_name);
      if (bankName == null) {
        break missingId;
      }

      missingId = "compName";
      TextView compName = (TextView) rootView.findViewById(R.id.comp_name);
      if (compName == null) {
        break missingId;
      }

      missingId = "shuihao";
      TextView shuihao = (TextView) rootView.findViewById(R.id.shuihao);
      if (shuihao == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "yhzh";
      TextView yhzh = (TextView) rootView.findViewById(R.id.yhzh);
      if (yhzh == null) {
        break missingId;
      }

      return new ActivityFapiaoLayoutBinding((LinearLayout) rootView, addr, bankName, compName,
          shuihao, titleContainer, yhzh);
    }
    // Reached only through a break, and reports just the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
