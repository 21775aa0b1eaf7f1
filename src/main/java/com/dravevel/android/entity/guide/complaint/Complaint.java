/*
 * Types the complaint-list envelope with the nested ComplaintBean, so Gson puts each row in the
 * inherited datas list. getComplainList takes callbacks of this element type.
 */
package com.dravevel.android.entity.guide.complaint;

import com.dravevel.android.http.HttpResultBean;

/**
 * Response of the complaint list; each item is a ComplaintBean.
 */
public class Complaint extends HttpResultBean<Complaint.ComplaintBean> {

    /**
     * One complaint of the list.
     */
    public static class ComplaintBean {

        private String id;
        private String title;
        private String codes;
        /**
         * handled, like every field here, keeps the server's text, so callers compare strings
         * rather than test a flag.
         */
        private String handled;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCodes() {
            return codes;
        }

        public String getHandled() {
            return handled;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
