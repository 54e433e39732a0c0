package com.elnovio.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The edit text of search and remark fields: a ClearEditText.
 */
public class XEditText extends ClearEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
