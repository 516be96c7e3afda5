/*
 * Sends one HTTP request per call through Volley, optionally behind a progress dialog, and reports
 * the outcome to the ResponseListener given to the constructor. request first checks connectivity
 * through AppUtils; with no network it only shows a toast, and neither callback fires. On success
 * the raw response text goes to onSuccess. On failure the Volley error type is mapped to a
 * user-facing message and passed to onError. Body parameters are copied into a fresh ordered map
 * whenever Volley asks for them, and each call creates its own request queue.
 */
package app.babyname.support;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennodex.ralrimex.R;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Call api hits on specified url with specified parameters
 */
public class ApiRequester {
    private final Context context;
    /**
     * May be null; both response handlers check it before calling it.
     */
    private ResponseListener callback;

    public ApiRequester(Context context, ResponseListener callback) {
        this.context = context;
        this.callback = callback;
    }

    private void dismissProgress(Dialog progressDialog) {
        // Skips the call when no dialog was created (null) or when it has already been closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each request gets its own dialog, so one request's answer hides only the dialog it showed.
     */
    private Dialog showProgress(String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_progress_with_message, null);

        Dialog progressDialog = new Dialog(context);
        progressDialog.setTitle("");
        // The user can't close it with Back, so it stays up until the response or error handler
        // dismisses it.
        progressDialog.setCancelable(false);
        // The transparent window background leaves only the inflated layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        progressDialog.setContentView(view);

        AppCompatTextView tvLoaderMessage = view.findViewById(R.id.tvLoaderMessage);
        tvLoaderMessage.setText(message);

        progressDialog.show();
        return progressDialog;
    }

    public void request(final int method, final String url, final Map<String, String> params,
                        final boolean showProgress, final String progressMessage) {
        if (AppUtils.isNetworkAvailable(context)) {
            // The dialog is null when showProgress is false, and both handlers test showProgress
            // before dismissing, so nothing is shown or closed.
            final Dialog progressDialog = showProgress ? showProgress(progressMessage) : null;
            logDebug("API URL : ", String.format("%s", url));

            Request<String> request = new StringRequest(method, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    logDebug("Response: ", response);
                    if (showProgress) dismissProgress(progressDialog);
                    if (callback != null) {
                        // The first argument is always true here.
                        callback.onSuccess(true, response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (showProgress) dismissProgress(progressDialog);
                    // The type checks run in order and the first match wins; an error of any other
                    // type leaves the message null, so onError can receive null.
                    String errorMessage = null;
                    if (error instanceof NetworkError) {
                        errorMessage = "Please check your network connection!";
                    } else if (error instanceof ServerError) {
                        errorMessage = "Please try again after some time!";
                    } else if (error instanceof AuthFailureError) {
                        errorMessage = "Unauthorized access";
                    } else if (error instanceof NoConnectionError) {
                        errorMessage = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        errorMessage = "Oops. Connection Timeout!";
                    }

                    if (callback != null) {
                        // The first argument is always true here.
                        callback.onError(true, errorMessage);
                    }
                    error.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> bodyParams = new LinkedHashMap<>();
                    // params must be non-null when Volley reads the body, and the LinkedHashMap
                    // keeps the source map's iteration order.
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        String key = param.getKey();
                        String value = param.getValue();
                        bodyParams.put(key, value);
                        logDebug("API Params (Body) : ", String.format("%s:%s", key, value));
                    }
                    return bodyParams;
                }
            };

            // Uses a 60000 ms timeout, 1 retry and a backoff multiplier of 1.0, so the retry gets
            // the same 60 s and a failure can take about two minutes before onErrorResponse runs.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    1,
                    1.0f));

            // A new queue is created for every call instead of one shared queue.
            Volley.newRequestQueue(context).add(request);
        } else {
            AppUtils.showToast(context, context.getString(R.string.no_internet_connection));
        }
    }

    public void logDebug(String name, String message) {
    }
}
