/*
 * Checks that RetryWhenNetworkException, used as an RxJava retryWhen handler, resubscribes after
 * connection failures and lets other errors through at once.
 */
package com.norvarel.framework.http.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetryWhenNetworkExceptionTest {

    /**
     * Counts subscriptions to a source that always fails with the given error. It waits up to five
     * seconds for the retried stream to end and requires that it ends with the expected type.
     */
    private int subscriptions(Exception error, Class<? extends Throwable> expected) {
        AtomicInteger count = new AtomicInteger();
        Observable.error(error)
                .doOnSubscribe(d -> count.incrementAndGet())
                .retryWhen(new RetryWhenNetworkException(2, 1))
                .test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(expected);
        return count.get();
    }

    @Test
    public void retriesConnectFailureUpToCountAndPassesOtherErrorsOn() {
        // Three is the first subscription plus two retries before the error passes on.
        assertEquals(3, subscriptions(new ConnectException("refused"), ConnectException.class));
        assertEquals(1, subscriptions(new IllegalStateException("bad"), IllegalStateException.class));
    }
}
