/*
 * Static helpers for the support classes: a long toast, a connectivity check, reformatting a date
 * string from one pattern to another, and turning a file path into a Uri. ApiRequester uses the
 * connectivity check before each request and shows the toast when it fails.
 */
package app.babyname.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Both formats use Locale.US, so month and day names parse and print in English. If the input
     * doesn't parse, the result is empty.
     */
    public static String convertDate(String inputFormat, String outputFormat, String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.US);

        Date date = null;
        try {
            date = sdf.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(outputFormat, Locale.US);
        return formatter.format(date);
    }

    public static Uri getFileUri(Context context, String path) {
        Uri uri;

        // From API 24 a content Uri comes from FileProvider, whose authority must match a provider
        // the app registers, or getUriForFile throws. Older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.fennodex.ralrimex", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        AppUtils.logDebug("Robin URI: " + uri);
        return uri;
    }

    public static void logDebug(String message) {
    }
}
