/*
 * Builds the delivery-contact screen state from model streams and view intents. createIntents
 * turns the model's updates (current customer, its loading state, contact history, apply result)
 * and each view event into an Action. reduceViewState hands every action to an ActionsReducer,
 * which reaches the matching process* method. Each method returns the new state and an optional
 * command, which is used for model calls and follow-up actions, and every field edit is followed
 * by ValidateForm. Next submits the customer, and a successful apply result leads to
 * OpenNextScreen and the Shipping route.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.base.domain.entities.LceStateGeneric
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.correctEmail
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryContactModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Shortest accepted full name; processValidateForm checks the name length against it, so "Al"
 * passes and "A" fails.
 */
const val MIN_NAME_LENGTH = 2

/**
 * Built by injection, and the controller fetches it from its screen scope; resourceReader is
 * passed to toLceStateUi to build the UI states.
 */
class DeliveryContactPresenter @Inject constructor(
        private val customerTransformer: CustomerToDeliveryContactTransformer,
        private val deliveryContactModel: DeliveryContactModel,
        private val analyticsService: AnalyticsService,
        val resourceReader: ResourceReader,
        private val router: Router<SparRoute, RouteContext>,
        schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<DeliveryContactScreen.View, DeliveryContactScreen.ViewState, Action>(schedulers), ActionReceiver {

    /**
     * The customer stream is read twice. The first read yields data only when content is present,
     * and the second replaces content with Unit so only loading and error reach
     * CustomerLoadingState. Refreshes are attached through withBootstrap to the customer-content
     * and history streams only.
     */
    override fun createIntents(): List<Observable<out Action>> = listOf(
            deliveryContactModel.customer
                    .filter { it.content != null }
                    .map { it.content!! }
                    .map { CustomerUpdated(it) }
                    .withBootstrap { deliveryContactModel.refreshCurrentCustomer() },
            deliveryContactModel.customer
                    .map { state -> LceStateGeneric(state.isLoading, Unit, state.error) }
                    .map { it.toLceStateUi(resourceReader) }
                    .map { CustomerLoadingState(it) },
            deliveryContactModel.customerHistory
                    .map { it.toLceStateUi(resourceReader) }
                    .map { CustomerHistoryUpdated(it) }
                    .withBootstrap { deliveryContactModel.refreshCustomerHistory() },
            deliveryContactModel.isCustomerApplied
                    .map { it.toLceStateUi(resourceReader) }
                    .map { CustomerApplied(it) },
            intent(DeliveryContactScreen.View::onNameChanged).map { NameChanged(name = it) },
            intent(DeliveryContactScreen.View::onPhoneChanged).map { PhoneChanged(phone = it) },
            intent(DeliveryContactScreen.View::onEmailChanged).map { EmailChanged(email = it) },
            intent(DeliveryContactScreen.View::onContactSelected).map { ContactSelected(index = it) },
            intent(DeliveryContactScreen.View::onNextClicked).map { NextClicked },
            intent(DeliveryContactScreen.View::onContactChoiceClicked).map { ContactChoiceClicked },
            intent(DeliveryContactScreen.View::onContactDialogClosed).map { ContactDialogClosed },
            intent(DeliveryContactScreen.View::onRefreshClicked).map { RefreshState },
            intent(DeliveryContactScreen.View::onNewsErrorShown).map { NewsErrorClear }
    )

    /**
     * Built with the presenter as its ActionReceiver, so the process* overrides below handle the
     * actions it is given.
     */
    private val reducer = ActionsReducer.Builder()
            .receiver(this).build()

    /**
     * Starts in loading with the form invalid and contact choice disabled but marked as loading;
     * newsError is not passed, so it keeps ViewState's default.
     */
    override fun createInitialState(): DeliveryContactScreen.ViewState {
        return DeliveryContactScreen.ViewState(
                contacts = listOf(),
                isContactDialogVisible = false,
                isEnabledContactChoice = false,
                isLoadingContactChoice = true,
                isValidForm = false,
                name = "",
                phone = "",
                email = "",
                isLoading = true,
                isContent = false,
                isError = false,
                error = null,
                isNextProgress = false
        )
    }

    /**
     * The second item is an optional command; the process* methods use it for model calls and
     * follow-up actions such as ValidateForm.
     */
    override fun reduceViewState(previousState: DeliveryContactScreen.ViewState, action: Action): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        return reducer.reduce(previousState, action)
    }

    override fun processContactChoiceClicked(previousState: DeliveryContactScreen.ViewState, action: ContactChoiceClicked): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        // The analytics event is sent during reduction itself, not inside a command.
        analyticsService.sendEvent(Event.EVENT_SHOP_CREATE_ORDER_RECEIVER)
        return previousState.copy(isContactDialogVisible = true) to null
    }

    override fun processContactDialogClosed(previousState: DeliveryContactScreen.ViewState, action: ContactDialogClosed): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(isContactDialogVisible = false) to null
    }

    /**
     * An index outside contacts gives null and only dispatches ContactDialogClosed; a valid index
     * closes the dialog and reuses CustomerUpdated to fill and validate the form. Example: with 3
     * contacts, index 3 gives null.
     */
    override fun processContactSelected(previousState: DeliveryContactScreen.ViewState, action: ContactSelected): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        val newCustomer = previousState
                .contacts
                .getOrNull(action.index)
                ?.customer

        return if (newCustomer == null) {
            previousState to actionCommand(ContactDialogClosed)
        } else {
            previousState.copy(isContactDialogVisible = false) to actionCommand(CustomerUpdated(newCustomer))
        }
    }

    /**
     * Cases are checked in order: loading, then error, then content == true; a false or null
     * content leaves the state as it is.
     */
    override fun processCustomerApplied(previousState: DeliveryContactScreen.ViewState, action: CustomerApplied): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        val isApplied = action.isApplied
        return when {
            isApplied.isLoading -> previousState.copy(isNextProgress = true) to null
            isApplied.isError -> {
                val errorMsg = isApplied.error
                // A null error message sets newsError to null, so no snackbar is shown.
                previousState.copy(newsError = errorMsg?.let { Oneshot(it) }, isNextProgress = false) to null
            }
            isApplied.content == true -> {
                // The command first tells the model that the customer was applied, then returns
                // OpenNextScreen for navigation.
                previousState.copy(isNextProgress = false) to {
                    deliveryContactModel.customerApplied(); OpenNextScreen
                }
            }
            else -> {
                previousState to null
            }
        }
    }

    /**
     * Loading enables the chooser while its spinner shows; an error empties contacts, disables the
     * chooser and raises a one-time news error.
     */
    override fun processCustomerHistoryUpdated(previousState: DeliveryContactScreen.ViewState, action: CustomerHistoryUpdated): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        val history = action.customers
        return when {
            history.isLoading -> {
                previousState.copy(isEnabledContactChoice = true, isLoadingContactChoice = true) to null
            }
            history.isError -> {
                previousState
                        .copy(contacts = listOf(),
                                isEnabledContactChoice = false,
                                isLoadingContactChoice = false,
                                newsError = history.error?.let { Oneshot(it) }) to null
            }
            else -> {
                val contacts = history.content?.map { customerTransformer(it) } ?: listOf()
                previousState
                        .copy(contacts = contacts,
                                isEnabledContactChoice = (history.content?.isEmpty() ?: true).not(),
                                isLoadingContactChoice = false) to null
            }
        }
    }

    /**
     * The three cases exclude each other; on success, error keeps its last text but isError is
     * false.
     */
    override fun processCustomerLoadingState(previousState: DeliveryContactScreen.ViewState, action: CustomerLoadingState): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        val state = action.state
        return when {
            state.isLoading -> {
                previousState.copy(isLoading = true, isContent = false, isError = false) to null
            }
            state.isError -> {
                previousState
                        .copy(isLoading = false,
                                isContent = false,
                                isError = true,
                                error = state.error) to null
            }
            else -> {
                previousState.copy(isLoading = false, isContent = true, isError = false) to null
            }
        }
    }

    /**
     * Overwrites all three fields, the phone included as given, then validates; it serves both
     * model updates and a contact chosen from history.
     */
    override fun processCustomerUpdated(previousState: DeliveryContactScreen.ViewState, action: CustomerUpdated): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        val customer = action.customer
        return previousState
                .copy(
                        name = customer.fullName,
                        phone = customer.phone,
                        email = customer.email
                ) to actionCommand(ValidateForm)
    }

    /**
     * Every edit stores the raw value and queues ValidateForm.
     */
    override fun processEmailChanged(previousState: DeliveryContactScreen.ViewState, action: EmailChanged): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(email = action.email) to actionCommand(ValidateForm)
    }

    override fun processNameChanged(previousState: DeliveryContactScreen.ViewState, action: NameChanged): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(name = action.name) to actionCommand(ValidateForm)
    }

    /**
     * Sent once renderNewsError has shown the message, so the shown Oneshot does not stay in
     * state.
     */
    override fun processNewsErrorClear(previousState: DeliveryContactScreen.ViewState, action: NewsErrorClear): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        return previousState.copy(newsError = null) to null
    }

    /**
     * The state is unchanged. The command submits the form as a Customer, sending a null phone as
     * "", and returns no follow-up; the result comes back through isCustomerApplied as
     * CustomerApplied.
     */
    override fun processNextClicked(previousState: DeliveryContactScreen.ViewState, action: NextClicked): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        return previousState to {
            deliveryContactModel.submitCustomer(Customer(previousState.name, previousState.phone ?: "", previousState.email))
            null
        }
    }

    override fun processOpenNextScreen(previousState: DeliveryContactScreen.ViewState, action: OpenNextScreen): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        // router.push returns a callable here, which the command invokes.
        val pushAction = router.push(SparRoute.Shipping)
        return previousState to { pushAction(); null }
    }

    override fun processPhoneChanged(previousState: DeliveryContactScreen.ViewState, action: PhoneChanged): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        // Values shorter than 2 characters are stored as null, so "9" becomes null while "99" is
        // kept.
        return previousState.copy(
                phone = if (action.phone.length >= 2) action.phone else null
        ) to actionCommand(ValidateForm)
    }

    /**
     * Asks again for both the current customer and the history; their results arrive through the
     * streams in createIntents.
     */
    override fun processRefreshState(previousState: DeliveryContactScreen.ViewState, action: RefreshState): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        return previousState to {
            deliveryContactModel.refreshCurrentCustomer()
            deliveryContactModel.refreshCustomerHistory()
            null
        }
    }

    override fun processValidateForm(previousState: DeliveryContactScreen.ViewState, action: ValidateForm): Pair<DeliveryContactScreen.ViewState, (() -> Action?)?> {
        // emailOk also requires nameOk, so a short name fails both checks; isValidForm needs the
        // name, email and phone checks to pass.
        val nameOk = previousState.name.length >= MIN_NAME_LENGTH
        val emailOk = nameOk && correctEmail(previousState.email)
        // Phone must be exactly 12 characters, "998" and 9 digits, as the shop sends it and the mask
        // extracts it. A null phone (set when fewer than 2 characters are typed) compares unequal
        // to 12, so it always fails.
        val phoneOk = previousState.phone?.length == 12
        return previousState.copy(isValidForm = (nameOk && emailOk && phoneOk)) to null
    }
}
