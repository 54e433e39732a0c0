/*
 * Shows an about screen with a title bar, the app's version name and two rows that open the
 * privacy policy and the user agreement in a web view. The title bar's left icon finishes the
 * activity, and row clicks are matched by view identity in onClick.
 */
package com.pelmerex.frienduikit.minetab.personalsettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityAboutUsBinding;

@Route(path = FriendRouterCons.AboutusActivity2)
public class AboutUsActivity extends BaseActivity {

    public static final String TAG = AboutUsActivity.class.getSimpleName();

    private ActivityAboutUsBinding binding;
    /**
     * Text shown in the title bar by initTitle.
     */
    String title = "关于我们";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        // If the version lookup fails, getVersionName returns null and the text reads "Version
        // null".
        binding.tvVersion.setText("Version "+getVersionName(this));
        // Only these two rows are registered, so onClick never sees any other view.
        setOnClickListener(binding.linYinsi, binding.linUser);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.linYinsi) {
            // The first argument is the page title shown in the web view.
            FriendRouterCons.startWebviewActivity("隐私协议", "http://app.example/h5/policy");
        } else if (v == binding.linUser) {
            FriendRouterCons.startWebviewActivity("用户协议", "http://app.example/h5/service");
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true, 1.0f).init();
    }

    private void initTitle() {
        // Wraps the title container view found in the layout set just above.
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(title);
        titleModule.setTitleBackground(Color.parseColor("#ffffff"));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Static and synchronized, so calls lock on the class; flags 0 asks for basic package info.
     * Any failure is printed and the method returns null.
     */
    public synchronized static String getVersionName(Context context){
        try {
            PackageInfo manager= context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return manager.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
