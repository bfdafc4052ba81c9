/*
 * Supplies the RxJava schedulers the app uses: a cached thread pool for I/O, the shared
 * computation pool, and the Android main thread for UI work.
 */
package ru.ralvodex.dallavik.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import ru.ralvodex.base.core.util.AppSchedulers

class DefaultAppSchedulers : AppSchedulers {

  /**
   * Each instance creates its own pool. It reuses idle threads and creates new threads without a
   * bound under load.
   */
  private val ioScheduler = Schedulers
    .from(Executors.newCachedThreadPool(IoThreadFactory()))
  private val computationScheduler = Schedulers.computation()
  private val uiScheduler = AndroidSchedulers.mainThread()

  override val io: Scheduler
      get() = ioScheduler

  override val computation: Scheduler
      get() = computationScheduler

  override val ui: Scheduler
      get() = uiScheduler

}
