package com.ralvalia.thina.android;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's resource table: aapt's R keeps the numbers of the original build's R pieces. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void idsKeepTheirNumbersAndResolveAtRunTime() {
        Resources resources = ApplicationProvider.getApplicationContext().getResources();
        // com/zalsaro/mobile/R$id.java: about = 0x7f0a0013; every package's R shares the table
        assertEquals(0x7f0a0013, com.zalsaro.mobile.R.id.about);
        // Every package's R reads the one table, so the same name gives the same number in each.
        assertEquals(com.zalsaro.mobile.R.id.about, com.zalsaro.home.R.id.about);
        // The number also resolves back to its entry name at run time, so the packaged table
        // really holds it.
        assertEquals("about", resources.getResourceEntryName(com.zalsaro.mobile.R.id.about));
    }
}
