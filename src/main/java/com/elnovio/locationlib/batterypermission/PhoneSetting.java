/*
 * Base type for per-brand helpers. Each subclass decides what its two jump methods do with the
 * given Context.
 */
package com.elnovio.locationlib.batterypermission;

import android.content.Context;

public abstract class PhoneSetting {

    public abstract void jumpBackgroundSetting(Context activity);

    public abstract void jumpBatterySetting(Context activity);

}
