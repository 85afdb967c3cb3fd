/*
 * Sends device info, device model and installed-app info through one XMediaReportImp created in
 * the constructor, and returns its ReturnDefaultElement unchanged.
 */
package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.requester.XMediaReportImp;

public class APIXMediaReport {
    private XMediaReportImp mReportImp;

    public APIXMediaReport() {
        mReportImp = new XMediaReportImp();
    }

    /**
     * 上报AppStatus
     * @param android_info  设备基本信息
     * @param android_car_type  设备型号
     * @param android_install_info   安装APP信息
     */
    public ReturnDefaultElement reportAppStatus(String android_info, String android_car_type, String android_install_info){
        return mReportImp.reportAppStatus(android_info,android_car_type,android_install_info);
    }
}
