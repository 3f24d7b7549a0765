/*
 * Starts one shared book server per test JVM on the port in the bookserver.port system property,
 * and runs Robolectric's main looper until asynchronous answers arrive. get creates the server
 * lazily. await and awaitAsTimePasses both go through the private await, which alternates a looper
 * step with a short real sleep. answer enqueues an app call and waits through await until its
 * callback has stored the response, and logIn chains two such answers before rebuilding the token
 * client. Answers arrive on background threads and are posted to the main looper, so every wait
 * has to turn the looper rather than only sleep.
 */
package com.elsanex.perfectreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.server.BookServer;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The local book server of the tests, on the port the build reserved (the app's API host points
 * there, see pom.xml), and waits for the answers of requests.
 */
public final class TestServer {

    /**
     * Shared by every test class in the JVM; it is only assigned under get's class lock, so two
     * first calls still start a single server.
     */
    private static BookServer server;

    public static synchronized BookServer get() {
        if (server == null) {
            try {
                server = BookServer.start(Integer.getInteger("bookserver.port"));
            } catch (IOException e) {
                // A startup IOException is rethrown unchecked, so callers such as @Before methods
                // need not declare it.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds: requests are answered on OkHttp's threads
     * and posted to the main thread.
     */
    public static void await(BooleanSupplier done) {
        // 1000 tries of idle plus a 10 ms sleep allow about ten seconds of wall time; idle runs
        // only the tasks already due and does not move the looper's clock.
        await(done, 1000, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    public static void awaitAsTimePasses(BooleanSupplier done) {
        // Each try moves the main looper's clock on by 20 ms, so 500 tries cover ten simulated
        // seconds, enough for tasks posted with a delay.
        await(done, 500, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)));
    }

    private static void await(BooleanSupplier done, int tries, Runnable step) {
        // The condition is checked before the first step, so a condition that already holds
        // returns without running the looper.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            step.run();
            // The sleep is skipped once the step itself made the condition true.
            if (!done.getAsBoolean()) {
                try {
                    // The real sleep gives the background threads time to deliver and post their
                    // answers between looper steps.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // When the tries run out the test fails here instead of returning silently.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /**
     * Logs the phone in at the server with the code it sent: the app's token-bearing requests
     * carry the user's token from then on.
     */
    public static void logIn(String phone) {
        BookServer server = get();
        // The code request comes first, so the server has a code for the phone when smsCode is
        // read for the login call.
        answer(RetrofitFactory.getInstance().createLogin().getCode(phone));
        // TOKEN is written into the shared configuration before the token client is rebuilt on the
        // next line.
        Configuration.NetWork.TOKEN = answer(RetrofitFactory.getInstance().createLogin().login(phone, server.smsCode(phone)))
                .getBody().getModel().getValue();
        // This comes after TOKEN is assigned, so the client it builds already has the user's
        // token.
        RetrofitFactory.getInstanceToken(true);
    }

    /** The answer to a request of the app's services, once it has come. */
    public static <T> AppRespEntity<T> answer(AppCall<T> call) {
        // The AtomicReference carries the response from the callback to the waiting test thread,
        // which may be a different thread.
        AtomicReference<AppRespEntity<T>> result = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(AppCall<T> c, AppRespEntity<T> response) {
                result.set(response);
            }
        });
        // Because the wait is for a non-null value, a callback that never fires, or fires with
        // null, fails through await's assertion.
        await(() -> result.get() != null);
        return result.get();
    }
}
