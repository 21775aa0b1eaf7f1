/*
 * Holds the shared constants the app works from: sort and list parameter values, numeric category
 * codes, suffixes for registration, password recovery and account binding, WeChat login keys and
 * endpoints, share keys, source-type values, server API paths and H5 page names. Most fields are
 * public static but not final, so an assignment anywhere changes the value for every later reader;
 * only the fields marked final are fixed. API paths begin with /api/ and carry no host, except
 * where a field builds or holds a full address itself. IntentKey holds a separate set of final
 * string keys.
 */
package com.dravevel.android.common;

import com.dravevel.android.Config;

/**
 * Description :常量
 */

public class Constant {

    private static final String ACTION_TAG = "";

    public static String FILE_NAME = "common";  //文件名称

    /*****************************请求参数*************************************/

    public static int ID = 15123;  //种类

    /**
     * UPDATE_TIME and PUBLISH_TIME name a sort field only, with ASC or DESC as separate values.
     * The heat values VIEWCOUNTDEST and VIEWCOUNTASC carry their direction inside the value
     * itself.
     */
    public static String UPDATE_TIME = "UPDATE_TIME"; //最近更新

    public static String PUBLISH_TIME = "PUBLISH_TIME"; //最近发布

    public static String ASC = "ASC";//升序排列

    public static String DESC = "DESC";  //降序排列

    public static String VIEWCOUNTDEST = "viewCountDesc";//热度 降序

    public static String VIEWCOUNTASC = "viewCountAsc";//热度 升序

    public static String TTXW = "ttxw";

    public static String HDZT ="hdzt";

    /**
     * The values here and for LYZX below do not spell the letters of their field names. Code that
     * compares against a server value must use the string, not the field name.
     */
    public static String RMHD = "zthd";

    public static String LYZX = "rmzx";

    public static String RMZT = "rmzt";

    /**
     * Category codes run 1 to 9, one code each. Their order is not the home-button order in
     * ComonUtils: STRATEGY is 5 while its button is ninth, and SHOPPING is 6 while its button is
     * fifth.
     */
    public static int SCENIC = 1; //景区

    public static int HOTEL = 2; //酒店

    public static int LINE = 3; //线路

    public static int FOOD = 4; //美食

    public static int STRATEGY = 5; //旅游攻略

    public static int SHOPPING = 6; //特产购物

    public static int RECREATION = 7; //旅游直播

    public static int NEWS = 8; //旅游资讯

    public static int ACTIVITY = 9; //专题活动

    /*****************************注册、登录*************************************/
    public static String PHONE_MATCHER = "(1[0-9][0-9]|15[012356789]|18[0-9]|14[57])[0-9]{8}"; // 手机验证正则

    /**
     * Each of these values begins with an underscore, so it reads as a suffix when joined after
     * another string: "code" + REGISTER_TYPE gives "code_register".
     */
    public static String REGISTER_TYPE = "_register"; //注册

    public static String FIND_PASSWORD_TYPE = "_findPassword"; //找回密码

    public static String BIND_ACCOUNT_TYPE = "_bindingAccount"; //绑定账号



    /*****************************微信登录*************************************/

    public static String WECHAT_OPENID = "wechat_openid";

    public static String WECHAT_ACCESS_TOKEN = "wechat_access_token";

    public static String WECHAT_USERINFO = "wechat_userinfo";

    public static String WECHAT_HEADIMGURL = "wechat_headimgurl";

    public static String WECHAT_USERNICKNAME = "wechat_usernickname";

    /**
     * Unlike the keys above, this value has no wechat_ prefix and is the bare word unionid.
     */
    public static String WECHAT_UNIONID = "unionid";

    /**
     * These two are full https addresses, not /api paths, so nothing must be prefixed to them.
     */
    public static String WECHAT_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    public static String WECHAT_CODE_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /*****************************跳转*************************************/

    public static String SHARE_TITLE = "share_title";

    public static String SHARE_CONTENT = "share_content";

    public static String SHARE_IMG = "share_img";

    public static String SHARE_URL = "share_url";

    public static String SCENERY1 = "scenery";

    public static String VIDEO1 = "video";

    public static String HOTEL1 = "hotel";

    public static String DINING1 = "dining";

    public static String SHOPPING1 = "shopping";

    /**
     * The numbers in these sourceType values do not match the numeric codes above. HOTEL is 2 in
     * both, but SHOPPING_SOURCE_TYPE is sourceType_4 while SHOPPING is 6, and food is sourceType_6
     * while FOOD is 4.
     */
    public static String SCENERY_SOURCE_TYPE = "sourceType_1";//景区

    public static String HOTEL_SOURCE_TYPE = "sourceType_2";//酒店

    public static String TRAVEL_SOURCE_TYPE = "sourceType_3";//线路

    public static String SHOPPING_SOURCE_TYPE = "sourceType_4";//特产购物

    public static String RECREATION_SOURCE_TYPE = "sourceType_5";//旅游直播

    public static String CATER_SOURCE_TYPE = "sourceType_6";//美食

    public static String COUNTRY_SOURCE_TYPE = "sourceType_7";//特色乡村

    /**
     * Same value as CATER_SOURCE_TYPE, so the two compare equal and cannot both appear as cases of
     * one switch.
     */
    public static String FOOD_SOURCE_TYPE = "sourceType_6";//美食

    /********************线路**********************/
    public static String LINE_SOURCE_TYPE = "line";//线路

    /********************活动**********************/
    public static String ACTIVITY_SOURCE_TYPE = "activity";//专题活动

    /**
     * Like LINE_SOURCE_TYPE and ACTIVITY_SOURCE_TYPE, this is a plain word rather than a
     * sourceType_N value.
     */
    public static String NEWS_SOURCE_TYPE = "news";//资讯

    public static String ACTIVITY_TYPE = "activity_type";

    /********************图文消息发送的地址**********************/
    public static String IMAGEMSGURL = "";

    /*****************************************************************************/
    public static String SITE_REGIONS = "/api/common/siteRegions";  //地域

    /**
     * This path and the ones below it up to the member endpoints carry no scheme or host, so each
     * needs a base address put in front before it can be requested.
     */
    public static String SCENERY_TYPE = "/api/common/getSceneryType";  //景区种类

    public static String INDEX_BANNER = "/api/homepage/getHomePageBanner";  //首页banner

    public static String COUNT_MESSAGE = "/api/userInfo/countMessage";  //消息统计

    public static String SCENERY_LIST = "/api/scenery/list";   //景区列表

    public static String HOTEL_LIST = "/api/hotel/list";  //酒店列表

    public static String RECOMMOND_SCENERY = "/api/common/recommondScenerys";  //推荐景区

    public static String LINE_LIST = "/api/line/applist";    //线路列表

    public static String LINE_TYPE = "/api/line/getLineTypes";  //线路类型

    public static String NEWS_LIST = "/api/news/list";  // 资讯列表

    public static String NEAR_LIST = "/api/scenery/around";  //附近列表

    public static String FOOD_LIST = "/api/food/list";  //美食列表

    public static String TRAVEL_AGENCY_LIST = "/api/travel/list";  //旅行社列表

    public static String GUIDE_LIST = "/api/guide/list";  //导购信息列表

    /**
     * The name says strategy, but the path sits under /api/activity, next to the type list below
     * it.
     */
    public static String STRATEGY_LIST = "/api/activity/list";  //攻略列表

    public static String STRATERY_TYPE_LIST = "/api/activity/type/list";  //攻略类型列表

    public static String DESTINATION_BASE_INFO = "/api/destination/baseInfoByRegion";  //目的地基础信息

    public static String DESTINATION_PRODUCT = "/api/destination/relatedProduct";  //目的地相关产品

    public static String DESTINATION_SCENERY = "/api/destination/scenerys";  //目的地景区

    public static String DESTINATION_HOTEL = "/api/destination/hotels";  //目的地酒店

    public static String DESTINATION_FOOD = "/api/destination/foods";  //目的地美食

    public static String DICT_INFO = "/api/hotel/getDictInfo"; //获取酒店字典

    /**
     * Unlike its neighbours, this field and the next already include Config.BASEURL. The
     * concatenation runs once, when Constant is initialized, and the result is final.
     */
    public static final String MAP_CONFIG=Config.BASEURL+"/api/mapGuide/getMapGuideSet";

    public static final String GUIDE_MARKET_SOURCE=Config.BASEURL+"/api/mapGuide/getAudioGuideListAllBySourceType";

    /**
     * These two guide paths are relative again, so a caller must not treat them like the two
     * prefixed fields above.
     */
    public static final String GUIDE_1_LIST = "/api/mapGuide/guideList";

    public static final String GUIDE_BEAN_LIST="/api/guideassistant/guideList";



    public static String SEND_MSG = "/api/member/sendMsg";  //发送验证码

    public static String CHECK_MSG = "/api/member/checkMsg";  //校验验证码

    public static String REGISTER = "/api/member/register";  //注册

    public static String LOGIN = "/api/member/login";  //登录

    public static String FIND_PWD = "/api/member/findPassword";  //找回密码

    public static String ACCOUNT_EXIST = "/api/member/accountExist";  //第三方登录是否用户存在

    public static String BIND_ACCOUNT = "/api/member/bindingAccount";  //绑定账号

    public static String BINDING_INFO = "/api/member/bindingInfo";  //查询绑定账号状态

    public static String INTERACTION_NUMS = "/api/enshrine/getInteractionNums";  //个人主页 统计

    public static String ORDER_COUNT = "/api/userInfo/memberOrderCount";  //订单统计

    public static String SAVE_SHARE = "/api/share/saveShare";  //保存分享

    public static String SHARE_LIST = "/api/share/getShareByAccountBe";  //分享记录

    public static String ENSHRINE_LIST = "/api/enshrine/getEnshrineByAccount";  //收藏列表

    public static String ENSHRINE_TYPE = "/api/enshrine/getEnshrineType";  //收藏类型

    public static String DELETE_ENSHRINE = "/api/enshrine/deleteEnshrineId";  //删除收藏

    public static String Thumb_LIST = "/api/thumb/getThumbByAccount";  //点赞列表

    public static String DELETE_THUMB = "/api/thumb/deleteThumbByReId";  //取消点赞

    /**
     * The name says recommend, but the path fetches comments by account.
     */
    public static String RECOMMEND_LIST = "/api/comment/getCommentByAccount";  //评论列表

    public static String ORDER_LIST = "/api/userInfo/queryOrder";  //订单列表

    public static String CANCEL_ORDER = "/api/userInfo/cancelOrder";  //取消订单

    /**
     * A full address outside the /api tree, so it must not be joined to a base address.
     */
    public static String LOCATION = "http://data.provider.example/uedByName";  //取坐标

    public static String USER_INFO = "/api/userInfo/getUserInfo";  //用户信息

    public static String ADVERTISING = "/api/siteAd/list"; //广告信息

    public static String INDEX_SEARCH = "/api/elasticsearch/searchAll"; //全局搜索

    public static String SYSTEM_NEWS = "/api/userInfo/getAllMessage"; //系统消息

    public static String SAVE_THUMB = "/api/thumb/saveThumb"; //点赞

    public static String UPDATE_USER_INFO = "/api/userInfo/updateUserInfo"; //更新用户信息

    public static String UPDATE_PWD = "/api/member/updatePassword"; //更新账号密码

    public static String CONTACT_LIST = "/api/userInfo/getMemberContacts"; //乘客列表

    public static String SAVE_CONTACT = "/api/userInfo/saveContacts"; //新增乘客保存

    public static String REFUND_LIST = "/api/userInfo/refundQuery"; //退款中订单列表

    public static String ROBOT_INFO = "/api/robotInfo/findRobotInfo"; //机器人信息

    public static String ROBOT_TYPE_LIST = "/api/robotQuestion/findTypeList"; //机器人类型列表

    public static String QUESTION_BY_TYPE = "/api/robotQuestion/findQuestionByType"; //机器人问题列表

    public static String FIND_QUESTION = "/api/robotQuestion/findQuestion"; //机器人回答

    public static String SAVE_MSG = "/api/leaveMsg/save"; //留言提交

    public static String MSG_LIST = "/api/leaveMsg/list"; //留言列表

    public static String MSG_DETAIL = "/api/leaveMsg/getDetailBy"; //留言详情

    public static String USERINFO_ACCOUNT = "/api/userInfo/getUserInfoByAccount"; //用户信息 获取头像

    public static String BLACK_LIST = "/api/contact/pageBlackList"; //黑名单 分页查询

    public static String SAVE_BLACK = "/api/contact/saveBlackList"; //黑名单 保存

    public static String DELETE_BLACK = "/api/contact/deleteBlackList"; //黑名单 删除

    /**
     * These two are page names with a .do or .csw ending and no leading slash, not /api paths.
     */
    public static String BANNERURL = "gethome.do"; //站点 首页

    public static String ROBOTCONFIGURL = "service.csw"; //站点 聊天机器人

    /**
     * Values ending in ?id= need an id appended: LINE_HTML + 7 gives travelLine-detail.html?id=7.
     */
    public static String LINE_HTML = "travelLine-detail.html?id="; //线路 h5

    public static String SCENIC_HTML = "scenic-detail.html?id="; //景区 h5

    public static String HOTEL_HTML = "hotel-desc.html?id="; //酒店 h5

    public static String FOOD_HTML = "food-details.html?id="; //美食 h5

    public static String STRATEGY_HTML = "travel-notes-desc.html?id="; //旅游攻略 h5

    public static String NEWS_HTML = "allNews-desc.html?id="; //资讯 h5

    /**
     * Same page and query as STRATEGY_HTML, so an id appended to either opens the same H5 page.
     */
    public static String ACTIVITY_HTML = "travel-notes-desc.html?id="; //目的地活动 h5

    /**
     * These take a region value appended after region= in the same way the id pages take an id.
     */
    public static String INDEX_HTML = "tourism-index.html?region="; //站点 旅游指数 h5

    public static String INTRO_HTML = "destination-intro.html?region="; //站点 目的地介绍 h5

    public static String EXPLORE_SCENIC = "exploreScenic.html"; //站点 探秘景中景

    public static String ROBOT_HTML = "user-robot.html"; //站点 智能助手

    public static String MEAL_HTML = "meal-list.html"; //站点 订餐

    public static String FUN_HTML = "fun.html"; //站点 娱乐

    public static String SPECAILTY_LIST = "specailty-list.html";//特产

    /**
     * DING_CAN holds the same value as MEAL_HTML, and TE_CHAN the same as SPECAILTY_LIST.
     */
    public static String DING_CAN = "meal-list.html";    //订餐

    public static String TE_CHAN = "specailty-list.html";   //特产

    /**
     * The fill-order page names carry no query part, so any parameters must be added by the
     * caller.
     */
    public static String SCENIC_FILL_ORDER = "scenic-fill-order.html"; //返回景区 填写订单页面

    public static String HOTEL_FILL_ORDER = "hotel-fill-order.html"; //返回酒店 填写订单页面

    public static String TRAVELINE_FILL_ORDER = "travelLine-fill-orfer.html"; //返回 线路填写订单页面

    public static String MEAL_FILL_ORDER = "meal-fill-order.html"; //返回 订餐填写订单页面

    public static String SPECAILTY_FILL_ORDER = "specailty-fill-order.html"; //返回 特产填写订单页面

    public static String COMPLAINT_DETAIL_HTML = "complain-detail.html?id="; //跳转 投诉详情

    public static String TRAVEL_NOTES_DETAIL_HTML = "notes-detail.html?id="; //跳转 游记详情
    /*****************************************************************************/

    public static final String ADD_COMLPAINT = "/api/complain/save";//提交投诉

    /**
     * From here down, every field is final and cannot be reassigned at runtime.
     */
    public static final String COMPLAINT_LIST = "/api/complain/complainList";//投诉列表

    public static final String COMPLAINT_DETAIL = "/api/complain/detail";//投诉详情

    public static final String BUS_LIST = "/api/bus/busList";//公交信息

    public static final String STATION = "/api/train/getStationName";//所有车站名称

    public static final String TRAIN_CODE = "/api/train/queryO";//火车车次

    public static final String NEAR_BUS_STATION = "/api/bus/around";//定位附近的公交站点

    public static final String LOCAL_SAID = "/api/native/nativeList";//当地方言

    public static final String ADR_TO_LOCATION = "/api/bus/coordinateByName";//地址转坐标

    public static final String PANORAMA_LIST = "/api/sitepanorama/panoramaList";//景区点全景

    public static final String STRATEGY_TAG = "/api/travelStrategy/getTagAndRelation";//获取旅游攻略 标签和关联内容

    public static final String STRATEGY_ADDRESS = "/api/travelStrategy/getListByName";//模糊查询地址详情

    /**
     * Same path as ADVERTISING above. The two names reach one endpoint.
     */
    public static final String TRAIN_BANNER = "/api/siteAd/list";//火车票的广告栏列表

    public static final String TRAIN_LIST = "/api/train/trainList";//定线查票列表

    public static final String TRAIN_DETAIL = "/api/train/queryByTrainNo";//车次时刻表

    public static final String SUBMIT_STRATEGY_TAG = "/api/travelStrategy/saveTag";//旅行攻略提交 标签和关联内容

    public static final String FINISH_STRATEGY_TAG = "/api/travelStrategy/finishRelation";//完成关联（包括关联子攻略）

    public static final String MY_STRATEGY_LIST = "/api/travelStrategy/list";//游记攻略 我的游记列表

    /**
     * Differs by one letter from SCENERY_LIST, and the paths differ too: this one is the monitor
     * list, that one is /api/scenery/list.
     */
    public static final String SCENRY_LIST = "/api/scenery/sceneryMonitorList";//景区客流 列表

    public static final String MY_STRATEGY_DETAIL = "/api/travelStrategy/strategyDetail";//我的游记 攻略详情

    public static final String UPDATE_STRATEDY = "/api/travelStrategy/updateStrategy"; //我的游记 攻略编辑

    public static final String SAVE_COLLECT = "/api/collectOpinion/saveCollect";  //意见征集 提交

    public static final String MY_STRATEGY_ADD = "/api/travelStrategy/saveStrategy"; //我的游记 保存游记

    public static final String USER_STRATEGY = "/api/travelStrategy/statisticsUserStrategy"; //我的游记 攻略用户统计

    public static final String LOGIN_OTHER_UNBIND = "/api/member/relieveBinding"; //第三方解除绑定（微信或QQ)

    /**
     * The keys are final strings and live apart from the mutable fields of the outer class.
     */
    public static class IntentKey {

        public static final String BEAN = "BEAN";

        public static final String BEAN2 = "BEAN2";

        public static final String LOCATION1 = "LOCATION1";

        public static final String LOCATION2 = "LOCATION2";

        /**
         * A String key. The outer Constant.ID is an int with an unrelated meaning, so a static
         * import of both would clash.
         */
        public static final String ID = "ID";

        public static final String PHONE = "PHONE";

        public static final String CONTENT = "CONTENT";

        /**
         * Keys are case-sensitive and do not follow one pattern. TAG is lower-case tag, and
         * TAG_IS_ADD holds TAG_ADD rather than its own name.
         */
        public static final String TAG = "tag";

        public static final String COUNT = "count";

        public static final String TITLE = "TITLE";

        public static final String ARRAY = "array";

        public static final String TAG_IS_ADD = "TAG_ADD";

        public static final String TAG_ALBUM_SINGLE = "TAG_ALBUM_SINGLE";



    }
}
