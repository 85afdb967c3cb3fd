// Stand-in for skin-support (skin.support.widget), written from the app's callers.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An AppCompat EditText; the app's subclass only overrides onSelectionChanged. */
public class SkinCompatEditText extends AppCompatEditText {
    /**
     * Unlike skin-support's class, this applies no skin to backgrounds or text colours.
     */
    public SkinCompatEditText(Context context) {
        super(context);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
