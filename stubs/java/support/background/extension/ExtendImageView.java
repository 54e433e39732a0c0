// Stand-in for android-multibackground (support.background.extension.ExtendImageView): a plain ImageView; the background attributes are not drawn.
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ExtendImageView extends ImageView {

    public ExtendImageView(Context context) {
        super(context);
    }

    public ExtendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
