/*
 * Contract between the success controller and the presenter: an empty placeholder state plus two
 * click streams.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface PaymentSuccessScreen {
    data class ViewState(val stub: Unit = Unit)

    interface View : MviView<ViewState> {
        val onCloseClicked: Observable<Unit>
        val onNextClicked: Observable<Unit>
    }

    interface Renderer
}
