/*
 * Runs AppApiHelper's activation call against a local com.sun HttpServer that records the request
 * method and body and answers every request with one fixed JSON reply. The test undoes the request
 * encoding itself: it strips the json= form prefix, URL-decodes the rest, XORs each character with
 * the key and compares the result with the JSON it sent. The reply is then read back through
 * ActivationResponse.
 */
package com.britetro.nexatv.remote;

import static org.junit.Assert.assertEquals;

import com.britetro.nexatv.data.model.activation.ActivationResponse;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppApiHelperTest {
    private HttpServer server;
    /**
     * Atomic references carry the method and body from the server's handler thread to the test
     * thread.
     */
    private final AtomicReference<String> method = new AtomicReference<>();
    private final AtomicReference<String> body = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // The native library is loaded and the key property is set before any request, and the XOR
        // check below decodes with this same key.
        System.loadLibrary("native-lib");
        System.setProperty("nexatv.key", "k3y");
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method.set(exchange.getRequestMethod());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body.set(out.toString(StandardCharsets.UTF_8));
            }
            // The reply sets status 100 and an expiry, which the asserts read back through
            // ActivationResponse.
            byte[] reply = "{\"status\":100,\"message\":\"ok\",\"expire\":\"2030-01-01\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // setBaseUrl is called on the class, so every AppApiHelper created after this call sends
        // its requests to this server.
        AppApiHelper.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void loginPostsTheXoredRequestAndParsesTheReply() throws Exception {
        JSONObject request = new JSONObject().put("action", "login").put("username", "demo");

        ActivationResponse response = (ActivationResponse) new AppApiHelper().getActivationApiCall(request).blockingGet();

        assertEquals("POST", method.get());
        // The body must start with the json= form field name, and everything after it is the
        // encoded request.
        String field = body.get().substring("json=".length());
        String sent = URLDecoder.decode(field, StandardCharsets.UTF_8);
        StringBuilder plain = new StringBuilder();
        // i % 3 cycles through the three key characters: the first character of the JSON, '{', is
        // XORed with 'k', and the fourth is XORed with 'k' again.
        for (int i = 0; i < sent.length(); i++) plain.append((char) (sent.charAt(i) ^ "k3y".charAt(i % 3)));
        assertEquals(request.toString(), plain.toString());
        assertEquals(Integer.valueOf(100), response.getStatus());
        assertEquals("2030-01-01", response.getExpire());
    }
}
