// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker.dialog.CardDatePickerDialog): a dialog of number wheels (year, month, day, hour, minute) kept between a min and max time.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the dialog in code: a title, one NumberPicker per requested display type, and a choose
 * button that dismisses the dialog and passes the time in milliseconds to the listener. The time
 * starts at now, clamped to minTime and, when positive, to maxTime. Each wheel change rebuilds the
 * time and limits the day to the month's length (a day of 31 with February chosen gives 28 or 29).
 * It then clamps the time and resets every wheel's range and value. The month wheel shows 1 to 12;
 * the year wheel always spans 1900 to 2100.
 */
public class CardDatePickerDialog extends Dialog {

    /** Display types as setDisplayType takes them. */
    public static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final Builder builder;
    private final Calendar time = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        time.setTimeInMillis(clamp(System.currentTimeMillis()));
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        LinearLayout wheels = new LinearLayout(builder.context);
        for (int type : builder.displayTypes) {
            if (type < YEAR || type > MIN) continue;
            pickers[type] = new NumberPicker(builder.context);
            pickers[type].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel());
            wheels.addView(pickers[type], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        Button choose = new Button(builder.context);
        choose.setText(builder.chooseText);
        choose.setTextColor(builder.themeColor);
        choose.setOnClickListener(v -> {
            dismiss();
            if (builder.onChoose != null) builder.onChoose.invoke(time.getTimeInMillis());
        });
        root.addView(choose);
        setContentView(root);
        updateWheels();
    }

    private long clamp(long millis) {
        if (builder.maxTime > 0) millis = Math.min(millis, builder.maxTime);
        return Math.max(millis, builder.minTime);
    }

    /** Reads the wheels into the time (the day is cut to the month's length), clamps it and shows it again. */
    private void onWheel() {
        Calendar next = (Calendar) time.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null || i == DAY) continue;
            next.set(FIELDS[i], pickers[i].getValue() - (i == MONTH ? 1 : 0));
        }
        int day = pickers[DAY] == null ? time.get(Calendar.DAY_OF_MONTH) : pickers[DAY].getValue();
        next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        time.setTimeInMillis(clamp(next.getTimeInMillis()));
        updateWheels();
    }

    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) continue;
            int offset = i == MONTH ? 1 : 0;
            pickers[i].setMinValue(i == YEAR ? 1900 : time.getActualMinimum(FIELDS[i]) + offset);
            pickers[i].setMaxValue(i == YEAR ? 2100 : time.getActualMaximum(FIELDS[i]) + offset);
            pickers[i].setValue(time.get(FIELDS[i]) + offset);
        }
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private int themeColor = 0xFF4385FF;
        private long minTime;
        private long maxTime;
        private int[] displayTypes = {YEAR, MONTH, DAY, HOUR, MIN};
        private String chooseText = "确定";
        private Function1<Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** The "back to now" link is not shown by this stand-in. */
        public Builder showBackNow(boolean show) {
            return this;
        }

        /** The selected-date summary line is not shown by this stand-in. */
        public Builder showFocusDateInfo(boolean show) {
            return this;
        }

        public Builder setMaxTime(long millis) {
            this.maxTime = millis;
            return this;
        }

        public Builder setMinTime(long millis) {
            this.minTime = millis;
            return this;
        }

        public Builder setDisplayType(int... types) {
            this.displayTypes = types;
            return this;
        }

        public Builder setOnChoose(String text, Function1<Long, Unit> listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
