/*
 * Describes one transit plan from getBusList, which Gson reads through BusListbean. duration and
 * walking_distance stay strings, in seconds and metres, so a view must parse them; for example
 * "1800" becomes 30 minutes. Each Segment names one bus and the stop where it is boarded and the
 * stop where it is left.
 */
package com.dravevel.android.entity.guide.travels.bus;

import java.util.List;

/**
 * One transit plan of a bus route: its duration in seconds, its walking distance in metres, the
 * names of its bus lines and its segments.
 */
public class Transits {

    private String duration;
    /**
     * Keeps the server's underscored name, because Gson matches JSON keys to the Java field names.
     */
    private String walking_distance;
    private List<String> busList;
    private List<Segment> segments;

    public String getDuration() {
        return duration;
    }

    public String getWalking_distance() {
        return walking_distance;
    }

    public List<String> getBusList() {
        return busList;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    /**
     * One segment of the plan.
     */
    public static class Segment {

        private String busName;
        private String departureStop;
        private String arrivalStop;
        /**
         * viaNum is parsed as an int, so a non-numeric value fails the whole Gson parse.
         */
        private int viaNum;

        public String getBusName() {
            return busName;
        }

        public String getDepartureStop() {
            return departureStop;
        }

        public String getArrivalStop() {
            return arrivalStop;
        }

        public int getViaNum() {
            return viaNum;
        }
    }
}
