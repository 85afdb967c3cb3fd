/*
 * Wraps device binding, heartbeat, QR query, login-device management and token reporting in a thin
 * layer. Each method forwards to a single XMediaDeviceImp built in the constructor and returns its
 * ReturnDefaultElement unchanged. No state other than that delegate is kept.
 */
package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.requester.XMediaDeviceImp;

public class APIXMediaDevice {

    /**
     * Every call on this instance goes through this one delegate.
     */
    private XMediaDeviceImp mDeviceImp;

    public APIXMediaDevice() {
        mDeviceImp = new XMediaDeviceImp();
    }


    /**
     * 注册设备
     */
    public ReturnDefaultElement bindDevice(){
        return mDeviceImp.bindDevice();
    }


    /**
     * 设备检测心跳
     */

    public ReturnDefaultElement detectHeartbeat(){
        return mDeviceImp.detectHeartbeat();
    }

    /**
     * 获取绑定设备二维码
     */
    public ReturnDefaultElement queryBindDeviceQR(){
        return mDeviceImp.queryBindDeviceQR();
    }


    /**
     * 获取绑定用户状态和设备状态
     */

    public ReturnDefaultElement bindDeviceCheck(){
        return mDeviceImp.bindDeviceCheck();
    }

    /**
     * 解除绑定设备
     *
     * @param deviceCode 设备唯一id
     * @param mac        设备mac地址
     *
     */
    public ReturnDefaultElement unBindDevice(String deviceCode, String mac) {
        // Note the two unbind methods: this one, which sends a device code and MAC, and
        // unbindDevice below, which takes no arguments. They call different delegate methods.
        return mDeviceImp.unBindDevice(deviceCode,mac);
    }


    /**
     * 通过手机号绑定设备
     *
     * @param phone 手机号码
     * @param pin   短信验证码
     * @param loginType  登录方式
     */
    public ReturnDefaultElement bindDeviceByPhone(String phone, String pin,String loginType) {
        // phone, pin and loginType go to the delegate unchanged.
        return mDeviceImp.bindDeviceByPhone(phone,pin,loginType);
    }


    /**
     * 首页鉴权
     *
     */

    public ReturnDefaultElement homeAuth(){
        return mDeviceImp.homeAuth();
    }

    /**
     * Firebase消息打开记录
     *
     * @param type 类型
     */

    public ReturnDefaultElement  postFirebaseOpenRecord(int type){
        // The int type is passed as is; the SMS wrapper has a method of the same name that takes a
        // message id string instead.
        return mDeviceImp.postFirebaseOpenRecord(type);
    }

    /**
     * 查询是否已通过手机绑定
     */

    public ReturnDefaultElement isBindByPhone(){
        return mDeviceImp.isBindByPhone();
    }

    /**
     * 上报token
     *
     */

    public ReturnDefaultElement postToken(String sequenceCode,String mac){
        return  mDeviceImp. postToken(sequenceCode,mac);
    }

    /**
     * 获取设备登录列表
     */

    public ReturnDefaultElement getLoginDevices(){
        return  mDeviceImp. getLoginDevices();
    }

    /**
     *  移除已登设备
     */

    public ReturnDefaultElement removeLoginDevice(String deviceCode){
        return  mDeviceImp. removeLoginDevice(deviceCode);
    }

    /**
     * 修改设备昵称
     */

    public ReturnDefaultElement renameLoginDevice(String deviceCode,String aliasNmae){
        // aliasNmae is the new nickname for the device identified by deviceCode.
        return  mDeviceImp. renameLoginDevice(deviceCode,aliasNmae);
    }

    /**
     * 解除绑定设备
     */
    public ReturnDefaultElement unbindDevice(){
        // Takes no arguments, unlike unBindDevice above.
        return  mDeviceImp. unbindDevice();
    }
}
