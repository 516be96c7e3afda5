/*
 * End-to-end Robolectric tests of the names feature, run against NamesApiServer or a small local
 * HttpServer. Tapping the first menu item syncs with a progress dialog, stores last_sync_time and
 * opens GenderSelectionActivity. The tests check that sync repeats only on a new day or when the
 * stored time does not parse, and that offline, HTML or status-false replies store nothing. Later
 * tests call sync() first to fill the database, then walk gender, letter, list, details,
 * favourites and PDF export. The api_url, languageCode and last_sync_time prefs carry the state
 * between these steps.
 */
package com.fennodex.ralrimex.activities;

import static com.fennodex.ralrimex.TestSupport.pumpUntil;
import static com.fennodex.ralrimex.TestSupport.tapItem;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.babyname.support.AppUtils;
import app.babyname.support.DatabaseManager;
import app.babyname.support.PrefsManager;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.TestSupport;
import com.fennodex.ralrimex.model.NameModel;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import namesapi.NamesApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NamesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same dd-MM-yyyy pattern that syncDay produces, so the two strings can be compared
     * directly.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

    @Before
    public void freshPrefs() throws Exception {
        TestSupport.resetPrefs();
    }

    private PrefsManager prefs() {
        return PrefsManager.getInstance(app);
    }

    /**
     * POST_NOTIFICATIONS is granted before launch. Idling afterwards lets the menu fill before a
     * caller taps it.
     */
    private MainActivity launchMain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** "Names" is the first entry of the menu grid. */
    private static Dialog tapNames(MainActivity main) {
        // Returns the most recent dialog. If the tap started no sync, this is an older dialog,
        // which the assertSame check below relies on.
        tapItem(main.findViewById(R.id.rv_menu), 0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Port 0 lets the server pick a free port. The helper waits until last_sync_time is non-empty,
     * which marks a finished sync, before stopping the server.
     */
    private void sync() throws Exception {
        NamesApiServer server = NamesApiServer.start(0);
        prefs().putString("api_url", server.url());
        tapNames(launchMain());
        assertTrue(pumpUntil(() -> !prefs().getString("last_sync_time").isEmpty()));
        server.stop();
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // A null intent is mapped to a null class name, so a missing launch fails as a mismatch
        // rather than a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private String syncDay() {
        // last_sync_time holds a Date.toString() value such as "Mon Jan 06 10:10:10 UTC 2025". The
        // pattern "EEE MMM dd HH:mm:ss zzz yyyy" parses it, and the result is reformatted as
        // dd-MM-yyyy.
        return AppUtils.convertDate("EEE MMM dd HH:mm:ss zzz yyyy", "dd-MM-yyyy", prefs().getString("last_sync_time"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> rows(RecyclerView list, int textId) {
        // Idles first so pending adapter updates, such as a search filter, are laid out. Only
        // attached child rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return shown;
    }

    private static Intent nameList(String gender, String letter) {
        return new Intent(RuntimeEnvironment.getApplication(), NameActivity.class)
                .putExtra("Gender", gender).putExtra("Letter", letter);
    }

    @Test
    public void namesSyncsWithProgressThenOpensGenderScreenAndResyncsOnlyOnANewDay() throws Exception {
        NamesApiServer server = NamesApiServer.start(0);
        prefs().putString("api_url", server.url());
        MainActivity main = launchMain();
        Dialog progress = tapNames(main);
        assertEquals(main.getString(R.string.sync_name), ((TextView) progress.findViewById(R.id.tvLoaderMessage)).getText().toString());
        // The dialog closing marks the end of the sync.
        assertTrue(pumpUntil(() -> !progress.isShowing()));
        server.stop();
        assertOpened(main, GenderSelectionActivity.class);
        DatabaseManager db = new DatabaseManager(app);
        assertEquals(43, db.getNamesCount());
        assertEquals("Christian", db.getReligion("4").get(0).getEnglishReligion());
        assertEquals(today, syncDay());

        // Server stopped: the same-day tap must not send a request.
        assertSame(progress, tapNames(main));
        assertOpened(main, GenderSelectionActivity.class);

        // 86,400,000 ms is 24 hours, so the stored time falls on the previous day and the next tap
        // must sync again.
        prefs().putString("last_sync_time", new Date(System.currentTimeMillis() - 86_400_000L).toString());
        server = NamesApiServer.start(0);
        prefs().putString("api_url", server.url());
        Dialog again = tapNames(main);
        assertNotSame(progress, again);
        assertTrue(pumpUntil(() -> !again.isShowing()));
        // A stored sync time that doesn't parse counts as an earlier day.
        prefs().putString("last_sync_time", today);
        // "dd-MM-yyyy" text does not match the Date.toString pattern that syncDay parses.
        Dialog unparsed = tapNames(main);
        assertNotSame(again, unparsed);
        assertTrue(pumpUntil(() -> !unparsed.isShowing()));
        server.stop();
        assertOpened(main, GenderSelectionActivity.class);
        assertEquals(today, syncDay());
    }

    @Test
    public void offlineAndNeverSyncedOnlyToasts() {
        MainActivity main = launchMain();
        // A null active network reads as offline. Prefs were reset, so no earlier sync exists
        // either.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapNames(main);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedSyncsSaveNoSyncTimeAndOpenNothing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The /html path answers with an HTML body. Every other path answers with JSON whose
        // status is "false" and whose message is "No names".
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().equals("/html") ? "<html>busy</html>"
                    : "{\"status\":\"false\",\"message\":\"No names\"}").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        MainActivity main = launchMain();
        assertNoSync(main, base + "/html");
        assertNoSync(main, base + "/false");
        // The JSON message from the status-false reply is shown as the toast.
        assertEquals("No names", ShadowToast.getTextOfLatestToast());
        server.stop(0);
        // The server is now stopped, so this third attempt covers a connection that fails
        // outright.
        assertNoSync(main, base + "/html");
    }

    private void assertNoSync(MainActivity main, String url) throws InterruptedException {
        prefs().putString("api_url", url);
        // After each failed attempt, the progress dialog must still close, last_sync_time must
        // stay "" and no screen may open.
        Dialog progress = tapNames(main);
        assertTrue(pumpUntil(() -> !progress.isShowing()));
        assertEquals("", prefs().getString("last_sync_time"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void boysThenLetterAListsTheirNamesInGujaratiAndSearchFiltersOnEnglish() throws Exception {
        sync();
        // languageCode "gu" makes the list show Gujarati names, while search still matches the
        // English ones.
        prefs().putString("languageCode", "gu");
        GenderSelectionActivity genders = Robolectric.buildActivity(GenderSelectionActivity.class).setup().get();
        ArrayList<View> labels = new ArrayList<>();
        // Finds the views showing the Boys label. The clickable card is the label's grandparent.
        genders.getWindow().getDecorView().findViewsWithText(labels, genders.getString(R.string.gender_boys), View.FIND_VIEWS_WITH_TEXT);
        ((View) labels.get(0).getParent().getParent()).performClick();
        Intent letters = shadowOf(genders).getNextStartedActivity();
        assertEquals("Boys", letters.getStringExtra("Gender"));

        LetterSelectionActivity letterScreen = Robolectric.buildActivity(LetterSelectionActivity.class, letters).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 of the letter list is A, as the Letter extra checked below confirms.
        tapItem(letterScreen.findViewById(R.id.letterList), 0);
        Intent names = shadowOf(letterScreen).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), names.getComponent().getClassName());
        assertEquals("Boys", names.getStringExtra("Gender"));
        assertEquals("A", names.getStringExtra("Letter"));

        NameActivity list = Robolectric.buildActivity(NameActivity.class, names).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_name);
        assertEquals(Arrays.asList("આરવ", "અર્જુન", "આમિર"), rows(rv, R.id.nameText));
        EditText search = list.findViewById(R.id.et_search);
        // "aR" matches Aarav and Arjun but not Aamir. This shows the filter ignores case and
        // matches the English names, not the Gujarati text on screen.
        search.setText("aR");
        assertEquals(Arrays.asList("આરવ", "અર્જુન"), rows(rv, R.id.nameText));
        search.setText("");
        assertEquals(3, rows(rv, R.id.nameText).size());
    }

    @Test
    public void detailsShowTheNameInGujaratiAndTheCardTogglesTheFavourite() throws Exception {
        sync();
        prefs().putString("languageCode", "gu");
        NameActivity list = Robolectric.buildActivity(NameActivity.class, nameList("Girls", "A")).setup().get();
        // Row 2 of the girls under A is the name the database stores with id "6", as the favourite
        // checks below show.
        tapItem(list.findViewById(R.id.rv_name), 2);
        Intent intent = shadowOf(list).getNextStartedActivity();
        NameDetailsActivity details = Robolectric.buildActivity(NameDetailsActivity.class, intent).setup().get();
        assertEquals("આયશા", text(details, R.id.tv_name));
        assertEquals("જીવંત", text(details, R.id.tvMeaning));
        assertEquals("મુસ્લિમ", text(details, R.id.tvReligion));
        assertEquals("Girls", text(details, R.id.tv_toolbar_title));
        // A Girls entry is drawn in colorPink.
        assertEquals(ContextCompat.getColor(details, R.color.colorPink), ((TextView) details.findViewById(R.id.tv_name)).getCurrentTextColor());

        DatabaseManager db = new DatabaseManager(app);
        assertEquals(details.getString(R.string.add_to_favourite), text(details, R.id.tv_fav));
        // Each click on the card flips the stored favourite and the card label together.
        details.findViewById(R.id.cvFavUnFav).performClick();
        assertTrue(db.isFavourite("6"));
        assertEquals(details.getString(R.string.remove_from_favourite), text(details, R.id.tv_fav));
        details.findViewById(R.id.cvFavUnFav).performClick();
        assertFalse(db.isFavourite("6"));
        assertEquals(details.getString(R.string.add_to_favourite), text(details, R.id.tv_fav));
    }

    @Test
    public void favouritesShowLetterHeadersOrTheEmptyViewAndOpenDetails() throws Exception {
        sync();
        // The controller is kept so the screen can be paused and resumed after the database
        // changes.
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity favourites = controller.get();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.emptyView).getVisibility());

        DatabaseManager db = new DatabaseManager(app);
        // Khushi is added, then every boy matching "Aa", which are Aamir and Aarav.
        db.addFavourite(db.searchNames("girl", "Kh").get(0));
        for (NameModel name : db.searchNames("boy", "Aa")) {
            db.addFavourite(name);
        }
        // The pause and resume cycle is what makes the screen show the favourites added after it
        // opened.
        controller.pause().resume();
        assertEquals(View.GONE, favourites.findViewById(R.id.emptyView).getVisibility());
        RecyclerView list = favourites.findViewById(R.id.favouriteList);
        assertEquals(Arrays.asList("Aamir", "Aarav", "Khushi"), rows(list, R.id.tv_name));
        // A letter header shows only on the first row of each letter. Aamir (A) shows one, Aarav
        // (A) does not, and Khushi (K) shows one.
        int[] headers = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < headers.length; i++) {
            assertEquals(headers[i], list.getChildAt(i).findViewById(R.id.tv_letter).getVisibility());
        }

        tapItem(list, 2);
        Intent details = shadowOf(favourites).getNextStartedActivity();
        assertEquals(NameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Girls", details.getStringExtra("Gender"));
        assertEquals("K", details.getStringExtra("Letter"));
        assertEquals("Khushi", ((NameModel) details.getSerializableExtra("Name")).getEnglishName());
    }

    @Test
    public void pdfExportAfterTheFailedRewardedAdHoldsEveryNameOfTheList() throws Exception {
        sync();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        NameActivity list = Robolectric.buildActivity(NameActivity.class, nameList("Boys", "K")).setup().get();
        // Export goes through a confirm dialog. The rewarded ad never loads, and a dialog with an
        // OK button appears in its place, which leads on to the file picker.
        list.findViewById(R.id.ivDownloadPDF).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(pumpUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvOk) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();

        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File pdf = new File(app.getCacheDir(), "names.pdf");
        // Answering the create-document request with a file: URI in the cache dir makes the PDF
        // land where it can be read back.
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Baby Names Boys (K)\n# English Name Gujarati Name Religion\n"
                + "1 Kiran િકરણ Hindu\n2 Krishna કૃષ્ણ Hindu\n3 Kabir કબીર Muslim\n4 Kshitij િક્ષિતજ Hindu\n"));
        assertTrue(text.contains("(http://play.google.com/store/apps/details?id=" + list.getPackageName() + ")"));
    }
}
