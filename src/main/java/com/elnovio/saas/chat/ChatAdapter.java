/*
 * Shows a chat's messages in a multi-type RecyclerView adapter, choosing one row provider for each
 * message. getViewType turns a message into a code: fixed codes for system and event messages, and
 * otherwise the message type, raised by 100 when the sender is not the current user.
 * registerItemProvider registers one provider for system messages, one for events, and a pair for
 * each other message kind, so own and others' rows can differ. The constructor calls
 * finishInitialize after super(data).
 */
package com.elnovio.saas.chat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.MultipleItemRvAdapter;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.chat.proivder.ChatAudioCallItemProvider;
import com.elnovio.saas.chat.proivder.ChatAudioCallItemProvider2;
import com.elnovio.saas.chat.proivder.ChatAudioItemProvider;
import com.elnovio.saas.chat.proivder.ChatAudioItemProvider2;
import com.elnovio.saas.chat.proivder.ChatEventItemProvider;
import com.elnovio.saas.chat.proivder.ChatExpressionItemProvider;
import com.elnovio.saas.chat.proivder.ChatExpressionItemProvider2;
import com.elnovio.saas.chat.proivder.ChatFileItemProvider;
import com.elnovio.saas.chat.proivder.ChatFileItemProvider2;
import com.elnovio.saas.chat.proivder.ChatLocationItemProvider;
import com.elnovio.saas.chat.proivder.ChatLocationItemProvider2;
import com.elnovio.saas.chat.proivder.ChatPicItemProvider;
import com.elnovio.saas.chat.proivder.ChatPicItemProvider2;
import com.elnovio.saas.chat.proivder.ChatSystemItemProvider;
import com.elnovio.saas.chat.proivder.ChatVideoCallItemProvider;
import com.elnovio.saas.chat.proivder.ChatVideoCallItemProvider2;
import com.elnovio.saas.chat.proivder.ChatVideoItemProvider;
import com.elnovio.saas.chat.proivder.ChatVideoItemProvider2;
import com.elnovio.saas.chat.proivder.ChatWordItemProvider;
import com.elnovio.saas.chat.proivder.ChatWordItemProvider2;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class ChatAdapter extends MultipleItemRvAdapter<IImMessage, BaseViewHolder> {

    public ChatAdapter(List<IImMessage> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(IImMessage item) {
        // System is tested before event, so a message flagged as both is shown with the system
        // code.
        if (item.isSystemType()) {
            return 12288;
        } else if (item.isEventMsg()) {
            return 16384;
        } else {
            // messages from other users are shifted by 100 to use the opposite-side layouts
            int self = 0;
            // Compares the sender id with the current user's id from the YueyunClient singleton;
            // only an exact match keeps the offset at zero.
            if (!item.getSenderId().equals(YueyunClient.getInstance().getSelfId())) {
                self = 100;
            }
            // For example, a type 2 message sent by the current user gives 2, and the same type
            // from someone else gives 102. Every code returned here needs a provider with that
            // view type, so a new message type needs providers for both its own code and code plus
            // 100.
            return item.getMsgType() + self;
        }
    }

    @Override
    public void registerItemProvider() {
        // Providers are registered in pairs per message kind, one for each side of the
        // conversation.
        mProviderDelegate.registerProvider(new ChatAudioItemProvider());
        mProviderDelegate.registerProvider(new ChatAudioItemProvider2());

        mProviderDelegate.registerProvider(new ChatExpressionItemProvider());
        mProviderDelegate.registerProvider(new ChatExpressionItemProvider2());

        mProviderDelegate.registerProvider(new ChatFileItemProvider());
        mProviderDelegate.registerProvider(new ChatFileItemProvider2());

        mProviderDelegate.registerProvider(new ChatLocationItemProvider());
        mProviderDelegate.registerProvider(new ChatLocationItemProvider2());

        mProviderDelegate.registerProvider(new ChatPicItemProvider());
        mProviderDelegate.registerProvider(new ChatPicItemProvider2());

        // System and event messages get one provider each, since getViewType gives them a single
        // code whoever sent them.
        mProviderDelegate.registerProvider(new ChatSystemItemProvider());

        mProviderDelegate.registerProvider(new ChatEventItemProvider());

        mProviderDelegate.registerProvider(new ChatVideoItemProvider());
        mProviderDelegate.registerProvider(new ChatVideoItemProvider2());

        mProviderDelegate.registerProvider(new ChatWordItemProvider());
        mProviderDelegate.registerProvider(new ChatWordItemProvider2());

        // Call messages also come in pairs, so they follow the same sender offset as ordinary
        // messages.
        mProviderDelegate.registerProvider(new ChatVideoCallItemProvider());
        mProviderDelegate.registerProvider(new ChatVideoCallItemProvider2());

        mProviderDelegate.registerProvider(new ChatAudioCallItemProvider());
        mProviderDelegate.registerProvider(new ChatAudioCallItemProvider2());

    }
}
