/*
 * Converts Chinese characters to pinyin with ICU's Han-Latin transliterator, through one shared
 * instance that is created lazily.
 */
package com.dravevel.android.common;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into pinyin, for sorting and indexing names by their first letter.
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * Han-Latin produces pinyin with tone marks, and the chained Latin-ASCII step turns those into
     * plain letters.
     */
    private final Transliterator hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * Synchronized, so two threads cannot both create an instance.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The text with each Chinese character replaced by its pinyin, lower case and without tone
     * marks; other characters are kept. For example "张三abc" gives "zhangsanabc".
     */
    public String getSelling(String text) {
        StringBuilder result = new StringBuilder();
        // The loop steps by code point and not by char, so a character stored as a surrogate pair
        // is handled as one character.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                // Each HAN character is transliterated alone, and trim removes any spaces around
                // the result, so syllables run together as in "zhangsan".
                result.append(hanToLatin.transliterate(ch).trim());
            } else {
                result.append(ch);
            }
            i += Character.charCount(codePoint);
        }
        return result.toString();
    }
}
