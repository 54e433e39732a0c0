// Stand-in for android-multibackground (support.background.extension.ExtendButton): a plain Button; the background attributes are not drawn.
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendButton extends Button {

    public ExtendButton(Context context) {
        super(context);
    }

    public ExtendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
