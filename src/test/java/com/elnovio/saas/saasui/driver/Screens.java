package com.elnovio.saas.saasui.driver;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.busi.entities.local.DriverWayInfoBean;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the waybill screens' tests: lists laid out, rows found, fragments picked. */
public final class Screens {

    private Screens() {
    }

    /** The list's row at the adapter position (headers count), laid out on a 480x1600 surface. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The quick adapter's rows (headers and footers aside). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView rv) {
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** The waybills' ids, in order. */
    public static List<Integer> ids(List<DriverWayInfoBean> bills) {
        List<Integer> ids = new ArrayList<>();
        for (DriverWayInfoBean b : bills) {
            ids.add(b.getFleetBillId());
        }
        return ids;
    }
}
