// Stand-in for the ZxingScanner copy (com.zxing.OnScannerCompletionListener): told of a decoded code (result null when none was found).
package com.zxing;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {

    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
