/*
 * Helpers for background work. One builds a pool that runs tasks one at a time on a single named
 * thread at a chosen Android priority. Another runs a task on an executor and posts its result to
 * a Handler, and a third waits a bounded time for a submitted task. NamedThreadFactory and
 * PriorityThread name each pool thread and set its priority from inside it, and CallbackRunnable
 * carries the task, callback and handler across threads.
 */
package util.concurrent;

import android.os.Handler;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.core.util.Consumer;

public class ThreadUtils {
    public static ThreadPoolExecutor createThreadPool(@NonNull String threadName, int threadPriority, @IntRange(from = 0) int keepAliveTime) {

        ThreadPoolExecutor singleThreadPool;

        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(threadName, threadPriority);
        // With zero core threads, a maximum of one and an unbounded queue, the executor still
        // starts a thread for the first task and queues the rest, so tasks run in submission order
        // on one thread. allowCoreThreadTimeOut lets that idle thread exit after keepAliveTime
        // milliseconds.
        singleThreadPool = new ThreadPoolExecutor(0, 1, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), namedThreadFactory);
        singleThreadPool.allowCoreThreadTimeOut(true);
        return singleThreadPool;
    }

    public static <T> void executeWithCallback(@NonNull Executor executor, @NonNull Callable<T> task, @NonNull Consumer<T> callback) {
        // The handler is created at call time, and the callback is posted to it, not run on the
        // executor thread.
        Handler handler = CallbackHandlerFactory.create();
        executor.execute(new CallbackRunnable<>(handler, task, callback));
    }

    public static <T> T getWithTimeout(@NonNull ExecutorService executorService, @NonNull Callable<T> task, @IntRange(from = 0) int timeoutInMs) throws InterruptedException {
        Future<T> f = executorService.submit(task);
        try {
            // A timeout only ends the wait; the future is not cancelled, so the task may keep
            // running. A task failure surfaces as a RuntimeException wrapping the
            // ExecutionException, and a timeout as InterruptedException "timeout", the same type
            // as a real interrupt.
            return f.get(timeoutInMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {

        public String threadName;
        public int threadPriority;

        public NamedThreadFactory(@NonNull String name, int priority) {
            threadName = name;
            threadPriority = priority;

        }

        @Override
        public Thread newThread(Runnable r) {
            PriorityThread thread = new PriorityThread(r, threadName, threadPriority);
            return thread;
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // Process.setThreadPriority(int) changes the calling thread, so it must run here
                // on the new thread, not in the constructor.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }

    }

    public static class CallbackRunnable<T> implements Runnable {

        @NonNull
        public Callable<T> task;
        @NonNull
        public Consumer<T> callback;
        @NonNull
        public Handler callbackHandler;

        public CallbackRunnable(@NonNull Handler callbackHandler, @NonNull Callable<T> task, @NonNull Consumer<T> callback) {
            this.task = task;
            this.callback = callback;
            this.callbackHandler = callbackHandler;
        }

        @Override
        public void run() {
            T object = null;
            try {
                object = task.call();
            } catch (Exception e) {
                // a failed task delivers null to the callback
            }
            // Copied to locals because object is reassigned and so cannot be captured by the inner
            // Runnable.
            Consumer<T> resultCallback = callback;
            T result = object;
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.accept(result);
                }
            });
        }
    }
}
