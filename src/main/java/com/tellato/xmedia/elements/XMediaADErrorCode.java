/*
 * Result codes for advertising calls: 0 for success, -1 for failure, 1 for bad parameters, 1000 to
 * 1002 for signing, contract and resource problems, and 3000 for server errors.
 */
package com.tellato.xmedia.elements;

public class XMediaADErrorCode {

    /** 成功 */
    public static final int CODE_SUCCESS = 0;
    /** 失败 */
    public static final int CODE_FAILURE = -1;
    /** 非法参数 */
    public static final int CODE_ILLEGAL_PARAM = 1;
    /** 签名失败 */
    public static final int CODE_SIGN_FAILURE = 1000;
    /** 设备未签约 */
    public static final int CODE_DEVICE_NOT_SIGN = 1001;
    /** 无广告资源 */
    public static final int CODE_NO_AD_RESOURCE = 1002;
    /** 服务器异常 */
    public static final int CODE_SERVER_ERROR = 3000;

}
