/*
 * Robolectric tests of MyFirebaseMessagingService.onMessageReceived. A data message carrying title
 * and message keys becomes one notification whose tap opens SplashScreen, but only after the
 * can_show_push_notification pref is set to "true". Prefs are reset before each test, so the
 * second test runs with the pref unset.
 */
package com.fennodex.ralrimex.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.babyname.support.PrefsManager;

import com.fennodex.ralrimex.TestSupport;
import com.fennodex.ralrimex.activities.SplashScreen;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
        // The shadow of this system NotificationManager records every posted notification so the
        // tests can inspect them.
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void receive() {
        Bundle data = new Bundle();
        data.putString("title", "New names");
        data.putString("message", "Twenty girl names were added");
        // Each call builds and creates a fresh service, then hands it a RemoteMessage made from
        // the bundle, so the title and message arrive as data entries.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void messageBecomesANotificationThatOpensTheSplash() {
        // The flag is stored as the string "true", not as a boolean.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("can_show_push_notification", "true");
        receive();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New names", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Twenty girl names were added", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashScreen.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutTheUsersPermissionNothingIsShown() {
        receive();
        // With the pref unset after the reset, the message produces no notification at all.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
