/*
 * Defines the onboarding screen's contract: a state with two strings, a renderer with one callback
 * per string, and a view that exposes a confirm event stream.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface SparGoOnboardingScreen {

    data class ViewState(
        val shopName: String,
        val bottomDescriptionText: String
    )

    interface Renderer {
        fun renderShopName(shopName: String)
        fun renderBottomDescription(bottomDescriptionText: String)
    }

    interface View : MviView<ViewState> {
        // events
        fun onConfirm(): Observable<Unit>
    }
}
