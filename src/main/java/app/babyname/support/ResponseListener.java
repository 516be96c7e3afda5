/*
 * Callback pair ApiRequester uses to report response text or an error message.
 */
package app.babyname.support;

public interface ResponseListener {
    void onSuccess(boolean isResponse, String response);
    void onError(boolean isError, String message);
}
