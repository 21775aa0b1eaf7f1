/*
 * Holds the reply of getMyStrategySave and updateStrategy. Each ContentsBean pairs an indexOrder
 * with the id the server gave that item, which is how a local item can be matched to its saved
 * row.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * Response of saving a travel note: the saved contents with their ids.
 */
public class StralegySubmitBean extends HttpResultBean<StralegySubmitBean> {

    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    /**
     * One saved content item: its id and its position in the note.
     */
    public static class ContentsBean {

        /**
         * The id is an int here, while TravelsContentBean and SubmitBean.Contents keep ids as
         * strings.
         */
        private int id;
        private int indexOrder;

        public int getId() {
            return id;
        }

        public int getIndexOrder() {
            return indexOrder;
        }
    }
}
