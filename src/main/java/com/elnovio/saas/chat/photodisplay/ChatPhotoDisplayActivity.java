/*
 * Full-screen pager of image messages, opened with a starting index and a message list, with one
 * fragment per message. A "current/total" label follows swipes. The back button, the back key and
 * a tap on a page each close the screen with a zoom-out animation.
 */
package com.elnovio.saas.chat.photodisplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityChatPicturePreviewBinding;

import java.util.ArrayList;

public class ChatPhotoDisplayActivity extends BaseActivity {

    private ArrayList<IImMessage> files = new ArrayList<>();
    private int currentIndex = 0;

    private PictureAdapter adapter;
    private ActivityChatPicturePreviewBinding binding;

    /**
     * INDEX is the zero-based page to open on; the messages travel as a parcelable list extra.
     */
    public static void jumpTcp(Context context, int index, ArrayList<IImMessage> files) {
        context.startActivity(
                new Intent(context, ChatPhotoDisplayActivity.class)
                        .putExtra("INDEX", index)
                        .putParcelableArrayListExtra("FILES", files)
        );
    }

    @Override
    protected void handleEnterOverridePendingTransition() {
        // Only the entering side is animated; 0 means the activity underneath plays no exit
        // animation.
        overridePendingTransition(R.anim.pic_zoom_in, 0);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatPicturePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getIncomingData();
        initView();
    }

    private void getIncomingData() {
        currentIndex = getIntent().getIntExtra("INDEX", 0);
        ArrayList<IImMessage> files = getIntent().getParcelableArrayListExtra("FILES");
        // The list from the intent replaces the empty default used before onCreate.
        this.files = files;
    }

    private void initView() {
        setOnClickListener(binding.btnBack);
        adapter = new PictureAdapter(getSupportFragmentManager());
        binding.pagerPicture.setAdapter(adapter);

        binding.pagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes; the label is one-based, so position 2 of
                // 5 messages shows "3/5".
                currentIndex = position;
                setIndexText(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Page 0 is already the pager's starting item, so only a later index needs to be set.
        if (currentIndex > 0) {
            binding.pagerPicture.setCurrentItem(currentIndex);
        }

        // Set here too, because for index 0 no page change happens to trigger onPageSelected.
        setIndexText(currentIndex + 1);
    }

    private void setIndexText(int index) {
        binding.tvIndex.setText(index + "/" + files.size());
    }

    protected void finishActivity() {
        finish();
        // Called after finish() so the zoom-out plays on this closing activity.
        overridePendingTransition(0, R.anim.pic_zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through finishActivity so it gets the same exit animation as the
        // back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public ChatPhotoDisplayFragment getItem(int position) {
            // Builds a page from the message at the same position in files.
            return ChatPhotoDisplayFragment.newInstanceTcp(files.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The state adapter can hand back a restored fragment without calling getItem, so the
            // message for this position is pushed into it again.
            Object object = super.instantiateItem(container, position);
            if (object instanceof ChatPhotoDisplayFragment) {
                ((ChatPhotoDisplayFragment) object).updateArgs(files.get(position));
            }
            return object;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE marks every page as stale, so a data change rebuilds all
            // pages instead of reusing them.
            return POSITION_NONE;
        }
    }
}
