/*
 * Wraps the input dialog's button listener so that confirm and cancel each call a string callback,
 * and keeps the fragment that created it.
 */
package com.zalsaro.mobile.mobile.fragment;

import dialog.InputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CommentDialogListener
        extends InputDialog.OnButtonClickListener {
    private final VideoDetailBottomFragment fragment;
    public CommentDialogListener(
            VideoDetailBottomFragment fragment,
            Function1<String, Unit> confirmF, Function1<String, Unit> cancelF) {
        super(confirmF, cancelF);
        this.fragment = fragment;
    }
}
