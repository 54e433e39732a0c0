/*
 * Binds the pop_friend_add layout and exposes its three LinearLayout children, llChatScan,
 * llCreateGroup and llFriendSearch. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves each child by id and throws, naming the first one it cannot find.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class PopFriendAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llChatScan;

    @NonNull
    public final LinearLayout llCreateGroup;

    @NonNull
    public final LinearLayout llFriendSearch;

    /**
     * The constructor is private, so callers obtain instances only through bind or inflate, with
     * all three references already checked non-null.
     */
    private PopFriendAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChatScan,
                                @NonNull LinearLayout llCreateGroup, @NonNull LinearLayout llFriendSearch) {
        this.rootView = rootView;
        this.llChatScan = llChatScan;
        this.llCreateGroup = llCreateGroup;
        this.llFriendSearch = llFriendSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFriendAddBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. The
        // addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_friend_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFriendAddBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // missingId is set before each lookup, so when a break fires it names the view being
        // searched. If ll_chat_scan is found but ll_create_group is not, the exception names
        // llCreateGroup and ll_friend_search is skipped.
        missingId: {
            id = R.id.ll_chat_scan;
            missingId = "llChatScan";
            LinearLayout llChatScan = rootView.findViewById(id);
            if (llChatScan == null) {
                break missingId;
            }

            id = R.id.ll_create_group;
            missingId = "llCreateGroup";
            LinearLayout llCreateGroup = rootView.findViewById(id);
            if (llCreateGroup == null) {
                break missingId;
            }

            id = R.id.ll_friend_search;
            missingId = "llFriendSearch";
            LinearLayout llFriendSearch = rootView.findViewById(id);
            if (llFriendSearch == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast still requires the root
            // element to be a LinearLayout.
            return new PopFriendAddBinding((LinearLayout) rootView, llChatScan, llCreateGroup,
                    llFriendSearch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
