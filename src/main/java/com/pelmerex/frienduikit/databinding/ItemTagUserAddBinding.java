/*
 * Holds references to the five child views of the item_tag_user_add layout: two TextViews, a
 * HeadView2, an ImageView and a nested LinearLayout. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds every child by id in field order and builds the instance only
 * if all five are found.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

public final class ItemTagUserAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name follows the layout id friend_list_txt_lable, and bind reports a missing view
     * under this same spelling.
     */
    @NonNull
    public final TextView friendListTxtLable;

    @NonNull
    public final HeadView2 headView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView name;

    private ItemTagUserAddBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView friendListTxtLable, @NonNull HeadView2 headView,
                                  @NonNull ImageView ivSelect, @NonNull LinearLayout llContainer,
                                  @NonNull TextView name) {
        this.rootView = rootView;
        this.friendListTxtLable = friendListTxtLable;
        this.headView = headView;
        this.ivSelect = ivSelect;
        this.llContainer = llContainer;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagUserAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagUserAddBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params during inflation. Attaching is a separate
        // addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tag_user_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagUserAddBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The order is friend_list_txt_lable, head_view, iv_select, ll_container, then name, and
        // the first lookup that returns null ends the block. For example, with the first three
        // present and ll_container absent, the message names llContainer and name is never looked
        // up.
        missingId: {
            id = R.id.friend_list_txt_lable;
            missingId = "friendListTxtLable";
            TextView friendListTxtLable = rootView.findViewById(id);
            if (friendListTxtLable == null) {
                break missingId;
            }

            id = R.id.head_view;
            missingId = "headView";
            HeadView2 headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.iv_select;
            missingId = "ivSelect";
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_container;
            missingId = "llContainer";
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.name;
            missingId = "name";
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException. Every other
            // argument here has already passed its null check.
            return new ItemTagUserAddBinding((LinearLayout) rootView, friendListTxtLable, headView,
                    ivSelect, llContainer, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
