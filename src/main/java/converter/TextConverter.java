package converter;

/**
 * Puts Gujarati text into the order its glyphs are drawn, for PDF writers that place characters
 * in logical order without Indic shaping. The vowel sign I (U+0ABF) is drawn before the consonant
 * cluster it follows, so it moves in front of that cluster: a consonant, its nukta if any, and any
 * further consonants joined by virama. Example: "કિ" becomes "િક" and "ક્ષિ" becomes "િક્ષ". Text
 * with nothing to move, and null, come back unchanged.
 */
public class TextConverter {
    private static final char VOWEL_SIGN_I = '\u0ABF';
    private static final char NUKTA = '\u0ABC';
    private static final char VIRAMA = '\u0ACD';

    public String convert(String text) {
        if (text == null || text.indexOf(VOWEL_SIGN_I) < 0) {
            return text;
        }
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == VOWEL_SIGN_I) {
                // i - 1 is -1 when the sign opens the text; consonantAt then gives -1 and the sign
                // stays put. The same happens when the sign follows a non-consonant.
                int start = clusterStart(result, i - 1);
                if (start >= 0) {
                    // The sign is deleted before it is inserted: start is less than i, so deleting
                    // at i leaves start pointing at the same character.
                    result.deleteCharAt(i);
                    result.insert(start, VOWEL_SIGN_I);
                }
            }
        }
        return result.toString();
    }

    /**
     * Returns the index of the first consonant of the cluster that ends at end, or -1 when no
     * consonant (with its optional nukta) ends there.
     */
    private static int clusterStart(CharSequence text, int end) {
        int consonant = consonantAt(text, end);
        if (consonant < 0) {
            return -1;
        }
        int start = consonant;
        // start >= 2 keeps start - 2 in range. A virama with no consonant before it ends the walk,
        // so the sign lands after that virama.
        while (start >= 2 && text.charAt(start - 1) == VIRAMA) {
            int previous = consonantAt(text, start - 2);
            if (previous < 0) {
                break;
            }
            start = previous;
        }
        return start;
    }

    // Index of the consonant that ends at end, stepping over a nukta; -1 when there is none.
    private static int consonantAt(CharSequence text, int end) {
        // Stepping over a trailing nukta moves the sign in front of its consonant instead of
        // between the two.
        if (end >= 0 && text.charAt(end) == NUKTA) {
            end--;
        }
        return end >= 0 && isConsonant(text.charAt(end)) ? end : -1;
    }

    private static boolean isConsonant(char c) {
        // Only characters in these two ranges count as consonants; anything else ends a cluster.
        return (c >= '\u0A95' && c <= '\u0AB9') || c == '\u0AF9';
    }
}
