/*
 * Builds a context whose resources resolve to the given language. It sets that locale on the
 * passed context's configuration, also makes it the default LocaleList on API 24 and later, and
 * wraps the configuration context in a ContextWrapper.
 */
package app.babyname.support;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleHelper {
    public static ContextWrapper createLocalizedContext(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        // Only a language code is used, with no country, so the locale has no region part.
        Locale currentLocale = new Locale(language);
        int sdkInt = Build.VERSION.SDK_INT;
        config.setLocale(currentLocale);
        if (sdkInt >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(currentLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        }
        context = context.createConfigurationContext(config);
        return new ContextWrapper(context);
    }
}
