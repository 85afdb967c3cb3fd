package com.zalsaro.mobile.activity;

import android.os.Bundle;

import com.zalsaro.common.base.BaseActivity;
import com.zalsaro.mobile.R;

import account.RegisterVerifyFragment;

/**
 * Sign-up screen: hosts the e-mail or phone form of RegisterVerifyFragment (picked by the two
 * tabs), which registers, signs in and opens the home screen.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    public int provideContentViewId() {
        return R.layout.activity_account_host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(R.string.sign_up_title);
        findViewById(R.id.type_email).setOnClickListener(v -> showForm(0));
        findViewById(R.id.type_phone).setOnClickListener(v -> showForm(1));
        if (savedInstanceState == null) {
            showForm(0);
        }
    }

    private void showForm(int type) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, RegisterVerifyFragment.newInstance(type)).commit();
    }
}
