/*
 * Holds the endpoint paths the app calls, as string constants grouped by feature: user,
 * certification feedback, customer cases and evidence collection. Each value is a relative path
 * with no host and no leading slash. Similar names do not mean the same endpoint:
 * ex_getMattersApplyList and Customer_getMattersApplyList point to different paths.
 */
package com.authentication.utils;

/**
 * 描述： ProductURL 接口路径
 */

public class ProductURL {



    /*---------------------登陆注册（User）----------------------*/
    //  基础链接
    public static final String Link = "";
    /*登陆注册*/
    public static final String User_getUserInfo = "users/getUserInfo";

    /*----------------认证反馈(ex)----------------*/
    //公证处申请
    public static final String ex_getMattersApplyList="list/scode/getRncList";
    /**
     * This is the only path under the feedback heading that starts with ex/, while its neighbour
     * starts with list/, so a heading does not fix the path prefix.
     */
    public static final String ex_getSmrz="ex/notary/getSMRZPermissionCommon";

    /*-------------------为他服务-案件（Customer）-------------------*/
    //被申请人获取公证处链码
    public static final String Customer_PartiesRNCInfo="clerk/customer/getPartiesRNCInfo";
    //添加事项(参与方)
    public static final String Customer_addMattersCompanyParticipator="clerk/customer/addMattersCompanyParticipator";
    //用户编辑参与方
    public static final String Customer_addMattersPersonalParticipator="clerk/customer/addMattersPersonalParticipator";
    //取证申请列表
    public static final String Customer_getMattersApplyList="clerk/customer/getMattersApplyList";
    //保存基础事项
    public static final String Customer_createMatters="clerk/customer/createMatters";
    //结束事项
    public static final String Customer_finishMatters="clerk/customer/finishMatters";
    //模板查询当前是什么模式
    public static final String Customer_getModelInfo="clerk/customer/getModelInfo";
    //获得模板列表
    public static final String Customer_getUsableModelList="clerk/customer/getUsableModelList";
    //用户选择参与方
    public static final String Customer_participatorRna="clerk/customer/participatorRna";



/*------------------- 取证中 Forensic-------------------*/
    //前置条件获取类型接口
    public static final String Forensic_getForensicInfo="admin/forensic/getForensicInfo";


}
