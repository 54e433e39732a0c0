/*
 * Wraps the chat screen layout in one object with typed fields for its title bar views, message
 * list, refresh layout and panel container. It also holds nested bindings for four included
 * sub-layouts: the chat bar and the expression, more and voice panels. The inflate overloads
 * create the layout and pass its root to bind. bind resolves children in a fixed order and, for
 * each include, finds the included root by ID and hands it to that layout's own bind. It returns a
 * binding only after every step has succeeded.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.chat.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import com.elnovio.saas.chat.kpswitch.widget.KPSwitchRootLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChatCompatBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a KPSwitchRootLinearLayout because bind casts it to that
   * type.
   */
  @NonNull
  private final KPSwitchRootLinearLayout rootView;

  /**
   * Holds a binding object for the included chat bar rather than a plain view; its fields give
   * access to the views inside the include.
   */
  @NonNull
  public final IncludeChatBarBinding chatBar;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivNodisturb;

  @NonNull
  public final IncludePanelExpressionBinding panelExpression;

  @NonNull
  public final IncludePanelMoreBinding panelMore;

  @NonNull
  public final KPSwitchFSPanelLinearLayout panelRoot;

  @NonNull
  public final IncludeAudioTouchLayoutGreenBinding panelVoice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by the ID root_layout, separately from rootView, so it is filled by its own lookup and
   * not taken from the root passed to bind.
   */
  @NonNull
  public final KPSwitchRootLinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so within this class only bind creates instances, after all lookups and nested binds
   * have completed.
   */
  private ActivityChatCompatBinding(@NonNull KPSwitchRootLinearLayout rootView,
      @NonNull IncludeChatBarBinding chatBar, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView ivNodisturb,
      @NonNull IncludePanelExpressionBinding panelExpression,
      @NonNull IncludePanelMoreBinding panelMore,
      @NonNull KPSwitchFSPanelLinearLayout panelRoot,
      @NonNull IncludeAudioTouchLayoutGreenBinding panelVoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull KPSwitchRootLinearLayout rootLayout,
      @NonNull RecyclerView rvChatList, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.chatBar = chatBar;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivNodisturb = ivNodisturb;
    this.panelExpression = panelExpression;
    this.panelMore = panelMore;
    this.panelRoot = panelRoot;
    this.panelVoice = panelVoice;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.rvChatList = rvChatList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public KPSwitchRootLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivityChatCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the next check
    // attaches the root and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_chat_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCompatBinding bind(@NonNull View rootView) {
    // On a missing view, the error names the binding field that could not be bound.
    String missingId;
    // The labeled block sends any failed lookup straight to the throw. The checks run in order, so
    // when several views are missing only the first one is named.
    missingId: {
      missingId = "chatBar";
      // An include is looked up as a plain View by its include ID and converted to a binding only
      // once it is known to be non-null.
      View chatBar = rootView.findViewById(R.id.chat_bar);
      if (chatBar == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, so any failure inside the included layout
      // comes from that call, not from this block's missingId.
      IncludeChatBarBinding binding_chatBar = IncludeChatBarBinding.bind(chatBar);

      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(R.id.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      missingId = "imgRight";
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      missingId = "ivNodisturb";
      ImageView ivNodisturb = rootView.findViewById(R.id.iv_nodisturb);
      if (ivNodisturb == null) {
        break missingId;
      }

      missingId = "panelExpression";
      // Example: if chat_bar and the three image views resolve but panel_expression does not,
      // missingId is "panelExpression" at the break and the message ends with that name.
      View panelExpression = rootView.findViewById(R.id.panel_expression);
      if (panelExpression == null) {
        break missingId;
      }
      IncludePanelExpressionBinding binding_panelExpression = IncludePanelExpressionBinding.bind(panelExpression);

      missingId = "panelMore";
      View panelMore = rootView.findViewById(R.id.panel_more);
      if (panelMore == null) {
        break missingId;
      }
      IncludePanelMoreBinding binding_panelMore = IncludePanelMoreBinding.bind(panelMore);

      missingId = "panelRoot";
      KPSwitchFSPanelLinearLayout panelRoot = rootView.findViewById(R.id.panel_root);
      if (panelRoot == null) {
        break missingId;
      }

      missingId = "panelVoice";
      View panelVoice = rootView.findViewById(R.id.panel_voice);
      if (panelVoice == null) {
        break missingId;
      }
      // The voice panel is bound through a binding of a different layout name, so a change to that
      // included layout shows up in IncludeAudioTouchLayoutGreenBinding and not in a type named
      // after the panel.
      IncludeAudioTouchLayoutGreenBinding binding_panelVoice = IncludeAudioTouchLayoutGreenBinding.bind(panelVoice);

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rootLayout";
      KPSwitchRootLinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "rvChatList";
      RecyclerView rvChatList = rootView.findViewById(R.id.rv_chat_list);
      if (rvChatList == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a KPSwitchRootLinearLayout. The three include
      // fields take the nested binding objects, not the raw views that were found.
      return new ActivityChatCompatBinding((KPSwitchRootLinearLayout) rootView, binding_chatBar,
          imgLeft, imgRight, ivNodisturb, binding_panelExpression, binding_panelMore, panelRoot,
          binding_panelVoice, refreshLayout, rootLayout, rvChatList, txtTitle);
    }
    // Reached only through a break, so missingId names the first direct lookup in this method that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
