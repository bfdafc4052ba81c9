/*
 * Supplies RxJava schedulers for I/O, computation and UI work behind one interface.
 */
package ru.ralvodex.base.core.util

import io.reactivex.Scheduler

interface AppSchedulers {

    val io: Scheduler

    val computation: Scheduler

    val ui: Scheduler

}
