/*
 * Contract for the promo screen. View exposes the two click streams the presenter listens to, and
 * Renderer receives the text block. ViewState bundles the loading, button-enabled and text fields
 * into one immutable snapshot.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

import io.reactivex.Observable

import kotlin.Unit

import ru.ralvodex.base.ui.mvi.core.MviView

interface AccountBindingPromoScreen {

    interface View : MviView<ViewState> {
        fun onCloseButton(): Observable<Unit>
        fun onNextButton(): Observable<Unit>
    }

    interface Renderer {
        fun renderTextsOnScreen(textsOnScreen: TextOnScreen)
    }

    data class ViewState(
        val isLoading: Boolean,
        val isMainButtonEnabled: Boolean,
        val textsOnScreen: TextOnScreen
    )

    data class TextOnScreen(
        val title: CharSequence,
        val description: CharSequence,
        val footer: CharSequence,
        val button: CharSequence,
    )
}
