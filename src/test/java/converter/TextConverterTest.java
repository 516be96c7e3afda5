/*
 * Checks TextConverter.convert, which moves the Gujarati vowel sign I (U+0ABF) ahead of the whole
 * consonant cluster it follows and returns text with nothing to move unchanged.
 */
package converter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextConverterTest {

    private final TextConverter converter = new TextConverter();

    @Test
    public void vowelSignIMovesBeforeItsWholeCluster() {
        assertEquals("\u0ABF\u0A95", converter.convert("\u0A95\u0ABF"));
        // The nukta (U+0ABC) stays joined to its consonant, so the sign moves ahead of both.
        assertEquals("\u0ABF\u0A95\u0ABC", converter.convert("\u0A95\u0ABC\u0ABF"));
        assertEquals("િક્ષિતજ", converter.convert("ક્ષિતિજ"));
    }

    @Test
    public void textWithNothingToMoveComesBackUnchanged() {
        assertEquals("આરવ", converter.convert("આરવ"));
        // The sign after the vowel letter અ has no consonant to move ahead of, so it stays where
        // it is.
        assertEquals("અિ", converter.convert("અિ"));
    }
}
