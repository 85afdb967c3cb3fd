package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnADElement;
import com.tellato.xmedia.requester.ADXMediaADImp;

/**
 * Thin facade over ADXMediaADImp. Each call is passed straight through, and the ReturnADElement
 * from the requester is returned unchanged.
 */
public class ADApi {

    private ADXMediaADImp mADImp;


    public ADApi(){
        // Each ADApi owns its own requester instance. It is created once here and used by every
        // method below.
        mADImp=new ADXMediaADImp();
    }
    /**
     * 初始化接口
     */
    public ReturnADElement initADApi() {
        return mADImp.initADApi();
    }


    /**
     * 根据maid查找广告
     * @param maid
     */
    public ReturnADElement queryAdsByAdsense(String maid){
        return  mADImp.queryAdsByAdsense(maid);
    }

    /**
     * 广告播放记录上报接口
     * @param id
     * @param duration
     * @param startTime
     * @param endTime
     * @param device
     * @param deviceMac
     * @param type
     * @param cityCode
     * @param imgId
     */
    public ReturnADElement postAdPlayRecord(String id, int duration, String startTime, String endTime,
                                            String device, String deviceMac, String type,
                                            String cityCode,String imgId){

      // Arguments are forwarded in declared order. Swapping two String parameters would compile
      // but send the wrong fields.
      return   mADImp.postAdPlayRecord(id,duration, startTime,endTime,device,deviceMac,type,cityCode,imgId);
    }

}
