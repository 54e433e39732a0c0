// Stand-in for the ZxingScanner copy (com.zxing.decode.QRDecode): decodes a code in a picture file with ZXing core.
package com.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.OnScannerCompletionListener;

public final class QRDecode {

    private QRDecode() {
    }

    /** Tells the listener what the picture holds; the result is null when the file has no readable code. */
    public static void decodeQR(String picturePath, OnScannerCompletionListener listener) {
        Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
        Result result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            } catch (NotFoundException e) {
                result = null;
            }
        }
        if (listener != null) {
            listener.onScannerCompletion(result, result == null ? null : ResultParser.parseResult(result), bitmap);
        }
    }
}
