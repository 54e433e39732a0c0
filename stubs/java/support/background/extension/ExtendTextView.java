// Stand-in for android-multibackground (support.background.extension.ExtendTextView): a plain TextView; the background attributes are not drawn.
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExtendTextView extends TextView {

    public ExtendTextView(Context context) {
        super(context);
    }

    public ExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
