/*
 * Runs a subclass's doInBackground on an AsyncTask executor and hands every callback back to the
 * main thread through one shared Handler. Success posts onPostExecute, any Throwable posts onError
 * with it, and publishProgress posts onProgressUpdate; since all of these go to the same main
 * queue in order, progress published before doInBackground returns is delivered before
 * onPostExecute.
 */
package ru.alsano.app.util.robotools;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Background job with its results delivered on the main thread: doInBackground runs off the main
 * thread, then either onPostExecute or, if it threw, onError is called.
 */
public abstract class RTAsyncTask {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void doInBackground() throws Throwable;

    protected void onPostExecute() {
    }

    protected void onError(Throwable error) {
    }

    protected void onProgressUpdate() {
    }

    /**
     * Called from doInBackground; onProgressUpdate then runs on the main thread.
     */
    protected void publishProgress() {
        mainHandler.post(this::onProgressUpdate);
    }

    /**
     * Runs after every task started earlier through execSerial.
     */
    public void execSerial() {
        exec(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Runs in parallel with other tasks.
     */
    public void execPool() {
        exec(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void exec(Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doInBackground();
                    // Posting keeps onPostExecute on the main thread; a throw inside it happens
                    // there later and never reaches onError.
                    mainHandler.post(RTAsyncTask.this::onPostExecute);
                } catch (final Throwable error) {
                    mainHandler.post(() -> onError(error));
                }
            }
        });
    }
}
