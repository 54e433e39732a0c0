/*
 * Hosts the logged-in home screen: a two-page ViewPager with a friend tab and a mine tab whose
 * icons and text colours follow the selected tab. onCreate sends a logged-out user to the login
 * screen and stops there. Otherwise it may show an update dialog, reads the saved tab index,
 * inflates the layout, picks up fragments the FragmentManager restored, and builds the pager. The
 * position field links these steps: each tab setter writes it, onSaveInstanceState saves it, and
 * onCreate reads it back before initView applies it. Login-error and kicked callbacks from the
 * auth service lead back to the login screen through FriendLoginHelper, or to the update dialog.
 */
package com.pelmerex.frienduikit;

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
import com.pelmerex.frienduikit.databinding.FriendActivityMainBinding;
import com.pelmerex.frienduikit.friendtab.FriendFragment;
import com.pelmerex.frienduikit.login.FriendLoginActivity;
import com.pelmerex.frienduikit.minetab.FriendMineFragment;

public class FriendMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab indices double as ViewPager item positions and as the index part of the fragment tags.
     */
    private static final int TAB_FRIEND = 0;
    private static final int TAB_MINE = 1;
    private static final int PAGE_COUNT = 2;

    private FriendActivityMainBinding binding;
    private Dialog updateDialog;
    /**
     * Index of the selected tab. It starts at TAB_FRIEND and is kept across recreation under the
     * position key.
     */
    private int position = TAB_FRIEND;
    /**
     * Set once the update dialog has been shown, so later checks in this activity instance do
     * nothing.
     */
    private boolean isUpdateDone;

    private FriendFragment friendFragment;
    private FriendMineFragment friendMineFragment;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.friend_layout) {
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
     * Puts both tabs back in their normal look. Each setter calls this first and then highlights
     * one tab.
     */
    private void resetTabText() {
        binding.iconFriend.setImageResource(R.drawable.tab_address_normal);
        binding.iconMine.setImageResource(R.drawable.tab_settings_normal);
        binding.tvFriend.setTextColor(ContextCompat.getColor(this, R.color.main_default));
        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_default));
    }

    private void setTabFriend(boolean setPager) {
        position = TAB_FRIEND;
        resetTabText();
        binding.iconFriend.setImageResource(R.drawable.tab_address_pressed);
        binding.tvFriend.setTextColor(ContextCompat.getColor(this, R.color.main_selected));
        // initView passes false, so only the tab bar changes. A click passes true to move the
        // pager as well, without smooth scrolling.
        if (setPager) {
            binding.mainPage.setCurrentItem(TAB_FRIEND, false);
        }
    }

    private void setTabMine(boolean setPager) {
        position = TAB_MINE;
        resetTabText();
        binding.iconMine.setImageResource(R.drawable.tab_settings_pressed);
        binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.main_selected));
        if (setPager) {
            binding.mainPage.setCurrentItem(TAB_MINE, false);
        }
    }

    private void restoreFragment() {
        // After recreation, fragments the FragmentManager brought back are stored in the fields,
        // so they point at the live instances rather than staying null.
        Fragment fragment = getActiveFragment(R.id.main_page, TAB_FRIEND);
        if (fragment != null) {
            YLog.d("restore find fragment :" + fragment);
            friendFragment = (FriendFragment) fragment;
        }
        fragment = getActiveFragment(R.id.main_page, TAB_MINE);
        if (fragment != null) {
            YLog.d("restore mine fragment :" + fragment);
            friendMineFragment = (FriendMineFragment) fragment;
        }
    }

    public Fragment getActiveFragment(int viewPagerId, int index) {
        String name = makeFragmentName(viewPagerId, index);
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    private String makeFragmentName(int viewId, int index) {
        // Builds the tag FragmentPagerAdapter gives its fragments. For example, index 1 in
        // main_page becomes android:switcher:<main_page id>:1.
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before the layout is inflated, so binding stays null on this path.
        if (!YueyunClient.getInstance().isLoginStatus()) {
            startActivity(new Intent(this, FriendLoginActivity.class));
            finish();
            return;
        }

        IVersionInfo versionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
        // Any upgrade indicator except -1 leads to checkUpdate, which still returns early when
        // noUpdate reports true.
        if (versionInfo != null && versionInfo.getUpgradeIndicator() != -1) {
            checkUpdate(versionInfo);
        }

        if (savedInstanceState != null) {
            // A missing key gives 0, which is TAB_FRIEND.
            position = savedInstanceState.getInt("position");
        }
        binding = FriendActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initView sets the adapter, so the restored fragments are already in the
        // fields when the pager asks for pages.
        restoreFragment();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showUpdateVersionDialog(String content,
                                        boolean forceUpdate,
                                        View.OnClickListener clickListener,
                                        DialogInterface.OnKeyListener onKeyListener,
                                        DialogInterface.OnDismissListener onDismissListener) {
        // Any earlier dialog is dismissed first, so updateDialog holds at most one update dialog.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams("", content, clickListener, onDismissListener);
        dialogParams.setKeyListener(onKeyListener);
        updateDialog = DialogUtil.showUpdateVersionDialog(this, dialogParams);
        // A forced update turns off cancelling, so the back key and outside taps do not close the
        // dialog. The key listener still receives the back key.
        if (forceUpdate) {
            updateDialog.setCancelable(false);
        }
    }

    private void checkUpdate(IVersionInfo versionInfo) {
        if (versionInfo == null || versionInfo.noUpdate() || isUpdateDone) {
            return;
        }
        // The button opens the upgrade URL with ACTION_VIEW. On a forced update it then finishes
        // the activity and ends the process.
        showUpdateVersionDialog(versionInfo.getUpgradeDesc(), versionInfo.forceUpdate(), view -> {
            Uri uri = Uri.parse(versionInfo.getUpgradeUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            updateDialog.dismiss();
            if (versionInfo.forceUpdate()) {
                finish();
                FriendApplication.getInstance().release();
            }
        }, (dialogInterface, i, keyEvent) -> {
            // Returning false leaves the key event unhandled. On a forced update, back ends the
            // app first.
            if (i == KeyEvent.KEYCODE_BACK && versionInfo.forceUpdate()) {
                finish();
                FriendApplication.getInstance().release();
            }
            return false;
        }, (dialogInterface) -> {
            updateDialog.dismiss();
            if (versionInfo.forceUpdate()) {
                finish();
                FriendApplication.getInstance().release();
            }
        });
        // Set after the dialog is shown, so a later call, such as one from login error 261,
        // returns early.
        isUpdateDone = true;
    }

    private void initView() {
        setOnClickListener(
                binding.friendLayout,
                binding.mineLayout);
        // A limit of PAGE_COUNT - 1 = 1 keeps both pages attached, so switching tabs does not
        // rebuild either fragment.
        binding.mainPage.setOffscreenPageLimit(PAGE_COUNT - 1);
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager());
        binding.mainPage.setAdapter(adapter);
        // Applies the saved tab to the tab bar only; the pager is not moved here.
        if (position == TAB_FRIEND) {
            setTabFriend(false);
        } else if (position == TAB_MINE) {
            setTabMine(false);
        }
    }

    private void initData() {
    }

    private IAuthCallback.LoginErrorNotify loginErrNotify = new IAuthCallback.LoginErrorNotify() {
        @Override
        public void notifyLoginError(int errorCode) {
            // Codes 7 and 8 return to login without the kicked flag. Code 261 rereads the version
            // info and may show the update dialog. Other codes are ignored.
            switch (errorCode) {
                case 7:
                case 8:
                    FriendLoginHelper.switchAccount(FriendMainActivity.this, false);
                    break;
                case 261:
                    IVersionInfo versionInfo = YueyunClient.getInstance().getAuthService().getNewVersionInfo();
                    // Here an indicator of 0 is skipped, unlike onCreate, which skips -1.
                    if (versionInfo != null && versionInfo.getUpgradeIndicator() != 0) {
                        checkUpdate(versionInfo);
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
            // Passing true makes the login screen receive the kicked extra.
            FriendLoginHelper.switchAccount(FriendMainActivity.this, true);
        }
    };

    @Override
    protected void registNotifiers() {
        // The same listener objects are passed to register and unregister, so unregistering
        // removes exactly these.
        YueyunClient.getInstance().getAuthService().registLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().registKickedNotify(kickedNotify);
    }

    @Override
    protected void unRegistNotifiers() {
        YueyunClient.getInstance().getAuthService().unregistLoginErrorNotify(loginErrNotify);
        YueyunClient.getInstance().getAuthService().unregistKickedNotify(kickedNotify);
    }

    private class MainPageAdapter extends FragmentPagerAdapter {

        public MainPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates each page once and caches it in the activity's field, which restoreFragment
            // may already have filled. Positions outside 0 and 1 get null, but getCount keeps the
            // pager from asking for them.
            if (position == TAB_FRIEND) {
                if (friendFragment == null) {
                    friendFragment = new FriendFragment();
                }
                return friendFragment;
            } else if (position == TAB_MINE) {
                if (friendMineFragment == null) {
                    friendMineFragment = new FriendMineFragment();
                }
                return friendMineFragment;
            }
            return null;
        }


        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

}
