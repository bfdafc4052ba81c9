package ru.ralvodex.dallavik.util

import java.util.concurrent.ThreadFactory

/**
 * Names the threads of the io pool "io-1", "io-2", ... from the shared threadCounter, so they can
 * be told apart in logs and traces.
 */
class IoThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "io-${threadCounter.incrementAndGet()}")
}
