/*
 * Takes the date picked in the birthday picker, shows it in the edit activity's birthday box, and
 * stores that text converted to milliseconds as the birthday to save.
 */
package com.zalsaro.mobile.activity;

import android.view.View;

import com.zalsaro.common.util.LogUtil;

import java.text.ParseException;
import java.util.Date;

import app.player.url.DateUtils2;

import pickerlistener.TimeSelectCallback;

import util.DurationFormatter;

public class DatePickListener implements TimeSelectCallback {

    private final EditInfoActivity editInfoActivity;

    public DatePickListener(EditInfoActivity editInfoActivity) {
        this.editInfoActivity = editInfoActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {//选中事件回调
        try {
            LogUtil.e(">>>>>>date: ", date.getTime() + "");
            // Both values are only logged: first the picked time in milliseconds, then the same
            // time after stripTimeZoneOffset.
            LogUtil.e(">>>>>>utc: ", DurationFormatter.stripTimeZoneOffset(date).getTime() + "");
            editInfoActivity.birthdayEdit.setText(DateUtils2.formatDate(date));
            // The value is read back from the box rather than from date. If parsing throws, the
            // box already shows the new date but birthdayText keeps its earlier value.
            editInfoActivity.birthdayText = DurationFormatter.toMillisString(editInfoActivity.birthdayEdit.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
