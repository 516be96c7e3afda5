/*
 * Tests NameCombinerActivity and NameCombinerListActivity.combineNames. The first test drives the
 * UI: with the first name empty, onCombine sets an error on it and starts nothing. With both
 * names, the list screen opens with the first tab selected and an adapter sized to
 * combineNames(name, partner). Tapping the partner tab swaps the argument order. The second test
 * pins the exact output of combineNames, including its casing, de-duplication and empty cases.
 */
package com.fennodex.ralrimex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NameCombinerTest {

    @Test
    public void twoNamesOpenTheCombinedListWithATabPerLeadingName() {
        NameCombinerActivity combiner = Robolectric.buildActivity(NameCombinerActivity.class).setup().get();
        EditText name = combiner.findViewById(R.id.etName);
        EditText partner = combiner.findViewById(R.id.etPartnerName);
        partner.setText("Priya");
        // The click handler is called directly; a null view is passed because the test has no view
        // to hand it.
        combiner.onCombine(null);
        assertEquals(combiner.getString(R.string.enter_name), name.getError().toString());
        assertNull(shadowOf(combiner).getNextStartedActivity());

        name.setText("Rahul");
        combiner.onCombine(null);
        // The intent from the valid combine is handed to the list activity so that it receives
        // both names.
        Intent list = shadowOf(combiner).getNextStartedActivity();
        NameCombinerListActivity combined = Robolectric.buildActivity(NameCombinerListActivity.class, list).setup().get();
        RecyclerView names = combined.findViewById(R.id.rvCombineName);
        assertTrue(combined.findViewById(R.id.tabName).isSelected());
        // The count is checked against combineNames itself, so this test asserts only that the tab
        // and the adapter stay in step, not the names they show.
        assertEquals(NameCombinerListActivity.combineNames("Rahul", "Priya").size(), names.getAdapter().getItemCount());

        combined.findViewById(R.id.tabPartnerName).performClick();
        assertTrue(combined.findViewById(R.id.tabPartnerName).isSelected());
        assertEquals(NameCombinerListActivity.combineNames("Priya", "Rahul").size(), names.getAdapter().getItemCount());
    }

    @Test
    public void combinedNamesJoinLeadingPrefixesToTheOthersEndings() {
        // Prefixes of the leading name run from 2 letters up to the whole name (Ra, Rah, Rahu,
        // Rahul). Endings of the other name drop at least its first letter and keep at least 2
        // letters ("iya", "ya"). The outer loop is prefixes and the inner loop is endings, longest
        // ending first, giving 4 × 2 = 8 names.
        assertEquals(Arrays.asList("Raiya", "Raya", "Rahiya", "Rahya", "Rahuiya", "Rahuya", "Rahuliya", "Rahulya"),
                NameCombinerListActivity.combineNames("Rahul", "Riya"));
        // Case is evened out and a name made twice (Ana+nan, Anan+an) is listed once.
        List<String> anan = Arrays.asList("Annan", "Anan", "Ananan", "Anaan", "Anannan");
        // ANAN+xnan gives prefixes An, Ana, Anan and endings nan, an. That is 6 joins, and Anan+an
        // repeats Ana+nan's "Ananan", so 5 names remain in first-seen order.
        assertEquals(anan, NameCombinerListActivity.combineNames("ANAN", "xnan"));
        // A one-letter leading name has no prefix, a two-letter other name no ending.
        assertTrue(NameCombinerListActivity.combineNames("A", "Riya").isEmpty());
        // "Jo" has 2 letters; endings need at least 2 letters after dropping the first, so it has
        // none.
        assertTrue(NameCombinerListActivity.combineNames("Rahul", "Jo").isEmpty());
    }
}
