/*
 * Logs the list of active experiments as a debug message under a fixed Timber tag, built from the
 * list's toString.
 */
package app.wallet.functions;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public final class ExperimentsLogConsumer implements Consumer<List<?>> {

    @Override
    public void accept(List<?> activeExperiments) {
        Timber.tag("Current experiments is").d(activeExperiments.toString());
    }
}
