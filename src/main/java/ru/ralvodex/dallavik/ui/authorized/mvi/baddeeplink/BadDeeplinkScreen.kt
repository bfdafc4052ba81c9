/*
 * Bundles the screen's view contract, a data-free State and an empty Renderer marker.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

import ru.ralvodex.base.ui.mvi.core.MviView

interface BadDeeplinkScreen {

    interface View : MviView<State>

    data class State(
        val stub: Unit = Unit
    )

    interface Renderer
}
