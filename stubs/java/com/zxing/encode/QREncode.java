// Stand-in for the ZxingScanner copy (com.zxing.encode.QREncode): draws a QR code with ZXing core, optionally with a logo in the middle.
package com.zxing.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QREncode {

    private final Builder builder;

    private QREncode(Builder builder) {
        this.builder = builder;
    }

    /** The code as a size x size bitmap; null when the contents cannot be encoded. */
    public Bitmap encodeAsBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, builder.margin);
        // a logo hides part of the code: the highest error correction keeps it readable
        hints.put(EncodeHintType.ERROR_CORRECTION, builder.logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.L);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(builder.contents, BarcodeFormat.QR_CODE, builder.size, builder.size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (builder.logo != null && builder.logoSize > 0) {
            int left = (width - builder.logoSize) / 2, top = (height - builder.logoSize) / 2;
            new Canvas(bitmap).drawBitmap(builder.logo, null,
                    new Rect(left, top, left + builder.logoSize, top + builder.logoSize), null);
        }
        return bitmap;
    }

    public static class Builder {
        private int margin = 4;
        private String contents = "";
        private int size = 500;
        private Bitmap logo;
        private int logoSize;

        public Builder(Context context) {
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /** Only TEXT is used: the contents are encoded as they are. */
        public Builder setParsedResultType(ParsedResultType type) {
            return this;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setLogoBitmap(Bitmap logo, int logoSize) {
            this.logo = logo;
            this.logoSize = logoSize;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
