package com.zalsaro.mobile.activity;

import android.os.Bundle;

import com.zalsaro.common.base.BaseActivity;
import com.zalsaro.mobile.R;

import account.PasswordVerifyFragment;

/**
 * Forgotten password: hosts the e-mail form of PasswordVerifyFragment, which checks the e-mailed
 * code and opens SetNewPwActivity.
 */
public class ForgotPwActivity extends BaseActivity {

    @Override
    public int provideContentViewId() {
        return R.layout.activity_account_host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(R.string.forgot_navigation_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PasswordVerifyFragment.newInstance(0)).commit();
        }
    }
}
