/*
 * Runs the screen where a user links a loyalty card by number or by scanning it. View events and
 * the model's attach-card state stream become ScreenAction objects. reduceViewState hands each
 * action to an ActionsReducer built with this presenter as its receiver, and the process methods
 * here compute the next view state. Each process method returns the new state paired with an
 * optional deferred effect, such as calling the model, saving the camera-permission flag or
 * pushing a route. Exit analytics are sent with success "false" on back press and "true" once the
 * attach state reports content.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.profile.LoyaltyCardModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.PreviousScreenParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute

class AddLoyaltyCardPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val loyaltyCardModel: LoyaltyCardModel,
    private val router: Router<Route, RouteContext>,
    private val permissionsPersistence: PermissionsPersistence,
    private val dynamicResourceReader: DynamicResourceReader,
    private val resourceReader: ResourceReader,
    private val params: AddLoyaltyCardScreen.Params,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<AddLoyaltyCardScreen.View, AddLoyaltyCardScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Lists one stream per action kind, including the model's attachCardState, so progress of the
     * attach request goes through the same reducer as user input.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent(AddLoyaltyCardScreen.View::loyaltyInit).map { LoyaltyInit },
            intent(AddLoyaltyCardScreen.View::onBackPressed).map { BackPressed },
            intent(AddLoyaltyCardScreen.View::cardUpdated).map { UpdateLoyaltyCard(it) },
            intent(AddLoyaltyCardScreen.View::addLoyaltyCard).map { AddLoyaltyCard },
            intent(AddLoyaltyCardScreen.View::cardFillFinish).map { UpdateButtonState(it) },
            intent(AddLoyaltyCardScreen.View::onCameraPermissionDenied)
                .withLatestFrom(
                    permissionsPersistence.isCameraPermissionAsked(),
                    BiFunction<Unit, Boolean, CameraPermissionDenied> { _, isAsked ->
                        CameraPermissionDenied(isAsked)
                    }
                ),
            intent(AddLoyaltyCardScreen.View::scanLoyaltyCard).map { ScanLoyaltyCard },
            loyaltyCardModel.attachCardState.map { UpdateLceState(it) },
            intent(AddLoyaltyCardScreen.View::onCameraPermissionDialogDismissed).map { CameraPermissionDialogDismissed },
            intent(AddLoyaltyCardScreen.View::onCameraPermissionGranted).map { CameraPermissionGranted }
        )
    }

    /**
     * Gives actions back to this object, since the presenter implements ActionReceiver.
     */
    private val actionsReducer: ActionsReducer =
        ActionsReducer.Builder()
            .receiver(this)
            .build()

    override fun reduceViewState(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: ScreenAction
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    @SuppressLint("CheckResult")
    override fun processLoyaltyInit(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: LoyaltyInit
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // Starts from the number already in state, so it is kept if the model's stream assigns
        // nothing.
        var number: String? = previousState.cardNumber
        // The first init only clears isFirstScreenOpen. Later inits, for example after returning
        // from the scanner, read the card number from the model.
        return if (!previousState.isFirstScreenOpen) {
            loyaltyCardModel.loyaltyCardNumber.subscribe{
                number = it
            }
            previousState.copy(cardNumber = number) to null
        } else {
            previousState.copy(isFirstScreenOpen = false) to null
        }
    }

    override fun processBackPressed(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: BackPressed
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // previous_screen is the PROFILE value when the screen was opened from the profile,
        // otherwise the CARD value. The event records that the user left without linking.
        val params = mapOf(
            "previous_screen" to if (this.params.routedFromProfile) PreviousScreenParamValues.PROFILE.paramName
                else PreviousScreenParamValues.CARD.paramName,
            "success" to "false"
        )
        analyticsService.sendEvent(Event.EVENT_ASSIGN_CARD_SCREEN_EXIT, params)
        return previousState to null
    }

    override fun processSetCardNumber(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: SetCardNumber
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // The button is enabled only for lengths 8 or 13. For example, "12345678" enables it,
        // while a 12-character number disables it.
        return previousState.copy(isButtonEnabled = action.number.length == 8 || action.number.length == 13, cardNumber = action.number) to null
    }

    override fun processUpdateLoyaltyCard(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: UpdateLoyaltyCard
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // This uses the same length rule for numbers typed in the view.
        return previousState.copy(isButtonEnabled = action.number.length == 8 || action.number.length == 13, cardNumber = action.number) to null
    }

    override fun processAddLoyaltyCard(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: AddLoyaltyCard
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // The attach call is deferred into the effect, so reduction itself does not touch the
        // model. A null number is sent as an empty string, and the outcome comes back later
        // through attachCardState as UpdateLceState.
        val exec: () -> ScreenAction? = {
            loyaltyCardModel.addLoyaltyCard(previousState.cardNumber.orEmpty())
            null
        }
        return previousState.copy() to exec
    }

    override fun processUpdateButtonState(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: UpdateButtonState
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // The view's fill-finished signal sets the button state directly, replacing the length
        // check.
        return previousState.copy(isButtonEnabled = action.isEnabled) to null
    }

    override fun processUpdateLceState(
        previousState: AddLoyaltyCardScreen.ViewState,
        action: UpdateLceState
    ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // Converts the model's state into a UI state, using resourceReader for the error text.
        val lceState = action.state.toLceStateUi(resourceReader)
        return when {
            // On success, this logs a successful exit, clears error and loading, and moves to the
            // success screen.
            lceState.isContent -> {
                val params = mapOf(
                    "previous_screen" to if (this.params.routedFromProfile) PreviousScreenParamValues.PROFILE.paramName
                    else PreviousScreenParamValues.CARD.paramName,
                    "success" to "true"
                )
                analyticsService.sendEvent(Event.EVENT_ASSIGN_CARD_SCREEN_EXIT, params)
                
                val state = previousState.copy(error = null, isLoading = false)
                // router.push returns a function instead of navigating at once. Calling it inside
                // the effect makes navigation happen after the state is applied.
                val createPush = router.push(SparRoute.LoyaltySuccess)
                val exec = {
                    createPush()
                    null
                }
                state to exec
            }
            // An error stores the message and stops loading. Any other state counts as in
            // progress, so loading shows and the old error is cleared.
            lceState.isError -> previousState.copy(error = lceState.error, isLoading = false) to null
            else -> previousState.copy(error = null, isLoading = true) to null
        }
    }

	override fun processScanLoyaltyCard(
		previousState: AddLoyaltyCardScreen.ViewState,
		action: ScanLoyaltyCard
	): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
		// Wraps the flag in a new SingleEvent on every scan tap, so each tap asks the view to show
		// the permission dialog again.
		return previousState.copy(
            isPermissionDialogVisible = SingleEvent(true)
		) to null
	}

	override fun processCameraPermissionDenied(
		previousState: AddLoyaltyCardScreen.ViewState,
		action: CameraPermissionDenied
	): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
		// On the first denial, the stored flag is false, so the effect only records that
		// permission was asked and the state is unchanged. On a later denial, the flag is true, so
		// the settings dialog is shown, because the system prompt may no longer appear.
		return when (action.isCameraPermissionAsked) {
            false -> {
                val exec = {
                    permissionsPersistence.setCameraPermissionAsked(true)
                    null
                }
                previousState to exec
            }
            true -> {
                previousState.copy(
                    isCameraPermissionSettingsDialogVisible = true
                ) to null
            }
        }
	}

	override fun processCameraPermissionDialogDismissed(
		previousState: AddLoyaltyCardScreen.ViewState,
		action: CameraPermissionDialogDismissed
	): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
		// Only hides the settings dialog. The scan request itself is not retried.
		return previousState.copy(
			isCameraPermissionSettingsDialogVisible = false
		) to null
	}

	override fun processCameraPermissionGranted(
		previousState: AddLoyaltyCardScreen.ViewState,
		action: CameraPermissionGranted
	): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
        // A grant also hides any open settings dialog before the scanner opens.
        val newViewState = previousState.copy(
            isCameraPermissionSettingsDialogVisible = false
        )
        // As with the success route, navigation runs as the deferred effect.
        val createPush = router.push(SparRoute.ScanLoyalty)
        val exec = {
            createPush()
            null
        }

        return newViewState to exec
	}

	override fun createInitialState(): AddLoyaltyCardScreen.ViewState {
        // The screen texts are read once, when the initial state is built, so text changes made
        // later do not reach an open screen.
        val on = AddLoyaltyCardScreen.TextOnScreen(
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_LINK_TITLE),
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_LINK_DESCRIPTION),
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_LINK_BUTTON),
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_SCAN_BUTTON),
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CARD_LINK_NUMBER)
        )
		// Starts with no number, no error, no loading and the button disabled until a valid length
		// or fill-finish enables it.
		return AddLoyaltyCardScreen.ViewState(
			cardNumber = null,
			error = null,
			isLoading = false,
			isButtonEnabled = false,
            isPermissionDialogVisible = null,
            isCameraPermissionSettingsDialogVisible = false,
            textOnScreen = on
		)
	}
}
