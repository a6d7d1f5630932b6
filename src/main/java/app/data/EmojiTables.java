package app.data;

import java.util.ArrayList;

/**
 * Emoji text of the five emoji grid pages, indexed by grid position: people (133), flowers and
 * nature (110), objects and bells (120), travel and cars (70), symbols (72). Each page is built
 * from runs of Unicode code points.
 */
public class EmojiTables {
    /**
     * 80 + 34 + 19 = 133 emoji; 0x1F600..0x1F64F alone gives 80.
     */
    public static final String[] firstPage = page(
            0x1F600, 0x1F64F, 0x1F466, 0x1F487, 0x1F910, 0x1F922);
    public static final String[] secondPage = page(
            0x1F337, 0x1F344, 0x1F330, 0x1F335, 0x1F400, 0x1F43E, 0x1F311, 0x1F320, 0x1F300, 0x1F30A);
    /**
     * A pair with equal ends, like the first, adds one emoji: 1 + 20 + 43 + 56 = 120.
     */
    public static final String[] thirdPage = page(
            0x1F514, 0x1F514, 0x1F380, 0x1F393, 0x1F3A0, 0x1F3CA, 0x1F4BB, 0x1F4F2);
    public static final String[] fourthPage = page(
            0x1F680, 0x1F6C5);
    public static final String[] fifthPage = page(
            0x2648, 0x2653, 0x1F191, 0x1F19A, 0x1F500, 0x1F50A, 0x1F51A, 0x1F524, 0x1F530, 0x1F53D,
            0x1F550, 0x1F55D);

    /** One entry per code point of the inclusive ranges given as first, last pairs. */
    public static String[] page(int... ranges) {
        ArrayList<String> emoji = new ArrayList<>();
        // ranges needs an even length; an odd one throws ArrayIndexOutOfBoundsException at
        // ranges[i + 1].
        for (int i = 0; i < ranges.length; i += 2) {
            for (int codePoint = ranges[i]; codePoint <= ranges[i + 1]; codePoint++) {
                // Code points above 0xFFFF become a surrogate pair, so each string has length 1 or
                // 2.
                emoji.add(new String(Character.toChars(codePoint)));
            }
        }
        return emoji.toArray(new String[0]);
    }
}
