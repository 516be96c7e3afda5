package app.babyname.support;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennodex.ralrimex.R;

import j1.o_2;
import j1.r_2;
import j1.s_2;
import j1.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Call api hits on specified url with specified parameters
 */
public class ApiRequester {
    /**
     * Only the most recently shown dialog is tracked here, so dismissProgress hides only that one.
     */
    private final Context context;
    private ResponseListener callback;
    private Dialog progressDialog;

    public ApiRequester(Context context, ResponseListener activity) {
        this.context = context;
        this.callback = activity;
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showProgress(String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_progress_with_message, null);

        progressDialog = new Dialog(context);
        progressDialog.setTitle("");
        // Back presses can't close it, so it stays up until the success or error callback
        // dismisses it.
        progressDialog.setCancelable(false);
        // A transparent window background leaves only the inflated layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        progressDialog.setContentView(view);

        AppCompatTextView tvLoaderMessage = view.findViewById(R.id.tvLoaderMessage);
        tvLoaderMessage.setText(message);

        progressDialog.show();

    }

    /**
     * params must not be null, because the body override below iterates it.
     */
    public void request(final int method, final String url, final Map<String, String> params,
                        final boolean showProgress, final String progressMessage) {
        // When offline, no request is made and neither callback fires; only a toast is shown.
        if (AppUtils.isNetworkAvailable(context)) {
            if (showProgress) showProgress(progressMessage);
            logDebug("API URL : ", String.format("%s", url));

            j1.m_2<String> request = new k1.k_2(method, url, new o_2.b_2<String>() {
                @Override
                public void a(String response) {
                    logDebug("Response: ", response);
                    // The dialog is dismissed only when this call showed it.
                    if (showProgress) dismissProgress();
                    if (callback != null) {
                        callback.onSuccess(true, response);
                    }
                }
            }, new o_2.a_2() {
                @Override
                public void a(t_2 error) {
                    if (showProgress) dismissProgress();
                    // This stays null for any error type not listed, so onError can receive a null
                    // message.
                    String errorMessage = null;
                    if (error instanceof j1.j_2) {
                        errorMessage = "Please check your network connection!";
                    } else if (error instanceof r_2) {
                        errorMessage = "Please try again after some time!";
                    } else if (error instanceof j1.a_2) {
                        errorMessage = "Unauthorized access";
                    } else if (error instanceof j1.l_2) {
                        errorMessage = "Please check your connection!";
                    } else if (error instanceof s_2) {
                        errorMessage = "Oops. Connection Timeout!";
                    }

                    if (callback != null) {
                        callback.onError(true, errorMessage);
                    }
                    error.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> r() {
                    // LinkedHashMap keeps the caller's iteration order for the body fields.
                    Map<String, String> params1 = new LinkedHashMap<>();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        String key = param.getKey();
                        String value = param.getValue();
                        params1.put(key, value);
                        logDebug("API Params (Body) : ", String.format("%s:%s", key, value));
                    }
                    return params1;
                }
            };

            request.M(new j1.e_2(
                    60000,
                    1,
                    1.0f));

            k1.l_2.a(context).a(request);
        } else {
            AppUtils.showToast(context, context.getString(R.string.no_internet_connection));
        }
    }

    public void logDebug(String name, String message) {
    }
}
