package com.elnovio.saas.saasui.work.zizhi;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.MyLicenseBean;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.List;

/**
 * Pairs the ID card screen with its presenter.
 */
public interface MyQualificationContract {
    interface Presenter extends BasePresenter {
        /**
         * 我的证件信息查询
         *
         * @param certificatesType 证件类型
         * @param useId            用户ID
         */
        void reqMyQualification(Integer certificatesType, int useId);

        /**
         * @param path    图片路径
         * @param ocrType 识别类型
         * @param mType   1 正面  其他 背面
         */
        void reqOcr(String path, String ocrType, int mType);

        /**
         * 编辑上传证件
         *
         * @param closingDate 有效期
         * @param idCardNo    身份证号
         */
        void reqLicense(int countNo, Long closingDate, String idCardNo, List<CircleFile> circleFiles);

        /**
         * 压缩图片
         */
        void yasuo(String path, int mType);

    }

    interface View extends BaseView<Presenter> {
        /**
         * 证件信息返回
         */
        void handleMyQualification(CertificatesBean certificatesBean);

        /**
         * ID number read by OCR from the front side.
         */
        void handleIdNum(String id);

        /**
         * OCR result for the back side, which carries the validity date.
         */
        void handleLicenseBean(MyLicenseBean myLicenseBean);

        void handleUploadSuccess();

        /**
         * Delivers the compressed image path; an empty path is ignored by the screen.
         */
        void handleYasuo(String path, int mType);
    }
}
