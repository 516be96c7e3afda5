/*
 * Drives ApiRequester against a local HTTP server whose path picks the status code. It checks
 * which message reaches ResponseListener.onError for a server error, an unauthorized answer and a
 * stopped server. It also checks that every progress dialog one requester opens is dismissed once
 * its answer arrives. Answers are delivered on the main looper, so each wait goes through
 * TestSupport.pumpUntil.
 */
package app.babyname.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.android.volley.Request;
import com.fennodex.ralrimex.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

    /**
     * Fires one GET with no parameters and no progress dialog through a fresh requester, then
     * returns whatever either callback recorded. The success branch prefixes its text, so a
     * success can never pass for an error message. The assertion fails if nothing arrives within
     * the pump's ten seconds.
     */
    private static String error(String url) throws InterruptedException {
        AtomicReference<String> outcome = new AtomicReference<>();
        new ApiRequester(RuntimeEnvironment.getApplication(), new ResponseListener() {
            @Override
            public void onSuccess(boolean isResponse, String response) {
                outcome.set("success: " + response);
            }

            @Override
            public void onError(boolean isError, String message) {
                outcome.set(String.valueOf(message));
            }
        }).request(Request.Method.GET, url, new LinkedHashMap<>(), false, null);
        assertTrue(TestSupport.pumpUntil(() -> outcome.get() != null));
        return outcome.get();
    }

    /** The path gives the status the server answers with. */
    @Test
    public void errorsReachTheListenerAsMessagesAndEachProgressDialogCloses() throws Exception {
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 leaves the queue
        // length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The path "/500" becomes status 500; the declared length of 2 matches the two bytes
            // of the "{}" body written next.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        assertEquals("Please try again after some time!", error(base + "500"));
        assertEquals("Unauthorized access", error(base + "401"));

        // Two requests on one requester, each with its progress dialog: both dialogs close.
        AtomicInteger answered = new AtomicInteger();
        // Unlike error(), this requester is given a set-up Activity, and the progress dialogs of
        // the next two requests are shown in it.
        ApiRequester requester = new ApiRequester(Robolectric.buildActivity(Activity.class).setup().get(), new ResponseListener() {
            @Override
            public void onSuccess(boolean isResponse, String response) {
            }

            @Override
            public void onError(boolean isError, String message) {
                answered.incrementAndGet();
            }
        });
        requester.request(Request.Method.GET, base + "500", new LinkedHashMap<>(), true, "first");
        requester.request(Request.Method.GET, base + "500", new LinkedHashMap<>(), true, "second");
        // Both requests are in flight before either answers, so their dialogs overlap. The loop
        // below requires each dialog to be closed, not just the latest one.
        assertTrue(TestSupport.pumpUntil(() -> answered.get() == 2));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        server.stop(0);
        // With the server stopped, the connection itself fails, so the same path now yields the
        // network message instead of the server-error one.
        assertEquals("Please check your network connection!", error(base + "500"));
    }
}
