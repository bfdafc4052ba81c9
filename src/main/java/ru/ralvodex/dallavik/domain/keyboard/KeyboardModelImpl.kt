/*
 * Forwards each status given to setKeyboardStatus to current subscribers of getKeyboardStatus.
 */
package ru.ralvodex.dallavik.domain.keyboard

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject

class KeyboardModelImpl @Inject constructor() : KeyboardModel {

  /**
   * A PublishRelay keeps no last value, so subscribers see only statuses set after subscribing.
   */
  private val statusRelay: PublishRelay<Int> = PublishRelay.create()


  override fun getKeyboardStatus(): Observable<Int> = statusRelay

  override fun setKeyboardStatus(status: Int) {
    statusRelay.accept(status)
  }

}
