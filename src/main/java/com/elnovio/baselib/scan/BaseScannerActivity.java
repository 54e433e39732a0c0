package com.elnovio.baselib.scan;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.zxing.OnScannerCompletionListener;

/**
 * Base of the scan screen: a decoded code from the scanner view or from a picture
 * (QRDecode.decodeQR) reaches onScanResultActivity with its type; nothing decoded shows a toast.
 */
public abstract class BaseScannerActivity extends BaseActivity implements OnScannerCompletionListener {

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        if (rawResult == null) {
            ToastUtils.showMessage("未发现二维码");
            return;
        }
        Bundle bundle = new Bundle();
        if (barcode != null) {
            bundle.putParcelable("barcode", barcode);
        }
        onScanResultActivity(rawResult, parsedResult == null ? ParsedResultType.TEXT : parsedResult.getType(), bundle);
    }

    abstract void onScanResultActivity(Result result, ParsedResultType type, Bundle bundle);

    /**
     * Told whether the light is too weak for scanning, so the screen can offer the torch.
     */
    public void onCheckWeakLight(boolean isWeakLight) {
    }
}
