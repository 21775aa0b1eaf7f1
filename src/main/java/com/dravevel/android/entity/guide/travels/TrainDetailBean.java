/*
 * Types the train-detail envelope with Data, so after getTrainDetail succeeds the stops are read
 * as getData().getData(). Stop keeps stationNo as an int, which gives the stop order, and keeps
 * both times as strings.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * Response of the train detail. The stop rows sit one level down, under data.data.
 */
public class TrainDetailBean extends HttpResultBean<TrainDetailBean.Data> {

    /**
     * The detail of one train: its stops.
     */
    public static class Data {

        private List<Stop> data;

        public List<Stop> getData() {
            return data;
        }
    }

    /**
     * One stop of the train.
     */
    public static class Stop {

        private int stationNo;
        private String stationName;
        /**
         * arriveTime and startTime keep the server's strings; nothing here parses them, so any
         * time format passes through unchanged.
         */
        private String arriveTime;
        private String startTime;

        public int getStationNo() {
            return stationNo;
        }

        public String getStationName() {
            return stationName;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
