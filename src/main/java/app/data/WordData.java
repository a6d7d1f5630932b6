package app.data;

import java.util.Arrays;
import java.util.List;

/**
 * Display forms of words and the source word each stands for, read with the same index: a
 * suggestion picked in its display form is turned back into its source word.
 */
public class WordData {
    /**
     * displayWords.get(i) pairs with sourceWords.get(i), so "don't" goes with "dont". Neither list
     * has duplicates, so indexOf finds one pair.
     */
    public static List<String> displayWords = Arrays.asList(
            "I'm", "I'll", "I've", "I'd", "don't", "can't", "won't", "isn't", "aren't", "didn't",
            "doesn't", "it's", "that's", "you're", "they're", "we're", "let's", "there's");
    public static List<String> sourceWords = Arrays.asList(
            "im", "ill", "ive", "id", "dont", "cant", "wont", "isnt", "arent", "didnt",
            "doesnt", "its", "thats", "youre", "theyre", "were", "lets", "theres");
}
