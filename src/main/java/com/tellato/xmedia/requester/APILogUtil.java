package com.tellato.xmedia.requester;

import android.util.Log;

/**
 * This class shares ADAPILogUtil's behaviour but uses its own tag and its own flag. Each flag must
 * therefore be switched separately.
 */
public class APILogUtil {
	
	private static final String TAG = "XMedia_API";
	/**
	 * debug info, not output.
	 *
	 * @param block tag
	 * @param subBlock subBlockMsg
	 */
	public static void d(String block, String subBlock) {
		// debug level is not logged
	}

	/**
	 * error output info.
	 *
	 * @param block tag
	 * @param subBlock subBlockMsg
	 */
	public static void e(String block, String subBlock) {
		// Only e() writes to the log; the message is "block : subBlock" under the fixed TAG
		// "XMedia_API".
		if (mIsOpen){
			Log.e(TAG, block + " : " + subBlock);
		}
	}

	/**
	 * error output exception.
	 *
	 * @param block tag
	 * @param subBlock subBlockMsg
	 * @param throwable exception
	 */
	public static void e(String block, String subBlock, Throwable throwable) {
		if (mIsOpen){
			Log.e(TAG, block + " : " + subBlock, throwable);
		}
	}

	/**
	 * info, not output.
	 *
	 * @param block tag
	 * @param subBlock subBlockMsg
	 */
	public static void i(String block, String subBlock) {
		// info level is not logged
	}

	/**
	 * warn info, not output.
	 *
	 * @param block block
	 * @param subBlock subBlockMsg
	 */
	public static void w(String block, String subBlock) {
		// warn level is not logged
	}

	/**
	 * This flag is static and starts true, so error logging is on until setLogIsOpen(false) is
	 * called, and it applies to the whole process.
	 */
	private static boolean mIsOpen = true; // log is output

	/**
	 * setLogIsOpen.
	 *
	 * @param isOpen is Open Log
	 */
	public static void setLogIsOpen(boolean isOpen) {
		mIsOpen = isOpen;
	}

}
