/*
 * Runs a Callable on whatever thread calls run, then posts its result to a Handler, where a
 * ResultDelivery passes it to the Consumer.
 */
package app.threads;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.provider.g_2;
import androidx.core.provider.h_2;
import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

public final class CallbackRunnable<T> implements Runnable {

    @NonNull public final Consumer<T> consumer;
    @NonNull public final Callable<T> callable;
    @NonNull public final Handler handler;

    public CallbackRunnable (
            @NonNull Handler handler,
            @NonNull g_2 g,
            @NonNull h_2 h) {
        // The g_2 and h_2 arguments are cast to Callable and Consumer; an argument that does not
        // implement the interface fails here.
        this.callable = (Callable<T>) g;
        this.consumer = (Consumer<T>) h;
        this.handler = handler;
    }

    @Override
    public final void run () {

        T result = null;

        try {
            result = this.callable.call();
        } catch (Exception ignored) {}

        ResultDelivery r = new ResultDelivery(this.consumer, result);

        this.handler.post(r);

    }

}
