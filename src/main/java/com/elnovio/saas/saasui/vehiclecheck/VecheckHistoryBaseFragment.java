/*
 * Tab fragment base whose updateDate receives the yyyyMMdd date picked on the history screen.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.LazyFragment;

public abstract class VecheckHistoryBaseFragment extends LazyFragment {
    abstract void updateDate(String yyyyMMdd);
}
