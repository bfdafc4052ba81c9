/*
 * Drives an address search screen in MVI style: view events and two model streams, for suggestions
 * and for the save result, become ScreenAction values, and reduceViewState hands each action to a
 * matching process method through actionsReducer. Each process method returns the next ViewState
 * paired with an optional command lambda. A command either yields a follow-up action or returns
 * null after calling into addressSuggestModel or the router. Typing updates the address and
 * requests suggestions, and the results come back through addressSuggests as UpdateAddressSuggest.
 * Saving goes through saveSearchedAddress, and its outcome returns as AddressSaved, which on
 * success closes the screen.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Implements ActionReceiver so actionsReducer can call back into the process methods below.
 */
class AddressSearchPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val addressSuggestToUiTransformer: AddressSuggestToUiTransformer,
    private val addressSuggestModel: AddressSuggestModel,
    val resourceReader: ResourceReader,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<AddressSearchScreen.View, AddressSearchScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {
//region INTENTS
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        //Update address suggests
        addressSuggestModel.addressSuggests
            .map { addressSuggest -> UpdateAddressSuggest(addressSuggest.toLceStateUi(resourceReader)) },
        //Save address state
        addressSuggestModel.saveSearchedAddressState
            .map { AddressSaved(it.toLceStateUi(resourceReader)) },
        //Change address
        intent(AddressSearchScreen.View::onAddressChanged)
            .debounceEvents(800L)
            .map { AddressChanged(it) }
            .distinctUntilChanged(),
        //Select address suggest
        intent(AddressSearchScreen.View::onAddressSuggestSelected)
            .map { AddressSuggestSelected(it) }
            .distinctUntilChanged(),
        //Request address save
        intent(AddressSearchScreen.View::onSaveClicked)
            .map { SaveAddress },
        intent(AddressSearchScreen.View::onBackClicked)
            .map { BackStarted },
        intent(AddressSearchScreen.View::onNewsErrorShown)
            .map { NewsErrorClear },
        //Any edit disables saving until suggests for the new text arrive or one is selected
        intent(AddressSearchScreen.View::onAddressChanged)
            .map { SaveAddressIsEnabled(false) },
        intent(AddressSearchScreen.View::onRefreshClicked)
            .map { RefreshAddressSuggest }
    )
//endregion

    // Dispatches each action to the matching process* method of this receiver
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Stores the edited text first and then follows with RefreshAddressSuggest through
     * actionCommand, so the refresh reads the new address from the state it receives.
     */
    override fun processAddressChanged(
        previousState: AddressSearchScreen.ViewState,
        action: AddressChanged
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(address = action.address) to actionCommand(RefreshAddressSuggest)
    }

    /**
     * Leaves state unchanged and only asks the model to reload suggestions for the current
     * address. The command returns null because results arrive later through the addressSuggests
     * stream as UpdateAddressSuggest.
     */
    override fun processRefreshAddressSuggest(
        previousState: AddressSearchScreen.ViewState,
        action: RefreshAddressSuggest
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            addressSuggestModel.updateAddressSuggests(previousState.address)
            null
        }
    }

    /**
     * Replaces the typed text with the suggestion's fullAddress and enables saving, then refreshes
     * suggestions for that full text. Selecting the same suggestion twice in a row is dropped by
     * distinctUntilChanged when the actions compare equal.
     */
    override fun processAddressSuggestSelected(
        previousState: AddressSearchScreen.ViewState,
        action: AddressSuggestSelected
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            address = action.addressSuggestUi.fullAddress,
            isSaveAddressEnable = true
        ) to actionCommand(RefreshAddressSuggest)
    }

    /**
     * Maps one loading, error or content state of the suggestion stream onto the screen flags.
     * Exactly one of loading, error, content or empty ends up visible.
     */
    override fun processUpdateAddressSuggest(
        previousState: AddressSearchScreen.ViewState,
        action: UpdateAddressSuggest
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val addressSuggest = action.addressSuggest
        return when {
            addressSuggest.isLoading -> {
                previousState.copy(
                    isLoading = true,
                    isContentVisible = false,
                    isEmptyVisible = false,
                    isError = false
                ) to null
            }
            // A failed suggestion load shows the error state and clears any pending one-shot save
            // error.
            addressSuggest.error != null -> {
                previousState.copy(
                    isLoading = false,
                    isContentVisible = false,
                    isEmptyVisible = false,
                    isError = true,
                    error = addressSuggest.error,
                    newsError = null
                ) to null
            }
            else -> {
                // Null content or a null suggestion list becomes an empty list, which shows the
                // empty view instead of content.
                val newsUi = (addressSuggest.content?.suggests
                    ?.map(addressSuggestToUiTransformer::invoke)) ?: emptyList()
                val isContentVisible = newsUi.isNotEmpty()
                val isSuggestsEmpty = newsUi.isEmpty()
                val suggestError = addressSuggest.content?.suggestError
                // If saving is already enabled it stays true. If it is disabled and suggestError
                // is non-null, the flag takes suggestError's value. For example, disabled plus
                // suggestError true enables saving, disabled plus false keeps it disabled, and
                // disabled plus null enables it.
                val isSaveAddressEnable =
                    if (previousState.isSaveAddressEnable.not() && suggestError != null) suggestError else true

                previousState.copy(
                    isLoading = false,
                    isContentVisible = isContentVisible,
                    isEmptyVisible = isSuggestsEmpty,
                    addressSuggest = AddressSearchScreen.AddressSuggest(
                        suggests = newsUi,
                        suggestIsError = suggestError ?: false
                    ),
                    isError = false,
                    isSaveAddressEnable = isSaveAddressEnable
                ) to null
            }
        }
    }

    /**
     * Applied on every raw edit, before the debounced AddressChanged arrives.
     */
    override fun processSaveAddressIsEnabled(
        previousState: AddressSearchScreen.ViewState,
        action: SaveAddressIsEnabled
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isSaveAddressEnable = action.isEnabled) to null
    }

    /**
     * Saves the address held in state, which may be typed text or a selected fullAddress. The
     * outcome comes back through saveSearchedAddressState as AddressSaved.
     */
    override fun processSaveAddress(
        previousState: AddressSearchScreen.ViewState,
        action: SaveAddress
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            addressSuggestModel.saveSearchedAddress(previousState.address)
            null
        }
    }

    /**
     * Handles each emission of the save result.
     */
    override fun processAddressSaved(
        previousState: AddressSearchScreen.ViewState,
        action: AddressSaved
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.lceState
        return when {
            state.isLoading -> {
                previousState.copy(
                    isLoading = true,
                    isContentVisible = false,
                    isEmptyVisible = false,
                    isError = false
                ) to null
            }
            // A save failure is shown as a one-shot newsError rather than the full error state, so
            // isError stays false. The view clears it through onNewsErrorShown.
            state.error != null -> {
                previousState.copy(
                    isLoading = false,
                    isContentVisible = false,
                    isEmptyVisible = false,
                    isError = false,
                    newsError = Oneshot(state.error)
                ) to null
            }
            // content is compared with true, so a null or false result falls through to the
            // unchanged branch below.
            state.content == true -> {
                val newState = previousState.copy(isLoading = false, isContentVisible = false, isEmptyVisible = false, isError = false)
                // Tells the model the save result has been consumed before popping the route.
                // router.pop() returns a function, which the second call invokes.
                val command: (() -> ScreenAction?)? = {
                    addressSuggestModel.consumedSaveSearchedAddress()
                    router.pop()()
                    null
                }
                newState to command
            }
            else -> {
                previousState to null
            }
        }
    }

    /**
     * Clears newsError once the view reports it has shown it, so the Oneshot is not shown again.
     */
    override fun processNewsErrorClear(
        previousState: AddressSearchScreen.ViewState,
        action: NewsErrorClear
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(newsError = null) to null
    }

    /**
     * Resets the visibility flags, enables saving and then pops the screen through the router.
     */
    override fun processBackStarted(
        previousState: AddressSearchScreen.ViewState,
        action: BackStarted
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            isEmptyVisible = false,
            isContentVisible = false,
            isError = false,
            isLoading = false,
            isSaveAddressEnable = true
        ) to {
            router.pop()()
            null
        }
    }

    override fun createInitialState() = AddressSearchScreen.ViewState()

    /**
     * All actions pass through actionsReducer, which picks the process method by action type.
     */
    override fun reduceViewState(
        previousState: AddressSearchScreen.ViewState,
        action: ScreenAction
    ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }
}
