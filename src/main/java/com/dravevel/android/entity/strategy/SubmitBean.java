/*
 * Is the body that Gson serialises as the strategy JSON in RequestData.strategy. Only Gson reads
 * the fields, so there are setters but no getters. contents starts as an empty list that callers
 * fill through getContents().add. Each item's indexOrder names the multipart part for a local
 * image; for example, an existing file path at indexOrder 3 is uploaded as img3.
 */
package com.dravevel.android.entity.strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * A travel note to save: its title, language and status (7 new, 10 update) and its content
 * items.
 */
public class SubmitBean {

    private String title;
    private String lang;
    /**
     * An int, so Gson writes it as a JSON number.
     */
    private int status;
    private List<Contents> contents = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Contents> getContents() {
        return contents;
    }

    /**
     * One content item of the note. stauts is "1" for a kept item and "0" for a deleted one;
     * relationName is the place an image was taken.
     */
    public static class Contents {

        private int indexOrder;
        private String id;
        /**
         * For an image item this holds either a local file path or an address starting with http;
         * strategy() uploads it only in the first case, when the file exists.
         */
        private String content;
        private String type;
        private String relationName;
        /**
         * stauts keeps this spelling because Gson writes the Java field name as the JSON key.
         */
        private String stauts;

        public void setIndexOrder(int indexOrder) {
            this.indexOrder = indexOrder;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public void setStauts(String stauts) {
            this.stauts = stauts;
        }
    }
}
