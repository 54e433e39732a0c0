/*
 * Binds the item_work_msg_layout resource to typed view fields. Both inflate overloads turn the
 * resource into a view tree and pass its root to bind. bind looks up each required child by ID in
 * a fixed order and stops at the first one it cannot find. When every child is found, it builds
 * the one instance that holds them all. The root must be a LinearLayout, and every field is final,
 * so each instance stays tied to a single view tree.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemWorkMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final View view;

  @NonNull
  public final TextView viewNow;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each field it
   * receives has already passed a null check.
   */
  private ItemWorkMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView company,
      @NonNull TextView desc, @NonNull TextView msgTime, @NonNull TextView name,
      @NonNull RelativeLayout re1, @NonNull TextView title, @NonNull TextView tvUnread,
      @NonNull View view, @NonNull TextView viewNow) {
    this.rootView = rootView;
    this.company = company;
    this.desc = desc;
    this.msgTime = msgTime;
    this.name = name;
    this.re1 = re1;
    this.title = title;
    this.tvUnread = tvUnread;
    this.view = view;
    this.viewNow = viewNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the resource's root have no container to
    // resolve against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, then adds the root
    // itself. The parent is still passed here so its layout params apply. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_work_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkMsgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // missingId is reassigned before each lookup, so the value left at a break names the view that
    // failed. For example, if msg_time is absent, the message ends in "msgTime", which is the
    // field name and not the resource name.
    missingId: {
      missingId = "company";
      TextView company = rootView.findViewById(R.id.company);
      if (company == null) {
        break missingId;
      }

      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "msgTime";
      TextView msgTime = rootView.findViewById(R.id.msg_time);
      if (msgTime == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "re1";
      RelativeLayout re1 = rootView.findViewById(R.id.re1);
      if (re1 == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvUnread";
      TextView tvUnread = rootView.findViewById(R.id.tv_unread);
      if (tvUnread == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "viewNow";
      TextView viewNow = rootView.findViewById(R.id.view_now);
      if (viewNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemWorkMsgLayoutBinding((LinearLayout) rootView, company, desc, msgTime, name,
          re1, title, tvUnread, view, viewNow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
