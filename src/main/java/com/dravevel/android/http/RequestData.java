/*
 * Wraps every API endpoint as a static method that builds a form POST and hands it to one of three
 * senders: xUtils with a raw CacheCallback, xUtils with an HttpCallBack that parses the envelope,
 * or RequestService with a listener and a parameter map. The private helpers share the work: url
 * picks an absolute or BASEURL-relative address, params pairs names with values, files makes a
 * form multipart with numbered file parts, and strategy serialises a SubmitBean and attaches its
 * local images. Member calls read the token from SpFile on each request, so a login or logout
 * takes effect on the next call.
 */
package com.dravevel.android.http;

import android.content.Context;

import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.DictEntity;
import com.dravevel.android.entity.HotScenery;
import com.dravevel.android.entity.HotelEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.entity.RecommendFood;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.SystemNewsEntity;
import com.dravevel.android.entity.guide.GuideBean;
import com.dravevel.android.entity.guide.GuideListBean;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.entity.guide.PanoramaListBean;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.entity.guide.complaint.ComplaintDetailBean;
import com.dravevel.android.entity.guide.travels.LocationBean;
import com.dravevel.android.entity.guide.travels.NearBusListBean;
import com.dravevel.android.entity.guide.travels.StationBean;
import com.dravevel.android.entity.guide.travels.TrainBannerBean;
import com.dravevel.android.entity.guide.travels.TrainDetailBean;
import com.dravevel.android.entity.guide.travels.TrainListBean;
import com.dravevel.android.entity.guide.travels.bus.BusListbean;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.entity.strategy.StralegySubmitBean;
import com.dravevel.android.entity.strategy.StrategyAdrBean;
import com.dravevel.android.entity.strategy.StrategyTagBean;
import com.dravevel.android.entity.strategy.SubmitBean;
import com.dravevel.android.entity.strategy.UserStrategyBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's API calls. Each posts its parameters to a Constant path on Config.BASEURL: through
 * xUtils for CacheCallback and HttpCallBack callers, through RequestService for
 * HttpResponseListener callers. Member calls send the stored login token, and local images go as
 * multipart files.
 */
public class RequestData {

    /**
     * Every method except getLocation is static, so an instance is needed only for that one call.
     */
    public RequestData() {
    }

    private static String url(String path) {
        // Addresses starting with http are used as given, which lets getNewsList and
        // getDesSceneryHotel take a full address; a relative path such as "news/list" becomes
        // Config.BASEURL + "news/list".
        return path.startsWith("http") ? path : Config.BASEURL + path;
    }

    private static String token() {
        // Read on every call rather than kept in a field, so the value saved at the latest login
        // is the one sent.
        return SpFile.getString("token");
    }

    /** Builds the form from name/value pairs; null values are sent as "". */
    private static RequestParams params(String path, String... nameValues) {
        // The form is built on the resolved address, so the rule in url applies to every xUtils
        // request.
        RequestParams params = new RequestParams(url(path));
        // Reads the varargs as name, value, name, value. An odd count throws
        // ArrayIndexOutOfBoundsException when the last name is read. Example: ("page", "1",
        // "rows", null) sends page=1 and rows="".
        for (int i = 0; i < nameValues.length; i += 2) {
            params.addBodyParameter(nameValues[i], nameValues[i + 1] == null ? "" : nameValues[i + 1]);
        }
        return params;
    }

    /** Adds the paths that are local files as name0, name1, ... and makes the form multipart. */
    private static RequestParams files(RequestParams params, String name, List<String> paths) {
        // Set before any file is added, so xUtils sends the form as multipart even when no path
        // qualifies.
        params.setMultipart(true);
        // n counts only accepted files, so part names have no gaps: paths [a, missing, b] give
        // name0=a and name1=b.
        int n = 0;
        for (String path : paths) {
            // Null entries, directories and paths that do not exist are skipped without notice,
            // and so is an address starting with http, because it fails isFile.
            if (path != null && new File(path).isFile()) {
                params.addBodyParameter(name + n++, new File(path));
            }
        }
        return params;
    }

    private static void post(RequestParams params, Callback.CommonCallback<String> callback) {
        // Used for raw callers: the body reaches the callback as an unparsed string.
        x.http().post(params, callback);
    }

    private static void post(boolean showLoading, RequestParams params, HttpCallBack<?> callback) {
        // The dialog is shown before the request is queued, so it already exists when onFinished
        // later dismisses it.
        if (showLoading) {
            callback.showLoading();
        }
        x.http().post(params, callback);
    }

    private static void service(String path, RequestService.HttpResponseListener listener, String... nameValues) {
        // A LinkedHashMap keeps the pairs in argument order. Unlike params, null values are handed
        // to RequestService as null rather than "".
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        // url is applied here too, so these endpoints also resolve against Config.BASEURL.
        RequestService.post(url(path), params, listener);
    }

    /*****************************资讯、活动、广告*************************************/

    public static void getNewsList(String url, String page, String title, String recommend, String sortField, String sortType,
                                   String channel, String rows, String viewCount, HttpCallBack<NewsEntity> callBack) {
        // url is supplied by the caller rather than taken from a Constant, so any list endpoint
        // that takes these parameters can be used; null filters go as "".
        post(params(url, "page", page, "title", title, "recommend", recommend, "sortField", sortField, "sortType", sortType,
                "channel", channel, "rows", rows, "viewCount", viewCount), callBack);
    }

    public static void getActivityList(String page, String title, String recommend, String sortField, String sortType, String channel,
                                       String rows, String viewCount, String region, Callback.CacheCallback<String> callback) {
        // Shares Constant.STRATEGY_LIST with getStrategyList, but sends through xUtils with a raw
        // callback and adds the recommend and viewCount filters.
        post(params(Constant.STRATEGY_LIST, "page", page, "title", title, "recommend", recommend, "sortField", sortField,
                "sortType", sortType, "channel", channel, "rows", rows, "viewCount", viewCount, "region", region), callback);
    }

    public static void getStrategyList(String channel, String title, String page, String rows, String sortField, String sortType,
                                       String region, RequestService.HttpResponseListener listener) {
        // Same endpoint as getActivityList, but sent through RequestService, so the listener
        // receives the reply as RequestService delivers it instead of a raw xUtils string.
        service(Constant.STRATEGY_LIST, listener, "channel", channel, "title", title, "page", page, "rows", rows,
                "sortField", sortField, "sortType", sortType, "region", region);
    }

    public static void getAdvertising(String position, HttpCallBack<AdvertEntity> callBack) {
        // position selects the advert slot; getTrainBannerPic uses the same field name with a
        // fixed value.
        post(params(Constant.ADVERTISING, "position", position), callBack);
    }

    public static void getSiteRegions(HttpCallBack<RegionEntity> callBack) {
        // Sends no fields beyond the address, so params gets an empty varargs list.
        post(params(Constant.SITE_REGIONS), callBack);
    }

    public static void getRecommondScenery(HttpCallBack<HotScenery> callBack) {
        post(params(Constant.RECOMMOND_SCENERY), callBack);
    }

    public static void getTrainBannerPic(HttpCallBack<TrainBannerBean> callBack) {
        // position is fixed to train_banner_ad, so this method cannot ask for any other slot.
        post(params(Constant.TRAIN_BANNER, "position", "train_banner_ad"), callBack);
    }

    /*****************************景区、酒店、线路、周边*************************************/

    public static void getSceneryList(String name, String sceneryType, String region, String page, String rows, String levelName,
                                      String distinct, HttpCallBack<ScenicEntity> callBack) {
        // All filters are optional strings; a null one is sent as an empty value rather than being
        // left out of the form.
        post(params(Constant.SCENERY_LIST, "name", name, "sceneryType", sceneryType, "region", region, "page", page, "rows", rows,
                "levelName", levelName, "distinct", distinct), callBack);
    }

    public static void getHotelList(String region, String name, String level, String minPrice, String maxPrice, String sortField,
                                    String sortType, String lat, String lng, String rows, String page, String distance,
                                    String recommend, String brand, String facility, String theme, String area, String lang,
                                    HttpCallBack<HotelEntity> callBack) {
        // Eighteen fields in strict name/value order. Adding one means adding its name and its
        // value together; otherwise every later pair shifts and names get the wrong values.
        post(params(Constant.HOTEL_LIST, "region", region, "name", name, "level", level, "minPrice", minPrice, "maxPrice", maxPrice,
                "sortField", sortField, "sortType", sortType, "lat", lat, "lng", lng, "rows", rows, "page", page,
                "distance", distance, "recommend", recommend, "brand", brand, "facility", facility, "theme", theme,
                "area", area, "lang", lang), callBack);
    }

    public static void getLineList(String page, String rows, String name, String lineType, String lineCity, String region,
                                   HttpCallBack<LineEntity> callBack) {
        post(params(Constant.LINE_LIST, "page", page, "rows", rows, "name", name, "lineType", lineType, "lineCity", lineCity,
                "region", region), callBack);
    }

    public static void getNearList(String type, String distance, String lon, String lat, String page, String rows,
                                   HttpCallBack<NearResource> callBack) {
        // This endpoint calls longitude lon, while hotel search uses lng, so each endpoint's own
        // name has to be kept.
        post(params(Constant.NEAR_LIST, "type", type, "distance", distance, "lon", lon, "lat", lat, "page", page, "rows", rows),
                callBack);
    }

    public static void getFoodList(String page, String rows, String name, String region, HttpCallBack<RecommendFood> callBack) {
        // page and rows are strings here, so callers format the numbers themselves.
        post(params(Constant.FOOD_LIST, "page", page, "rows", rows, "name", name, "region", region), callBack);
    }

    public static void getSceneryType(HttpCallBack<DictEntity> callBack) {
        post(params(Constant.SCENERY_TYPE), callBack);
    }

    public static void getLineType(HttpCallBack<DictEntity> callBack) {
        post(params(Constant.LINE_TYPE), callBack);
    }

    /** One of the hotel dictionaries, e.g. type "hotelStarLevel". */
    public static void getDictInfo(String type, HttpCallBack<DictEntity> callBack) {
        post(params(Constant.DICT_INFO, "type", type), callBack);
    }

    /** Everything matching the keyword, as one object with a list per kind (GlobalSearchBean). */
    public static void globalSearch(String keyword, Callback.CacheCallback<String> callback) {
        post(params(Constant.INDEX_SEARCH, "keyword", keyword), callback);
    }

    /** A guide map's setup (MapConfigureBean) and its spots (MarketBean), by the guide's id. */
    public static void getMapGuideSet(String id, Callback.CacheCallback<String> callback) {
        post(params(Constant.MAP_CONFIG, "id", id), callback);
    }

    public static void getGuideMarkets(String id, Callback.CacheCallback<String> callback) {
        post(params(Constant.GUIDE_MARKET_SOURCE, "id", id), callback);
    }

    /** Records that the member shared a page (reId of a sourceType). */
    public static void saveShare(String reId, String sourceType, String title, Callback.CacheCallback<String> callback) {
        // Sends the stored token, so the share is recorded against the member who is logged in;
        // sourceType tells the server which kind of item reId refers to.
        post(params(Constant.SAVE_SHARE, "token", token(), "reId", reId, "sourceType", sourceType, "title", title), callback);
    }

    public static void getScenery(String rows, String page, HttpCallBack<SceneryListBean> callBack) {
        post(params(Constant.SCENRY_LIST, "rows", rows, "page", page), callBack);
    }

    public static void getPanoramaList(boolean showLoading, int page, int rows, HttpCallBack<PanoramaListBean> callBack) {
        // page and rows are ints turned into text with + ""; for example, page 2 and rows 10 are
        // sent as "2" and "10".
        post(showLoading, params(Constant.PANORAMA_LIST, "page", page + "", "rows", rows + ""), callBack);
    }

    /*****************************目的地*************************************/

    public static void getDestinationBaseInfo(String region, Callback.CacheCallback<String> callback) {
        // lang comes from Config.LANG, so the reply follows the app's language setting rather than
        // a caller argument.
        post(params(Constant.DESTINATION_BASE_INFO, "region", region, "lang", Config.LANG), callback);
    }

    public static void getDesSceneryHotel(String url, String destinationId, String rows, String lat, String lng,
                                          Callback.CacheCallback<String> callback) {
        // url is chosen by the caller, so more than one endpoint can take these same destination
        // and position fields.
        post(params(url, "destinationId", destinationId, "rows", rows, "lat", lat, "lng", lng), callback);
    }

    public static void getDesFood(String destinationId, Callback.CacheCallback<String> callback) {
        post(params(Constant.DESTINATION_FOOD, "destinationId", destinationId), callback);
    }

    public static void getDestinationProduct(String lat, String lng, String distance, Callback.CacheCallback<String> callback) {
        // lat and lng together with distance describe the area searched around a point.
        post(params(Constant.DESTINATION_PRODUCT, "lat", lat, "lng", lng, "distance", distance), callback);
    }

    /*****************************注册、登录、会员*************************************/

    public static void login(String account, String pwd, Callback.CacheCallback<String> callback) {
        // account and pwd go as form fields, and the reply reaches the callback as a raw string
        // for the caller to parse.
        post(params(Constant.LOGIN, "account", account, "pwd", pwd), callback);
    }

    /** Whether a WeChat account (unionid) is bound to a member; when it is, the member's login. */
    public static void bindingInfo(String unionid, Callback.CacheCallback<String> callback) {
        post(params(Constant.BINDING_INFO, "unionid", unionid), callback);
    }

    public static void getSendMsg(String phone, String sendType, Callback.CacheCallback<String> callback) {
        // checkMsg takes the same phone and sendType together with the code received.
        post(params(Constant.SEND_MSG, "phone", phone, "sendType", sendType), callback);
    }

    public static void checkMsg(String phone, String sendType, String code, Callback.CacheCallback<String> callback) {
        // Returns the reply as raw text to a CacheCallback.
        post(params(Constant.CHECK_MSG, "phone", phone, "sendType", sendType, "code", code), callback);
    }

    public static void checkMsg(String phone, String sendType, String code, HttpCallBack<String> callBack) {
        // Same request as the overload above, but the reply is parsed into the envelope through
        // HttpCallBack instead of being handed back as raw text.
        post(params(Constant.CHECK_MSG, "phone", phone, "sendType", sendType, "code", code), callBack);
    }

    public static void accountExist(String account, Callback.CacheCallback<String> callback) {
        post(params(Constant.ACCOUNT_EXIST, "account", account), callback);
    }

    public static void bingAccount(String pwd, String unionid, String account, String wechat, Callback.CacheCallback<String> callback) {
        // Sends the password, the WeChat unionid, the account and the wechat value as four
        // separate fields of one form.
        post(params(Constant.BIND_ACCOUNT, "pwd", pwd, "unionid", unionid, "account", account, "wechat", wechat), callback);
    }

    public static void register(String account, String pwd, String msgCode, Callback.CacheCallback<String> callback) {
        // msgCode is sent in the same form as account and pwd.
        post(params(Constant.REGISTER, "account", account, "pwd", pwd, "msgCode", msgCode), callback);
    }

    public static void findPwd(String account, String pwd, String rePwd, String msgCode, Callback.CacheCallback<String> callback) {
        // pwd and rePwd both go to the server; nothing here checks that they match.
        post(params(Constant.FIND_PWD, "account", account, "pwd", pwd, "rePwd", rePwd, "msgCode", msgCode), callback);
    }

    public static void updatePwd(String oldPwd, String newPwd, RequestService.HttpResponseListener listener) {
        // Uses the stored token, while getInteractionNums and getMemberOrderCount take the token
        // as an argument.
        service(Constant.UPDATE_PWD, listener, "token", token(), "oldPwd", oldPwd, "newPwd", newPwd);
    }

    public static void getInteractionNums(String token, RequestService.HttpResponseListener listener) {
        // The token comes from the caller here instead of being read from SpFile.
        service(Constant.INTERACTION_NUMS, listener, "token", token);
    }

    public static void getMemberOrderCount(String token, String type, RequestService.HttpResponseListener listener) {
        service(Constant.ORDER_COUNT, listener, "token", token, "type", type);
    }

    public static void getRefundList(String page, String rows, RequestService.HttpResponseListener listener) {
        // Paged through RequestService, with the stored token identifying the member.
        service(Constant.REFUND_LIST, listener, "token", token(), "page", page, "rows", rows);
    }

    public static void getCountMessage(Callback.CacheCallback<String> callback) {
        // Counts for the member who is logged in, identified by the stored token.
        post(params(Constant.COUNT_MESSAGE, "token", token()), callback);
    }

    public static void getSystemNews(String page, String rows, HttpCallBack<SystemNewsEntity> callBack) {
        // Sends the stored token with paging; the callback parses the reply into SystemNewsEntity.
        post(params(Constant.SYSTEM_NEWS, "token", token(), "page", page, "rows", rows), callBack);
    }

    public static void getMsgDetail(String id, Callback.CacheCallback<String> callback) {
        // Only the message id is sent, with no token.
        post(params(Constant.MSG_DETAIL, "id", id), callback);
    }

    public static void getUserInfoByAccount(String account, Callback.CacheCallback<String> callback) {
        post(params(Constant.USERINFO_ACCOUNT, "account", account), callback);
    }

    public static void saveBlack(String blackJid, String userJid, RequestService.HttpResponseListener listener) {
        // blackJid and userJid are sent exactly as given. deleteBlack takes the same pair, so
        // removing an entry means repeating the values used when it was saved.
        service(Constant.SAVE_BLACK, listener, "blackJid", blackJid, "userJid", userJid);
    }

    public static void deleteBlack(String blackJid, String userJid, RequestService.HttpResponseListener listener) {
        service(Constant.DELETE_BLACK, listener, "blackJid", blackJid, "userJid", userJid);
    }

    public static void getBlackList(String userJid, RequestService.HttpResponseListener listener) {
        // Lists by userJid alone, with no token.
        service(Constant.BLACK_LIST, listener, "userJid", userJid);
    }

    /*****************************我的：资料、互动、常用信息、留言、订单*************************************/

    public static void getUserInfo(Callback.CacheCallback<String> callback) {
        // Sends only the stored token; the server identifies the member from it.
        post(params(Constant.USER_INFO, "token", token()), callback);
    }

    public static void updateUserInfo(String name, String nickname, Callback.CacheCallback<String> callback) {
        // name and nickname are sent together, and a null one goes as "".
        post(params(Constant.UPDATE_USER_INFO, "token", token(), "name", name, "nickname", nickname), callback);
    }

    /** The kinds of saved items, as name and value (a source type). */
    public static void getEnshrineType(Callback.CacheCallback<String> callback) {
        post(params(Constant.ENSHRINE_TYPE), callback);
    }

    /** The member's saved items of one source type ("" for all). */
    public static void getEnshrineList(String type, Callback.CacheCallback<String> callback) {
        post(params(Constant.ENSHRINE_LIST, "token", token(), "type", type), callback);
    }

    public static void deleteEnshrine(String id, Callback.CacheCallback<String> callback) {
        post(params(Constant.DELETE_ENSHRINE, "token", token(), "id", id), callback);
    }

    public static void getThumbList(Callback.CacheCallback<String> callback) {
        // Sends only the stored token.
        post(params(Constant.Thumb_LIST, "token", token()), callback);
    }

    public static void deleteThumb(String reId, Callback.CacheCallback<String> callback) {
        // The item is named by reId rather than by a row id.
        post(params(Constant.DELETE_THUMB, "token", token(), "reId", reId), callback);
    }

    public static void getCommentList(Callback.CacheCallback<String> callback) {
        post(params(Constant.RECOMMEND_LIST, "token", token()), callback);
    }

    public static void getShareList(Callback.CacheCallback<String> callback) {
        post(params(Constant.SHARE_LIST, "token", token()), callback);
    }

    public static void getContactList(Callback.CacheCallback<String> callback) {
        post(params(Constant.CONTACT_LIST, "token", token()), callback);
    }

    public static void saveContact(String name, String phone, String idCard, Callback.CacheCallback<String> callback) {
        // idCard goes as plain form text, together with name and phone.
        post(params(Constant.SAVE_CONTACT, "token", token(), "name", name, "phone", phone, "idCard", idCard), callback);
    }

    public static void getMsgList(Callback.CacheCallback<String> callback) {
        post(params(Constant.MSG_LIST, "token", token()), callback);
    }

    /** A message to the site with its pictures (local files). */
    public static void saveMsg(String title, String content, List<String> images, Callback.CacheCallback<String> callback) {
        // params builds the text fields first, then files adds the images and makes the form
        // multipart; two existing paths become images0 and images1.
        post(files(params(Constant.SAVE_MSG, "token", token(), "title", title, "content", content), "images", images), callback);
    }

    /** The member's orders: status "", unpaid, inited, undis or haveRefund; category a source type or "". */
    public static void getOrderList(String status, String category, Callback.CacheCallback<String> callback) {
        post(params(Constant.ORDER_LIST, "token", token(), "status", status, "category", category), callback);
    }

    public static void cancelOrder(String sn, Callback.CacheCallback<String> callback) {
        // The order is named by sn and sent with the stored token.
        post(params(Constant.CANCEL_ORDER, "token", token(), "sn", sn), callback);
    }

    /*****************************导游、旅行社*************************************/

    public static void gettGuideList(String name, String page, String rows, String region, Callback.CacheCallback<String> callback) {
        // Lists guides through a raw callback, while getGuideList below parses GuideListBean
        // through HttpCallBack.
        post(params(Constant.GUIDE_LIST, "name", name, "page", page, "rows", rows, "region", region), callback);
    }

    public static void gettTravelAgencyList(String name, String page, String rows, String region, Callback.CacheCallback<String> callback) {
        post(params(Constant.TRAVEL_AGENCY_LIST, "name", name, "page", page, "rows", rows, "region", region), callback);
    }

    public static void getGuide1List(boolean showLoading, int rows, int page, HttpCallBack<GuideBean> callBack) {
        // rows comes before page in the arguments, the reverse of getPanoramaList; the form names
        // keep their meaning fixed either way.
        post(showLoading, params(Constant.GUIDE_1_LIST, "rows", rows + "", "page", page + ""), callBack);
    }

    public static void getGuideList(boolean showLoading, String keyword, int rows, int page, HttpCallBack<GuideListBean> callBack) {
        // keyword may be null, in which case it is sent as "".
        post(showLoading, params(Constant.GUIDE_BEAN_LIST, "keyword", keyword, "rows", rows + "", "page", page + ""), callBack);
    }

    public static void getLocalSaid(boolean showLoading, int rows, int page, String type, HttpCallBack<LocalSaidBean> callBack) {
        // type is sent as given and selects which local-tips list comes back.
        post(showLoading, params(Constant.LOCAL_SAID, "rows", rows + "", "page", page + "", "type", type), callBack);
    }

    /*****************************游记攻略*************************************/

    public static void getMyStrategyList(boolean showLoading, String token, String title, String rows, String page, String status,
                                         String region, HttpCallBack<MyStrategyListBean> callBack) {
        // The token is an argument rather than the stored one, and region narrows the list.
        post(showLoading, params(Constant.MY_STRATEGY_LIST, "token", token, "title", title, "rows", rows, "page", page,
                "status", status, "region", region), callBack);
    }

    /** mine "1" lists the strategies of the member the token belongs to. */
    public static void getMyStrategyList(String mine, boolean showLoading, String token, String title, String rows, String page,
                                         String status, HttpCallBack<MyStrategyListBean> callBack) {
        // This overload adds mine and drops region. Its argument order differs from the first
        // overload: mine comes before showLoading.
        post(showLoading, params(Constant.MY_STRATEGY_LIST, "mine", mine, "token", token, "title", title, "rows", rows,
                "page", page, "status", status), callBack);
    }

    public static void getUserStrategy(String token, HttpCallBack<UserStrategyBean> callBack) {
        // Statistics for the token passed in.
        post(params(Constant.USER_STRATEGY, "token", token), callBack);
    }

    public static void getStrategyAddress(String name, String tag, HttpCallBack<StrategyAdrBean> callBack) {
        // tag is sent as given, together with the place name.
        post(params(Constant.STRATEGY_ADDRESS, "name", name, "tag", tag), callBack);
    }

    public static void getStrategyTag(String id, HttpCallBack<StrategyTagBean> callBack) {
        // Sends the note id with the stored token; the reply says which tags are already checked.
        post(params(Constant.STRATEGY_TAG, "id", id, "token", token()), callBack);
    }

    /** tags is the checked tag ids joined by ","; region is the region's code. */
    public static void submitStrategyTag(String id, String tags, String scenery, String region, String regionName,
                                         HttpCallBack<?> callBack) {
        post(params(Constant.SUBMIT_STRATEGY_TAG, "id", id, "token", token(), "tags", tags, "scenery", scenery,
                "region", region, "regionName", regionName), callBack);
    }

    /** Ends the relating and publishes the strategy. */
    public static void finishStrategyTag(String id, HttpCallBack<?> callBack) {
        post(params(Constant.FINISH_STRATEGY_TAG, "id", id, "token", token()), callBack);
    }

    public static void getMyStrategySave(Context context, String id, String token, SubmitBean bean, int img,
                                         HttpCallBack<StralegySubmitBean> callBack) {
        // Saving a new note posts the form built by strategy() to MY_STRATEGY_ADD, with the token
        // passed in.
        post(strategy(Constant.MY_STRATEGY_ADD, id, token, bean, img), callBack);
    }

    public static void updateStrategy(Context context, String id, SubmitBean bean, int img, HttpCallBack<StralegySubmitBean> callBack) {
        // Builds the same form as getMyStrategySave but posts it to UPDATE_STRATEDY, using the
        // stored token.
        post(strategy(Constant.UPDATE_STRATEDY, id, token(), bean, img), callBack);
    }

    /**
     * The strategy goes as JSON; each content that is a local image file is uploaded as
     * "img" + its indexOrder, and the server puts the file's URL in its place.
     */
    private static RequestParams strategy(String path, String id, String token, SubmitBean bean, int img) {
        // The bean is serialised once and that same JSON is both sent and read back below, so the
        // file parts always match the contents that were sent.
        String json = new Gson().toJson(bean);
        // imgCount is the caller's number sent as text; it is not counted from the files attached
        // below.
        RequestParams params = params(path, "id", id, "token", token, "imgCount", img + "", "strategy", json);
        // Multipart is needed for the file parts, and the text fields are sent as parts too.
        params.setMultipart(true);
        // Walks contents in the JSON rather than in the bean, because SubmitBean.Contents has no
        // getters; an empty list attaches nothing.
        for (JsonElement item : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("contents")) {
            JsonObject contents = item.getAsJsonObject();
            // Gson leaves out null fields by default, so an item with no content has no key here
            // and is treated as "", which never names a file.
            String value = contents.has("content") ? contents.get("content").getAsString() : "";
            // Example: an existing local file at indexOrder 4 is sent as part img4, while content
            // starting with http is already uploaded and stays only in the JSON.
            if (!value.startsWith("http") && new File(value).isFile()) {
                // Naming the part by indexOrder lets the server match each file to its item in the
                // JSON.
                params.addBodyParameter("img" + contents.get("indexOrder").getAsInt(), new File(value));
            }
        }
        return params;
    }

    /*****************************投诉、意见*************************************/

    public static void getComplainList(boolean showLoading, String phone, String handled, String token, String code, int page, int rows,
                                       HttpCallBack<Complaint.ComplaintBean> callBack) {
        // page and rows are ints turned into text; the other filters go as given, with null sent
        // as "".
        post(showLoading, params(Constant.COMPLAINT_LIST, "phone", phone, "handled", handled, "token", token, "code", code,
                "page", page + "", "rows", rows + ""), callBack);
    }

    public static void getComplaindetail(String id, HttpCallBack<ComplaintDetailBean.ComplaintDetail> callBack) {
        // Only the id is sent. The callback's type is the inner ComplaintDetail, which matches the
        // data of ComplaintDetailBean.
        post(params(Constant.COMPLAINT_DETAIL, "id", id), callBack);
    }

    public static void addComplain(Context context, String phone, String token, String name, String sex, String unit, String title,
                                   String reason, List<String> credentials, String open, HttpCallBack<?> callBack) {
        // sex and open are strings here, so ComplaintSubmitBean's int and boolean are converted by
        // the caller. Each existing credentials path becomes credentials0, credentials1, and so
        // on.
        post(files(params(Constant.ADD_COMLPAINT, "phone", phone, "token", token, "name", name, "sex", sex, "unit", unit,
                "title", title, "reason", reason, "open", open), "credentials", credentials), callBack);
    }

    public static void addOpinion(Context context, String token, String phone, String content, String type, List<String> images,
                                  HttpCallBack<?> callBack) {
        // Images go as images0, images1, and so on, as in saveMsg; type is sent as given.
        post(files(params(Constant.SAVE_COLLECT, "token", token, "phone", phone, "content", content, "type", type),
                "images", images), callBack);
    }

    /*****************************出行助手*************************************/

    /** location is "lat,lng". */
    public static void getNearBusStation(String radius, String location, HttpCallBack<NearBusListBean> callBack) {
        // radius is sent as text. location is "lat,lng" here but "lng,lat" for getBusList, so a
        // point has to be reordered before it is reused there.
        post(params(Constant.NEAR_BUS_STATION, "radius", radius, "location", location), callBack);
    }

    /** destination and origin are "lng,lat". */
    public static void getBusList(String city, String destination, String origin, HttpCallBack<BusListbean> callBack) {
        // destination comes before origin in the arguments, so swapping them reverses the route.
        post(params(Constant.BUS_LIST, "city", city, "destination", destination, "origin", origin), callBack);
    }

    public void getLocation(String address, HttpCallBack<LocationBean> callBack) {
        // Unlike the other methods this one is an instance method, so callers need new
        // RequestData(). Its reply's location is "lng,lat", the order getBusList expects.
        post(params(Constant.ADR_TO_LOCATION, "address", address), callBack);
    }

    public static void getCodeStation(HttpCallBack<StationBean.Station> callBack) {
        // Sends no fields; the whole station list returns as Station items.
        post(params(Constant.STATION), callBack);
    }

    public static void getTrainList(String date, String fromCode, String toCode, HttpCallBack<TrainListBean> callBack) {
        // date, fromCode and toCode select the trains, and the reply is read as data.trainInfos.
        post(params(Constant.TRAIN_LIST, "date", date, "fromCode", fromCode, "toCode", toCode), callBack);
    }

    public static void getTrainDetail(String trainCode, String date, String fromCode, String toCode, Context context,
                                      HttpCallBack<TrainDetailBean> callBack) {
        // Adds trainCode to the same three fields as getTrainList to fetch the stops of one train.
        post(params(Constant.TRAIN_DETAIL, "trainCode", trainCode, "date", date, "fromCode", fromCode, "toCode", toCode), callBack);
    }

    /*****************************机器人*************************************/

    public static void robotInfo(Callback.CacheCallback<String> callback) {
        // The robot calls send no token.
        post(params(Constant.ROBOT_INFO), callback);
    }

    public static void findRobotTypeList(Callback.CacheCallback<String> callback) {
        post(params(Constant.ROBOT_TYPE_LIST), callback);
    }

    public static void findQuestion(String question, Callback.CacheCallback<String> callback) {
        // question is free text, sent as given.
        post(params(Constant.FIND_QUESTION, "question", question), callback);
    }

    /** The questions of a robot tag, each with its content, answer and link. */
    public static void findQuestionByType(String typeId, Callback.CacheCallback<String> callback) {
        post(params(Constant.QUESTION_BY_TYPE, "typeId", typeId), callback);
    }
}
