package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

/**
 * Event codes are plain ints and must stay distinct from each other.
 */
const val EVENT_NEXT = 1
const val EVENT_SKIP = 2
const val EVENT_BOTTOM_SHEET_DISMISSED = 3
const val EVENT_CLOSE = 4
class SuccessScreen {

    companion object {
        const val SCOPE_NAME = "kd_success_screen"
    }

    /**
     * A new state carries false for the sheet flag by default. pinExists stays null until the
     * biometric model has answered whether a PIN is set; isSheetOpen tells whether the PIN sheet is
     * on screen.
     */
    data class ViewState(
        val isBottomSheetShown: Oneshot<Boolean> = Oneshot(false),
        val pinExists: Boolean? = null,
        val isSheetOpen: Boolean = false
    )

    interface Renderer {
        fun renderBottomSheetShown(isBottomSheetShown: Oneshot<Boolean>)
    }

    interface View : MviView<ViewState> {
        fun onNext(): Observable<Unit>
        fun onSkipPassword(): Observable<Unit>
        fun onClose(): Observable<Unit>
        fun onDialogDismissed(): Observable<Unit>
    }

}
