/*
 * Tests FatAppDownload against a local HttpServer on a free port. The game is launched first, and
 * each outcome is read from the Engine double as a downloadCompleted or downloadFailed call whose
 * first argument is the download id. The server keeps each request's headers by path, echoes the
 * body for /post, answers 404 for /missing, and holds /slow on a latch until the test or stop
 * releases it. The last test checks IdRegistry's id wrap on its own.
 */
package com.welletec.android.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.welletec.android.GameStart;
import com.welletec.android.framework.registry.IdRegistry;

import fatappengine.Engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FatAppDownloadTest {
  /**
   * Refilled from seed 5 in each setup, so every test serves the same 5000 bytes.
   */
  private static final byte[] BODY = new byte[5000];
  private final Map<String, Headers> headers = new ConcurrentHashMap<>();
  private final CountDownLatch release = new CountDownLatch(1);
  private HttpServer server;

  @Before
  public void start() throws Exception {
    // Launching first resets the Engine double, so only this test's downloads are recorded.
    GameStart.launch();
    new Random(5).nextBytes(BODY);
    // Answers BODY (/post: its request's body); /missing with 404, /slow once the test releases it.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      headers.put(path, exchange.getRequestHeaders());
      byte[] answer = path.equals("/post") ? exchange.getRequestBody().readAllBytes() : BODY;
      if (path.equals("/slow")) {
        try {
          release.await();
        } catch (InterruptedException e) {
          throw new IOException(e);
        }
      }
      exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, answer.length);
      exchange.getResponseBody().write(answer);
      exchange.close();
    });
    server.start();
  }

  @After
  public void stop() {
    // Releasing the latch first lets a /slow handler that is still blocked return before the
    // server stops.
    release.countDown();
    server.stop(0);
  }

  private String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  private static Set<Object> ids(List<Engine.Call> calls) {
    // Two downloads may finish in either order, so their ids are compared as a set.
    return calls.stream().map(call -> call.args[0]).collect(Collectors.toSet());
  }

  @Test
  public void downloadsCompleteWithTheBodyAndSendTheRequestAsGiven() throws Exception {
    FatAppDownload downloads = FatAppDownload.getInstance();
    // Non-ASCII text checks that the POST body is sent as UTF-8: these 8 characters become 12
    // bytes, which the echoed body and the Content-Length must match.
    String text = "Gr\u00fc\u00dfe \u20ac5";
    byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
    int get = downloads.startDownload(url("/get"), "session=1", "GET", "text/plain", null);
    int post = downloads.startDownload(url("/post"), null, "POST", "text/plain; charset=utf-8", text);
    assertNotEquals(get, post);
    List<Engine.Call> done = Engine.await("downloadCompleted", 2);
    assertEquals(Set.of(get, post), ids(done));
    for (Engine.Call call : done) {
      // The body arrives as chunks, and each chunk is valid only up to its matching size, so the
      // bytes are joined with those lengths.
      int[] sizes = (int[]) call.args[1];
      byte[][] data = (byte[][]) call.args[2];
      ByteArrayOutputStream got = new ByteArrayOutputStream();
      for (int n = 0; n < sizes.length; n++) {
        got.write(data[n], 0, sizes[n]);
      }
      assertArrayEquals(call.args[0].equals(post) ? utf8 : BODY, got.toByteArray());
      // A finished download is no longer held in tasks.
      assertNull(downloads.tasks.get((Integer) call.args[0]));
    }
    Headers request = headers.get("/get");
    // The User-Agent is "FatApp Game/" followed by the http.agent system property.
    assertEquals("FatApp Game/" + System.getProperty("http.agent"), request.getFirst("User-Agent"));
    assertEquals("session=1", request.getFirst("Cookie"));
    assertEquals("text/plain", request.getFirst("Content-Type"));
    assertEquals(String.valueOf(utf8.length), headers.get("/post").getFirst("Content-Length"));
  }

  @Test
  public void errorStatusAndRefusedConnectionFailAndMalformedUrlStartsNothing() throws Exception {
    FatAppDownload downloads = FatAppDownload.getInstance();
    int port;
    // Opening and then closing a socket yields a port with no listener, so connecting to it is
    // refused.
    try (ServerSocket closed = new ServerSocket(0)) {
      port = closed.getLocalPort();
    }
    int missing = downloads.startDownload(url("/missing"), null, null, null, null);
    int refused = downloads.startDownload("http://127.0.0.1:" + port + "/", null, null, null, null);
    // A malformed URL returns 0 and starts nothing, which is why only two failures are awaited.
    assertEquals(0, downloads.startDownload("no url", null, null, null, null));
    assertEquals(Set.of(missing, refused), ids(Engine.await("downloadFailed", 2)));
    assertTrue(Engine.calls("downloadCompleted").isEmpty());
  }

  @Test
  public void cancelEndsInOneFailureAndUnknownIdsAreIgnored() throws Exception {
    FatAppDownload downloads = FatAppDownload.getInstance();
    int id = downloads.startDownload(url("/slow"), null, null, null, null);
    downloads.cancelDownload(id);
    // id + 1 was never started, so cancelling it must not add a second failure.
    downloads.cancelDownload(id + 1);
    Engine.await("downloadFailed", 1);
    release.countDown();
    Thread.sleep(500);
    // Releasing the server, waiting and idling the main looper give a late answer to /slow time to
    // arrive; exactly one failure and no completion must still be recorded.
    ShadowLooper.idleMainLooper();
    List<Engine.Call> failed = Engine.calls("downloadFailed");
    assertEquals(1, failed.size());
    assertEquals(id, failed.get(0).args[0]);
    assertTrue(Engine.calls("downloadCompleted").isEmpty());
  }

  @Test
  public void registryIdsWrapPastMaxValueSkippingLiveIds() {
    IdRegistry<String> ids = new IdRegistry<String>() {
      {
        add("live");
        lastId = Integer.MAX_VALUE - 1;
      }
    };
    assertEquals(Integer.MAX_VALUE, ids.add("a"));
    // After MAX_VALUE the counter wraps; "b" gets 2, so the id "live" still holds is skipped.
    assertEquals(2, ids.add("b"));
  }
}
