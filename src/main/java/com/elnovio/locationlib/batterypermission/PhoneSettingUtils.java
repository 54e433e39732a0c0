/*
 * Picks a PhoneSetting for the running device from its lowercased brand string. A new instance is
 * built on each call, and callers then invoke its jump methods.
 */
package com.elnovio.locationlib.batterypermission;

public class PhoneSettingUtils {


    public static PhoneSetting getPhoneSetting() {
        String brand = SystemUtils.getDeviceBrand();
        PhoneSetting setting;
        // Matching is exact against lowercase names. "huawei" and "honor" share HuaweiSetting, and
        // any other brand, such as "google", falls to DefaultSetting, which only shows a toast.
        switch (brand) {
            case "xiaomi" :
                setting = new XiaomiSetting();
                break;
            case "meizu":
                setting = new MeizuSetting();
                break;
            case "oppo":
                setting = new OppoSetting();
                break;
            case "vivo":
                setting = new VivoSetting();
                break;
            case "huawei":
            case "honor":
                setting = new HuaweiSetting();
                break;
            case "smartisan":
                setting = new SmartisanSetting();
                break;
            case "samsung":
                setting = new SamsungSetting();
                break;
            case "letv":
                setting = new LetvSetting();
                break;

            default:
                setting = new DefaultSetting();
                break;
        }
        return setting;
    }

}
