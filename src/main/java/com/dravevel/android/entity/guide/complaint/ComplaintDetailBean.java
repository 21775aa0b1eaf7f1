/*
 * Types the complaint-detail envelope with the nested ComplaintDetail, so a successful
 * getComplaindetail reply carries one complaint in the inherited data field. sex and open are ints
 * while the other fields stay strings, so a non-numeric value in either of those two makes the
 * whole Gson parse fail.
 */
package com.dravevel.android.entity.guide.complaint;

import com.dravevel.android.http.HttpResultBean;

/**
 * Response of the complaint detail; its data is a ComplaintDetail.
 */
public class ComplaintDetailBean extends HttpResultBean<ComplaintDetailBean.ComplaintDetail> {

    /**
     * A complaint with how it was handled. sex is 1 for male, open is 1 when it may be
     * made public, and credentials is a comma-separated list of image URLs.
     */
    public static class ComplaintDetail {

        private String name;
        private int sex;
        private String unit;
        private String reason;
        /**
         * clTime and clResult record the handling; createTime is when the complaint was filed. All
         * three are strings as sent.
         */
        private String clTime;
        private String createTime;
        private String codes;
        private String clResult;
        private int open;
        /**
         * Callers split this on commas to get the separate image URLs.
         */
        private String credentials;

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getUnit() {
            return unit;
        }

        public String getReason() {
            return reason;
        }

        public String getClTime() {
            return clTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCodes() {
            return codes;
        }

        public String getClResult() {
            return clResult;
        }

        /**
         * Returns the raw int despite the is-prefix, so callers compare it with 1 rather than use
         * it as a boolean.
         */
        public int isOpen() {
            return open;
        }

        public String getCredentials() {
            return credentials;
        }
    }
}
