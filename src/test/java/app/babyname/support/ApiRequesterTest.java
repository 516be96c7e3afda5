package app.babyname.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.fennodex.ralrimex.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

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
    public void errorsReachTheListenerAsMessages() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        assertEquals("Please try again after some time!", error(base + "500"));
        assertEquals("Unauthorized access", error(base + "401"));
        server.stop(0);
        assertEquals("Please check your network connection!", error(base + "500"));
    }
}
