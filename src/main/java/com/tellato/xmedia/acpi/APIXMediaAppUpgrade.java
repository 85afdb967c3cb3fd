package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnAppUpgradeElement;
import com.tellato.xmedia.requester.XMediaAppUpgradeImp;

/**
 * Facade over XMediaAppUpgradeImp. It adds no checks and returns the requester result unchanged.
 */
public class APIXMediaAppUpgrade {

    private XMediaAppUpgradeImp mAppUpgradeImp;

    public APIXMediaAppUpgrade() {
        mAppUpgradeImp = new XMediaAppUpgradeImp();
    }

    /**
     * 检查APP升级
     * @param deviceMac  设备mac地址
     */
    public ReturnAppUpgradeElement checkUpgrade(String deviceMac) {
        return mAppUpgradeImp.checkUpgrade(deviceMac);
    }

    /**
     * 获取APP下载地址
     * @param appID    appID
     */
    public ReturnAppUpgradeElement obtainDownloadAddress(String appID) {
        return mAppUpgradeImp.obtainDownloadAddress(appID);
    }


    /**
     * 上报APP当前状态
     * @param deviceMac  设备mac地址
     * @param newAppInfoId  app升级信息id
     * @param status   升级信息当前状态：0：收到升级通知，1：发起下载，2：开启安装。
     * @param reason   不升级原因。当上报状态为0时候，该字段为取消升级原因。
     * @param appId    appID
     */
    public ReturnAppUpgradeElement postUpgradeStatus(String deviceMac, String newAppInfoId, String status, String reason, String appId) {
        // status is sent as a String, one of "0", "1" or "2" per the doc. reason only applies when
        // status is "0".
        return mAppUpgradeImp.postUpgradeStatus(deviceMac,newAppInfoId,status,reason,appId);
    }
}
