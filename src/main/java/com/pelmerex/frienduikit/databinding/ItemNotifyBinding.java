/*
 * Holds typed references to the five child views of the item_notify layout, found once by id so
 * callers can set them directly. The inflate overloads inflate the layout and pass its root to
 * bind. bind also accepts a view inflated elsewhere and checks that each required child exists
 * before it constructs the instance.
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

public final class ItemNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView2 headView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTimestamp;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found non-null.
     */
    private ItemNotifyBinding(@NonNull LinearLayout rootView, @NonNull HeadView2 headView,
                              @NonNull LinearLayout llContent, @NonNull TextView name,
                              @NonNull TextView tvStatus, @NonNull TextView tvTimestamp) {
        this.rootView = rootView;
        this.headView = headView;
        this.llContent = llContent;
        this.name = name;
        this.tvStatus = tvStatus;
        this.tvTimestamp = tvTimestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation. Attaching happens separately below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Views are searched in field order, and the first absent one ends the search. A layout
        // that lacks both tv_status and tv_timestamp reports only tvStatus.
        missingId: {
            id = R.id.head_view;
            missingId = "headView";
            HeadView2 headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.ll_content;
            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.name;
            missingId = "name";
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_status;
            missingId = "tvStatus";
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_timestamp;
            missingId = "tvTimestamp";
            TextView tvTimestamp = rootView.findViewById(id);
            if (tvTimestamp == null) {
                break missingId;
            }

            // This cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException here.
            return new ItemNotifyBinding((LinearLayout) rootView, headView, llContent, name, tvStatus,
                    tvTimestamp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
