package com.zalsaro.mobile.activity;

import android.os.Bundle;

import com.zalsaro.common.base.BaseActivity;
import com.zalsaro.mobile.R;

import account.RegisterVerifyFragment;

/**
 * Sign-up screen: hosts the e-mail form of RegisterVerifyFragment, which registers, signs in and
 * opens the home screen.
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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, RegisterVerifyFragment.newInstance(0)).commit();
        }
    }
}
