/*
 * Groups the screen's view contract, its placeholder state and a renderer marker interface.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

import ru.ralvodex.base.ui.mvi.core.MviView

interface DefaultScreen {
  interface View : MviView<ViewState>

  data class ViewState(
    val stub: Unit = Unit
  )

  interface Renderer
}
