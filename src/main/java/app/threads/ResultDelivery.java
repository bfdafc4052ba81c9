/*
 * Runnable that hands one stored result, which may be null, to a Consumer; CallbackRunnable posts
 * it to a Handler.
 */
package app.threads;

import androidx.core.util.Consumer;

public final class ResultDelivery implements Runnable {

    public final Consumer consumer;
    public final Object result;

    public ResultDelivery (Consumer c, Object result) {
        this.consumer = c;
        this.result = result;
    }

    @Override
    public final void run () {
        this.consumer.accept(this.result);
    }

}
