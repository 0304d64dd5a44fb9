/*
 * Hands log calls to one background thread so callers do not wait on logging. The unbounded queue
 * keeps messages in submission order and accepts every task, and the single core thread stays
 * alive for the process.
 */
package app.log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class AsyncLogger {
    private static ThreadPoolExecutor executor =  new ThreadPoolExecutor(1,
            1,
            0,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    public static void  logInfo(final String tag, final String msg){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.log(tag, msg);
            }
        });
    }

    public static void  logError(final String tag, final String msg){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.e(tag, msg);
            }
        });
    }
}
