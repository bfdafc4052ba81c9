/*
 * Defines the app-rate screen contract: its View emits back and more events as Observable<Unit>
 * streams, its whole state is one ViewState, and a Renderer draws that state in three separate
 * calls.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

interface AppRateScreen {
  interface View: MviView<ViewState> {
    fun popBack(): Observable<Unit>
    fun pushMore(): Observable<Unit>
  }

  /**
   * Only title and descriptionMale are non-null; the other seven fields may be null.
   */
  data class ViewState(
      val level: String?,
      val activeBalance: String?,
      val error: String?,
      val levelExternal: ProfileInfo.LevelExternal?,
      val lastMonthDiscount: Int?,
      val lastMonthBonus: Int?,
      val sex: Gender?,
      val title: CharSequence,
      val descriptionMale: CharSequence
  )

  /**
   * Between them, the three methods take all nine ViewState fields, each once.
   */
  interface Renderer {
    fun renderLevel(level: String?, levelExternal: ProfileInfo.LevelExternal?)
    fun renderActualBalance(
        activeBalance: String?,
        lastMonthBonus: Int?,
        lastMonthDiscount: Int?,
        sex: Gender?,
        title: CharSequence,
        descriptionMale: CharSequence
    )

    fun renderError(error: String?)
  }
}
