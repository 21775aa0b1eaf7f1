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

        public String getId() {
            return id;
        }
    }
}
