/*
 * The presenter hands each new view state to render; the view type is contravariant in the state.
 */
package ru.ralvodex.base.ui.mvi.core

import com.hannesdorfmann.mosby3.mvp.MvpView

interface MviView<in VS>: MvpView {
    fun render(viewState: VS)
}
