/*
 * Binds the item_search_contact_label layout, whose root is a LinearLayout, and exposes its single
 * TextView tvTag. The inflate overloads inflate the layout and delegate to bind, which finds that
 * view by id or throws.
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

import com.pelmerex.frienduikit.R;

public final class ItemSearchContactLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTag;

    private ItemSearchContactLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchContactLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchContactLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params. The addView below
        // does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_contact_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchContactLabelBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // There is only one lookup, so this block either returns the binding or falls through to
        // the exception naming tvTag.
        missingId: {
            id = R.id.tv_tag;
            missingId = "tvTag";
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a LinearLayout.
            return new ItemSearchContactLabelBinding((LinearLayout) rootView, tvTag);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
