// Stand-in for android-multibackground (support.background.extension.ExtendLinearLayout): a plain LinearLayout; the background attributes are not drawn.
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExtendLinearLayout extends LinearLayout {

    public ExtendLinearLayout(Context context) {
        super(context);
    }

    public ExtendLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
