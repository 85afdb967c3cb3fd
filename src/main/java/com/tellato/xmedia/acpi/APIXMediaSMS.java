package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnSMSElement;
import com.tellato.xmedia.requester.XMediaSMSImp;

/**
 * Facade over XMediaSMSImp for in-app messages. It returns the requester result unchanged.
 */
public class APIXMediaSMS {

    private XMediaSMSImp mMessageImp;

    public APIXMediaSMS(){
        this.mMessageImp=new XMediaSMSImp();
    }

    /**
     * 获取所有未读消息
     */
    public ReturnSMSElement getUnReadMessages(){
        return mMessageImp.getUnReadMessages();
    }

    /**
     * 更新所有消息
     */
    public ReturnSMSElement updateAllMessages(){
        // Takes no arguments. The requester applies it to all messages of the current context.
        return mMessageImp.updateAllMessages();
    }

    /**
     * 获取消息列表
     * @param uid         用户ID
     * @param currentPage 当前页数
     * @param pageSize    每页内容规模
     */
    public ReturnSMSElement getMessages(String uid,int currentPage,int pageSize){
        // uid and the paging values are forwarded without checks.
        return  mMessageImp.getMessages(uid,currentPage,pageSize);
    }


    /**
     * 获取消息未读数量
     */
    public ReturnSMSElement getUnReadMessagesNumber(){
        return  mMessageImp.getUnReadMessagesNumber();
    }

    /**
     * 上报消息处理结果
     *
     * @param bind_mac  设备绑定唯一标识
     */
    public ReturnSMSElement postMessageResult(String bind_mac){
        // bind_mac identifies the bound device. It is forwarded unchanged.
        return mMessageImp.postMessageResult(bind_mac);
    }

    /**
     * 上报分享内容
     *
     * @param id id
     * @param user_id 分享用户
     * @param resource_id 内容id
     */
    public ReturnSMSElement postShareContent(String id,String user_id,String resource_id){
        return mMessageImp.postShareContent(id,user_id,resource_id);
    }

    /**
     * Firebase消息打开记录
     * @param message_id  消息通知id
     */
    public ReturnSMSElement postFirebaseOpenRecord(String message_id){
        // message_id is a String here, unlike the int type in
        // APIXMediaDevice.postFirebaseOpenRecord.
        return mMessageImp.postFirebaseOpenRecord(message_id);
    }

}
