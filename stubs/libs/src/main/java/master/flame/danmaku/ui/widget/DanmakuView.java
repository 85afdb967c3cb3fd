// Stand-in for DanmakuFlameMaster (master.flame.danmaku), written from the app's callers.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The app only finds this view in its layout (ButterKnife) and keeps it; no comment is ever sent to it. */
public class DanmakuView extends View {
    /**
     * Unlike the library's view, draws nothing.
     */
    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
