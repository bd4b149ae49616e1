/*
 * Points the event aggregator at a local MockWebServer through a system property, then calls init.
 * It checks that init posts an app_open event to the app endpoint, with the key in the api_key
 * header. The property is cleared in finally so that later tests do not post to the closed server.
 */
package com.gl.platformmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gl.platformmodule.model.eventaggregator.GLEventProduct;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GLEventAggregatorTest {
    @Test
    public void initSendsAppOpenToTheCollector() throws Exception {
        try (MockWebServer collector = new MockWebServer()) {
            collector.start();
            System.setProperty("rummy.collector_url", collector.url("/").toString());
            GLEventAggregator.init(RuntimeEnvironment.getApplication(), "tr_apk", "KEY", GLEventProduct.Container, false);

            // takeRequest blocks for up to ten seconds. On timeout it returns null, and the next
            // line then throws.
            RecordedRequest request = collector.takeRequest(10, TimeUnit.SECONDS);
            // The path carries the "tr_apk" name that was passed to init.
            assertEquals("/api/v1/tr_apk/event/app/", request.getPath());
            assertEquals("KEY", request.getHeader("api_key"));
            assertTrue(request.getBody().readUtf8().contains("app_open"));
        } finally {
            System.clearProperty("rummy.collector_url");
        }
    }
}
