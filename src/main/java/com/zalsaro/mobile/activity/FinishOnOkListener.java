/*
 * Closes the password screen when OK is pressed on its success dialog, reaching the activity
 * through the task's activity field; cancel does nothing.
 */
package com.zalsaro.mobile.activity;

import android.view.View;

import app.ui.list.SignoutDialog;

public class FinishOnOkListener implements SignoutDialog.SignoutClickListener {
    public final ChangePwActivity.UpdatePasswordTask task;

    public FinishOnOkListener(ChangePwActivity.UpdatePasswordTask task) {
        this.task = task;
    }

    @Override
    public void onDialogCancelClick(View v) {

    }

    @Override
    public void onDialogOkClick(View v) {
        this.task.activity.finish();
    }
}
