/*
 * Runs the logged-in main screen, which has two tabs, find and mine, shown as pages of a
 * ViewPager. onCreate sends a user who is not logged in to the login screen and stops, may show a
 * version-update dialog, restores the saved tab index, and picks up any fragments the
 * FragmentManager re-created. It then builds the pager. The position field is shared by the tab
 * setters, onSaveInstanceState and initView, and the two fragment fields are shared by
 * restoreFragment and the pager adapter. Auth-service notifiers for login errors and kicks go
 * through the base class's register and unregister hooks.
 */
package com.pelmerex.circleuikit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pelmerex.circleuikit.databinding.CircleActivityMainBinding;
import com.pelmerex.circleuikit.find.CircleFindFragment;
import com.pelmerex.circleuikit.login.CircleLoginActivity;
import com.pelmerex.circleuikit.minetab.CircleMineFragment;

public class CircleMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Must match the tab indices handled in getItem; initView also derives the offscreen limit
     * from it (2 - 1 = 1, so both pages stay alive).
     */
    final private static int PAGE_COUNT = 2;
    final private static int TAB_FIND = 0;
    final private static int TAB_MINE = 1;

    private CircleActivityMainBinding binding;

    /**
     * Index of the highlighted tab: written by the tab setters, saved on state save, read back in
     * onCreate and applied in initView.
     */
    private int position = TAB_FIND;

    /**
     * Null until restoreFragment finds an existing instance or the adapter creates one.
     */
    private CircleMineFragment circleMineFragment;

    private CircleFindFragment circleFindFragment;

    /**
     * At most one update dialog is held; showUpdateVersionDialog dismisses the previous one before
     * replacing it.
     */
    private Dialog updateDialog;
    /**
     * Set once a dialog has been shown, so checkUpdate shows it at most once per activity
     * instance.
     */
    private boolean isUpdateDone;

    @Override
    public void onClick(View v) {
        if (v == binding.findLayout) {
            // Passing true also moves the pager, unlike the call from initView.
            setTabFind(true);
        } else if (v == binding.mineLayout) {
            setTabMine(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back under the same key in onCreate.
        outState.putInt("position", position);
        super.onSaveInstanceState(outState);
    }

    /**
     * Both tabs go back to their normal icon and color before a setter highlights one.
     */
    private void resetTabText() {
        binding.iconFind.setImageResource(R.drawable.tab_find_frd_normal);
        binding.iconMine.setImageResource(R.drawable.tab_settings_normal);

        binding.tvFind.setTextColor(ContextCompat.getColor(this, R.color.main_default));

        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_default));
    }

    private void setTabFind(boolean flag) {
        position = TAB_FIND;
        resetTabText();
        binding.iconFind.setImageResource(R.drawable.tab_find_frd_pressed);
        binding.tvFind.setTextColor(ContextCompat.getColor(this, R.color.main_selected));

        // With false, only the highlight and position change and the pager is left where it is.
        if (flag) {
            binding.mainPage.setCurrentItem(TAB_FIND, false);
        }
    }

    private void setTabMine(boolean flag) {
        position = TAB_MINE;
        resetTabText();
        binding.iconMine.setImageResource(R.drawable.tab_settings_pressed);
        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_selected));

        if (flag) {
            binding.mainPage.setCurrentItem(TAB_MINE, false);
        }
    }

    /**
     * After re-creation, the FragmentManager already holds the pager's fragments under their tags,
     * so caching them here lets getItem return them instead of building unattached duplicates. It
     * must run before initView sets the adapter. The casts rely on index 0 being the find fragment
     * and index 1 the mine fragment.
     */
    private void restoreFragment() {
        Fragment findFragment = getActiveFragment(R.id.main_page, TAB_FIND);
        if (findFragment != null) {
            YLog.d("restore find fragment :" + findFragment);
            this.circleFindFragment = (CircleFindFragment) findFragment;
        }

        Fragment mineFragment = getActiveFragment(R.id.main_page, TAB_MINE);
        if (mineFragment != null) {
            YLog.d("restore mine fragment :" + mineFragment);
            this.circleMineFragment = (CircleMineFragment) mineFragment;
        }
    }

    public Fragment getActiveFragment(int containerViewId, int index) {
        // Returns null when no fragment has been added under that tag.
        String name = makeFragmentName(containerViewId, index);
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    private String makeFragmentName(int viewId, int index) {
        // This matches the tag FragmentPagerAdapter gives its fragments when item ids equal
        // positions; for example, index 1 gives "android:switcher:" followed by the view id and
        // ":1".
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing and returning here skips inflation, so binding stays null for this instance.
        if (!YueyunClient.getInstance().isLoginStatus()) {
            startActivity(new Intent(this, CircleLoginActivity.class));
            this.finish();
            return;
        }

        IVersionInfo versionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
        if (versionInfo != null && versionInfo.getUpgradeIndicator() != -1) {
            checkUpdate(versionInfo);
        }

        // Restored before initView reads it; otherwise the find tab is the default.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }

        this.binding = CircleActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        restoreFragment();

        initView();
        initData();
    }

    public void showUpdateVersionDialog(String verInfo, boolean isForce,
                                        View.OnClickListener positiveListener,
                                        DialogInterface.OnKeyListener keyListener,
                                        DialogInterface.OnDismissListener dismissListener) {
        // Dismissing first keeps a second update dialog from stacking on top of the first.
        if (null != this.updateDialog) {
            this.updateDialog.dismiss();
            this.updateDialog = null;
        }
        DialogUtil.DialogParams params =
                new DialogUtil.DialogParams("", verInfo, positiveListener, dismissListener);
        params.setKeyListener(keyListener);
        this.updateDialog = DialogUtil.showUpdateVersionDialog(this, params);
        // A forced update makes the dialog non-cancelable, so only the button or the key listener
        // can close it.
        if (isForce) {
            updateDialog.setCancelable(false);
        }
    }

    private void checkUpdate(IVersionInfo versionInfo) {
        // For a forced update, the button, the back key and dismissal all finish this activity and
        // call release on the application. The button first opens the upgrade URL with
        // ACTION_VIEW.
        if (versionInfo != null && !versionInfo.noUpdate() && !isUpdateDone) {
            showUpdateVersionDialog(versionInfo.getUpgradeDesc(),
                    versionInfo.forceUpdate(),
                    v -> {
                        Uri uri = Uri.parse(versionInfo.getUpgradeUrl());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        updateDialog.dismiss();
                        if (versionInfo.forceUpdate()) {
                            finish();
                            CircleApplication.getInstance().release();
                        }
                    },
                    (dialog, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (versionInfo.forceUpdate()) {
                                finish();
                                CircleApplication.getInstance().release();
                            }
                        }
                        // Returning false leaves the key event unconsumed, so the dialog still
                        // gets its normal back-key handling.
                        return false;
                    },
                    dialog -> {
                        updateDialog.dismiss();
                        if (versionInfo.forceUpdate()) {
                            finish();
                            CircleApplication.getInstance().release();
                        }
                    });
            // Set only after the dialog is shown, so a later error-code 261 check is skipped.
            isUpdateDone = true;
        }
    }

    private void initView() {
        setOnClickListener(binding.findLayout, binding.mineLayout);

        binding.mainPage.setOffscreenPageLimit(PAGE_COUNT - 1);
        MainPageAdapter adapter = new MainPageAdapter(this.getSupportFragmentManager());
        binding.mainPage.setAdapter(adapter);

        // The flag is false because the adapter has just been set; only the highlight follows the
        // restored position.
        if (position == TAB_FIND) {
            setTabFind(false);
        } else if (position == TAB_MINE) {
            setTabMine(false);
        }
    }

    @Override
    protected void registNotifiers() {
        // The same two callbacks are removed in unRegistNotifiers, so both methods must stay
        // paired.
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().registKickedNotify(kickedNotify);
    }

    @Override
    protected void unRegistNotifiers() {
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().unregistKickedNotify(kickedNotify);
    }

    private void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each fragment is created lazily on first request and then reused, including restored
     * instances. A position other than the two tab indices yields null.
     */
    private class MainPageAdapter extends FragmentPagerAdapter {
        public MainPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == TAB_FIND) {
                if (null == circleFindFragment) {
                    circleFindFragment = new CircleFindFragment();
                }
                fragment = circleFindFragment;
            } else if (position == TAB_MINE) {
                if (null == circleMineFragment) {
                    circleMineFragment = new CircleMineFragment();
                }
                fragment = circleMineFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int err) {
            // Codes 7 and 8 switch account with false. Code 261 re-reads the version info and runs
            // the update check when the upgrade indicator is non-zero. Other codes are ignored.
            switch (err){
                case 7:
                case 8:
                    CircleLoginHelper.switchAccount(CircleMainActivity.this, false);
                    break;
                case 261:
                    IVersionInfo versionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
                    if (versionInfo != null && versionInfo.getUpgradeIndicator() != 0) {
                        checkUpdate(versionInfo);
                    }
                    break;
            }
        }
    };

    private IAuthCallback.KickedNotify kickedNotify = new IAuthCallback.KickedNotify() {
        @Override
        public void notifyKicked() {
            // Same account switch as login-error codes 7 and 8, but with true.
            CircleLoginHelper.switchAccount(CircleMainActivity.this, true);
        }
    };
}
