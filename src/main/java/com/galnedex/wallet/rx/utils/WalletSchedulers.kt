/*
 * Holds the shared schedulers: an unbounded cached thread pool for io, RxJava's computation pool,
 * and the Android main thread for ui.
 */
package com.galnedex.wallet.rx.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

object WalletSchedulers {
    val io: Scheduler = Schedulers.from(Executors.newCachedThreadPool(IoThreadFactory()))

    val computation: Scheduler = Schedulers.computation()

    val ui: Scheduler = AndroidSchedulers.mainThread()
}
