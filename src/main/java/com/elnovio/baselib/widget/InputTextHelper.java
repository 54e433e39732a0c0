/*
 * Watches each added TextView and, after every text change, enables the main view only when none
 * of them is empty, otherwise dimming it to half alpha. Call addView and setMain, then build,
 * which attaches the watcher and sets the first state; setMain must come before build because
 * notifyChanged uses mainView.
 */
package com.elnovio.baselib.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a screen's main button (login, next) enabled only while every added input has text.
 */
public class InputTextHelper extends SimpleTextWatcher {

    private final List<TextView> views = new ArrayList<>();
    private View mainView;

    public static InputTextHelper with(Activity activity) {
        // The activity isn't used; each call gives a new, empty helper.
        return new InputTextHelper();
    }

    public InputTextHelper addView(TextView view) {
        views.add(view);
        return this;
    }

    public InputTextHelper setMain(View view) {
        this.mainView = view;
        return this;
    }

    public InputTextHelper build() {
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
        return this;
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    private void notifyChanged() {
        // With no views added, nothing is empty, so the main view stays enabled.
        boolean enabled = true;
        for (TextView view : views) {
            if (TextUtils.isEmpty(view.getText())) {
                enabled = false;
                break;
            }
        }
        mainView.setEnabled(enabled);
        mainView.setAlpha(enabled ? 1f : 0.5f);
    }
}
