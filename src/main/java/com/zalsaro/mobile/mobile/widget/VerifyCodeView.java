/*
 * Collects a short numeric PIN through a hidden-cursor EditText and mirrors each typed character
 * into one of four masked TextViews. A blinking underline marks the next empty slot. The
 * TextWatcher is the centre of the flow: it stores the text in content, tells the
 * InputCompleteListener about each change or completion, moves the underline, and refreshes the
 * slot texts. Focus and touch listeners show or hide only the first underline. The constructor
 * must find editText before setupListeners runs, because the listeners attach to it.
 */
package com.zalsaro.mobile.mobile.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsaro.mobile.R;

public class VerifyCodeView extends RelativeLayout {
    public EditText editText;

    //默认输入长度为4位
    public static int pinLength = 4;
    public String content = "";
    public TextView[] textViews;
    public View[] lines;
    /**
     * This is the index of the underline currently shown. The watcher updates it only while a
     * listener is set and the length is below pinLength.
     */
    public int lastLength = 0;
    public AlphaAnimation blinkAnimation;//闪烁动画

    public interface InputCompleteListener {

        void onChanged();

        void onComplete();
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = inflate(context, R.layout.view_verify_code, this);

        textViews = new TextView[pinLength];
        lines = new View[pinLength];
        textViews[0] = (TextView) view.findViewById(R.id.tv_0);
        textViews[1] = (TextView) view.findViewById(R.id.tv_1);
        textViews[2] = (TextView) view.findViewById(R.id.tv_2);
        textViews[3] = (TextView) view.findViewById(R.id.tv_3);

        textViews[0].setTransformationMethod(PasswordTransformationMethod.getInstance());
        textViews[1].setTransformationMethod(PasswordTransformationMethod.getInstance());
        textViews[2].setTransformationMethod(PasswordTransformationMethod.getInstance());
        textViews[3].setTransformationMethod(PasswordTransformationMethod.getInstance());

        lines[0] = view.findViewById(R.id.line_0);
        lines[1] = view.findViewById(R.id.line_1);
        lines[2] = view.findViewById(R.id.line_2);
        lines[3] = view.findViewById(R.id.line_3);

        editText = (EditText) view.findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);

        setupListeners();
    }

    public String getEditContent() {
        return content;
    }

    public EditText getEditText() {
        if (editText != null) {
            return editText;
        }
        // This lookup runs only if the field was cleared; the constructor always assigns it.
        editText = (EditText) findViewById(R.id.edit_text_view);
        return editText;
    }

    public void clearInput() {
        for (int i = 0; i < pinLength; i++) {
            textViews[i].setText("");
        }
        // Clearing the EditText fires afterTextChanged. That resets content to empty and, when a
        // listener is set, moves the underline back to slot 0.
        editText.setText("");
    }

    /**
     * Passing false restores the masking set in the constructor, hiding the digits again.
     */
    public void setPasswordVisible(boolean isVisible) {
        if (isVisible) {
            textViews[0].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            textViews[1].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            textViews[2].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            textViews[3].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            textViews[0].setTransformationMethod(PasswordTransformationMethod.getInstance());
            textViews[1].setTransformationMethod(PasswordTransformationMethod.getInstance());
            textViews[2].setTransformationMethod(PasswordTransformationMethod.getInstance());
            textViews[3].setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public final void initBlinkAnimation() {
        // Fades from full opacity to 20% over 800 ms and restarts forever. The fill flags keep the
        // alpha applied before the animation starts and after it ends. One instance is shared by
        // every underline.
        blinkAnimation = new AlphaAnimation(1, 0.2f);
        blinkAnimation.setDuration(800);
        blinkAnimation.setFillAfter(true);
        blinkAnimation.setFillBefore(true);
        blinkAnimation.setRepeatMode(Animation.RESTART);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
    }

    public final void setupListeners() {

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // When focus arrives and text is already present, the first underline is
                    // hidden, because the cursor position is then shown by a later slot.
                    if (editText.length() != 0) {
                        hideLine(lines[0]);
                    }
                } else {
                    hideLine(lines[0]);
                }
            }
        });

        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (editText.length() == 0) {
                        showLine(lines[0]);
                    }
                }
                // Returning false lets the EditText still handle the touch itself, so it keeps
                // taking focus and opening the keyboard.
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                content = editText.getText().toString();

                int length = content.length();

                if (inputCompleteListener != null) {
                    // At full length the listener gets onComplete instead of onChanged, and the
                    // underline under the last slot is hidden; for example, length 4 hides
                    // lines[3].
                    if (length >= getPinLength()) {
                        inputCompleteListener.onComplete();
                        hideLine(lines[length - 1]);
                    } else {

                        // These lengths are the valid slot indexes for a 4-digit PIN. Example:
                        // going from 1 to 2 characters hides lines[1] and shows lines[2]; deleting
                        // back to 1 reverses that.
                        if (length == 0 || length == 1 || length == 2 || length == 3) {
                            hideLine(lines[lastLength]);
                            showLine(lines[length]);
                        }

                        lastLength = length;
                        inputCompleteListener.onChanged();
                    }
                }

                // The slot texts are refreshed even when no listener is set, but the underline
                // then stays where it was.
                for (int i = 0; i < getPinLength(); i++) {
                    if (i < length) {
                        textViews[i].setText(String.valueOf(content.charAt(i)));
                    } else {
                        textViews[i].setText("");
                    }
                }
            }
        });
    }

    /**
     * 显示底部横线
     */
    public void showLine(View v) {
        v.setVisibility(VISIBLE);
        if (blinkAnimation == null) {
            initBlinkAnimation();
        }
        v.startAnimation(blinkAnimation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * 隐藏底部横线
     */
    public void hideLine(View v) {
        if (blinkAnimation == null) {
            initBlinkAnimation();
        }
        // Clearing the animation first stops the blink; otherwise an infinite animation would keep
        // running on a view that is gone.
        v.clearAnimation();
        v.setVisibility(GONE);
    }

    public InputCompleteListener inputCompleteListener;

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public static int getPinLength() {
        return pinLength;
    }

    public static interface PinEnterListener {

    }

    public void setPinEnterListener(PinEnterListener pinEnterListener) {
    }
}
