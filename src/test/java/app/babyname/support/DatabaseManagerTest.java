/*
 * Exercises DatabaseManager's inserts and its name search on the Robolectric application's
 * database. Small builders make NameModel and ReligionModel rows, and a formatter pairs each found
 * name with the religion text the search attached to it.
 */
package app.babyname.support;

import static org.junit.Assert.assertEquals;

import com.fennodex.ralrimex.model.NameModel;
import com.fennodex.ralrimex.model.ReligionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private final DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());

    private static NameModel name(String id, String english, String gender, String religion) {
        NameModel model = new NameModel();
        model.setId(id);
        model.setEnglishName(english);
        model.setGender(gender);
        model.setReligion(religion);
        return model;
    }

    private static ReligionModel religion(String id, String english) {
        ReligionModel model = new ReligionModel();
        model.setId(id);
        model.setEnglishReligion(english);
        return model;
    }

    /**
     * Formats each result as name/religion, so one assertion checks both the match and the
     * religion lookup that filled getReligionEnglish.
     */
    private static List<String> namesAndReligions(List<NameModel> models) {
        List<String> names = new ArrayList<>();
        for (NameModel model : models) {
            names.add(model.getEnglishName() + "/" + model.getReligionEnglish());
        }
        return names;
    }

    @Test
    public void searchMatchesPrefixAndGenderDropsUnknownReligionsAndInsertsSkipKnownIds() {
        // A second religion and a second name reuse an existing id. The counts and lookups below
        // expect these later rows to be skipped and the first insert to win.
        db.insertReligion(religion("1", "Hindu"));
        db.insertReligion(religion("1", "Jain"));
        db.insertName(name("1", "Anaya", "girl", "1"));
        db.insertName(name("1", "Zoe", "girl", "1"));
        db.insertName(name("2", "Diana", "girl", "1"));
        db.insertName(name("3", "Anand", "boy", "1"));
        db.insertName(name("4", "Anika", "girl", "9"));
        db.insertName(name("5", "anvi", "girl", "1"));

        // Gender girl with prefix "An" works out as follows: Anaya matches; anvi matches despite
        // its lowercase a; Anand is a boy; Anika's religion 9 was never inserted, so she is
        // dropped; Diana fails the prefix; and Zoe was skipped as a duplicate id.
        assertEquals(Arrays.asList("Anaya/Hindu", "anvi/Hindu"), namesAndReligions(db.searchNames("girl", "An")));
        // Five rows, ids 1 to 5, because Zoe's repeated id 1 never went in.
        assertEquals(5, db.getNamesCount());
        assertEquals("Hindu", db.getReligion("1").get(0).getEnglishReligion());
        assertEquals(1, db.getReligion("1").size());
    }
}
