/*
 * Groups the screen's contract: a state of four display texts, a renderer that takes those texts,
 * and a view exposing one click stream per button for the presenter's intents.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

class DeleteAccountErrorScreen {
  data class ViewState(
    val title: CharSequence,
    val description: CharSequence,
    val buttonRetry: CharSequence,
    val buttonFeedback: CharSequence
  )

  interface Renderer {
    fun renderTexts(
      title: CharSequence,
      description: CharSequence,
      buttonRetry: CharSequence,
      buttonFeedback: CharSequence,
    )
  }

  interface View : MviView<ViewState> {
    fun exitButtonClickedIntent(): Observable<Unit>
    fun retryButtonClickedIntent(): Observable<Unit>
    fun writeButtonClickedIntent(): Observable<Unit>
  }
}
