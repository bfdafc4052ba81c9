/*
 * Runs a WorkManager job that syncs bonuses for the stored profile, plus two helpers that
 * summarise a BonusesChange. Each worker opens a Toothpick scope chain when it is constructed.
 * createWork takes both repositories from that scope, loads the profile and passes it through
 * BonusSyncFunction, with SingletonMapper(1) handling errors. The scope is released by name when
 * the Single ends, and onStopped also hands it to Toothpick.closeScope.
 */
package ru.ralvodex.dallavik.periodictask

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import fallback.SingletonMapper
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import ru.ralvodex.dallavik.domain.entities.userstate.BonusesChange
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.userstate.UserStateRepository
import ru.ralvodex.dallavik.repository.userstate.di.RepositoriesUserStateBindings
import app.dallavik.rx.BonusSyncFunction
import toothpick.Toothpick

class SparWorkerChangeBonuses(
  context: Context,
  workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

  private val diScope =  Toothpick.openScopes(
    "ROOT_APP_SCOPE",
    "WORK_SCOPE"
  ).apply {
    installModules(RepositoriesUserStateBindings())
  }

  @Suppress("UNCHECKED_CAST")
  override fun createWork(): Single<ListenableWorker.Result> {
    val userStateRepository = diScope.getInstance(UserStateRepository::class.java)
    val middlewareRepository = diScope.getInstance(MiddlewareRepository::class.java)
    // doFinally comes after onErrorResumeNext, so the scope is released only once the result,
    // direct or recovered, has been delivered. subscribeOn puts the profile load and the whole
    // chain on the IO scheduler.
    return userStateRepository.getProfile()
      .flatMap(
        BonusSyncFunction(1, userStateRepository, middlewareRepository)
          as Function<Profile, Single<ListenableWorker.Result>>
      )
      .onErrorResumeNext(SingletonMapper(1))
      .doFinally { Toothpick.closeScope(diScope.name) }
      .subscribeOn(Schedulers.io())
  }

  override fun onStopped() {
    super.onStopped()
    Toothpick.closeScope(diScope)
  }

  companion object {
    const val version = 0
  }

}

// Start date of the first new bonus when sorted by start date
internal fun lastBonuses(change: BonusesChange): String =
  change.newBonuses
    .sortedBy { it.actualStart }
    .map { it.actualStart }
    .first()
    .toString()

// Growth of the bonus sum between the old and the new bonus lists, never negative
internal fun plusBonuses(change: BonusesChange): Int {
  // Null or non-numeric plusBonuses count as 0. For example, old ["5","x",null] sums to 5 and new
  // ["3"] sums to 3, so max(0, 3 - 5) gives 0.
  val oldSum = change.oldBonuses.sumOf { it.plusBonuses?.toIntOrNull() ?: 0 }
  val newSum = change.newBonuses.sumOf { it.plusBonuses?.toIntOrNull() ?: 0 }
  return max(0, newSum - oldSum)
}
