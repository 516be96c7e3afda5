/*
 * Turns incoming push messages into system notifications that open SplashScreen when tapped.
 * onMessageReceived logs each message and passes its data map to showNotification. On Android 13
 * and later this happens only when the stored "can_show_push_notification" preference equals
 * "true"; on older versions it always happens. showNotification builds the tap intent, creates the
 * channel on Android 8 and later, fills the builder from the "title" and "message" keys, and posts
 * through the cached NotificationManager. drawableToBitmap turns the launcher icon into the
 * large-icon bitmap.
 */
package com.fennodex.ralrimex.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.activities.SplashScreen;

import app.babyname.support.AppUtils;
import app.babyname.support.PrefsManager;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The same channel id is used both to create the channel and to build each notification, so
     * the two must stay equal or posts on Android 8 and later target a channel that does not
     * exist.
     */
    private final String channelId = "channel1";
    private final String channelName = "channel_one";
    private NotificationManager notificationManager;

    /**
     * Fetches the NotificationManager from the application context on the first call and caches it
     * in the field, so later calls reuse the same instance.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private void showNotification(Map<String, String> data) {
        Intent intent = new Intent(this, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Math.random()*100 is truncated by the int cast to a request code from 0 to 99, for
        // example 0.734 becomes 73; a different code keeps this PendingIntent from matching an
        // earlier one built for the same intent.
        int notifyCode = (int) (Math.random()*100);
        PendingIntent pendingIntent;
        // From Android 12 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added only there; FLAG_ONE_SHOT lets the intent fire once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getActivity(this,notifyCode,intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getActivity(this,notifyCode,intent,PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationCompat.Builder notificationBuilder;
        // Android 8 and later require a channel before posting, so it is created here on every
        // call, ahead of the notify call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setShowBadge(false);
            getNotificationManager().createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            notificationBuilder.setShowWhen(true);
            notificationBuilder.setChannelId(channelId);
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        } else {
            // Below Android 8 the channel id passed to the builder has no effect, and channel
            // settings such as lights and vibration are not applied.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        }
        notificationBuilder.setContentTitle(data.get("title"));
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("message")));
        notificationBuilder.setContentText(data.get("message"));
        // Uses the user's current default notification sound; on Android 8 and later the channel's
        // own sound setting takes precedence over this.
        notificationBuilder.setSound(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // The large icon takes a Bitmap, so the launcher mipmap drawable is rendered through
        // drawableToBitmap first.
        notificationBuilder.setLargeIcon(drawableToBitmap(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_launcher)));
        notificationBuilder.setContentIntent(pendingIntent);
        // The notification id comes from uptime in milliseconds, truncated to int, so successive
        // posts normally get different ids and stack instead of replacing one another.
        getNotificationManager().notify((int) SystemClock.uptimeMillis(), notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        AppUtils.logDebug("MyFirebaseMessagingService : " + remoteMessage.getFrom() + " :: " +
                          remoteMessage.getData() + " :: " + remoteMessage);
        // From Android 13 on, notifications are shown only when the user allowed them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only a stored value equal to "true" in any letter case, such as "TRUE", lets the
            // notification through; any other value drops it silently.
            String canShowPushNotification = PrefsManager.getInstance(this).getString("can_show_push_notification");
            if (canShowPushNotification.equalsIgnoreCase("true")) {
                showNotification(remoteMessage.getData());
            }
        }
        else{
            showNotification(remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The token is only passed to the superclass and logged; it is not stored or sent anywhere
        // in this method.
        super.onNewToken(token);
        AppUtils.logDebug("MyFirebaseMessagingService TOKEN : " + token);
    }

    /**
     * Draws the drawable onto a new ARGB_8888 bitmap of its intrinsic size; the drawable needs a
     * positive intrinsic width and height, since Bitmap.createBitmap rejects zero or negative
     * sizes.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Sets the bounds to the whole canvas so the drawable fills the bitmap; without bounds it
        // would draw into an empty rectangle.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
