package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnGraphicElement;
import com.tellato.xmedia.requester.XMediaGraphicImp;

/**
 * Facade over XMediaGraphicImp for graphic content, comments and praise. It returns the requester
 * result unchanged.
 */
public class APIXMediaGraphic {
    private XMediaGraphicImp mGraphicImpImp;

    public APIXMediaGraphic() {
        mGraphicImpImp = new XMediaGraphicImp();
    }

    /**
     * 获取图文列表
     *
     * @param currentPage 当前页数
     * @param pageSize    每页内容规模
     */
    public ReturnGraphicElement getGraphicList(int currentPage, int pageSize){
        // Paging values are forwarded without range checks.
        return mGraphicImpImp.getGraphicList(currentPage,pageSize);
    }


    /**
     * 获取图文详情
     *
     * @param id 图文id
     */
    public ReturnGraphicElement getGraphicDetail(String id){
        return mGraphicImpImp.getGraphicDetail(id);
    }

    /**
     * 获取内容评论列表
     *
     * @param id 内容id
     * @param type 内容类型
     * @param currentPage 当前页数
     * @param pageSize 每页内容规模
     * @param status 0 全部 1 评论人 2 回复人
     */

    public ReturnGraphicElement getContentCommentList(String id, String type, int currentPage, int pageSize, int status){
        // status selects the comment set: 0 is all, 1 is commenter, 2 is replier. Other values are
        // passed through unchecked.
        return  mGraphicImpImp.getContentCommentList(id,type,currentPage,pageSize,status);
    }
    /**
     * 添加评论
     *
     * @param id 内容id
     * @param content 评论内容
     * @param pid 父评论id(回复根id)
     * @param reply_type 回复类型(1回复一级回复)
     * @param reply_id   回复id(一级类型id)
     */
    public ReturnGraphicElement addComment(String id, String content, int pid, String reply_type, String reply_id){
        // pid is the root comment id as an int. reply_type and reply_id describe the first-level
        // reply being answered.
        return  mGraphicImpImp.addComment(id,content,pid,reply_type,reply_id);
    }

    /**
     * 获取评论详情
     *
     * @param id 评论id
     */
    public ReturnGraphicElement getCommentDetail(String id){
        return mGraphicImpImp.getCommentDetail(id);
    }

    /**
     * 删除评论
     * @param id 评论id
     */
    public ReturnGraphicElement deleteComment(String id){
        return mGraphicImpImp.deleteComment(id);
    }

    /**
     * 点赞/取消点赞
     *
     * @param id 主题id
     * @param post_id 点赞内容id(主题id或者评论id)
     * @param post_type 点赞类型 0 主题 1 评论
     * @param action 0 点赞 1 取消点赞
     */
    public ReturnGraphicElement actionPraise(String id, String post_id, String post_type, int action){
        // post_type 0 targets the topic and 1 targets a comment. action 0 praises and 1 cancels.
        return  mGraphicImpImp.actionPraise(id,post_id,post_type,action);
    }


}
