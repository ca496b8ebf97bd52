/*
 * Central table of server endpoint strings plus a few integer and key constants, read directly by
 * other classes with no methods or state. Relative entries such as LOGIN hold only a resource path
 * with no host, while others are absolute, either built from SERVER_URL or written out in full.
 * Anything that turns an entry into a request has to know which kind it holds, since joining a
 * base onto an absolute entry would repeat the host.
 */
package com.renretia.ybt.util;

/**
 * Fields in an interface are implicitly public static final, so each entry is a compile-time
 * constant that callers can read without an instance.
 */
public interface ConstantsUtil {
    /**
     * 服务器地址
     */

         String SERVER_URL = "https://api.server.example/";
    /**
     * 微信Appid
     */

    String APPID = "YOUR_WECHAT_APP_ID"; // 填写从微信申请的AppID

    /**
     * 内容
     */
    String FCONTENT = "Fcontent?language=";

    /**
     * SERVER_URL ends in a slash, so appending the path yields a single separator; unlike
     * FCONTENT, whose query ends at language= and waits for a value, this entry already fixes both
     * language and id.
     */
    String FCONTENT_AGREMENT = SERVER_URL+"Fcontent?language=110&id=2";//用户协议
    /**
     * 取得token接口
     */
    String GET_TOKEN = "Initkey/rest";


    //登录
    String LOGIN = "Login/rest";
    /**
     * 充值
     */
    String ZFBPAY = "Rsarecharge/rest";
    /**
     * 充值
     */
    String RSARECHARGE2 = "Rsarecharge2/rest";
    /**
     * 充值
     */

    String WXPAY = "Wxrecharge/rest";

    String WXRECHARGE2 = "Wxrecharge2/rest";
    /**
     * 提现
     */
    String TAKEOUT = "Takeout/rest";
    /**
     * 获取验证码
     */

    String GETVERIFICATIONCODE = "Getverificationcode/rest";
    /**
     * 找回密码
     *
     */

    String FINDPASSWORD = "Findpassword/rest";

    /**
     * 注册
     */
    String REGISTER = "Register/rest";

    /**
     * 验证码
     */
    String VERCODE = "Vercode/rest";


    /**
     * Absolute like FCONTENT_AGREMENT: concatenating two constants is itself a constant folded at
     * compile time, so a change to SERVER_URL carries into every entry built this way.
     */
    String DETADILS = SERVER_URL + "Liuinfoone/details_one";


    /**
     *换绑手机号（原手机验证码）
     */
  String  VERORIMOBILE = "Verorimobile/rest";

    /**
     *换绑手机号
     */
    String  MODIFYMOBILE = "Modifymobile/rest";


  /**
   * Shares the Liutest resource with the relative SINGLEZN and SINGLEONE entries below, but this
   * one already includes the host.
   */
  String  LIUTEST = SERVER_URL+"Liutest/ylist";
    String  PUSH = "Push/rest";
    /**
     * 获取通讯录中的联系人并匹配是否已注册
     */
    String  PERSION_LIST = SERVER_URL+"Liufriends/bnamelist";
    /**
     * 修改昵称
     */
    String  MODIFYNAME = "Modifyname/rest";
    /**
     * 删除消息--系统
     */
    String  DELMSG = "Weideletemessage/rest";
    /**
     * 消息详情
     */
    String MSGDETAILS = "Weishowmessage/rest";
    /**
     * 搜索
     */
    String SEARCHUSER = "Weiusersearch/rest";
    /**
     * 用户详情
     */
    String        USERDETAIL = "Weiusershow/rest";
    /**
     * 申请添加好友
     */
    String ADDFRIENDS = "Weiapplyfd/rest";
    /**
     * 检测好友有没有在我的群里，并且我是不是管理员
     */
    String WEICHECKSEARCH = "Weichecksearch/rest";
    /**
     * 通过群id查到群成员
     */
    String WEIFRIENDSLIST = "Weifriendslist/rest";

    /**
     *
     * 通过用户id查好友列表
     */
    String WEIFRIENDSEARCH = "Weifriendsearch/rest";
    /**
     * 用户创建其他群
     */
    String WEIMAKEGROUP = "Weimakegroup/rest";
    /**
     * 用户申请加入群，群主同意后加入集聚
     */
    String FRIENDSAPPLY = "Weiagreeapply/rest";
    
    /**
     *所有用户的信息
     */
    String INDEX = "Mttuserinfo/index";
    /**
     *获取提现记录
     */
    String GETACCOUNTRECORD = "Mttuserinfo/getAccountrecord";
    /**
     *检測用户是否设置过支付密码
     */
    String ISPAYPWD = "Mttuserinfo/isPaypwd";
    /**
     *银行卡认证
     */
    String BINDCARD = "Mttupdateinfo/bindcard";
    /**
     *获取企业信息
     */
    String COMPANY = "Mttuserinfo/company";
    /**
     * 设置登录退出记录
     */
    String SETLOGINOUT = "Mttupdateinfo/setLoginout";
    /**
     *获取开户行行名
     */
    String GETBANK = "Mttuserinfo/getbank";
    /**
     * 获取支付方式列表
     */
    String GETPAYNAME = "Mttuserinfo/getPayname";
    /**
     *获取提现列表
     */
    String GETWITHDRAWAL = "Mttuserinfo/getWithdrawal";
    /**
     * 更新支付密码
     */
    String UPDATEPAYWORD = "Mttupdateinfo/updatepayword";
    /**
     * 更新名字
     */
    String UPDATENAME = "Mttupdateinfo/updatename";
    /**
     *更新头像
     */
    String UPDATEHEAD = "Mttupdateinfo/updatehead";
    /**
     *更新营业执照电话
     */
    String COMPANYTEL = "Mttupdateinfo/companytel";
    /**
     * 更新营业执照名字
     */
    String COMPANYNAME = "Mttupdateinfo/companyname";
    /**

     * 反馈信息
     *
     */
    String USERFEEDBACK = "Mttupdateinfo/userFeedback";
    /**
     *获取用户银行卡账号
     */
    String GETBANKCARD = "Mttuserinfo/getBankcard";
    /**
     *删除用户绑定的银行卡账号
     */
    String REMOVECARD = "Mttupdateinfo/removecard";
    /**
     *获取二维码
     */
    String GETQRCODE = "Mttuserinfo/getQrcode";
    /**
     *获取用户余额
     */
    String GETUSERMONEY = "Mttuserinfo/getusermoney";
    /**
     *转账
     */
    String TRANSFERMONEY = "Transfermoney/rest";
    /**
     *获取系统消息
     */
    String HOME_MSG = "Weisystemessage/rest";

    /**
     * 集聚详情
     */

    String OPEN_DETAILS = SERVER_URL+ "Liuopeninfo/Details";


    /**
     *群详情
     */
    String GROUPONE = "Liugroupone/groupone";
    /**
     * app数据更新
     */
    String UPDATE = "Mttuserinfo/versionControl";
    /**
     * 向我的集聚中添加一条列表
     **/
    String OPENLIST = "Liuopen/openlist";
    /**
     * 地址
     **/
    String ADDRESS = "Liuopen/address";
    /**
     * 发起集聚群
     **/
    String RELEASEARGEE = "Liuopen/group";
    /**
     * 我的群聚
     **/
    String FRIENDS = "Liufriends/friends";
    /**
     * 自动绑定的数据
     **/
    String SINGLEZN = "Liutest/Singlezn";
    /**
     * 用户手动绑定的数据
     **/
    String SINGLEONE = "Liutest/Singleone";
    /**
     * 智能群聚
     **/
    String GROUPZN = "Liugroupwisdom/groupz";
    /**
     * 问价记录
     **/
    String CONSULTHISTORY = "Consulthistory/rest";
    /**
     * 问价详情
     **/
    String CONSULT_DETAIL = "https://api.server.example/Consultdetail/rest";
    /**
     * 运流量
     **/
    String YUNCOS = "Yuncos/rest";
    // 点击运单进入后的页面

    String PARER_REST = "https://api.server.example/Onekeypayoff/rest";
//问价
    String REST = "Consult/rest";

    //集聚进入运单
    String START = "https://api.server.example/Openappointment/rest";

    //预约单一口价
    String ONENUMLIST = "https://api.server.example/Onenumlist/rest";
//段价
    String MORENUMLIST = "https://api.server.example/Numlist/rest";

    /**
     * From here the absolute entries spell out the host literally instead of concatenating
     * SERVER_URL, so editing SERVER_URL leaves them on the old host until each literal is edited
     * too.
     */
    String WEI_LIST = "https://api.server.example/Weigetperiodslist/rest";

    /**
     * Same Weigetperiodslist resource as WEI_LIST, reached through a different action segment.
     */
    String MONET_LIST = "https://api.server.example/Weigetperiodslist/showPriceList";

    String LOOGINFOPRECE = "https://api.server.example/Weishowperiodsinfo/rest";

    String REFUSE = "https://api.server.example/Weibidrefuse/rest";

    String BIDARGEE = "https://api.server.example/Weibidagree/rest";

    String AIDARGEE = "https://api.server.example/Weiaidagreebid/rest";

    String CHECKED_ID = "https://api.server.example/Weiaidagreebid/checkAutoInvalid";

    String FINSH_YD = "https://api.server.example/Termappointment/rest";

    String COMMIT_FINSH_YD = "https://api.server.example/Appointmentdetsubmit/rest";

    String ADDYD = "https://api.server.example/Addappointment/rest";

    String ADDYD_JOIN = "https://api.server.example/Liuopenjoin/join";

    String PAYER_PRICE = "https://api.server.example/Weimodifymoney/rest";
    //余额自动付款
    String LFPAY = "Balancepayment/rest";

    //线下支付

    String UNDERLINE = "Linepayment/rest";

    /**
     * Relative paths again, like the earlier entries without a host.
     */
    String AGREETERAPPOINTMENT = "Agreeterappointment/rest";
    String REFUSETERAPPOINTMENT = "Refuseterappointment/rest";
    String LINECHARGE = "Linecharge/rest";

    /**
     * Despite the constant name, the value points at the Refuseterappsubmit resource; the
     * Appointmentdetsubmit path is held by COMMIT_FINSH_YD.
     */
    String APPOINTMENTDETSUBMIT = "Refuseterappsubmit/rest"; //终止预约 详情提交进程

    /**
     * Consecutive positions 0 to 4, five in all, the same count as the icon arrays in
     * CoustomTabWidget, whose listener reports a selected tab as such a position.
     */
    int HOME_FRAGMENT_INDEX = 0;
    int PARTNER_FRAGMENT_INDEX = 1;
    int PUBLIC_FRAGMENT_INDEX = 2;
    int APPOINT_FRAGMENT_INDEX = 3;
    int MINE_FRAGMENT_INDEX = 4;


    /**
     * A plain key string whose value equals its name, not a server path, so it must not be joined
     * to a base address.
     */
    String USERID = "USERID";
    /**
     * Absolute again, with the host written in full.
     */
    String LENDERE_LIST = "https://api.server.example/Lenderslist/rest";
    //发送详情
    String SEND_DETAIL = "https://api.server.example/Liufkinfo/flist";

    /**
     * Relative, as are ADVERT and TIMESTAMP below.
     */
    String SMARTSEARCH = "Weiintelligentsearch/rest";


    String ADVERT = "Advertisement/rest";

    String TIMESTAMP = "Gettime/rest";

}
