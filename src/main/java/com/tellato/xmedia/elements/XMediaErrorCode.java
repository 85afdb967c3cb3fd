/*
 * Defines integer result codes grouped by leading digit: 0 for success and -1 for failure, 1 and
 * the 1000 range for parameters, the 2000 range for on-demand calls, 3000 for system errors, the
 * 4000 range for network and transport failures, and the 6000 range for advertising. Only values
 * are defined here, and the meaning of each code is given solely by its Javadoc comment. The
 * values 0, -1, 1, 1000, 1001, 1002 and 3000 also occur in XMediaADErrorCode.
 */
package com.tellato.xmedia.elements;

/**
 * 内容说明：错误码定义类
 */
public class XMediaErrorCode {

    /** 成功 */
    public static final int CODE_SUCCESS = 0;
    /** 失败 */
    public static final int CODE_FAILURE = -1;

    // 参数相关错误码
    /** 参数错误 */
    public static final int ERRORCODE_1                   = 1;
    /**
     * Each constant from 1000 to 1063 has a name that only repeats its number and carries no
     * description. The name gives no hint which parameter failed.
     */
    public static final int ERRORCODE_1000                = 1000;
    /**
     * For example, 1001 here is a parameter-group code, while
     * XMediaADErrorCode.CODE_DEVICE_NOT_SIGN has the same value 1001 and means an unsigned device.
     * A raw 1001 cannot be read without knowing which API returned it.
     */
    public static final int ERRORCODE_1001                = 1001;
    public static final int ERRORCODE_1002                = 1002;
    public static final int ERRORCODE_1003                = 1003;
    public static final int ERRORCODE_1004                = 1004;
    public static final int ERRORCODE_1005                = 1005;
    public static final int ERRORCODE_1006                = 1006;
    public static final int ERRORCODE_1007                = 1007;
    public static final int ERRORCODE_1008                = 1008;
    public static final int ERRORCODE_1009                = 1009;
    public static final int ERRORCODE_1010                = 1010;
    public static final int ERRORCODE_1011                = 1011;
    public static final int ERRORCODE_1012                = 1012;
    public static final int ERRORCODE_1013                = 1013;
    public static final int ERRORCODE_1014                = 1014;
    public static final int ERRORCODE_1015                = 1015;
    public static final int ERRORCODE_1016                = 1016;
    public static final int ERRORCODE_1017                = 1017;
    public static final int ERRORCODE_1018                = 1018;
    public static final int ERRORCODE_1019                = 1019;
    public static final int ERRORCODE_1020                = 1020;
    public static final int ERRORCODE_1021                = 1021;
    public static final int ERRORCODE_1022                = 1022;
    public static final int ERRORCODE_1023                = 1023;
    public static final int ERRORCODE_1024                = 1024;
    public static final int ERRORCODE_1025                = 1025;
    public static final int ERRORCODE_1026                = 1026;
    public static final int ERRORCODE_1027                = 1027;
    public static final int ERRORCODE_1028                = 1028;
    public static final int ERRORCODE_1029                = 1029;
    public static final int ERRORCODE_1030                = 1030;
    public static final int ERRORCODE_1031                = 1031;
    public static final int ERRORCODE_1032                = 1032;
    public static final int ERRORCODE_1033                = 1033;
    public static final int ERRORCODE_1034                = 1034;
    public static final int ERRORCODE_1035                = 1035;
    public static final int ERRORCODE_1036                = 1036;
    public static final int ERRORCODE_1037                = 1037;
    public static final int ERRORCODE_1038                = 1038;
    public static final int ERRORCODE_1039                = 1039;
    public static final int ERRORCODE_1040                = 1040;
    public static final int ERRORCODE_1041                = 1041;
    public static final int ERRORCODE_1042                = 1042;
    public static final int ERRORCODE_1043                = 1043;
    public static final int ERRORCODE_1044                = 1044;
    public static final int ERRORCODE_1045                = 1045;
    public static final int ERRORCODE_1046                = 1046;
    public static final int ERRORCODE_1047                = 1047;
    public static final int ERRORCODE_1048                = 1048;
    public static final int ERRORCODE_1049                = 1049;
    public static final int ERRORCODE_1050                = 1050;
    public static final int ERRORCODE_1051                = 1051;
    public static final int ERRORCODE_1052                = 1052;
    public static final int ERRORCODE_1053                = 1053;
    public static final int ERRORCODE_1054                = 1054;
    public static final int ERRORCODE_1055                = 1055;
    public static final int ERRORCODE_1056                = 1056;
    public static final int ERRORCODE_1057                = 1057;
    public static final int ERRORCODE_1058                = 1058;
    public static final int ERRORCODE_1059                = 1059;
    public static final int ERRORCODE_1060                = 1060;
    public static final int ERRORCODE_1061                = 1061;
    public static final int ERRORCODE_1062                = 1062;
    /**
     * 1063 is the last parameter code and the on-demand group starts at 2000, so the test code >=
     * 1000 && code <= 1063 covers this whole group.
     */
    public static final int ERRORCODE_1063                = 1063;

    // 点播接口
    /** SN无效 */
    public static final int ERRORCODE_2000                = 2000;
    /** 设备签约过期 */
    public static final int ERRORCODE_2001                = 2001;
    /** 该设备暂时不支持账户绑定 */
    public static final int ERRORCODE_2002                = 2002;
    /** 该套餐并不存在 */
    public static final int ERRORCODE_2003                = 2003;
    /** 绑定套餐不为0或者3 */
    public static final int ERRORCODE_2004                = 2004;
    /** 绑定失败 */
    public static final int ERRORCODE_2005                = 2005;
    /** 暂无资源 */
    public static final int ERRORCODE_2006                = 2006;
    /** 节目ID无效 */
    public static final int ERRORCODE_2007                = 2007;
    /** 绑定套餐网络异常 */
    public static final int ERRORCODE_2008                = 2008;
    /** 执行失败 */
    public static final int ERRORCODE_2009                = 2009;
    /** 套餐编码为空 */
    public static final int ERRORCODE_2010                = 2010;
    /** 没有缓存 */
    public static final int ERRORCODE_2011                = 2011;
    /** 无效token */
    public static final int ERRORCODE_2014                = 2014;

    /** 系统错误 */
    public static final int ERRORCODE_3000          = 3000;

    // 4开头的错误码

    /** 请求不存在，这个错误代表：网络没有连接或者域名服务异常 */
    public static final int ERRORCODE_4000          = 4000;
    /** 超时异常 */
    public static final int ERRORCODE_4001          = 4001;
    /** 服务器拒绝连接 */
    public static final int ERRORCODE_4002          = 4002;
    /** 传输层协议错误 */
    public static final int ERRORCODE_4003          = 4003;
    /** 数据拼接异常 */
    public static final int ERRORCODE_4004          = 4004;
    /** 其它异常，可查看errorMessage值 */
    public static final int ERRORCODE_4005          = 4005;

    // 广告相关错误码定义
    /** 广告缓存失败，其中包括，缓存异常，广告地址404， 文件损坏等 */
    public static final int ERRORCODE_6000          = 6000;
    /** 广告资源不存在 */
    public static final int ERRORCODE_6001          = 6001;
    /** 广告加密字符异常，无法解码 */
    public static final int ERRORCODE_6002          = 6002;
    /**
     * 6003 through 6008 fall in the advertising range but have no descriptions, unlike 6000 to
     * 6002.
     */
    public static final int ERRORCODE_6003          = 6003;
    public static final int ERRORCODE_6004          = 6004;
    public static final int ERRORCODE_6005          = 6005;
    public static final int ERRORCODE_6006          = 6006;
    public static final int ERRORCODE_6007          = 6007;
    public static final int ERRORCODE_6008          = 6008;


}
