/*
 * Hosts the two-tab main screen. onCreate sends a logged-out user to GroupLoginActivity and may
 * show an update dialog from stored version info. It then restores the saved tab index, inflates
 * the layout, picks up fragments the FragmentManager re-created, and builds the ViewPager. The
 * position field keeps tab clicks, highlighting and saved state in step. Auth notifiers registered
 * through the base class route login errors and kicks to GroupLoginHelper or to the update check.
 */
package com.pelmerex.groupuikit;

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
import com.pelmerex.groupuikit.databinding.GroupActivityMainBinding;
import com.pelmerex.groupuikit.grouptab.GroupFragment;
import com.pelmerex.groupuikit.login.GroupLoginActivity;
import com.pelmerex.groupuikit.minetab.GroupMineFragment;

public class GroupMainActivity extends BaseActivity implements View.OnClickListener {

    private static final int PAGE_COUNT = 2;
    private static final int TAB_GROUP = 0;
    private static final int TAB_MINE = 1;
    /**
     * Holds TAB_GROUP or TAB_MINE. It is saved in onSaveInstanceState and read back in onCreate
     * before initView highlights that tab.
     */
    private int position = 0;

    private GroupActivityMainBinding binding;
    private Dialog updateDialog;
    private GroupFragment groupFragment;
    private GroupMineFragment groupMineFragment;
    /**
     * Set once the first update dialog is shown, so checkUpdate shows it at most once per activity
     * instance, even when error 261 arrives later.
     */
    private boolean isUpdateDone;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.group_layout) {
            setTabFriend(true);
        } else if (id == R.id.mine_layout) {
            setTabMine(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", position);
        super.onSaveInstanceState(outState);
    }

    /**
     * Puts both tabs in the unselected icon and color. The setTab methods call it first, so only
     * the newly chosen tab looks pressed.
     */
    private void resetTabText() {
        binding.iconGroup.setImageResource(R.drawable.tab_address_normal);
        binding.iconMine.setImageResource(R.drawable.tab_settings_normal);

        binding.tvGroup.setTextColor(ContextCompat.getColor(this, R.color.main_default));
        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_default));
    }

    private void setTabFriend(boolean switchTab) {
        position = TAB_GROUP;
        resetTabText();
        binding.iconGroup.setImageResource(R.drawable.tab_address_pressed);
        binding.tvGroup.setTextColor(ContextCompat.getColor(this, R.color.main_selected));
        // initView passes false, so only the tab bar look changes and the pager page is left as
        // is. Here false also switches pages without the scroll animation.
        if (switchTab) {
            binding.mainPage.setCurrentItem(TAB_GROUP, false);
        }
    }


    private void setTabMine(boolean switchTab) {
        position = TAB_MINE;
        resetTabText();
        binding.iconMine.setImageResource(R.drawable.tab_settings_pressed);
        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_selected));
        if (switchTab) {
            binding.mainPage.setCurrentItem(TAB_MINE, false);
        }
    }

    /**
     * After a restart the FragmentManager re-creates pager fragments before the adapter asks for
     * them. Storing them in the fields here stops getItem from building second copies.
     */
    private void restoreFragment(){
        Fragment fragment = getActiveFragment(R.id.main_page, TAB_GROUP);
        if(fragment != null){
            YLog.d("restore find fragment :" + fragment);
            groupFragment = (GroupFragment) fragment;
        }
        fragment = getActiveFragment(R.id.main_page, TAB_MINE);
        if(fragment != null){
            YLog.d("restore mine fragment :" + fragment);
            groupMineFragment = (GroupMineFragment) fragment;
        }

    }

    /**
     * Looks up a fragment by the tag FragmentPagerAdapter gives its pages; returns null when no
     * fragment was added for that position.
     */
    public Fragment getActiveFragment(int containerViewId, int position) {
        String name = makeFragmentName(containerViewId, position);
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    private static String makeFragmentName(int viewId, int index) {
        // Matches FragmentPagerAdapter's own tag format; for example, container id 100 and index 1
        // give "android:switcher:100:1".
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before the binding is inflated, so the rest of onCreate and initView never run
        // for a logged-out user.
        if(!YueyunClient.getInstance().isLoginStatus()) {
            startActivity(new Intent(this, GroupLoginActivity.class));
            finish();
            return;
        }
        IVersionInfo myValue = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
        if(null != myValue) {
            // Only non-null info whose upgrade indicator is not -1 reaches checkUpdate, which then
            // makes its own noUpdate check.
            if (myValue.getUpgradeIndicator() != -1){
                checkUpdate(myValue);
            }
        }

        if(savedInstanceState != null){
            // Read before initView, which uses position to highlight the restored tab.
            position = savedInstanceState.getInt("position");
        }
        binding = GroupActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before initView sets the adapter, so getItem returns the restored fragments rather
        // than new ones.
        restoreFragment();

        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showUpdateVersionDialog(String msg, boolean isForce, View.OnClickListener leftClick, DialogInterface.OnKeyListener keyListener, DialogInterface.OnDismissListener dismissListener) {
        // Any dialog still showing is dismissed first, so only one update dialog exists at a time.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams("", msg, leftClick, dismissListener);
        dialogParams.setKeyListener(keyListener);
        updateDialog = DialogUtil.showUpdateVersionDialog(this, dialogParams);
        if (isForce) {
            // A forced update cannot be cancelled the default way; the key listener handles the
            // back key instead.
            updateDialog.setCancelable(false);
        }
    }

    private void checkUpdate(IVersionInfo versionInfo) {
        if (versionInfo != null && !versionInfo.noUpdate() && !isUpdateDone) {
            // The left button opens the upgrade URL with a VIEW intent and dismisses the dialog.
            // For a forced update, that button, the back key and dismissal each finish the
            // activity and kill the process.
            showUpdateVersionDialog(versionInfo.getUpgradeDesc(), versionInfo.forceUpdate(), view -> {
                        Uri uri = Uri.parse(versionInfo.getUpgradeUrl());
                        startActivity(new Intent("android.intent.action.VIEW", uri));
                        updateDialog.dismiss();
                        if (versionInfo.forceUpdate()) {  //if force update ,exit app
                            finish();
                            GroupApplication.getInstance().release();
                        }
                    }, (dialog, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK && versionInfo.forceUpdate()) {
                            finish();
                            GroupApplication.getInstance().release();
                        }
                        // Returns false, so the key event is not consumed here.
                        return false;
                    },
                    dialog -> {
                        updateDialog.dismiss();
                        if (versionInfo.forceUpdate()) {
                            finish();
                            GroupApplication.getInstance().release();
                        }
                    }
            );
            isUpdateDone = true;
        }
    }


    private void initView() {
        setOnClickListener(binding.groupLayout, binding.mineLayout);

        // With PAGE_COUNT 2 the limit is 1, so both fragments stay alive while switching pages.
        binding.mainPage.setOffscreenPageLimit(PAGE_COUNT - 1);
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager());
        binding.mainPage.setAdapter(adapter);
        // Any other position value leaves both tabs unhighlighted.
        if (position == TAB_GROUP) {
            setTabFriend(false);
        } else if (position == TAB_MINE) {
            setTabMine(false);
        }
    }

    private void initData() {
    }



    @Override
    protected void registNotifiers() {
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().registKickedNotify(kickedNotify);
    }

    @Override
    protected void unRegistNotifiers() {
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().unregistKickedNotify(kickedNotify);
    }

    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {

        @Override
        public void notifyLoginError(int errorCode) {
            // Codes 7 and 8 both go to the login screen without the kicked flag. Code 261 re-reads
            // the version info and runs checkUpdate when the indicator is not 0.
            switch (errorCode) {
                case 7:
                    GroupLoginHelper.switchAccount(GroupMainActivity.this, false);
                    break;
                case 8:
                    GroupLoginHelper.switchAccount(GroupMainActivity.this, false);
                    break;
                case 261:
                    IVersionInfo myValue = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
                    if(null != myValue) {
                        if (myValue.getUpgradeIndicator() != 0){
                            checkUpdate(myValue);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };

    private IAuthCallback.KickedNotify kickedNotify = new IAuthCallback.KickedNotify() {

        @Override
        public void notifyKicked() {
            // true adds the kicked extra for the login screen.
            GroupLoginHelper.switchAccount(GroupMainActivity.this, true);
        }

    };

    private class MainPageAdapter extends FragmentPagerAdapter {

        public MainPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates each page's fragment once and then returns the same object, so the fields and
         * the pager hold the same fragments; any other position gets null.
         */
        @Override
        public Fragment getItem(int position) {
            if(position == TAB_GROUP){
                if (groupFragment == null) {
                    groupFragment = new GroupFragment();
                }
                return groupFragment;
            }else if(position == TAB_MINE){
                if (groupMineFragment == null) {
                    groupMineFragment = new GroupMineFragment();
                }
                return groupMineFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
