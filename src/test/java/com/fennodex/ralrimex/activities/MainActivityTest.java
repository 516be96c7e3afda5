/*
 * Tests MainActivity's launch from the splash screen, its menu grid and what the tested entries
 * start, the ad banner, the notification permission answer, resume with no store present, and the
 * exit dialog. Outside apps such as a share target or a browser are registered with the shadow
 * package manager so intent resolution has something to find. Preferences are reset before each
 * test.
 */
package com.fennodex.ralrimex.activities;

import static com.fennodex.ralrimex.TestSupport.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.babyname.support.PrefsManager;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.TestSupport;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fixed screen size keeps all ten menu entries laid out as children, which both the label loop
 * and tapMenu rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() throws Exception {
        TestSupport.resetPrefs();
    }

    /**
     * Drains the main looper after setup so startup work posted there has run before the test
     * looks.
     */
    private MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void splashOpensMainWhoseGridShowsTheTenEntries() {
        // The Robolectric application must be the app's own MyApplication, so its startup runs for
        // every test here.
        assertTrue(app instanceof MyApplication);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Two seconds of looper time is enough for the splash to start MainActivity and finish
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Reads the labels of the laid-out children in order, each followed by a bar, so both the
        // order and the count of entries are checked.
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            labels.append(((TextView) menu.getChildAt(i).findViewById(R.id.menuName)).getText()).append('|');
        }
        assertEquals("Names|Zodiac|Favourite|Name Combiner|Photo Frame|My Creation|Share|Rate Us|Settings|More Apps|",
                labels.toString());
    }

    @Test
    public void bannerGoesIntoItsContainerAndAFailedInterstitialLetsFavouritesOpenAtOnce() {
        MainActivity main = launchMain();
        FrameLayout container = main.findViewById(R.id.adViewContainer);
        // Exactly one child, so the banner's AdView is added to the container only once.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        // Tapping Favourite must start FavouriteActivity straight away, with no ad shown first.
        tapMenu(main, R.string.favorite);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FavouriteActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        // A chat app that accepts plain-text ACTION_SEND is registered, so the share intent
        // resolves and a chooser can be built.
        ComponentName sharer = new ComponentName("com.example.chat", "com.example.chat.Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        MainActivity main = launchMain();

        tapMenu(main, R.string.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose text is the share message followed
        // directly by the package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.app_share_message) + main.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAndTheWebAddressWhenNoStoreAppIsThere() {
        MainActivity main = launchMain();
        tapMenu(main, R.string.rate);
        // On the first tap, nothing checks whether the intent resolves, so the market: link to
        // this package is started as is.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()),
                shadowOf(main).getNextStartedActivity().getData());

        // No app takes market: links, a browser takes the web address.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The market: link now fails, and the app falls back to the web address, which the browser
        // registered above accepts.
        shadowOf(app).checkActivities(true);
        tapMenu(main, R.string.rate);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()),
                shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void notificationPermissionAnswerIsStored() {
        MainActivity main = launchMain();
        // MainActivity asks for POST_NOTIFICATIONS on launch, and that request's code and
        // permissions are passed back unchanged so the answer reaches the matching handler.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, and the shadow grants the permission
        // too, so any recheck agrees with the answer.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // The answer is stored as the string "true", not as a boolean.
        assertEquals("true", PrefsManager.getInstance(main).getString("can_show_push_notification"));
    }

    @Test
    public void updateCheckWithNoStoreReportsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A pause and resume after setup makes resume-time work run a second time. The permission
        // is granted first so no permission request intervenes, and the asserts require that no
        // dialog appears and no activity starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backAsksToExitAndYesFinishes() {
        MainActivity main = launchMain();
        // Back does not finish right away; it first shows the exit confirmation dialog.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.are_you_sure_you_want_to_exit),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(!main.isFinishing());
        // Clicking the positive button and draining the looper leads to finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
