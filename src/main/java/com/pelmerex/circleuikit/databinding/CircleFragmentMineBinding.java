/*
 * Binds the views of the circle_fragment_mine layout into typed public fields so screen code can
 * reach them without repeated findViewById calls. Callers get an instance either from inflate,
 * which inflates the layout and hands its root to bind, or from bind directly on a root that is
 * already inflated. bind looks up each required id in a fixed order and either builds the binding
 * from all nine views or throws, naming the first field whose view was absent.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.circleuikit.R;

/**
 * Immutable holder: every field is assigned once in the private constructor, which is reached only
 * through bind, so callers never see a partially filled instance.
 */
public final class CircleFragmentMineBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; bind casts the root view to LinearLayout, so the
     * layout's top element must be a LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final HeadView2 mineHeadView;

    @NonNull
    public final RelativeLayout rlMyMaterial;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvMyName;

    @NonNull
    public final TextView tvWxId;

    private CircleFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivLogout, @NonNull LinearLayout llLogout,
            @NonNull LinearLayout llRoot, @NonNull HeadView2 mineHeadView,
            @NonNull RelativeLayout rlMyMaterial, @NonNull TextView tvLogout,
            @NonNull TextView tvMyName, @NonNull TextView tvWxId) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivLogout = ivLogout;
        this.llLogout = llLogout;
        this.llRoot = llRoot;
        this.mineHeadView = mineHeadView;
        this.rlMyMaterial = rlMyMaterial;
        this.tvLogout = tvLogout;
        this.tvMyName = tvMyName;
        this.tvWxId = tvWxId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers without a parent: inflates detached with no layout params
        // from a parent, and the caller is responsible for adding the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach=false and adds the view afterwards, so the returned root is
        // the inflated layout itself and bind searches from it, not from the parent.
        View root = inflater.inflate(R.layout.circle_fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated view whose subtree contains all the listed ids, such as a root
     * included from another layout.
     */
    @NonNull
    public static CircleFragmentMineBinding bind(@NonNull View rootView) {
        // Tracks the field name of the view currently being looked up, for the error message
        String missingName;
        // Each lookup records its field name before searching, so a break out of this labelled
        // block leaves missingName holding the first view that was not found; for example, if
        // iv_add exists but iv_logout does not, the exception names "ivLogout".
        missingId: {
            missingName = "ivAdd";
            ImageView ivAdd = rootView.findViewById(R.id.iv_add);
            if (ivAdd == null) {
                break missingId;
            }

            missingName = "ivLogout";
            ImageView ivLogout = rootView.findViewById(R.id.iv_logout);
            if (ivLogout == null) {
                break missingId;
            }

            missingName = "llLogout";
            LinearLayout llLogout = rootView.findViewById(R.id.ll_logout);
            if (llLogout == null) {
                break missingId;
            }

            missingName = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingName = "mineHeadView";
            HeadView2 mineHeadView = rootView.findViewById(R.id.mine_head_view);
            if (mineHeadView == null) {
                break missingId;
            }

            missingName = "rlMyMaterial";
            RelativeLayout rlMyMaterial = rootView.findViewById(R.id.rl_my_material);
            if (rlMyMaterial == null) {
                break missingId;
            }

            missingName = "tvLogout";
            TextView tvLogout = rootView.findViewById(R.id.tv_logout);
            if (tvLogout == null) {
                break missingId;
            }

            missingName = "tvMyName";
            TextView tvMyName = rootView.findViewById(R.id.tv_my_name);
            if (tvMyName == null) {
                break missingId;
            }

            missingName = "tvWxId";
            TextView tvWxId = rootView.findViewById(R.id.tv_wx_id);
            if (tvWxId == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null, which makes the @NonNull
            // annotations on the fields hold.
            return new CircleFragmentMineBinding((LinearLayout) rootView, ivAdd, ivLogout,
                    llLogout, llRoot, mineHeadView, rlMyMaterial, tvLogout, tvMyName, tvWxId);
        }
        // Only runs after a break, so missingName is always set here; it names the Java field
        // rather than the XML id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
