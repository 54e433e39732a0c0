/*
 * Keeps one shared instance that shows at most one bottom dialog at a time. Each showPop call
 * dismisses the previous dialog, inflates a fresh layout and fills lin1 with one centred row per
 * entry. It then shows the dialog full-width at the bottom of the screen. Row taps only call the
 * listener; the dialog closes through tv1 or dismiss().
 */
package com.elnovio.saas.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovio.busi.entities.local.Unit;
import com.elnovio.saas.databinding.ItemBottomLayoutBinding;

import java.util.List;

/**
 * 底部选择弹框：每项一行，末行为取消。只在主线程使用。
 */
public class BottomDialog {

    /**
     * Created lazily by getInstance without synchronization, which fits the main-thread-only rule.
     */
    private static BottomDialog sInstance;
    private Dialog mDialog;

    public static BottomDialog getInstance() {
        if (sInstance == null) {
            sInstance = new BottomDialog();
        }
        return sInstance;
    }

    public interface onTakeClickListener {
        void onClick(Unit unit);
    }

    public interface onTakeClickListener1 {
        void onClick(String text, int which);
    }

    /**
     * 费用类型选择
     */
    public void showPop(Context context, List<Unit> units, onTakeClickListener listener) {
        ItemBottomLayoutBinding binding = create(context);
        for (Unit unit : units) {
            // Each row passes back the Unit it was built from and uses getUnitValue as its label.
            addItem(binding, context, unit.getUnitValue()).setOnClickListener(v -> listener.onClick(unit));
        }
        mDialog.show();
    }

    public void showPop1(Context context, List<String> items, onTakeClickListener1 listener) {
        ItemBottomLayoutBinding binding = create(context);
        for (int i = 0; i < items.size(); i++) {
            // The loop index is copied to a final local so each row's lambda keeps its own
            // position.
            final int which = i;
            addItem(binding, context, items.get(i)).setOnClickListener(v -> listener.onClick(items.get(which), which));
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so a later call starts from a null dialog.
        mDialog = null;
    }

    private ItemBottomLayoutBinding create(Context context) {
        // Closing the old dialog first keeps mDialog pointing at the only dialog on screen.
        dismiss();
        ItemBottomLayoutBinding binding = ItemBottomLayoutBinding.inflate(LayoutInflater.from(context));
        binding.tv1.setOnClickListener(v -> dismiss());
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(binding.getRoot());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return binding;
    }

    private View addItem(ItemBottomLayoutBinding binding, Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // Converts 14dp of vertical padding to pixels; at density 3.0 this is 42 px at top and
        // bottom.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        binding.lin1.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
