/*
 * Holds the fixed addresses the app uses for network calls: app-server endpoints, two WeChat OAuth
 * endpoints, an external messaging token endpoint and two map-app URI schemes. Each field is a
 * public static final String, which makes it a compile-time constant that the compiler copies into
 * every class reading it, so changing a value means recompiling those callers as well. App-server
 * entries share one host and pick the server action through the s query parameter. The host is
 * written out in full in every string rather than built from a shared base.
 */
package com.example.utils.http.url;

public class Url {

    /**
     * User, wallet and version routes go to the Indextwo controller; the value after s= is a
     * controller path plus an action, so /Indextwo/apiuserinfo selects action apiuserinfo on
     * Indextwo.
     */
    public static final String API_GET_USERINFO = "https://app-server.example/mobile.php?s=/Indextwo/apiuserinfo";//获取用户信息
    public static final String API_GET_WALLET = "https://app-server.example/mobile.php?s=/Indextwo/apipurse";//获取钱包信息
    /**
     * Seller data lives under Baobiaotwo, the same controller that serves nearby sellers, seller
     * reviews and the friend lists further down.
     */
    public static final String API_SELLERINFO = "https://app-server.example/mobile.php?s=/Baobiaotwo/apishopinfo";//商家信息

    public static final String API_BBH = "https://app-server.example/mobile.php?s=/Indextwo/checkversion";//检查版本号

    /**
     * Holds exactly the same address as API_WX_PAY, so editing one of the two leaves the other
     * unchanged.
     */
    public static final String API_XYT_TOWXPAY = "https://app-server.example/mobile.php?s=/PayOrdertwo/apiwxappconfirm";//微信支付

    /**
     * Differs from the WeChat pay route only in its action, apiconfirm instead of apiwxappconfirm,
     * on the same PayOrdertwo controller.
     */
    public static final String API_XYT_TOPAY = "https://app-server.example/mobile.php?s=/PayOrdertwo/apiconfirm";//支付

    /**
     * Addon routes spell out each part: here the addon is ActiveOwnerShare, the controller
     * MobileConfigtwo and the action apiqPayConfig; API_SET_ZK uses the same controller with
     * apiconfigSave, so reading and saving the discount go to one place.
     */
    public static final String API_GET_ZK = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiqPayConfig";//获取折扣
    /**
     * TakeCashLogtwo also takes the apiadd and apiinsert actions used by the bank withdrawal
     * entries below.
     */
    public static final String API_TX_JL = "https://app-server.example/mobile.php?s=/TakeCashLogtwo/apiindex";//提现记录
    /**
     * Same QuickPaytwo addon controller as API_CHECKOUT and API_COLLECTION_RECORD, with a
     * different action.
     */
    public static final String API_HS_QRCODE = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend";//核算流程

    //分享赚钱
    public static final String API_SHARE_GET = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcode";//我的二维码
    /**
     * This route and the ones just above and below are all actions on QrcodePublictwo of the
     * ActiveOwnerShare addon; only the name after _action/ differs.
     */
    public static final String API_SHARE_HS = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apiscanQrcode";//核算
    public static final String API_SHARE_SHARE = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/apimyQrcodeFxje";//分享所得
    public static final String API_SET_ZK = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiconfigSave";//折扣

    public static final String API_BINDING_USER = "https://app-server.example/mobile.php?s=SocialLogintwo/apibdUser";//绑定用户

    public static final String API_SELLER_LIST = "https://app-server.example/mobile.php?s=/Baobiaotwo/apinearbyshop";//获取附近商家
    public static final String API_SELLER_HJ = "https://app-server.example/mobile.php?s=/Baobiaotwo/apishophj";//获取商家环境评论
    public static final String API_SELLER_CP = "https://app-server.example/mobile.php?s=/Baobiaotwo/apishopgoods";//获取商家产品评论
    /**
     * Unlike its neighbours this route targets index.php rather than mobile.php on the same host,
     * as API_SMRZ_YZM does.
     */
    public static final String API_COLLECTION_RECORD = "https://app-server.example/index.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apifRecords";//收款记录

    /**
     * The bank card routes for card types, holder name, add, list, default selection and edit all
     * target BankAccounttwo.
     */
    public static final String API_GET_BANK_TYPE = "https://app-server.example/mobile.php?s=/BankAccounttwo/apibankstype";//获取银行卡类型
    public static final String API_GET_REAL_NAME = "https://app-server.example/mobile.php?s=/BankAccounttwo/getmytruename";//真实名字获取
    public static final String API_ADD_BANK_TYPE = "https://app-server.example/mobile.php?s=/BankAccounttwo/apiadd";//添加银行卡
    public static final String API_GET_BANK_LIST = "https://app-server.example/mobile.php?s=/BankAccounttwo/apiindex";//银行卡列表
    public static final String API_SET_BANK_MR = "https://app-server.example/mobile.php?s=/BankAccounttwo/apibankDefault";//设置默认银行卡
    /**
     * The phone-binding check and the WeChat withdrawal pair below belong to the WeixinTakeCash
     * addon, controller TakeCashtwo.
     */
    public static final String API_IF_BINDING_PHONE = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile";//验证是否绑定手机号
    public static final String API_UPDATE_BANK_TYPE = "https://app-server.example/mobile.php?s=/BankAccounttwo/apiedit";//更新银行卡
    public static final String API_GET_BANK_NAME = "https://app-server.example/mobile.php?s=/TakeCashLogtwo/apiadd";//获取后四位银行卡
    /**
     * Both withdrawal channels have an apiadd and an apiinsert action: WeChat through TakeCashtwo
     * here and on the next line, bank through TakeCashLogtwo.
     */
    public static final String API_TX_BEFORE = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd";//提款前验证
    public static final String API_WX_TX = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiinsert";//微信提现
    public static final String API_BANK_TX = "https://app-server.example/mobile.php?s=/TakeCashLogtwo/apiinsert";//银行提现
    /**
     * Balance details and the agent routes below share MoneyLogtwo, except the agent withdrawal
     * password reset, which calls Usertwo.
     */
    public static final String API_ACCOUNT_DETAIL = "https://app-server.example/mobile.php?s=/MoneyLogtwo/apiindex";//账号余额明细
    public static final String API_AGENT_LOGIN = "https://app-server.example/mobile.php?s=/MoneyLogtwo/apiagent";//代理商登录
    public static final String API_AGENT_PASS = "https://app-server.example/mobile.php?s=/MoneyLogtwo/apiagentStatus";//代理商状态
    public static final String API_AGENT_PD = "https://app-server.example/mobile.php?s=/MoneyLogtwo/apiagentStatusis";//判断是否成为代理商
    public static final String API_AGENT_SQ = "https://app-server.example/mobile.php?s=/MoneyLogtwo/apiagentApply";//申请代理商
    public static final String API_AGENT_UPDATEPASS = "https://app-server.example/mobile.php?s=MoneyLogtwo/apiagentshezhi";//代理商设置
    public static final String API_AGENT_TEXT = "https://app-server.example/mobile.php?s=/MoneyLogtwo/apiagentis";//获取代理商审核状态和高级代理商等级
    /**
     * Same address as API_FORGET_ZF_PASS; both names reach Usertwo/apizhPass.
     */
    public static final String API_AGENT_RESETTINGPASS = "https://app-server.example/mobile.php?s=/Usertwo/apizhPass";//初始代理商提现密码

    //我的好友
    public static final String API_MY_GL_FRIEND = "https://app-server.example/mobile.php?s=/Baobiaotwo/apimysonList";//管理的好友获取
    public static final String API_MY_TJ_FRIEND = "https://app-server.example/mobile.php?s=/Baobiaotwo/apimytjrList";//推荐好友
    public static final String API_DELETE_FRIENDS = "https://app-server.example/mobile.php?s=/Baobiaotwo/apidelFriends";//删除好友

    /**
     * Points to an external messaging host instead of the app server, and its path ends in a
     * literal [format] segment that nothing in this class replaces.
     */
    public static final String API_GET_TOKEN = "http://api.cn.ronghub.com/user/getToken.[format]";
    public static final String API_MESSAGE = "https://app-server.example/mobile.php?s=/Msgtwo/apitalkTo";//用户信息发送时后台记录
    public static final String API_BINDING_PHONE = "https://app-server.example/mobile.php?s=/Socialtwo/apimobileApprove";//绑定手机号
    public static final String API_DELETE_MESSAGE = "https://app-server.example/mobile.php?s=/Msgtwo/apidelmsg";//消息盒子clear所有信息
    public static final String API_SET_SELLER = "https://app-server.example/mobile.php?s=/Indextwo/apistore_set";//设置商家
    public static final String API_SET_MESSAGE = "https://app-server.example/mobile.php?s=/Indextwo/apisetuppush";//推送消息
    /**
     * These two are app URI schemes, not web addresses, and carry no query parameters in this
     * class.
     */
    public static final String URL_BAIDU_MAP = "intent://map/marker";//百度地图打开url
    public static final String URL_GAODE_MAP = "androidamap://viewMap";//高德地图
    public static final String API_SET_BZ = "https://app-server.example/mobile.php?s=/Msgtwo/apieditremarks";//添加备注

    /**
     * Phone rebinding, registration, forgotten login password and login use Indextwo, while the
     * trade-password, login-password setup and real-name routes use Usertwo.
     */
    public static final String API_UPDATE_NUMBER = "https://app-server.example/mobile.php?s=/Indextwo/apibangdinguser";//换绑手机号
    public static final String API_IS_PASS = "https://app-server.example/mobile.php?s=/Usertwo/apipayPassis";//判断是否设置交易密码
    public static final String API_SET_PASS = "https://app-server.example/mobile.php?s=/Usertwo/apipayPass";//设置交易密码
    public static final String API_SMRZ = "https://app-server.example/mobile.php?s=/Usertwo/apiapprove";//实名认证

    public static final String API_ISNO_LOGIN = "https://app-server.example/mobile.php?s=/Usertwo/apipassis";//判断用户是否设置了密码

    public static final String API_MOBILE_REGISTER = "https://app-server.example/mobile.php?s=/Indextwo/apiregister";//注册

    public static final String API_SET_LOGIN = "https://app-server.example/mobile.php?s=/Usertwo/apipassSet";//设置密码

    public static final String API_FORGET_ZF_PASS = "https://app-server.example/mobile.php?s=/Usertwo/apizhPass";//忘记交易密码

    public static final String API_FORGET_LOGIN_PASS = "https://app-server.example/mobile.php?s=/Indextwo/apigetPass";//忘记登录密码

    public static final String API_LOGIN = "https://app-server.example/mobile.php?s=/Indextwo/apiLogin";//登录

    public static final String API_SMRZ_YZM = "https://app-server.example/index.php?s=Publictwo/apisendVerify";//实名认证验证码

    public static final String API_WX_PAY = "https://app-server.example/mobile.php?s=/PayOrdertwo/apiwxappconfirm";//商家微信支付

    /**
     * WeChat login goes through the app server, separate from the direct WeChat API endpoints at
     * the end of the class.
     */
    public static final String API_WEIXIN_LOGIN = "https://app-server.example/mobile.php?s=/Indextwo/wxLogin";//微信登录
    public static final String API_REALNAME = "https://app-server.example/mobile.php?s=/Usertwo/apiapproveinfo";//实名认证显示
    /**
     * Posting, listing own and all posts, liking and deleting are all actions on Circlefriendstwo.
     */
    public static final String API_PUBLISH_DT = "https://app-server.example/mobile.php?s=/Circlefriendstwo/apiaddcircle";//发布动态
    public static final String API_GET_MYDT = "https://app-server.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList";//我的动态
    public static final String API_GET_DT = "https://app-server.example/mobile.php?s=/Circlefriendstwo/apiMyCircleList";//全部动态
    public static final String API_DT_DZ = "https://app-server.example/mobile.php?s=/Circlefriendstwo/apifabulous";//点赞
    public static final String API_DELETE_DT = "https://app-server.example/mobile.php?s=/Circlefriendstwo/apidelcircle";//删除动态
    /**
     * Seller verification, its lists and deletion are Usertwo actions whose names all begin with
     * apiseller.
     */
    public static final String API_REAL_SELLERZ = "https://app-server.example/mobile.php?s=/Usertwo/apisellerApprove";//实名商家审核
    public static final String API_REAL_SELLERZ_LIST = "https://app-server.example/mobile.php?s=/Usertwo/apisellerApprovelist";//商家审核列表
    public static final String API_REAL_HJ_LIST = "https://app-server.example/mobile.php?s=/Usertwo/apisellerShophjlist";//实名商家审核环境列表
    public static final String API_REAL_GOODS_LIST = "https://app-server.example/mobile.php?s=/Usertwo/apisellerShoplist";//实名商家审核产品列表
    public static final String API_REAL_DELETE_SELLER = "https://app-server.example/mobile.php?s=/Usertwo/apisellerApprovesc";//删除商家
    public static final String API_REAL_MANAGE_GOODS = "https://app-server.example/mobile.php?s=/Usertwo/apisellerShop";//实名商家审核产品
    public static final String API_REAL_MANAGE_HJ = "https://app-server.example/mobile.php?s=/Usertwo/apisellerShophj";//实名商家审核环境
    public static final String API_SHIFOU_BINDING = "https://app-server.example/mobile.php?s=/Indextwo/apiwxLonginbdis";//验证是否绑定
    /**
     * Collecting payment shares the QuickPaytwo addon controller with API_HS_QRCODE, using the
     * action apiquickPayAdd.
     */
    public static final String API_CHECKOUT = "https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd";//闪付收款

    /**
     * These two target the public WeChat API host rather than the app server; in the WeChat OAuth
     * flow the access token from WEIXIN_GET_TOKEN is needed before WEIXIN_GET_INFO can return a
     * profile.
     */
    public static final String WEIXIN_GET_INFO = "https://api.weixin.qq.com/sns/userinfo";
    public static final String WEIXIN_GET_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
}
