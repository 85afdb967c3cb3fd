package com.zalsaro;

import static org.junit.Assert.assertEquals;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvalia.thina.android.ShellActivity;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The process start: TableMainApplication.onCreate sets up preferences, language and routes. */
@RunWith(RobolectricTestRunner.class)
public class TableMainApplicationTest {

    @Test
    public void startSetsTheDefaultLanguageAndTheRoutes() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(ShellActivity.class).setup();

        assertEquals("en_US", UserInfoUtils.Companion.getUserLanguage());
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Postcard postcard = ARouter.getInstance().build("/mobile/splash");
        LogisticsCenter.completion(postcard);
        assertEquals(SplashActivity.class, postcard.getDestination());
    }
}
