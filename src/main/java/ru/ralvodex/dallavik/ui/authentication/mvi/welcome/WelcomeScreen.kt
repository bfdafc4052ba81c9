/*
 * Declares the welcome screen's state, its rendering callback and the intent streams that its view
 * supplies to the presenter.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface WelcomeScreen {

    data class ViewState(
        val onboardingPageIndex: Int = 0,
        val onboardinsToShow: Int? = null,
        val onboardingText: List<CharSequence>
    )

    interface Renderer {
        fun rendedOnboardins(onboardinsToShow: Int?, onboardingText: List<CharSequence>)
    }

    interface View : MviView<ViewState> {
        fun changeOnboardingPageIntent(): Observable<Int>
        fun showVkAuthIntent(): Observable<Unit>
        fun showPhoneAuthIntent(): Observable<Unit>
    }
}
