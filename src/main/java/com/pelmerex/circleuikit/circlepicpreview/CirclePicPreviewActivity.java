/*
 * Shows a swipeable preview of the image paths passed in the launching intent and lets the user
 * delete them one at a time. INDEX picks the starting page, and FILE_PATHS fills the one list that
 * the pager adapter, the index label and the delete handler all read. The back key, the back
 * button, a tap on an image and deleting the last image all end in finishActivity, which returns
 * the remaining list with RESULT_OK.
 */
package com.pelmerex.circleuikit.circlepicpreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.CircleRouterCons;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.ActivityCirclePicturePreviewBinding;

import java.util.ArrayList;

/**
 * 圈子图片预览
 */
@Route(path = CircleRouterCons.CirclePicPreviewActivity)
public class CirclePicPreviewActivity extends BaseActivity {

	public static final String TAG = CirclePicPreviewActivity.class.getSimpleName();
	private ActivityCirclePicturePreviewBinding binding;
	/**
	 * Removals from this list are exactly what the caller gets back under FILE_PATHS.
	 */
	private ArrayList<String> filePaths = new ArrayList<>();
	/**
	 * Zero-based position of the visible page; the label always shows it plus one.
	 */
	private int currentIndex = 0;
	private PictureAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityCirclePicturePreviewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Intent data must be read before initView so the adapter count and the start page are
		// already known.
		getIncomingData();
		initView();
	}


	/**
	 * 初始化页面数据
	 */
	private void initView() {

		adapter = new PictureAdapter(getSupportFragmentManager());
		binding.pagerPicture.setAdapter(adapter);
		binding.pagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeping this in step with swipes makes delete remove the image that is on
				// screen.
				currentIndex = position;
				setIndexText(currentIndex + 1);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The pager already starts on page 0, so it is moved only for a later start index.
		if (currentIndex > 0) {
			binding.pagerPicture.setCurrentItem(currentIndex);
		}
		setIndexText(currentIndex + 1);

	}

	/**
	 * 获取传递过来的数据
	 */
	private void getIncomingData() {

		currentIndex = getIntent().getIntExtra("INDEX", 0);
		ArrayList<String> intentFilePaths = getIntent().getStringArrayListExtra("FILE_PATHS");

		// Cleared first so the list holds only the intent's paths, or stays empty when none were
		// sent.
		filePaths.clear();
		if (intentFilePaths != null) {
			filePaths.addAll(intentFilePaths);
		}

	}

	// 左上角返回按钮
	public void onBackClick() {
		// Like the hardware back key, this returns the remaining paths to the caller.
		finishActivity();
	}

	// 将结果返回上级界面
	protected void finishActivity() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("FILE_PATHS", filePaths);
		setResult(RESULT_OK, intent);
		finish();
		// Runs after finish so the screen closes with the zoom-out exit animation and no enter
		// animation.
		overridePendingTransition(0, R.anim.pic_zoom_out);
	}

	// 删除图片点击
	public void onPicDeleteClick() {
		filePaths.remove(currentIndex);
		// Post-decrement: deletedIndex keeps the removed position while currentIndex moves back
		// one. For example, deleting index 2 of 4 paths leaves 3 and shows page 1 as "2/3".
		int deletedIndex = currentIndex--;
		if (filePaths.size() == 0) {
			finishActivity();
		} else {
			adapter.notifyDataSetChanged();
			// 删除的是第一张时停留在新的第一张
			if (deletedIndex == 0) {
				// Here the decrement left -1, so it is reset to 0.
				currentIndex = 0;
			}
			binding.pagerPicture.setCurrentItem(currentIndex);
			setIndexText(currentIndex + 1);
		}
	}

	private void setIndexText(int index) {
		// For example, the second of five images gives "2/5".
		binding.tvIndex.setText(index + "/" + filePaths.size());
	}

	@SingleClick
	@Override
	public void onClick(View view) {
		if (view == binding.btnDeletePic) {
			onPicDeleteClick();
		} else if (view == binding.btnBack) {
			onBackClick();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
			// Returning true consumes the key, so the default back handling cannot finish without
			// setting the result.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Builds one fragment per path, read live from filePaths, so the page count follows deletions.
	 */
	class PictureAdapter extends FragmentStatePagerAdapter {

		public PictureAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			return CirclePicPreviewFragment.newInstance(filePaths.get(i));
		}

		@Override
		public int getCount() {
			return filePaths.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a deleted
			// image's fragment is not left at a shifted position.
			return POSITION_NONE;
		}
	}
}
