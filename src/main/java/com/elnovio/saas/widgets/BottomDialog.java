package com.elnovio.saas.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.busi.entities.local.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices at the bottom of the screen with a cancel row; one dialog is shown at a time.
 */
public class BottomDialog {

    private static BottomDialog instance;

    private Dialog dialog;

    public interface onTakeClickListener {
        void onClick(Unit unit);
    }

    public interface onTakeClickListener1 {
        void onClick(String text, int position);
    }

    public static synchronized BottomDialog getInstance() {
        if (instance == null) {
            instance = new BottomDialog();
        }
        return instance;
    }

    /**
     * The dictionary entries by their value; the tapped entry goes to the listener.
     */
    public void showPop(Context context, final List<Unit> units, final onTakeClickListener listener) {
        List<String> names = new ArrayList<>();
        for (Unit unit : units) {
            names.add(unit.getUnitValue());
        }
        showPop1(context, names, new onTakeClickListener1() {
            @Override
            public void onClick(String text, int position) {
                listener.onClick(units.get(position));
            }
        });
    }

    /**
     * The texts in order; the tapped text and its index go to the listener, which dismisses.
     */
    public void showPop1(Context context, List<String> items, final onTakeClickListener1 listener) {
        dismiss();
        dialog = new Dialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final String text = items.get(i);
            final int position = i;
            list.addView(row(context, text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(text, position);
                }
            }));
        }
        list.addView(row(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView row(Context context, String text, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, UIUtils.dp2px(14), 0, UIUtils.dp2px(14));
        tv.setOnClickListener(listener);
        return tv;
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
