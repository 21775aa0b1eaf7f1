/*
 * The Application class starts xUtils, Universal Image Loader and Fresco when the process starts,
 * and exposes itself through two static getters. Shared state lives in static fields (front
 * activity, regions, robot setup) and instance fields (search history, hot sceneries).
 * loadSiteData fills the regions and sceneries from two separate requests, whose callbacks replace
 * the lists' contents.
 */
package com.dravevel.android.base;

import android.app.Activity;
import android.app.Application;

import com.dravevel.android.entity.HotScenery;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.robot.entity.RobotConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: starts the image loaders and xUtils, and holds what the screens share (the
 * current activity, the site's regions, the hot sceneries, the search history, the robot's setup).
 */
public class IApplication extends Application {

    /**
     * Set in onCreate, before any activity runs; getInstance and getAppContext both return it.
     */
    private static IApplication instance;

    /** The activity in front, kept current by BaseActivity; screens use it as their Context. */
    public static Activity mActivity;

    /** The site's regions; entry 0 stands for the whole site. */
    public static List<RegionEntity> regionList = new ArrayList<>();

    /** The region names shown in pickers, aligned with regionList. */
    public static ArrayList<String> siteRegionList = new ArrayList<>();

    public static RobotConfig mRobotConfig;

    public ArrayList<String> searchHistory = new ArrayList<>();

    public List<HotScenery> hotSceneryList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // All three libraries are started here, before any screen exists, so screens can use them
        // without starting them first.
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Fresco.initialize(this);
    }

    /** Loads the site's regions and hot sceneries; TabMainActivity starts it. */
    public void loadSiteData() {
        RequestData.getSiteRegions(new HttpCallBack<RegionEntity>(RegionEntity.class, this) {
            @Override
            public void success(HttpResultBean<RegionEntity> bean) {
                // Both lists are cleared before filling, so a repeat load replaces the entries
                // instead of adding to them. Filling them in one loop keeps siteRegionList index
                // for index with regionList.
                regionList.clear();
                siteRegionList.clear();
                for (RegionEntity region : bean.getDatas()) {
                    regionList.add(region);
                    siteRegionList.add(region.getName());
                }
            }
        });
        // This request does not depend on the region request, and the two may finish in either
        // order.
        RequestData.getRecommondScenery(new HttpCallBack<HotScenery>(HotScenery.class, this) {
            @Override
            public void success(HttpResultBean<HotScenery> bean) {
                hotSceneryList.clear();
                hotSceneryList.addAll(bean.getDatas());
            }
        });
    }

    public static IApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static IApplication getAppContext() {
        return instance;
    }
}
