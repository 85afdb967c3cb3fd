package com.tellato.xmedia.requester;

import android.util.Log;

/**
 * Only error-level calls reach the Android log, and only while mIsOpen is true; d, i and w discard
 * their arguments.
 */
public class ADAPILogUtil {
	
	private static final String TAG = "XMedia_API_AD";
	/**
	 * debug信息，不输出
	 *
	 * @param block block
	 * @param subBlock subBlockMsg
	 */
	public static void d(String block, String subBlock) {
		// debug级别不输出日志
	}

	/**
	 * error输出的信息
	 *
	 * @param block block
	 * @param subBlock subBlockMsg
	 */
	public static void e(String block, String subBlock) {
		// The message is logged as "block : subBlock" under the fixed TAG, so the block argument
		// is text inside the message rather than the log tag.
		if (mIsOpen){
			Log.e(TAG, block + " : " + subBlock);
		}
	}

	/**
	 * error输出的异常信息
	 *
	 * @param block block
	 * @param subBlock subBlockMsg
	 * @param throwable 异常信息
	 */
	public static void e(String block, String subBlock, Throwable throwable) {
		if (mIsOpen){
			Log.e(TAG, block + " : " + subBlock, throwable);
		}
	}

	/**
	 * info信息，不输出
	 *
	 * @param block block
	 * @param subBlock subBlockMsg
	 */
	public static void i(String block, String subBlock) {
		// info级别不输出日志
	}

	/**
	 * warn信息，不输出
	 *
	 * @param block block
	 * @param subBlock subBlockMsg
	 */
	public static void w(String block, String subBlock) {
		// warn级别不输出日志
	}

	/**
	 * This flag is static, so setLogIsOpen switches error output on or off for every caller in the
	 * process.
	 */
	private static boolean mIsOpen = true; // 设置日志是否输出

	/**
	 * 设置LOG是否输出
	 *
	 * @param isOpen 是否输出日志
	 */
	public static void setLogIsOpen(boolean isOpen) {
		mIsOpen = isOpen;
	}

}
