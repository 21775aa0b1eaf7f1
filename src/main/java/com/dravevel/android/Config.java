/*
 * Holds the build's site settings as public static fields read throughout the app; the connection
 * settings and site identity come from system properties with built-in defaults, and the rest are
 * fixed.
 */
package com.dravevel.android;

import com.dravevel.common.hubei.R;

/**
 * The site this build serves. Plain static settings: the site code and city select the screens
 * (SITECODE "xazxwApp" with CITY_NAME "西安" is the Xi'an site, "qdnzxwApp" turns the chat on);
 * BASEURL and HTMLURL name the API server and its h5 pages, XMPP_URL the chat server's domain.
 * Each can be given as a Java system property of the same name.
 */
public class Config {

    public static String BASEURL = System.getProperty("BASEURL", "http://127.0.0.1:8080");

    /**
     * Static fields initialise top to bottom, so this default is built from BASEURL after its
     * property is read: a BASEURL of "X" gives "X/h5/".
     */
    public static String HTMLURL = System.getProperty("HTMLURL", BASEURL + "/h5/");

    public static String XMPP_URL = System.getProperty("XMPP_URL", "localhost");

    public static String SITECODE = System.getProperty("SITECODE", "hbzxwApp");

    public static String CITY_NAME = System.getProperty("CITY_NAME", "湖北");

    public static String REGION = "420000";

    public static String LANG = "zh_CN";

    public static String COMMON_LAT = "30.593099";

    public static String COMMON_LNG = "114.305393";

    public static String RMHD = "zthd";

    public static String LYZX = "rmzx";

    public static String JQHD = "jqhd";

    public static String SPLASH_CONTENT = "进入";

    /**
     * Computed once at class load from HTMLURL, so assigning HTMLURL later leaves this value
     * unchanged; with HTMLURL "X/h5/" it is "X/h5/splash.html".
     */
    public static String SPLASH_HTML = HTMLURL + "splash.html";

    public static String WECHAT_APPID = "";

    public static String about = "智慧旅游：目的地、景区、酒店、线路与美食的导览，游记攻略，出行助手与在线投诉。";

    /** Icons of the product tab's modules, in the order of R.array.product_apply_name. */
    public static Integer[] applyIcons = {R.mipmap.home_icon_scenic_spot_normal, R.mipmap.home_icon_hotel_normal,
            R.mipmap.home_icon_line_normal, R.mipmap.home_icon_food_normal, R.mipmap.home_icon_shopping_normal,
            R.mipmap.home_icon_project_normal};
}
