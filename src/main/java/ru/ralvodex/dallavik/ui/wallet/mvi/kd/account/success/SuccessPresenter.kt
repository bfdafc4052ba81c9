package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * The wallet account has just been created; "Next" continues to the identification form. Without a
 * PIN, "Next" first opens a sheet offering to set one up (wallet payments are confirmed with it):
 * "set up" (the sheet's Next) opens the form with needCreatePin, so the PIN is created when the
 * form is done; "later" opens the form without it. Close leaves the flow.
 */
class SuccessPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val biometricModel: BiometricModel,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<SuccessScreen.View, SuccessScreen.ViewState, SuccessAction>(appSchedulers) {

    override fun createInitialState(): SuccessScreen.ViewState = SuccessScreen.ViewState()

    override fun createIntents(): List<Observable<out SuccessAction>> = listOf(
        biometricModel.pinExistsState()
            .map { SuccessAction.PinState(exists = it != PIN_ABSENT) }
            .doOnSubscribe { biometricModel.checkPinExists() },
        intent { it.onNext() }.map { SuccessAction.Next },
        intent { it.onSkipPassword() }.map { SuccessAction.SkipPassword },
        intent { it.onClose() }.map { SuccessAction.Close },
        intent { it.onDialogDismissed() }.map { SuccessAction.DialogDismissed }
    )

    override fun reduceViewState(
        previousState: SuccessScreen.ViewState,
        action: SuccessAction
    ): Pair<SuccessScreen.ViewState, (() -> SuccessAction?)?> = when (action) {
        is SuccessAction.PinState -> previousState.copy(pinExists = action.exists) to null
        SuccessAction.Next -> when {
            previousState.pinExists == true -> previousState to openForm(needCreatePin = false)
            previousState.isSheetOpen -> previousState.copy(isSheetOpen = false) to openForm(needCreatePin = true)
            else -> previousState.copy(isBottomSheetShown = Oneshot(true), isSheetOpen = true) to null
        }
        SuccessAction.SkipPassword -> previousState.copy(isSheetOpen = false) to openForm(needCreatePin = false)
        SuccessAction.Close -> previousState to navigate(router.popToRoot())
        SuccessAction.DialogDismissed -> previousState.copy(isBottomSheetShown = Oneshot(false), isSheetOpen = false) to null
    }

    private fun openForm(needCreatePin: Boolean): () -> SuccessAction? =
        navigate(router.pushReplacement(SparRoute.KDUpRead(needCreatePin = needCreatePin)))

    private fun navigate(routeCommand: () -> Unit): () -> SuccessAction? = {
        routeCommand()
        null
    }

    private companion object {
        /** What the biometric repository reports when no PIN is stored. */
        const val PIN_ABSENT = -1
    }
}
