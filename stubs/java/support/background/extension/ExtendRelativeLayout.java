// Stand-in for android-multibackground (support.background.extension.ExtendRelativeLayout): a plain RelativeLayout; the background attributes are not drawn.
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExtendRelativeLayout extends RelativeLayout {

    public ExtendRelativeLayout(Context context) {
        super(context);
    }

    public ExtendRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
