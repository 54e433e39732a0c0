/*
 * Shows the driver's history-waybill screen and supplies only its status bar style and a title bar
 * whose back icon closes the activity.
 */
package com.elnovio.saas.saasui.driver;

import android.view.View;

import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAllDriverWaybillBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 全部司机运单
 */
public class AllDriverWaybillActivity extends BaseBindingActivity<ActivityAllDriverWaybillBinding> {


	@Override
	protected void initView() {
		super.initView();

		initTitle();
	}

	@Override
	protected void initImmersionBar() {
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
	}

	private void initTitle() {
		// The title bar is built on the binding's titleContainer view. Its only action is the left
		// icon, which finishes the activity.
		TitleModule titleModule = new TitleModule(getBinding().titleContainer);
		titleModule.setActionLeftIcon(R.drawable.icon_back_black);
		titleModule.setActionTitle("历史运单");
		titleModule.setLeftEvent(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
