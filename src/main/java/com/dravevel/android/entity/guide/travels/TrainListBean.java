/*
 * Plays two roles with one class. The outer reply object holds trainInfos, and each element of
 * that list is another TrainListBean carrying one train's code, departure and arrival times,
 * station names, run time and seats. Gson fills both levels from this class, so on the outer
 * object the per-train fields stay null, and on a single train trainInfos stays null. The class
 * and Seat are Serializable, so a chosen train can be passed on together with its seats.
 */
package com.dravevel.android.entity.guide.travels;

import com.dravevel.android.http.HttpResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * The trains between two stations on a day. The response holds them in trainInfos, and each
 * train is itself a TrainListBean with its times, stations and seats.
 */
public class TrainListBean extends HttpResultBean<TrainListBean> implements Serializable {

    /**
     * Read through getData() of the envelope as data.trainInfos; each entry is one train.
     */
    private List<TrainListBean> trainInfos;
    private String trainCode;
    private String deptDate;
    private String deptTime;
    private String deptStationName;
    private String arrTime;
    private String arrStationName;
    private String runTime;
    private List<Seat> seatList;

    public List<TrainListBean> getTrainInfos() {
        return trainInfos;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getDeptDate() {
        return deptDate;
    }

    public String getDeptTime() {
        return deptTime;
    }

    public String getDeptStationName() {
        return deptStationName;
    }

    public String getArrTime() {
        return arrTime;
    }

    public String getArrStationName() {
        return arrStationName;
    }

    public String getRunTime() {
        return runTime;
    }

    public List<Seat> getSeatList() {
        return seatList;
    }

    /**
     * A seat class of a train.
     */
    public static class Seat implements Serializable {

        private String seatName;
        /**
         * price and num are strings as sent; callers parse them when they need numbers.
         */
        private String price;
        private String num;

        public String getSeatName() {
            return seatName;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
