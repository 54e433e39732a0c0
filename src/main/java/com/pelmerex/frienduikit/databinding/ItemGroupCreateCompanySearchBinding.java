/*
 * Holds direct references to the five child views of the item_group_create_company_search layout,
 * so callers can reach them without looking each one up again. Both inflate overloads inflate that
 * layout and pass its root to bind. bind can also wrap a view that was inflated elsewhere. It
 * finds each child by id and builds the instance only when all of them are present, and every
 * field stays fixed after that.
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

public final class ItemGroupCreateCompanySearchBinding implements ViewBinding {
    /**
     * This is the root of the layout, returned by getRoot. bind casts it to LinearLayout, so a
     * layout whose top element is another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView2 headView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    private ItemGroupCreateCompanySearchBinding(@NonNull LinearLayout rootView,
                                                @NonNull HeadView2 headView, @NonNull ImageView ivSelect, @NonNull TextView tvContent,
                                                @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.headView = headView;
        this.ivSelect = ivSelect;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupCreateCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed here, so the view is inflated without a container's layout params
        // and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupCreateCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and the
        // addView below does the attaching. If attachToParent is true while parent is null, the
        // call fails at that addView.
        View root = inflater.inflate(R.layout.item_group_create_company_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupCreateCompanySearchBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each step records the id and the field name before the lookup. A null result breaks out
        // of this labeled block, so only the first missing view is reported. For example, if
        // head_view is found but iv_select is not, the message names ivSelect and the later ids
        // are never searched.
        missingId: {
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

            id = R.id.tv_content;
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            missingId = "viewDivider";
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            return new ItemGroupCreateCompanySearchBinding((LinearLayout) rootView, headView, ivSelect,
                    tvContent, tvTitle, viewDivider);
        }
        // This line is reached only through a break, and missingId then holds the name of the view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
