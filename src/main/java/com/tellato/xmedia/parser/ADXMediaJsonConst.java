/*
 * Holds public String constants with fixed camel-case key texts and no behavior; several texts,
 * such as "adsense", "mac", "result", "deviceType" and "duration", repeat values in
 * XMediaJsonConst.
 */
package com.tellato.xmedia.parser;

public class ADXMediaJsonConst {

    public static final String KEY_ADSENSE = "adsense";

    public static final String KEY_ADID = "adId";
    public static final String KEY_MAC = "mac";
    public static final String KEY_TOKEN = "token";

    public static final String KEY_RESULT = "result";

    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_CONTENT_NAME = "contentName";
    /**
     * Equal in text to XMediaJsonConst.KEY_VOD_CONTENT_ID; KEY_SCHEDULEID below likewise matches
     * KEY_VOD_SCHEDULE_ID there.
     */
    public static final String KEY_CONTENT_ID = "contentId";
    public static final String KEY_SCHEDULEID = "scheduleId";
    public static final String KEY_MATERIALID = "materialId";

    public static final String KEY_DURATION = "duration";

}
