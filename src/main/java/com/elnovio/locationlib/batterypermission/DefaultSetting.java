/*
 * Fallback PhoneSetting for brands with no dedicated class: both jump methods only show the same
 * short toast and open no settings screen.
 */
package com.elnovio.locationlib.batterypermission;

import android.content.Context;
import android.widget.Toast;

class DefaultSetting extends PhoneSetting {

    @Override
    public void jumpBackgroundSetting(Context activity) {
        Toast.makeText(activity,"暂不支持手机快速跳转,请自行设置",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpBatterySetting(Context activity) {
        Toast.makeText(activity,"暂不支持手机快速跳转,请自行设置",Toast.LENGTH_SHORT).show();
    }

}
