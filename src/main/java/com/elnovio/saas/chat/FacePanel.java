/*
 * Builds the emotion panel from EmotionManager.getGiflist. Each emotion group becomes one 7-column
 * GridView page in the ViewPager, plus a tab icon in faceTypeChooseLayout that jumps to that page.
 * Tapping a static group inserts its key at the cursor and re-renders the whole input as rich
 * text. Gif groups do nothing on tap until setOnItemClickListener gives them a listener, which can
 * read the expression name through getItem. The delete button sends a DEL key press to the input
 * and is shown only while a static page is selected. All pages are built once here and kept in
 * pages for the pager.
 */
package com.elnovio.saas.chat;

import android.app.Activity;
import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.saas.chat.emoji.EmotionManager;
import com.elnovio.saas.chat.emoji.EmotionUtil;
import com.elnovio.saas.chat.emoji.GifEmotion;
import com.elnovio.saas.chat.emoji.IEmotion;
import com.elnovio.saas.chat.emoji.StaticEmotion;
import com.elnovio.saas.databinding.FaceGridLayoutBinding;
import com.elnovio.saas.databinding.FaceItemLayoutBinding;
import com.elnovio.saas.databinding.FaceNormalItemLayoutBinding;
import com.elnovio.saas.databinding.IncludeItemFaceLayoutBinding;
import com.elnovio.saas.databinding.IncludePanelExpressionBinding;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表情面板：EmotionManager 里每组表情一页（底部一个切换图标）。静态 emoji 点击插入输入框，
 * 动态表情（GifFaceAdapter）的点击交给 setOnItemClickListener 设置的监听发送。
 */
public class FacePanel {

    /**
     * Also divides the screen width into the cell size: a width of 1080 gives cells with a minimum
     * height of 154 px, since integer division drops the fraction.
     */
    private static final int COLUMNS = 7;

    private final Activity activity;
    private final IncludePanelExpressionBinding binding;
    private final EditText editText;
    /**
     * Minimum height for every cell, so cells come out about as tall as a column is wide.
     */
    private final int itemSize;
    private final List<GridView> pages = new ArrayList<>();

    public FacePanel(Activity activity, IncludePanelExpressionBinding binding, EditText editText, int screenWidth) {
        this.activity = activity;
        this.binding = binding;
        this.editText = editText;
        this.itemSize = screenWidth / COLUMNS;
        // List order sets both the page order and the tab order.
        for (final IEmotion emotion : EmotionManager.getGiflist()) {
            FaceGridLayoutBinding page = FaceGridLayoutBinding.inflate(activity.getLayoutInflater());
            page.gridFace.setNumColumns(COLUMNS);
            // Any type other than TYPE_STATIC is treated as a GifEmotion.
            if (emotion.getType() == IEmotion.TYPE_STATIC) {
                final StaticAdapter adapter = new StaticAdapter((StaticEmotion) emotion);
                page.gridFace.setAdapter(adapter);
                page.gridFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        insertEmoji((String) adapter.getItem(position));
                    }
                });
            } else {
                page.gridFace.setAdapter(new GifFaceAdapter((GifEmotion) emotion));
            }
            pages.add(page.gridFace);
            // Captured for the tab's click handler; it is this page's position in pages and
            // therefore in the pager.
            final int index = pages.size() - 1;
            IncludeItemFaceLayoutBinding tab = IncludeItemFaceLayoutBinding.inflate(activity.getLayoutInflater());
            tab.faceIcon.setImageResource(emotion.getFaceIconId());
            tab.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.pagerFace.setCurrentItem(index);
                }
            });
            binding.faceTypeChooseLayout.addView(tab.getRoot());
        }
        // Pages are kept for the panel's whole life, so instantiateItem re-adds the same GridView
        // and destroyItem only detaches it. isViewFromObject can compare directly because the
        // object returned is the view itself.
        binding.pagerFace.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The delete button's visibility changes only when a page is selected.
        binding.pagerFace.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 删除键只对静态 emoji 页有用
                binding.emotionDelete.setVisibility(pages.get(position).getAdapter() instanceof StaticAdapter ? View.VISIBLE : View.GONE);
            }
        });
        binding.emotionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A down/up pair acts like a keyboard backspace on the input, deleting before the
                // cursor or the selection.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    /**
     * Only affects pages built in the constructor, so call it after construction. It sets or
     * replaces the listener on gif pages only; static pages keep their insertEmoji handler.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        for (GridView page : pages) {
            if (page.getAdapter() instanceof GifFaceAdapter) {
                page.setOnItemClickListener(listener);
            }
        }
    }

    private void insertEmoji(String key) {
        // The selection start is -1 when there is no cursor; clamping puts the key at the
        // beginning instead.
        int start = Math.max(editText.getSelectionStart(), 0);
        Editable text = editText.getText();
        text.insert(start, key);
        // The whole text is re-parsed, not only the new key, so every key already in the input is
        // drawn again at the input's text size.
        String all = text.toString();
        editText.setText(EmotionUtil.createRichText(new SpannableString(all), all, activity, (int) editText.getTextSize()));
        // setText moves the cursor, so it is put back right after the key. Example: text "ab" with
        // the cursor at 1 and key "[xx]" becomes "a[xx]b", and the cursor goes to 1 + 4 = 5.
        editText.setSelection(start + key.length());
    }

    /**
     * 一组表情的键（静态 emoji 的 "[xx]" 或动态表情名），getItem 返回键。
     */
    private abstract static class KeyAdapter extends BaseAdapter {
        /**
         * Filled by the subclass constructors; a position indexes both the key and its image.
         */
        final List<String> keys = new ArrayList<>();

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Object getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, since keys carry no ids of their own.
            return position;
        }
    }

    private class StaticAdapter extends KeyAdapter {
        private final StaticEmotion emotion;

        StaticAdapter(StaticEmotion emotion) {
            this.emotion = emotion;
            // Several string arrays are joined in order into one key list, matching the order of
            // the images.
            for (int arrayId : emotion.getEmotionKeyIds()) {
                keys.addAll(Arrays.asList(activity.getResources().getStringArray(arrayId)));
            }
        }

        @Override
        public int getCount() {
            // Shows at most getEmotionCount cells even if the arrays hold more keys, and fewer if
            // they hold fewer. Example: 120 keys and a count of 105 give 105 cells.
            return Math.min(keys.size(), emotion.getEmotionCount());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is re-bound instead of inflated again.
            FaceNormalItemLayoutBinding item = convertView == null
                    ? FaceNormalItemLayoutBinding.inflate(activity.getLayoutInflater(), parent, false)
                    : FaceNormalItemLayoutBinding.bind(convertView);
            // 静态表情的图片按资源 id 连续排列，见 EmotionUtil
            item.imgFace.setImageResource(emotion.getStartId() + position);
            // Cells in every static page get the same minimum height, computed from the screen
            // width.
            item.getRoot().setMinimumHeight(itemSize);
            return item.getRoot();
        }
    }

    /**
     * 一组动态表情；getItem 返回表情名，发送时作为表情消息的 expressionName。
     */
    public class GifFaceAdapter extends KeyAdapter {

        GifFaceAdapter(GifEmotion emotion) {
            // One string array holds the names; each name also names the drawable shown for it.
            keys.addAll(Arrays.asList(activity.getResources().getStringArray(emotion.getKeyArrayResId())));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FaceItemLayoutBinding item = convertView == null
                    ? FaceItemLayoutBinding.inflate(activity.getLayoutInflater(), parent, false)
                    : FaceItemLayoutBinding.bind(convertView);
            // The key is resolved to a drawable id by name through YResource.
            item.imgFace.setImageResource(YResource.getDrawableId(keys.get(position)));
            item.getRoot().setMinimumHeight(itemSize);
            return item.getRoot();
        }
    }
}
