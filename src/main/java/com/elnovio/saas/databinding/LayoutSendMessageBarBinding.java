/*
 * Binds the layout_send_message_bar resource to six typed children: two ImageViews, two TextViews,
 * an EditText and a nested LinearLayout. The inflate overloads build the tree and pass it to bind.
 * bind checks the children in declaration order and returns an instance only if all six are
 * present. Otherwise it throws NullPointerException carrying the field name of the first one
 * missing.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class LayoutSendMessageBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final EditText sendEdt;

  /**
   * Kept separate from rootView, which is private and returned by getRoot. Because findViewById
   * also tests the view it is called on, this field would be the root itself if the root carried
   * the sendMsgLayout ID.
   */
  @NonNull
  public final LinearLayout sendMsgLayout;

  @NonNull
  public final TextView sendVoiceBtn;

  @NonNull
  public final ImageView voiceTextSwitchIv;

  private LayoutSendMessageBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView plusIv,
      @NonNull TextView sendBtn, @NonNull EditText sendEdt, @NonNull LinearLayout sendMsgLayout,
      @NonNull TextView sendVoiceBtn, @NonNull ImageView voiceTextSwitchIv) {
    this.rootView = rootView;
    this.plusIv = plusIv;
    this.sendBtn = sendBtn;
    this.sendEdt = sendEdt;
    this.sendMsgLayout = sendMsgLayout;
    this.sendVoiceBtn = sendVoiceBtn;
    this.voiceTextSwitchIv = voiceTextSwitchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's own layout params from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches afterwards if asked. A null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.layout_send_message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendMessageBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // Each assignment to missingId comes right before its lookup. For example, finding plus_iv and
    // send_btn but not send_edt leaves "sendEdt" in the message.
    missingId: {
      missingId = "plusIv";
      ImageView plusIv = rootView.findViewById(R.id.plus_iv);
      if (plusIv == null) {
        break missingId;
      }

      missingId = "sendBtn";
      TextView sendBtn = rootView.findViewById(R.id.send_btn);
      if (sendBtn == null) {
        break missingId;
      }

      missingId = "sendEdt";
      EditText sendEdt = rootView.findViewById(R.id.send_edt);
      if (sendEdt == null) {
        break missingId;
      }

      missingId = "sendMsgLayout";
      LinearLayout sendMsgLayout = rootView.findViewById(R.id.sendMsgLayout);
      if (sendMsgLayout == null) {
        break missingId;
      }

      missingId = "sendVoiceBtn";
      TextView sendVoiceBtn = rootView.findViewById(R.id.send_voice_btn);
      if (sendVoiceBtn == null) {
        break missingId;
      }

      missingId = "voiceTextSwitchIv";
      ImageView voiceTextSwitchIv = rootView.findViewById(R.id.voice_text_switch_iv);
      if (voiceTextSwitchIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutSendMessageBarBinding((LinearLayout) rootView, plusIv, sendBtn, sendEdt,
          sendMsgLayout, sendVoiceBtn, voiceTextSwitchIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
