/*
 * Uses a ContentProvider's onCreate, which Android runs at process start, to initialize
 * WorkManager by hand and schedule the level and bonus workers as unique periodic jobs.
 */
package ru.ralvodex.dallavik.periodictask.generic

import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.ralvodex.dallavik.periodictask.SparWorkerChangeBonuses
import ru.ralvodex.dallavik.periodictask.SparWorkerChangeLevel
import timber.log.Timber

class SparContentProvider : AbstractContentProvider() {
  override fun onCreate(): Boolean {
    Timber.v("SparContentProvider - initialized")
    val config = Configuration.Builder().build()
    // initialize throws IllegalStateException if WorkManager is already initialized in this
    // process.
    WorkManager.initialize(context!!, config)
    val timeUnit = TimeUnit.MINUTES
    // WorkManager clamps these values, so the 1-minute period becomes its 15-minute minimum and
    // the 1-minute flex becomes 5 minutes.
    val minInterval = 1L
    val adiInterval = 1L
    val workRequest = PeriodicWorkRequest.Builder(
      SparWorkerChangeLevel::class.java,
      minInterval, timeUnit,
      adiInterval, timeUnit
    ).build()
    // Under KEEP, an existing job with this name is left as it is, so a changed request takes
    // effect only after that work is cancelled.
    WorkManager.getInstance(context!!).enqueueUniquePeriodicWork(
      "SPAR_WORKER_CHANGE_LEVEL",
      ExistingPeriodicWorkPolicy.KEEP,
      workRequest)

    val bonusWorkRequest = PeriodicWorkRequest.Builder(
      SparWorkerChangeBonuses::class.java,
      minInterval, timeUnit,
      adiInterval, timeUnit
    ).build()
    WorkManager.getInstance(context!!).enqueueUniquePeriodicWork(
      "SPAR_WORKER_CHANGE_BONUS",
      ExistingPeriodicWorkPolicy.KEEP,
      bonusWorkRequest)
    return true
  }
}
