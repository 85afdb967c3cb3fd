/*
 * A text view that always reports itself as focused and ignores window focus changes, so its
 * marquee keeps scrolling while other views hold focus.
 */
package com.zalsaro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {



    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Code that reads the listener back through this getter always gets null, whatever was set.
     */
    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        //始终返回null
        return null;
    }

    @Override
    public boolean isFocused() {
        //始终视为已获取焦点，使跑马灯保持滚动
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        //不执行任何操作，失去窗口焦点时保持滚动
    }
}
