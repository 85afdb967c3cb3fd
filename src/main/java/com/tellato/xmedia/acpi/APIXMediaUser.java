package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.requester.XMediaUserImp;

/**
 * Facade over XMediaUserImp for account, login, profile and address operations. Every call returns
 * the requester's ReturnDefaultElement unchanged.
 */
public class APIXMediaUser {
    private XMediaUserImp mUserImp;

    public APIXMediaUser() {
        this.mUserImp = new XMediaUserImp();
    }

    /**
     * 绑定微信
     */
    public ReturnDefaultElement bindWechat(String name) {
        return mUserImp.bindWechat(name);
    }

    /**
     * 活动信息上报
     *
     */
    public ReturnDefaultElement postActivityResult(String activityCode) {
        return mUserImp.postActivityResult(activityCode);
    }

    /**
     * 获取验证码（适用于注册、忘记密码、修改手机号码和邮箱等业务）
     *
     * @param uid        user ID
     * @param account    手机号码或邮箱
     * @param accountTyp 账号类型
     * @param tenant     租户code
     */
    public ReturnDefaultElement getPhoneOrEmailCode(String uid, String account, int accountTyp, String tenant) {
        // accountTyp is an int that selects phone or email. It is forwarded without checks.
        return mUserImp.getPhoneOrEmailCode(uid, account, accountTyp, tenant);
    }

    /**
     * 校验验证码
     *
     * @param tenantCode  租户code
     * @param PhoneOrCode 验证码
     * @param checkWay    确认方式
     */
    public ReturnDefaultElement checkPhoneOrEmailCode(String tenantCode, String PhoneOrCode, String checkWay) {
        // The parameter order is tenant, code, way. The requester must receive the same order.
        return mUserImp.checkPhoneOrEmailCode(tenantCode, PhoneOrCode, checkWay);
    }

    /**
     * 根据手机邮箱重置密码
     *
     * @param tenant       租户code
     * @param PhoneOrEmail 手机号码或者邮箱
     * @param checkCode    验证码
     * @param pwd          密码
     */
    public ReturnDefaultElement updatePswByPhoneOrEmail(String tenant, String PhoneOrEmail, String checkCode, String pwd) {
        // The password is forwarded as given. No hashing or checking happens here.
        return mUserImp.updatePswByPhoneOrEmail(tenant, PhoneOrEmail, checkCode, pwd);
    }

    /**
     * 确认用户
     *
     * @param PhoneOrEmail 手机号码或者邮箱
     */
    public ReturnDefaultElement checkUserValid(String PhoneOrEmail) {
        return mUserImp.checkUserValid(PhoneOrEmail);
    }

    /**
     * 获取pin码
     *
     * @param bd_mac 设备唯一编码
     */
    public ReturnDefaultElement getPinCode(String bd_mac) {
        return mUserImp.getPinCode(bd_mac);
    }

    /**
     * 用户登录
     *
     * @param bd_mac  bd_mac MAC
     * @param aliyun  播放器token
     * @param logined true/false
     * @param um      用户名
     * @param pwd     密码
     * @param tenant  租户code
     */
    public ReturnDefaultElement login(String bd_mac, String aliyun, boolean logined, String um, String pwd, String tenant) {
        // logined is a real boolean, not a String. All six values go to the requester in order.
        return mUserImp.login(bd_mac, aliyun, logined, um, pwd, tenant);
    }

    /**
     * Wewatch通道用户登录
     *
     * @param bd_mac  bd_mac MAC
     * @param aliyun  播放器token
     * @param logined true/false
     * @param um      用户名
     * @param pwd     密码
     * @param tenant  租户code
     */
    public ReturnDefaultElement loginWewatch(String bd_mac, String aliyun, boolean logined, String um, String pwd, String tenant) {
        // Same arguments as login, but routed to the requester's loginWewtach method.
        return mUserImp.loginWewtach(bd_mac, aliyun, logined, um, pwd, tenant);
    }

    /**
     * 用户退出登录
     */
    public ReturnDefaultElement logout() {
        return mUserImp.logout();
    }

    /**
     * 获取微信登录二维码
     */
    public ReturnDefaultElement getWechatQRCode() {
        return mUserImp.getWechatQRCode();
    }

    /**
     * 微信扫码检测绑定情况
     * <p>
     * ticket	微信二维码
     */
    public ReturnDefaultElement getWechatLoginResult(String ticket) {
        // ticket comes from the QR code obtained with getWechatQRCode.
        return mUserImp.getWechatLoginResult(ticket);
    }

    /**
     * 用户信息更新
     *
     * @param tenant    租户code
     * @param user_name 用户名
     * @param user_id   当前用户ID
     * @param gender    性别
     * @param birth     出生日期
     * @param avator    头像url
     * @param theme     主题code
     * @param section   部门code
     */
    public ReturnDefaultElement update(String tenant, String user_name, String user_id, int gender, String birth, String avator, String theme, String section) {
        // gender is an int here, while register takes it as a String.
        return mUserImp.update(tenant, user_name, user_id, gender, birth, avator, theme, section);
    }

    /**
     * 用户注册
     *
     * @param user_name        用户名
     * @param passwd           密码
     * @param mobile_num       手机号码
     * @param gender           性别
     * @param birthdate        生日
     * @param tenant_code      租户
     * @param email            邮箱
     * @param signature        个性签名
     * @param province_code    省code
     * @param city_code        城市code
     */
    public ReturnDefaultElement register(String user_name, String passwd, String mobile_num, String gender, String birthdate, String tenant_code, String email, String signature, String province_code, String city_code) {
        // All ten registration fields are Strings passed in order. gender and the area codes are
        // not validated.
        return mUserImp.register(user_name, passwd, mobile_num, gender, birthdate, tenant_code, email, signature, province_code, city_code);
    }

    /**
     * 用户添加地址
     */
    public ReturnDefaultElement addReceiverAddress() {
        // Takes no arguments. Any address data must already be available to the requester.
        return mUserImp.addReceiverAddress();
    }

    /**
     * 修改收货地址
     */
    public ReturnDefaultElement editReceiverAddress() {
        // Takes no arguments, like addReceiverAddress.
        return mUserImp.editReceiverAddress();
    }


    /**
     * 删除收货地址
     */
    public ReturnDefaultElement deleteReceiverAddress(String address_id) {
        return mUserImp.deleteReceiverAddress(address_id);
    }

    /**
     * 获取当前用户信息
     */
    public ReturnDefaultElement queryUserInfo() {
        return mUserImp.queryUserInfo();
    }


    /**
     * 更换手机号码或邮箱
     *
     * @param PhoneOrEmail 手机号码或者邮箱
     * @param code         验证码
     */
    public ReturnDefaultElement updatePhoneOrEmail(String PhoneOrEmail, String code) {
        // code is the verification code received for the new phone or email.
        return mUserImp.updatePhoneOrEmail(PhoneOrEmail, code);
    }


    /**
     * 验证密码
     */

    public ReturnDefaultElement checkPassword(String pwdOld) {
        // pwdOld is forwarded unchanged to the requester.
        return mUserImp.checkPassword(pwdOld);
    }

    /**
     * 解绑微信
     */
    public ReturnDefaultElement unBindWechat(String bdmac) {
        return mUserImp.unBindWechat(bdmac);
    }


    /**
     * 改变头像
     * @param avator 头像url
     */

    public ReturnDefaultElement updateUserIcon(String avator) {
        return mUserImp.updateUserIcon(avator);
    }

    /**
     * 意见反馈
     *
     * @param content  意见内容
     */

    public ReturnDefaultElement feedBack(String content) {
        return mUserImp.feedBack(content);
    }


    /**
     * 扫码登录TV接口
     *
     */

    public ReturnDefaultElement postTvLogin(String homeIqiyiId,String token) {
        // homeIqiyiId and token are forwarded in this order.
        return mUserImp.postTvLogin(homeIqiyiId,token);
    }

    /**
     * 获取手机登录结果
     *
     * @param dmac 设备mac
     */

    public ReturnDefaultElement postPhoneLoginResult(String dmac) {
        return mUserImp.postPhoneLoginResult(dmac);
    }

    /**
     * 刷新token
     *
     * @param pamas pamas
     */
    public ReturnDefaultElement refreshToken(String pamas) {
        // pamas is passed through as a single String.
        return mUserImp.refreshToken(pamas);
    }

    /**
     * 儿童模式状态
     *
     * @param status 模式状态
     */
    public ReturnDefaultElement postFenbeMexStatus(int status) {
        // status is an int that is forwarded unchecked.
        return mUserImp.postFenbeMexStatus(status);
    }

    /**
     * 上传海报
     *
     * @param mac 设备mac
     */
    public ReturnDefaultElement uploadPoster(String mac) {
        // Only mac is passed. Any poster content must come from the requester.
        return mUserImp.uploadPoster(mac);
    }

}
