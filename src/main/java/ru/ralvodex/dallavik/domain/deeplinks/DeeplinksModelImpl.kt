/*
 * Stores the current deep link in one BehaviorSubject that every read and write shares. Writers
 * replace the value directly, as a pending link, or after a delay; readers get it as debounced
 * events, as one debounced value, or synchronously. Clearing cancels the stored delayed update and
 * resets the value to NO_LINK.
 */
package ru.ralvodex.dallavik.domain.deeplinks

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel.UnauthTab
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import timber.log.Timber

class DeeplinksModelImpl @Inject constructor() : DeeplinksModel {

  companion object {
    val NO_LINK = DeeplinkData(Deeplink.NoLink, "No link")
    val DEBOUNCE_TIME = 300L
  }

  /**
   * Starts at NO_LINK, so it always holds a value and the blocking read in deeplinks() returns at
   * once.
   */
  val stateRelay: BehaviorSubject<DeeplinkData> = BehaviorSubject.createDefault(NO_LINK)

  var pendingDisposable: Disposable? = null

  var unauthTab: UnauthTab? = null

  override fun unauthState(unauthTab: UnauthTab) {
    this.unauthTab = unauthTab
  }

  override fun startPendingDelayed(link: String, unit: TimeUnit, time: Long) {
    // After time in unit, the link goes through updateLink and toLinkMapper; clear() disposes this
    // to cancel it.
    pendingDisposable = Single.fromCallable { link }
      .delay(time, unit)
      .subscribe { model -> updateLink(model) }
  }

  override fun startPending(link: String) {
    val dataNew = DeeplinkData(Deeplink.PendingLink(link), link)
    stateRelay.onNext(dataNew)
  }

  override fun deeplinkEvent(): Observable<DeeplinkData> {
    // Example: startPending followed by updateLink within 300 ms emits only the second value;
    // NoLink values are dropped.
    return stateRelay
      .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
      .filter { it.deeplink !is Deeplink.NoLink }
      .map { it.morphToReal() }
  }

  override fun lastDeeplink(): Single<DeeplinkData> {
    return stateRelay
      .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
      .map { it }
      .firstOrError()
  }

  override fun updateLink(link: String) {
    val dataNew = DeeplinkData(link.toLinkMapper(), link)
    stateRelay.onNext(dataNew)
  }

  override fun deeplinks(): DeeplinkData {

    return try {
      stateRelay
        .firstOrError()
        .map { it }
        .blockingGet()
    } catch (e: Exception) {
      Timber.i(e)
      NO_LINK
    }
  }

  override fun clear() {
    pendingDisposable?.dispose()
    stateRelay.onNext(NO_LINK)
  }

  override fun isDeeplink(): Boolean {
    return deeplinks().deeplink !is Deeplink.NoLink
  }

  override fun isUnauthLoginTab(): Boolean {
    return unauthTab == UnauthTab.TAB_LOGIN
  }
}
