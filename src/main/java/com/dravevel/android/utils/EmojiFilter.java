package com.dravevel.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that keeps emoji out of a text field: emoji typed or pasted are dropped, the
 * rest of the input is kept.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                dropped = true;
            } else {
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // null keeps the input as it is.
        return dropped ? kept.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // pictographs, emoticons, transport, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // miscellaneous symbols and dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // watch, hourglass and other technical signs
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // stars, arrows and squares
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // tag characters of subdivision flags
                || codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3; // joiner, emoji style, keycap
    }
}
