/*
 * A single shared instance shows an AlertDialog list built from the options. Tapping a row reports
 * its index as the first option to the pickerview listener, with 0, 0 and null for the remaining
 * arguments.
 */
package com.elnovio.baselib.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * One-column option picker: a list dialog whose choice is reported as options1.
 */
public class NomalPicker {

    private static final NomalPicker INSTANCE = new NomalPicker();

    public static NomalPicker getInstance() {
        return INSTANCE;
    }

    public void showPicker(Activity activity, String title, List<String> options, final OnOptionsSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row's index in options; for example, the third string gives
                        // 2. The dialog closes by itself after an item click.
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                });
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
