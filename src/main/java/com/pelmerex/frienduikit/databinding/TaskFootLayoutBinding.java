/*
 * Binds the task_foot_layout layout, exposing a RecyclerView rv and a TextView tvMore under a
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind, which
 * finds both children by id and throws if either is absent.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class TaskFootLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvMore;

    private TaskFootLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
                                  @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. Attaching happens through
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.task_foot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskFootLayoutBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // rv is searched before tv_more. A layout missing both reports only rv, and a layout
        // missing only tv_more reports tvMore.
        missingId: {
            id = R.id.rv;
            missingId = "rv";
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_more;
            missingId = "tvMore";
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new TaskFootLayoutBinding((LinearLayout) rootView, rv, tvMore);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
