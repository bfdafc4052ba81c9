/*
 * Declares the wallet onboarding MVI screen: a state with six text fields, a view that emits close
 * and create events, and a renderer that draws those texts.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface WalletOnboardingScreen {
    data class ViewState(
        val textsOnScreen: TextsOnScreen
    )

    data class TextsOnScreen(
        val title: CharSequence,
        val info1: CharSequence,
        val info2: CharSequence,
        val info3: CharSequence,
        val firstButtonText: CharSequence,
        val secondButtonText: CharSequence
    )

    interface View: MviView<ViewState> {
        fun onClose(): Observable<Unit>
        fun onCreate(): Observable<Unit>
    }

    interface Renderer {
        fun renderTextsOnScreen(textsOnScreen: TextsOnScreen)
    }
}
