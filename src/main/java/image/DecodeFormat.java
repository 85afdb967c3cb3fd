package image;

/**
 * Bitmap formats to prefer when decoding images.
 */
public enum DecodeFormat {

    /**
     * Prefer {@link android.graphics.Bitmap.Config#ARGB_8888} when decoding images.
     */
    PREFER_ARGB_8888,
    /**
     * Prefer {@link android.graphics.Bitmap.Config#RGB_565} when decoding images.
     */
    PREFER_RGB_565;

    /**
     * Default format: {@link DecodeFormat#PREFER_ARGB_8888}.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
