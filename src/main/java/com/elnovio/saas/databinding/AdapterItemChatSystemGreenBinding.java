/*
 * Binds the four views of the adapter_item_chat_system_green layout, whose root is a LinearLayout,
 * to typed final fields so callers can reach them without their own lookups. Either inflate
 * overload builds the layout and hands its root to bind. bind looks each child up by resource ID
 * in a fixed order and builds the instance only when all of them are found; otherwise it throws,
 * naming the first field whose view was missing.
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
import com.elnovio.saas.widgets.MessageReceiptStatusView;

public final class AdapterItemChatSystemGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemRoot;

  @NonNull
  public final MessageReceiptStatusView messageReceiptStatusView;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvTimeSysinfo;

  private AdapterItemChatSystemGreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemRoot, @NonNull MessageReceiptStatusView messageReceiptStatusView,
      @NonNull TextView tvNormalContent, @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.chatItemRoot = chatItemRoot;
    this.messageReceiptStatusView = messageReceiptStatusView;
    this.tvNormalContent = tvNormalContent;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatSystemGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatSystemGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // while keeping the returned view the layout root itself, which is what bind needs; attaching
    // is then done by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_chat_system_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatSystemGreenBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId still set to the name
    // assigned just before it. For example, if R.id.message_receipt_status_view is absent, the
    // first lookup passes and the message reads "Missing required view with ID:
    // messageReceiptStatusView".
    missingId: {
      missingId = "chatItemRoot";
      LinearLayout chatItemRoot = rootView.findViewById(R.id.chat_item_root);
      if (chatItemRoot == null) {
        break missingId;
      }

      missingId = "messageReceiptStatusView";
      MessageReceiptStatusView messageReceiptStatusView = rootView.findViewById(R.id.message_receipt_status_view);
      if (messageReceiptStatusView == null) {
        break missingId;
      }

      missingId = "tvNormalContent";
      TextView tvNormalContent = rootView.findViewById(R.id.tv_normal_content);
      if (tvNormalContent == null) {
        break missingId;
      }

      missingId = "tvTimeSysinfo";
      TextView tvTimeSysinfo = rootView.findViewById(R.id.tv_time_sysinfo);
      if (tvTimeSysinfo == null) {
        break missingId;
      }

      // The cast needs the root handed to bind to be a LinearLayout; any other root type fails
      // here with a ClassCastException, even after every lookup has passed.
      return new AdapterItemChatSystemGreenBinding((LinearLayout) rootView, chatItemRoot,
          messageReceiptStatusView, tvNormalContent, tvTimeSysinfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
