package report;

import android.media.MediaDrm;

import com.google.android.exoplayer2.C;

/**
 * Reads the device's Widevine security level ("L1", "L2" or "L3"); "" when Widevine is missing.
 */
public class DrmLevelProviderImpl {

    public String getLevel() {
        try {
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String level = mediaDrm.getPropertyString("securityLevel");
            mediaDrm.release();
            return level;
        } catch (Exception e) {
            return "";
        }
    }
}
