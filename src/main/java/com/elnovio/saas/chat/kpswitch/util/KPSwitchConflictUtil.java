/*
 * Gives each trigger view a click listener that checks the current visibilities. It either opens
 * that trigger's sub-panel inside the shared panel, or closes the panel and raises the keyboard on
 * focusView, then reports the direction to the optional listener. All listeners share the same
 * array of pairs, so opening one sub-panel hides every other one.
 */
package com.elnovio.saas.chat.kpswitch.util;

import android.view.View;

/**
 * 面板与软键盘互斥：点一个触发按钮显示它的子面板（收起软键盘），再点一次回到软键盘。
 */
public class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        /**
         * @param switchToPanel true 切到了面板，false 切回了软键盘
         */
        void onClickSwitch(View v, boolean switchToPanel);
    }

    public static class SubPanelAndTrigger {
        final View subPanelView;
        final View triggerView;

        public SubPanelAndTrigger(View subPanelView, View triggerView) {
            this.subPanelView = subPanelView;
            this.triggerView = triggerView;
        }
    }

    public static void attach(final View panelLayout, final View focusView, final SwitchClickListener listener,
                              final SubPanelAndTrigger... subPanelAndTriggers) {
        for (final SubPanelAndTrigger item : subPanelAndTriggers) {
            item.triggerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens unless this trigger's own sub-panel is already on screen. With
                    // sub-panel A showing, tapping B's trigger switches to B and keeps the
                    // keyboard down.
                    boolean toPanel = panelLayout.getVisibility() != View.VISIBLE
                            || item.subPanelView.getVisibility() != View.VISIBLE;
                    if (toPanel) {
                        for (SubPanelAndTrigger other : subPanelAndTriggers) {
                            other.subPanelView.setVisibility(other == item ? View.VISIBLE : View.GONE);
                        }
                        panelLayout.setVisibility(View.VISIBLE);
                        KeyboardUtil.hideKeyboard(focusView);
                    } else {
                        panelLayout.setVisibility(View.GONE);
                        KeyboardUtil.showKeyboard(focusView);
                    }
                    if (listener != null) {
                        listener.onClickSwitch(v, toPanel);
                    }
                }
            });
        }
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        panelLayout.setVisibility(View.GONE);
        // The keyboard is hidden through the panel's window token, so the panel must be attached
        // to the window.
        KeyboardUtil.hideKeyboard(panelLayout);
    }
}
