/*
 * Types the station-list envelope with the nested Station, so the stations of getCodeStation
 * arrive as items of the inherited datas list. Each station's name and short code stay exactly as
 * sent.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

/**
 * Response of the train station list; each item is a Station.
 */
public class StationBean extends HttpResultBean<StationBean.Station> {

    /**
     * A train station: its name and its short code.
     */
    public static class Station {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
