/*
 * Contract for the success screen: the FAQ link, the texts state, the MVI view and the text
 * renderer.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

import ru.ralvodex.base.ui.mvi.core.MviView

interface SuccessScreen {
  companion object {
    const val URL = "https://rewards-program.example/about-program"
  }

  data class ViewState(
    val stub: Unit = Unit,

    val title: CharSequence,
    val description: CharSequence,

    val buttonOk: CharSequence,
    val faqText: CharSequence,
    val buttonFaq: CharSequence
  )

  interface View : MviView<ViewState>

  interface Renderer {
    fun renderTexts(
      title: CharSequence,
      description: CharSequence,
      buttonOk: CharSequence,
      faqText: CharSequence,
      buttonFaq: CharSequence
    )
  }
}
