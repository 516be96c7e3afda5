/*
 * Reads the asset folder "font" through the context's AssetManager and returns its entry names as
 * a sorted list; any failure leaves the list empty rather than propagating.
 */
package app.babyname.support;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the font files in the assets "font/" folder by file name, sorted, so callers load each one
 * as "font/" + name.
 */
public class FontLoader {

    /**
     * An unreadable folder gives an empty list.
     */
    public ArrayList<String> load(Context context) {
        ArrayList<String> fonts = new ArrayList<>();
        try {
            // Names come back bare, without the "font/" prefix.
            String[] names = context.getAssets().list("font");
            if (names != null) {
                fonts.addAll(Arrays.asList(names));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sorting uses String natural order, which is case-sensitive, so "Zeta.ttf" comes before
        // "alpha.ttf".
        Collections.sort(fonts);
        return fonts;
    }
}
