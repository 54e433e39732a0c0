package com.elnovio.saas.trainingui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravivan.sdklib.TestEnv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What a training screen shows: the texts of its shown TextViews. */
final class Screens {

    private Screens() {
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the view shows the text. */
    static void awaitText(final View v, final String text) {
        TestEnv.await("\"" + text + "\" on the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
                v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                return texts(v).contains(text);
            }
        });
    }
}
