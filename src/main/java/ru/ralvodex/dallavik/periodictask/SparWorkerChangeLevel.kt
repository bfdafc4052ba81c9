/*
 * WorkManager job that loads the stored profile and maps it to a worker Result through
 * MultiSourceMapper(3). It uses the same per-instance Toothpick scope as the bonus worker, opened
 * at construction and released by name when the Single ends or handed to closeScope from
 * onStopped.
 */
package ru.ralvodex.dallavik.periodictask

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.userstate.UserStateRepository
import ru.ralvodex.dallavik.repository.userstate.di.RepositoriesUserStateBindings
import app.dallavik.rx.MultiSourceMapper
import toothpick.Toothpick

class SparWorkerChangeLevel(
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
    // There is no onErrorResumeNext here, so an error from getProfile or the mapper ends the
    // Single with onError, which RxWorker reports as a failed run. doFinally still releases the
    // scope in that case.
    return userStateRepository.getProfile()
      .flatMap(
        MultiSourceMapper(3, userStateRepository, middlewareRepository)
          as Function<Profile, Single<ListenableWorker.Result>>
      )
      .subscribeOn(Schedulers.io())
      .doFinally { Toothpick.closeScope(diScope.name) }
  }

  override fun onStopped() {
    super.onStopped()
    Toothpick.closeScope(diScope)
  }

  companion object {
    const val version = 0
  }

}
