package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * Words with a linked word (here an emoji) that the suggestion strip shows right after them.
 * The two lists are read with the same index and have the same length.
 */
public class KeyDataHolder {
    /**
     * keywords.get(i) links to linkedWords.get(i): index 4 "good" gives 👍. Arrays.asList lists are
     * fixed-size, so add and remove throw.
     */
    public static List<String> keywords = Arrays.asList(
            "love", "happy", "sad", "lol", "good", "ok", "yes", "no", "thanks", "party",
            "cake", "pizza", "coffee", "beer", "sun", "rain", "fire", "heart", "cool", "sleep",
            "car", "home", "music", "dog", "cat", "kiss", "cry", "angry", "money", "star");
    /**
     * love (0) and heart (17) share one emoji, so entries need not be unique.
     */
    public static List<String> linkedWords = Arrays.asList(
            "❤️", "😊", "😢", "😂", "👍",
            "👌", "✅", "❌", "🙏", "🎉",
            "🎂", "🍕", "☕", "🍺", "☀️",
            "🌧️", "🔥", "❤️", "😎", "😴",
            "🚗", "🏠", "🎵", "🐶", "🐱",
            "😘", "😭", "😠", "💰", "⭐");
}
