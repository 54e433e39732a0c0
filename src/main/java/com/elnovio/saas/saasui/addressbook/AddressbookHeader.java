package com.elnovio.saas.saasui.addressbook;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;

/**
 * Header view for the address book list. It forwards clicks on its four entries to one
 * OnAddressbookHeaderItemClick listener. Its lifecycle follows the observed owner.
 */
public class AddressbookHeader implements ClickAction, LifecycleObserver {

    public static final String TAG = AddressbookHeader.class.getSimpleName();

    private Context context;

    private com.elnovio.saas.databinding.HeaderAddressBookBinding binding;


    private OnAddressbookHeaderItemClick onAddressbookHeaderItemClick;


    /**
     * The badge is hidden for zero or negative counts. The text is still updated either way.
     */
    public void setUnreadNotifyCount(int unreadCount) {
        binding.tvUnreadNotify.setVisibility(unreadCount > 0? View.VISIBLE: View.GONE);
        binding.tvUnreadNotify.setText(String.valueOf(unreadCount));
    }

    public interface OnAddressbookHeaderItemClick {
        void onFriendListClick();
        void onAddFriendClick();
        void onMyGroupClick();
        void onSearchClick();

    }

    public AddressbookHeader(Context context) {
        this.context = context;
        binding = com.elnovio.saas.databinding.HeaderAddressBookBinding.inflate(LayoutInflater.from(context));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
        // Click listeners are attached here, not in the constructor, so they are only set once
        // ON_CREATE is delivered.
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.llAddFriend, binding.llFriendList, binding.llGroupList, binding.llFriendSearch);
    }


    public View getView() {
        return binding.getRoot();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Releases the context and binding when the owner is destroyed. getView and
        // setUnreadNotifyCount need the binding, so call them only before this point.
        context = null;
        binding = null;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Matches by view identity against the bound entries. Clicks on any other view do nothing.
        if (view == binding.llAddFriend) {
            clickAddFriend();

        } else if (view == binding.llFriendList) {
            clickFriendList();

        } else if (view == binding.llGroupList) {
            clickMyGroup();

        } else if (view == binding.llFriendSearch) {
            clickSearch();
        }
    }

    private void clickSearch() {
        if (onAddressbookHeaderItemClick != null) {
            onAddressbookHeaderItemClick.onSearchClick();
        }
    }

    private void clickFriendList() {
        if (onAddressbookHeaderItemClick != null) {
            onAddressbookHeaderItemClick.onFriendListClick();
        }
    }

    public void clickMyGroup() {
        if (onAddressbookHeaderItemClick != null) {
            onAddressbookHeaderItemClick.onMyGroupClick();
        }
    }

    public void clickAddFriend() {
        if (onAddressbookHeaderItemClick != null) {
            onAddressbookHeaderItemClick.onAddFriendClick();
        }
    }

    /**
     * Only one listener is held. A second call replaces the first.
     */
    public void addOnItemClickListener(OnAddressbookHeaderItemClick onAddressbookHeaderItemClick) {
        this.onAddressbookHeaderItemClick = onAddressbookHeaderItemClick;
    }
}
