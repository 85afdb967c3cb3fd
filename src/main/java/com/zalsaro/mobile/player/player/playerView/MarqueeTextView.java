/*
 * A text view that always reports itself focused, ignores window focus changes and hides any focus
 * listener. Focus-driven TextView behavior, such as marquee scrolling, therefore keeps running
 * without real focus.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 欺骗系统该TextView已获取焦点
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // 置空实现，不处理窗口焦点变化
    }

    /**
     * 返回空的焦点监听器
     */
    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        // Returns null even when a listener was set, so callers of this getter never see one.
        return null;
    }
}
