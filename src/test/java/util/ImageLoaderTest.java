/*
 * Checks the RequestOptions that ImageLoader's placeholderOptions builds, without running a Glide
 * request. The plain Application in Config keeps the app's own Application class out of the test.
 */
package util;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Images loaded with a placeholder are decoded as RGB_565 and no larger than 480x270. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoaderTest {

    @Test
    public void placeholderLoadsDecodeSmallRgb565() {
        RequestOptions options = ImageLoader.getInstance().placeholderOptions(android.R.drawable.ic_menu_gallery);

        // Glide stores the decode format in the options map under Downsampler.DECODE_FORMAT, so it
        // is read from there.
        assertEquals(DecodeFormat.PREFER_RGB_565, options.getOptions().get(Downsampler.DECODE_FORMAT));
        // The override caps the decoded size at 480 by 270, a 16:9 box.
        assertEquals(480, options.getOverrideWidth());
        assertEquals(270, options.getOverrideHeight());
    }
}
