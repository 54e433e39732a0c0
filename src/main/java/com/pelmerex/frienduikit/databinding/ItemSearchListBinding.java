/*
 * Wraps the item_search_list layout and keeps its two children, a HeadView2 and a TextView, ready
 * for use. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each child by id and refuses to build an instance if one is absent.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

public final class ItemSearchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView2 headView;

    @NonNull
    public final TextView name;

    private ItemSearchListBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
                                  @NonNull TextView name) {
        this.rootView = rootView;
        this.headView = headView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. When attachToParent is true,
        // the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchListBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Lookups run in the order head_view, then name. If head_view is missing, the search stops
        // there and the message names headView even when name is also absent.
        missingId: {
            id = R.id.head_view;
            missingId = "headView";
            HeadView2 headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.name;
            missingId = "name";
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSearchListBinding((LinearLayout) rootView, headView, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
