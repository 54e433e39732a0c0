/*
 * Binds the item_set_contact_label layout and exposes its EditText etTag and TextView tvTag. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves both views by id
 * and throws if either is missing. The fields are final once the private constructor sets them.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ItemSetContactLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTag;

    @NonNull
    public final TextView tvTag;

    private ItemSetContactLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
                                       @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.etTag = etTag;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSetContactLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetContactLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. The parent only provides layout params, and a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_set_contact_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSetContactLabelBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // If et_tag is missing, tv_tag is never searched and the message reads "Missing required
        // view with ID: etTag". If only tv_tag is missing, the message names tvTag.
        missingId: {
            id = R.id.et_tag;
            missingId = "etTag";
            EditText etTag = rootView.findViewById(id);
            if (etTag == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            missingId = "tvTag";
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // This cast succeeds only when the layout's top element is a LinearLayout.
            return new ItemSetContactLabelBinding((LinearLayout) rootView, etTag, tvTag);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
