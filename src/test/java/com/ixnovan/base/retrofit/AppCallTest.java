/*
 * Checks AppCall, the call type returned by a Retrofit interface that BaseRetrofit builds, against
 * a MockWebServer started fresh for each test. A JSON envelope of code, message and model reaches
 * onResponse as an AppRespEntity whatever its code; an HTTP error status or an unreachable server
 * reaches onFailure. await turns the asynchronous callback into a Result by polling
 * TestServer.await until one of the callbacks has stored a result.
 */
package com.ixnovan.base.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elsanex.perfectreader.TestServer;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.GET;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
public class AppCallTest {

    /**
     * One paged GET whose model is a list of strings; the page number goes out as the page query
     * parameter.
     */
    interface Words {
        @GET("words/v1")
        AppCall<List<String>> words(@Query("page") int page);
    }

    private MockWebServer server;
    private Words words;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL is the mock server's root. "udid-1" and "tok" come back below as the udid
        // query parameter and the Token header.
        words = BaseRetrofit.getInstance(true, server.url("/").toString(), "udid-1", "app-1", 15, "official", "tok")
                .create(Words.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void envelopeReachesOnResponseSignedWithTheCommonParameters() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"model\":[\"a\",\"b\"]}"));
        AppRespEntity<List<String>> entity = await(words.words(2)).response;
        assertEquals(0, entity.getBody().getCode());
        assertEquals("ok", entity.getBody().getMessage());
        assertEquals(Arrays.asList("a", "b"), entity.getBody().getModel());

        // takeRequest returns the request that the call above sent, so its header and query
        // parameters can be checked.
        RecordedRequest request = server.takeRequest();
        assertEquals("tok", request.getHeader("Token"));
        assertEquals("2", request.getRequestUrl().queryParameter("page"));
        assertEquals("udid-1", request.getRequestUrl().queryParameter("udid"));
        // Only the sign's length, 32 characters, is checked, not its value.
        assertEquals(32, request.getRequestUrl().queryParameter("sign").length());
    }

    @Test
    public void nonZeroCodeIsAnAnswerAndTransportFailureIsAFailure() throws Exception {
        // A non-zero code with a null model still arrives through onResponse, not onFailure.
        server.enqueue(new MockResponse().setBody("{\"code\":40001,\"message\":\"unknown book\",\"model\":null}"));
        Result refused = await(words.words(1));
        assertEquals(40001, refused.response.getBody().getCode());
        assertEquals("unknown book", refused.response.getBody().getMessage());
        assertNull(refused.response.getBody().getModel());

        server.enqueue(new MockResponse().setResponseCode(500));
        // A 500 status with no envelope goes to onFailure.
        assertTrue(await(words.words(1)).failure != null);

        // After shutdown nothing is listening, so the call cannot connect. The response stays null
        // and only failure is set.
        server.shutdown();
        Result failed = await(words.words(1));
        assertNull(failed.response);
        assertTrue(failed.failure != null);
    }

    /**
     * Exactly one of the two fields is set, depending on which callback ran.
     */
    static class Result {
        AppRespEntity<List<String>> response;
        Throwable failure;
    }

    private static Result await(AppCall<List<String>> call) {
        // The AtomicReference hands the result from the callback's thread to the polling thread.
        AtomicReference<Result> done = new AtomicReference<>();
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(AppCall<List<String>> c, AppRespEntity<List<String>> response) {
                Result r = new Result();
                r.response = response;
                done.set(r);
            }

            @Override
            public void onFailure(AppCall<List<String>> c, Throwable t) {
                // Callback is a class with its own onFailure, and that still runs before the
                // failure is recorded here.
                super.onFailure(c, t);
                Result r = new Result();
                r.failure = t;
                done.set(r);
            }
        });
        // Polls until one of the callbacks has stored a result, then returns it.
        TestServer.await(() -> done.get() != null);
        return done.get();
    }
}
