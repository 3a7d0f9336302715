/*
 * Supplies the handler for an RxJava retryWhen. Each upstream error arrives on the throwable
 * stream and is mapped to one of two results: a timer, which makes the source resubscribe after
 * delayMillis, or an error, which ends the stream. Only connect failures and timeouts are retried.
 */
package com.norvarel.framework.http.download;

import com.norvarel.framework.core.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>>
{
    private int maxRetries = 1;
    /**
     * The count lives on the instance and only grows, so one instance reused across several
     * streams shares a single count.
     */
    private int retryCount = 0;
    private long delayMillis = 1000L;

    public RetryWhenNetworkException()
    {
    }

    public RetryWhenNetworkException(int maxRetry, long delayMilliseconds)
    {
        maxRetries = maxRetry;
        delayMillis = delayMilliseconds;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable)
            throws Exception
    {
        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>()
        {
            @Override
            public ObservableSource<?> apply(Throwable throwable)
                    throws Exception
            {
                // The count goes up before the check. With maxRetries 2, the first two timeouts
                // each wait delayMillis and resubscribe, and the third is passed on as the error.
                retryCount++;
                if ((throwable instanceof ConnectException ||
                        throwable instanceof SocketTimeoutException ||
                        throwable instanceof TimeoutException) && retryCount <= maxRetries)
                {
                    Logger.d("发生错误:" + throwable.getMessage() + ", 尝试等待时间=" + delayMillis + ", 当前重试次数=" + retryCount);
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }

}
