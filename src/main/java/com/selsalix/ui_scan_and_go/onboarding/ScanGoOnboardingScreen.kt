/*
 * Declares the onboarding screen's MVI contract, in which the view emits page-change, close and
 * back intents and renders a ViewState whose visibleExitButton controls the exit button.
 */
package com.selsalix.ui_scan_and_go.onboarding

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ScanGoOnboardingScreen {

    interface View : MviView<ViewState> {
        fun changeOnboardingPageIntent(): Observable<Boolean>
        fun closeOnboardingAndStartSAG(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
    }

    interface Renderer {
        fun renderOnboardins(visibleExitButton: Boolean?)
    }

    data class ViewState(
        val isFirstStart: Boolean? = false,
        val visibleExitButton: Boolean? = false
    )

    companion object {
        const val SCOPE = "SAG_SCOPE"
    }
}
