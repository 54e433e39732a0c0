/*
 * Wraps the item_user_tag layout, whose root is itself a TextView with no child views to look up.
 * bind therefore only checks and casts the root, and the inflate overloads route through it as
 * usual.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ItemUserTagBinding implements ViewBinding {
    /**
     * This is the only view held, and getRoot returns it already typed as TextView.
     */
    @NonNull
    private final TextView rootView;

    private ItemUserTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. A true attachToParent needs a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.item_user_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserTagBinding bind(@NonNull View rootView) {
        // This null check takes the place of the child lookups used elsewhere. A null root throws
        // NullPointerException with the message "rootView", and a root of another view type fails
        // at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemUserTagBinding((TextView) rootView);
    }
}
