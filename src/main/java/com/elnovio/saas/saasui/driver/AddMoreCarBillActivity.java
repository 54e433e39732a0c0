/*
 * Lets a driver enter several cost items for one truck and upload them together. The rows are
 * UpLoadCarbillBean objects in datas, which the adapter and every callback share, and each row is
 * stamped with the truckId from the launching intent. Adding a row and submitting both first run
 * canUpload over every row. Photos for a row pass through a chain: the add-image click records
 * chosePosition, a granted permission opens the gallery or camera, the picked files go to
 * presenter.yasuo, and handleYasuo appends the compressed result to that row's voucher list.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.bean.UpLoadCarbillBean;
import com.elnovio.busi.entities.local.CommonUtils;
import com.elnovio.busi.entities.local.Unit;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityMoreCarBillAddLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.CarBillMoreAdapter;
import com.elnovio.saas.saasui.driver.contract.AddMoreCarBillContract;
import com.elnovio.saas.saasui.driver.presenter.AddMoreCarBillPresenter;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.List;

public class AddMoreCarBillActivity extends PhotoActivity implements AddMoreCarBillContract.View {

	private ActivityMoreCarBillAddLayoutBinding binding;
	private AddMoreCarBillContract.Presenter presenter;
	private CarBillMoreAdapter adapter;
	private int truckId;
	private final String chooseFromPhone = "从手机相册选取";
	private String takePicture = "照相";
	private ArrayList<CircleFile> picVideoFiles = new ArrayList<>();
	/**
	 * Index of the row whose remarks or photos are being edited; it stays -1 until a row's remarks
	 * or add-image control is clicked, and handleYasuo and onActivityResult both index datas with
	 * it.
	 */
	private int chosePosition = -1;
	private List<UpLoadCarbillBean> datas = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityMoreCarBillAddLayoutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The presenter built here is not stored by this line; the presenter field is filled only
		// through setPresenter.
		new AddMoreCarBillPresenter(this);

		// Order matters: truckId must be read before initData stamps it on the first row, and
		// initViews must create the adapter before initData notifies it.
		getIntentData();
		initTitle();
		CommonUtils.transCaseType(-1);
		initViews();
		initData();
	}

	@Override
	protected void initImmersionBar() {
		ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).init();
	}

	/**
	 * Seeds the list with one empty row for the current truck so the form opens with something to
	 * fill in.
	 */
	private void initData() {
		UpLoadCarbillBean upLoadCarbillBean = new UpLoadCarbillBean();
		upLoadCarbillBean.setTruckId(truckId);
		datas.add(upLoadCarbillBean);
		adapter.notifyDataSetChanged();
	}

	private void initTitle() {
		setOnClickListener(binding.back, binding.add, binding.dialogSureBtn);
		binding.title.setText("费用上传");
	}

	private void getIntentData() {
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent, and that 0 is then copied onto every row.
		truckId = intent.getIntExtra("truckId", 0);
	}

	@Override
	public void onClick(View v) {
		if (v == binding.back) {
			onBackPressed();
		} else if (v == binding.add) {
			// A new blank row is appended only when every existing row passes canUpload.
			if (!canUpload(datas)) {
				return;
			}
			UpLoadCarbillBean upLoadCarbillBean = new UpLoadCarbillBean();
			upLoadCarbillBean.setTruckId(truckId);
			datas.add(upLoadCarbillBean);
			adapter.notifyDataSetChanged();
		} else if (v == binding.dialogSureBtn) {
			if (!canUpload(datas)) {
				return;
			}
			// Sends all rows in one request; handleSucc or showError then finish the activity.
			presenter.reqAddCarBill(datas);
			mDialogHelper.showProgress1(this, "上传中。。。");

		}

	}

	/**
	 * Stops at the first failing row and shows a tip for one field only, checking cost type, then
	 * amount, then vouchers, where 0 means not chosen or not entered. Example: rows [complete,
	 * cost type 0] show the cost-type tip and return false. An empty list returns true.
	 */
	private boolean canUpload(List<UpLoadCarbillBean> datas) {
		for (UpLoadCarbillBean upLoadCarbillBean : datas) {
			if (upLoadCarbillBean.getCostType() == 0) {
				showTip("请选择费用类型");
				return false;
			}
			if (upLoadCarbillBean.getCostValue() == 0) {
				showTip("请输入费用");
				return false;
			}
			if (ArrayUtils.isEmpty(upLoadCarbillBean.getVoucher())) {
				showTip("请上传图片");
				return false;
			}
		}
		return true;
	}

	@Override
	public void handleYasuo(boolean isCompressed, ArrayList<CircleFile> files) {
		// Appends to the row picked in the last add-image click, so chosePosition must still point
		// at a valid row when the compressed files arrive.
		datas.get(chosePosition).getVoucher().addAll(files);
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		adapter = new CarBillMoreAdapter(datas);
		binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.rv.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
			@Override
			public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.delete) {
					// The last remaining row cannot be deleted, so the form always keeps at least
					// one row.
					if (datas.size() <= 1) {
						return;
					}
					// The prompt shows position one-based, and the row is removed only when the
					// dialog's confirm listener runs.
					showAlertTip("您确定需要删除费用明细（" + (position + 1) + "）吗？", new DialogListener() {
						@Override
						public void onDialogClick(View v) {
							datas.remove(position);
							adapter.notifyDataSetChanged();
						}
					}, null);
				} else if (view.getId() == R.id.tv_cost_type) {
					// Cost types come from a shared dictionary, and no picker is shown without it.
					if (TransportServiceShare.getInstance().getDicType() == null) {
						showTip("暂无费用类型");
						return;
					}
					BottomDialog.getInstance().showPop(getContext(), TransportServiceShare.getInstance().getDicType().getLists(), new BottomDialog.onTakeClickListener() {
						@Override
						public void onClick(Unit name) {
							// The picked Unit supplies both the display name and the code that
							// canUpload checks against 0.
							datas.get(position).setCostName(name.getUnitValue());
							datas.get(position).setCostType(name.getUnitCode());
							adapter.notifyDataSetChanged();

							BottomDialog.getInstance().dismiss();
						}
					});
				} else if (view.getId() == R.id.lin_remarks) {
					// Remembered so onActivityResult can write the edited remarks back to this
					// row.
					chosePosition = position;
					Intent intent = new Intent(getContext(), AddCarBillRemarksActivity.class);
					intent.putExtra("remarks", datas.get(position).getRemarks());
					// The current remarks are passed in so the editor can start from them.
					startActivityForResult(intent, 10086);
				}
			}
		});
		adapter.setOnAddClickListener(new CarBillMoreAdapter.OnAddClickListener() {
			@Override
			public void onAddClick(int groupPosition, int position) {
				// Only the item position is used; groupPosition is ignored.
				chosePosition = position;
				DialogUtil.showFuMenuDialog(AddMoreCarBillActivity.this, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// 从手机相册选取
						if (view.getId() == R.id.item1) {
							// Each choice first requests a permission, and the matching
							// PermissionGranted override below then opens the gallery or the
							// camera.
							reqSdCardPermission();
						}
						// 照相
						else if (view.getId() == R.id.item2) {
							reqCameraPermission();
						}
					}
				}, new int[]{}, true, chooseFromPhone, takePicture);
			}
		});
		adapter.setOnImgClickListener(new CarBillMoreAdapter.OnImgClickListener() {
			@Override
			public void onImgClick(CircleFile circleFile, int position) {
				// Only fileType 1, the type this screen sets on every picked photo, opens the
				// viewer, as a one-item list starting at index 0.
				if (circleFile.getFileType() == 1) {
					ArrayList<CircleFile> picList = new ArrayList<>();
					picList.add(circleFile);
					CircleRouterCons.launchCirclePhotoDisplayActivity(0, picList);
				}
			}
		});
		adapter.setOnImgDeleteClickListener(new CarBillMoreAdapter.OnImgDeleteClickListener() {
			@Override
			public void onImgDeleteClick(int position, int imgPosition) {
				// Removing the last image can leave the row without vouchers, which canUpload then
				// rejects.
				datas.get(position).getVoucher().remove(imgPosition);
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match; any other result, including a cancelled editor, leaves the
		// remarks unchanged.
		if (requestCode == 10086 && resultCode == 10010) {
			String remarks = data.getStringExtra("remarks");
			datas.get(chosePosition).setRemarks(remarks);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void handleSdcardPermissionGranted() {
		super.handleSdcardPermissionGranted();
		int maxPick = 9 - picVideoFiles.size();
		chooseMutilPhoto(maxPick);
	}

	@Override
	protected void handleCameraPermissionGranted() {
		super.handleCameraPermissionGranted();
		takePhoto();
	}

	@Override
	public void onChooseMultiPicPrepareOk(List<String> selectedList) {
		super.onChooseMultiPicPrepareOk(selectedList);
		Log.e("多选图片", selectedList.toString());
		ArrayList<CircleFile> fs = new ArrayList<CircleFile>();
		// Each selected name is turned into a local path and tagged fileType 1, and the whole
		// batch is compressed in one presenter call.
		for (int i = 0; i < selectedList.size(); i++) {
			CircleFile f = new CircleFile();
			f.setLocalPath(YFileHelper.getPathByName(selectedList.get(i)));
			f.setFileType(1);
			fs.add(f);
		}

		presenter.yasuo(fs, true);
	}

	/**
	 * 照相完裁剪图片完成
	 */
	@Override
	protected void onCropComplete() {
		getFileParam();
	}

	/**
	 * 从本地相册选取图片裁剪完成
	 */
	@Override
	protected void onChooseCropComplete() {
		getFileParam();
	}

	/**
	 * Builds a one-item list from the image stored under getInitPicName() and sends it through the
	 * same compression path as gallery picks.
	 */
	private void getFileParam() {
		ArrayList<CircleFile> files = new ArrayList<CircleFile>();
		CircleFile f = new CircleFile();
		f.setLocalPath(YFileHelper.getPathByName(getInitPicName()));
		f.setFileType(1);
		files.add(f);
		presenter.yasuo(files, true);
	}

	@Override
	public void finish() {
		super.finish();
		// Applied after super.finish(), so every way of closing this screen uses the fade
		// animation.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void showError(int errCode) {
		// A request error closes the screen after the toast, and the entered rows are discarded.
		showErrorToast(errCode);
		finish();
	}

	@Override
	public void handleSucc() {
		finish();
	}

	@Override
	public void completeRefresh() {
		showTip("添加成功！");
	}

	@Override
	public void setPresenter(AddMoreCarBillContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The guard means recycle runs at most once, because the field is cleared afterwards.
		if (presenter != null) {
			presenter.recycle();
			presenter = null;
		}
	}


}
