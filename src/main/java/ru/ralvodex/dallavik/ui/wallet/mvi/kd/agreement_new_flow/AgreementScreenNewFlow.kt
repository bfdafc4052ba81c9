/*
 * Groups the agreement screen's contracts. The view exposes cancel and accept event streams, the
 * renderer draws the screen texts, and the view state carries those texts plus an optional
 * creation status.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

class AgreementScreenNewFlow {

    interface Renderer {
        fun renderTextsOnScreen(textsOnScreen: TextOnScreen)
    }

    interface View : MviView<ViewState> {
        fun onCancel(): Observable<Unit>
        fun onAccept(): Observable<Unit>
    }

    data class TextOnScreen(
        val title: CharSequence,
        val description: CharSequence,
        val info: CharSequence,
        val info1: CharSequence,
        val info2: CharSequence,
        val info3: CharSequence,
        val createButtonText: CharSequence,
        val secondaryButtonText: CharSequence
    )

    /**
     * creationState defaults to null, and the presenter's initial state leaves it so.
     */
    data class ViewState(
        val creationState: LceStateGeneric<Unit, Throwable>? = null,
        val textsOnScreen: TextOnScreen
    )


    companion object {
        /**
         * Passed as the route context scope when accept pushes the auth new-flow route.
         */
        const val NEW_FLOW_AGREEMENT_SCOPE_NAME = "NEW_FLOW_AGREEMENT_SCOPE_NAME"
    }
}
