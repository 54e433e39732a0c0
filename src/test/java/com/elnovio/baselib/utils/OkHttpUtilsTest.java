/*
 * Starts a JDK HttpServer on a free loopback port that answers each request with a small JSON
 * object. It then calls OkHttpUtils.get with a callback typed as Map<String, String> and checks
 * the parsed field. Whichever callback runs stores its argument in a one-element array. The test
 * polls that array while draining the Robolectric main looper, so work posted to the main thread
 * gets run.
 */
package com.elnovio.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** 回调的泛型不是 String 时，应答按该类型解析后交给 onSuccess。 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    @Test
    public void aTypedCallbackGetsTheParsedAnswer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress() reads back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"name\":\"li\"}".getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count of the body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        final Object[] result = new Object[1];
        try {
            OkHttpUtils.get("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    new OkHttpUtils.ResultCallback<Map<String, String>>() {
                        @Override
                        public void onFailure(Exception e) {
                            result[0] = e;
                        }

                        @Override
                        public void onSuccess(Map<String, String> response) {
                            result[0] = response;
                        }
                    });
            // At most 500 rounds of 20 ms, about ten seconds. Either callback filling result[0]
            // ends the wait early.
            for (int i = 0; i < 500 && result[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        // If onFailure ran, the cast to Map throws ClassCastException. If nothing arrived, get
        // throws NullPointerException. Either way the test fails.
        assertEquals("li", ((Map<?, ?>) result[0]).get("name"));
    }
}
