/*
 * Shows the account screen with rows for editing profile info, the parental lock and changing the
 * password, each opening its own activity on click. onCreate must call findViews before bindClicks
 * and initTitle, because both use the view fields that findViews fills and would otherwise hit
 * null. When UserInfoUtils.getThirdPart is true, the change-password row and the line below it are
 * hidden.
 */
package com.zalsaro.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.list.SignoutDialog;

import ui.base.BasePresenter;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.base.BaseActivity;

public class AccountActivity extends BaseActivity {

    public TextView baseTitle;
    public TextView editInfoView;
    public TextView parentalLockView;
    public TextView changePasswordView;

    public View bottomLine;
    public SignoutDialog dialog;


    private void openEditInfo(View view) {
        Intent intent = new Intent(this, EditInfoActivity.class);
        startActivity(intent);
    }

    private void onParentalLockClick(View view) {
        // With no email on the account, a message dialog without a cancel button is shown instead
        // of the parental lock screen. That dialog is kept in the dialog field.
        if (UserInfoUtils.getUserInfo().getUserInfo().getEmail().isEmpty()) {
            dialog = new SignoutDialog(this);
            dialog.hideCancelButton()
                    .setMessage(getString(R.string.parent_lock_bind_email))
                    .show();
        } else {
            Intent intent = new Intent(this, PersonalCenterFenbeMexActivity.class);
            startActivity(intent);
        }
    }

    private void openChangePassword(View view) {
        Intent intent = new Intent(this, ChangePwActivity.class);
        startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_account_layout;
    }

    public final void initTitle(){
        baseTitle.setText(R.string.account_title);
    }

    public final void bindClicks(){
        this.editInfoView.setOnClickListener(view -> openEditInfo(view));
        this.parentalLockView.setOnClickListener(view -> onParentalLockClick(view));
        this.changePasswordView.setOnClickListener(view -> openChangePassword(view));
    }

    public final void findViews(){
        this.baseTitle = findViewById(R.id.base_title);
        this.editInfoView = findViewById(R.id.edit_info);
        this.parentalLockView = findViewById(R.id.parental_lock);
        // The label is the localized title with a fixed default-PIN note appended in English.
        this.parentalLockView.setText(getString(R.string.parent_lock_title) + "(Default PIN Code:0000)");
        this.changePasswordView = findViewById(R.id.change_password);
        this.bottomLine = findViewById(R.id.bottom_line);
        if(UserInfoUtils.getThirdPart()){
            bottomLine.setVisibility(View.GONE);
            changePasswordView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        bindClicks();
        initTitle();
    }
}
