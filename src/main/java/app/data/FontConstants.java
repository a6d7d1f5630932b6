package app.data;

/**
 * Tables of the fancy font screen, one row per entry of fonts: letterStyles[row] holds the 26
 * letters a..z of a Unicode alphabet (fancy tab), textTemplates[row] decorates the text put in
 * place of "abc" (decorative tab).
 */
public class FontConstants {
    /**
     * 20 names; letterStyles and textTemplates have 20 rows each, in this order.
     */
    public static final String[] fonts = {
            "Bold", "Italic", "Bold Italic", "Script", "Bold Script", "Fraktur", "Bold Fraktur",
            "Double Struck", "Sans", "Sans Bold", "Sans Italic", "Sans Bold Italic", "Monospace",
            "Circled", "Negative Circled", "Squared", "Negative Squared", "Parenthesized",
            "Fullwidth", "Small Caps"};

    /**
     * Must stay above the static block that patches it, since static initialisers run top to
     * bottom. Each run argument is the code point used for 'a'.
     */
    public static final String[][] letterStyles = {
            run(0x1D41A), run(0x1D44E), run(0x1D482), run(0x1D4B6), run(0x1D4EA), run(0x1D51E),
            run(0x1D586), run(0x1D552), run(0x1D5BA), run(0x1D5EE), run(0x1D622), run(0x1D656),
            run(0x1D68A), run(0x24D0), run(0x1F150), run(0x1F130), run(0x1F170), run(0x249C),
            run(0xFF41), letters("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ")};

    static {
        // Letters Unicode keeps outside their alphabet's run (italic h; script e, g, o).
        letterStyles[1]['h' - 'a'] = "\u210E";
        letterStyles[3]['e' - 'a'] = "\u212F";
        letterStyles[3]['g' - 'a'] = "\u210A";
        letterStyles[3]['o' - 'a'] = "\u2134";
    }

    public static final String[] textTemplates = {
            "★彡 abc 彡★", "꧁ abc ꧂", "•°¯`•• abc ••`¯°•", "(っ◔◡◔)っ ♥ abc ♥", "▁ ▂ ▄ ▅ ▆ ▇ █ abc █ ▇ ▆ ▅ ▄ ▂ ▁",
            "✿ abc ✿", "▀▄▀▄ abc ▄▀▄▀", "×º°”˜`”°º× abc ×º°”˜`”°º×", "¸„.-•~¹°”ˆ˜¨ abc ¨˜ˆ”°¹~•-.„¸",
            "◦•●◉✿ abc ✿◉●•◦", "⊱ abc ⊰", "【 abc 】", "《 abc 》", "『 abc 』", "♫♪ abc ♪♫",
            "☆ abc ☆", "♡ abc ♡", "¤ abc ¤", "⚡ abc ⚡", "✧ abc ✧"};

    /** The 26 code points from first on, one letter each. */
    public static String[] run(int first) {
        // Letter i is first + i, so run(0x24D0) gives 0x24D2 for 'c'. Above 0xFFFF a letter is a
        // two-char string.
        String[] row = new String[26];
        for (int i = 0; i < 26; i++) {
            row[i] = new String(Character.toChars(first + i));
        }
        return row;
    }

    /** One letter per char of a 26-char string. */
    public static String[] letters(String alphabet) {
        // Reads exactly 26 chars, so the alphabet must hold 26 single-char letters; a shorter
        // string throws StringIndexOutOfBoundsException.
        String[] row = new String[26];
        for (int i = 0; i < 26; i++) {
            row[i] = String.valueOf(alphabet.charAt(i));
        }
        return row;
    }
}
