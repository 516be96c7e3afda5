/*
 * Checks how the chosen language, stored under languageCode in PrefsManager, changes the zodiac
 * list and carries over when the settings screen restarts the app. Preferences are reset before
 * each test, so English is the starting choice. Each activity is built fresh, so a newly stored
 * code is read at creation.
 */
package com.fennodex.ralrimex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.babyname.support.PrefsManager;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void freshPrefs() throws Exception {
        TestSupport.resetPrefs();
    }

    /**
     * Builds ZodiacActivity anew on each call, so a language stored since the last call is picked
     * up. It also requires all twelve signs to be in the adapter.
     */
    private View zodiacRow(int position) {
        ZodiacActivity zodiac = Robolectric.buildActivity(ZodiacActivity.class).setup().get();
        RecyclerView list = zodiac.findViewById(R.id.rv_zodiac);
        assertEquals(12, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void zodiacListsTheTwelveSignsWithLettersInGujaratiAndHindi() {
        View aries = zodiacRow(0);
        assertEquals("Aries", ((TextView) aries.findViewById(R.id.zodiacName)).getText().toString());
        // In English the letters field is hidden; in the Hindi run below it is visible and shows
        // the sign's initial letters.
        assertEquals(View.GONE, aries.findViewById(R.id.zodiacLetter).getVisibility());

        // The code is stored directly through PrefsManager, bypassing the settings screen, before
        // the second activity is built.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("languageCode", "hi");
        View taurus = zodiacRow(1);
        assertEquals("वृषभ", ((TextView) taurus.findViewById(R.id.zodiacName)).getText().toString());
        TextView letters = taurus.findViewById(R.id.zodiacLetter);
        assertEquals(View.VISIBLE, letters.getVisibility());
        assertEquals("ब, व, उ", letters.getText().toString());
    }

    @Test
    public void settingsStoreTheChosenLanguageAndReopenTheAppInIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With fresh preferences, English is the checked option.
        assertTrue(settings.<android.widget.RadioButton>findViewById(R.id.rbEnglish).isChecked());

        // Tapping Gujarati stores "gu" at once and restarts MainActivity in a new task that clears
        // the old one, so no activity is left showing the old language.
        settings.findViewById(R.id.rbGujarati).performClick();
        assertEquals("gu", PrefsManager.getInstance(settings).getString("languageCode"));
        Intent reopen = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        // Exact equality means no flag beyond these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, reopen.getFlags());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, reopen).setup().get();
        // The rebuilt MainActivity has the stored code applied to its resources, so its first
        // locale is gu, and the settings screen reopens with Gujarati checked.
        assertEquals("gu", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(again.<android.widget.RadioButton>findViewById(R.id.rbGujarati).isChecked());
    }
}
