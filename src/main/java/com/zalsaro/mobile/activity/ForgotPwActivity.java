package com.zalsaro.mobile.activity;

import android.os.Bundle;

import com.zalsaro.common.base.BaseActivity;
import com.zalsaro.mobile.R;

import account.PasswordVerifyFragment;

/**
 * Forgotten password: hosts the e-mail or phone form of PasswordVerifyFragment (picked by the two
 * tabs), which checks the sent code and opens SetNewPwActivity.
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
        findViewById(R.id.type_email).setOnClickListener(v -> showForm(0));
        findViewById(R.id.type_phone).setOnClickListener(v -> showForm(1));
        if (savedInstanceState == null) {
            showForm(0);
        }
    }

    private void showForm(int type) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, PasswordVerifyFragment.newInstance(type)).commit();
    }
}
