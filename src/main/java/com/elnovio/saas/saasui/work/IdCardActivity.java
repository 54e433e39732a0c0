/*
 * Shows a user's ID card: two card images, the card number and a closing date, all fetched once in
 * onCreate through the SaaS service. The user id comes from the launch intent and falls back to
 * the signed-in user's id. The success callback stores the ID card information in a field. onClick
 * reads that field to build the photo list for the full-screen viewer, so taps made before the
 * data arrive do nothing.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityIdCardLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;

@Deprecated
public class IdCardActivity extends BaseActivity {

    private ActivityIdCardLayoutBinding binding;
    private int userId;

    private CertificatesBean.IDCardInformation idCardInformation;

    /**
     * Starts this screen for the given user, passing the id under the "userId" extra that onCreate
     * reads back.
     */
    public static void launch(Context context, int userId){
        Intent intent = new Intent(context, IdCardActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIdCardLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra, the default is the signed-in user's id parsed from a string.
        // Integer.parseInt throws NumberFormatException if that string is not numeric.
        userId = getIntent().getIntExtra("userId", Integer.parseInt(YueyunClient.getInstance().getSelfId()));
        inittitle();
        // Both card images route their taps to this activity's onClick.
        setOnClickListener(binding.fIdcard, binding.zIdcard);

        //身份证
        Saas2Manager.getSaasService().reqMyCertificates(0, userId, new ISaas2NotifyCallback.CertificatesCallBack() {
            @Override
            public void callbackSucc(CertificatesBean bean) {
                // A null result or a missing ID card section keeps idCardInformation null, so
                // later taps are ignored.
                if (bean == null || bean.getIdCardInformation() == null) {
                    return;
                }
                idCardInformation = bean.getIdCardInformation();
                // The files are read by position: index 0 feeds zIdcard and index 1 feeds fIdcard.
                // An empty id at index 0 hides the linZ container, while an empty id at index 1
                // just leaves that image unloaded.
                if (!TextUtils.isEmpty(idCardInformation.getCircleFiles().get(0).getRealFileId())) {
                    // The image URL is the OkHttpUtils.getPhotoUrlZoom prefix followed by the file
                    // id, with a placeholder shown while it loads.
                    Glide.with(getContext())
                            .load(OkHttpUtils.getPhotoUrlZoom + idCardInformation.getCircleFiles().get(0).getRealFileId())
                            .asBitmap()
                            .placeholder(R.drawable.icon_photo_placeholder)
                            .into(binding.zIdcard);
                } else {
                    binding.linZ.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(idCardInformation.getCircleFiles().get(1).getRealFileId())) {
                    Glide.with(getContext())
                            .load(OkHttpUtils.getPhotoUrlZoom + idCardInformation.getCircleFiles().get(1).getRealFileId())
                            .asBitmap()
                            .placeholder(R.drawable.icon_photo_placeholder)
                            .into(binding.fIdcard);
                }
                binding.cardNum.setText(TextUtils.isEmpty(idCardInformation.getIdCardNo()) ? "- -" : idCardInformation.getIdCardNo());
                // A closing date of 0 is shown as "- -"; any other value is formatted as
                // year-month-day.
                binding.dealTime.setText(idCardInformation.getClosingDate() != 0 ? DateUtils.formatYMD(idCardInformation.getClosingDate()) : "- -");
            }

            @Override
            public void callbackErr(int errCode) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (idCardInformation == null) {
            return;
        }
        // The list is rebuilt on every tap. It holds only files with a non-empty id, in index
        // order 0 then 1.
        ArrayList<CircleFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(idCardInformation.getCircleFiles().get(0).getRealFileId())) {
            CircleFile file = new CircleFile();
            file.setRealFileId(idCardInformation.getCircleFiles().get(0).getRealFileId());
            files.add(file);
        }
        if (!TextUtils.isEmpty(idCardInformation.getCircleFiles().get(1).getRealFileId())) {
            CircleFile file = new CircleFile();
            file.setRealFileId(idCardInformation.getCircleFiles().get(1).getRealFileId());
            files.add(file);
        }
        // The viewer opens at 0 for zIdcard whenever any file exists, and at 1 for fIdcard only
        // when both exist. For example, if only index 1 has an id, files holds one entry: tapping
        // zIdcard shows that photo at position 0, and tapping fIdcard does nothing.
        switch (v.getId()) {
            case R.id.z_idcard:
                if (files.size() > 0){
                    CircleRouterCons.launchCirclePhotoDisplayActivity(0, files);
                }
                break;
            case R.id.f_idcard:
                if (files.size() > 1){
                    CircleRouterCons.launchCirclePhotoDisplayActivity(1, files);
                }
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private void inittitle(){
        // Unlike the invoice screen, the title container comes from the binding, with a black back
        // icon.
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle("身份证");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        // The back icon closes the screen.
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdCardActivity.this.finish();
            }
        });
    }
}
