/*
 * Comparator for sorting SortModel entries by their sort letters.
 */
package com.dravevel.android.common;

import com.dravevel.android.entity.SortModel;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        // Boolean.compare puts false before true, so a "#" entry sorts after every letter, and two
        // "#" entries compare as equal.
        if (other1 || other2) {
            return Boolean.compare(other1, other2);
        }
        // Otherwise the sort is plain string order; for example, "A" comes before "B".
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
