/*
 * Holds what getStrategyTag returns for one note: every tag with its checked flag, plus the
 * scenery and region already related to the note. submitStrategyTag sends the checked tag ids
 * joined by commas, together with scenery, region and regionName, so this object supplies the
 * starting state for that call.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * The tags a travel note can carry, with the ones it has checked, and the scenic area and region
 * it is related to.
 */
public class StrategyTagBean extends HttpResultBean<StrategyTagBean> {

    private List<Tag> tags;
    private String scenery;
    private String region;
    private String regionName;

    public List<Tag> getTags() {
        return tags;
    }

    public String getScenery() {
        return scenery;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * One tag and whether the note has it.
     */
    public static class Tag {

        private String id;
        private String name;
        /**
         * checked is a primitive boolean, so a tag without the key reads as unchecked.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
