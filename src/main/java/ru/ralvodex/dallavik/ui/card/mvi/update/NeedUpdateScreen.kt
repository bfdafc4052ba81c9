/*
 * Groups the screen's view contract, its data-free ViewState and an empty renderer marker.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

import ru.ralvodex.base.ui.mvi.core.MviView

interface NeedUpdateScreen {
    interface View : MviView<ViewState>
    data class ViewState(val stub: Unit = Unit)
    interface Renderer
}
