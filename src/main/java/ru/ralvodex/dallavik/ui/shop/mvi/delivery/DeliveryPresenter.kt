/*
 * Drives the delivery step of checkout as an MVI presenter: createIntents turns model streams and
 * view events into Action values, and reduceViewState hands each action to the ActionsReducer,
 * which routes it to one of the process methods here. Every process method returns the next
 * ViewState paired with an optional deferred command of type () -> Action?, so model calls and
 * navigation are packaged as lambdas instead of running while the state is computed. ViewState is
 * the only state shared between handlers. A cart update always queues ValidateForm, so form
 * validity is recomputed from the state that update just produced.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModel
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.domain.entities.shoppingcart.containsAlcohol
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen.DeliveryShopUi
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen.View
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.AddressUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformer

/**
 * Combines UI transformers, the shipping model and the router; resourceReader is public because
 * the mapToContent extension below takes it as an argument.
 */
class DeliveryPresenter @Inject constructor(
    private val shippingMethodTransformer: ShippingMethodToShippingMethodUiTransformer,
    private val addressToStringTransformer: AddressToStringTransformer,
    private val shippingModel: ShippingModel,
    val resourceReader: ResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<View, ViewState, Action>(schedulers), ActionReceiver {

    /**
     * Built with this presenter as the receiver, so the reducer's dispatch ends in the process
     * methods below; reduceViewState forwards every action to it.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder().receiver(this).build()

    override fun createIntents(): List<Observable<out Action>> {
        // Kept in a local because the same intent stream is read twice, once paired with the cart
        // and once as the latest value for the alcohol-restriction dialog's positive button.
        val shippingMethodSelected = intent(View::onShippingMethodDialogSelected)
        // Each model stream of LceStateGeneric goes through mapToContent, so reducers receive
        // errors as display strings rather than Throwable.
        return with(shippingModel) {
            // Both withLatestFrom entries emit only after their second source has produced a
            // value, so a dialog selection made before the first cart arrives is dropped. The
            // restriction dialog's positive button replays the last selected method with the
            // alcohol flag forced to false, which lets processShippingMethodDialogSelected skip
            // the alcohol check. Shipping-method and address progress both become
            // ProgressFormUpdated.
            listOf(
                shoppingCartLoadingState
                    .mapToContent(resourceReader)
                    .map { LoadStateUpdated(it) }
                    .withBootstrap { shippingModel.refreshShippingMethods() },
                addressHistory
                    .mapToContent(resourceReader)
                    .map { AddressHistoryUpdated(it) }
                    .withBootstrap { shippingModel.refreshAddressHistory() },
                formSubmittedState
                    .mapToContent(resourceReader)
                    .map { FormSubmitted(it) },
                shippingMethodState
                    .mapToContent(resourceReader)
                    .map { ProgressFormUpdated(it) },
                addressState
                    .mapToContent(resourceReader)
                    .map { ProgressFormUpdated(it) },
                shoppingCart
                    .map { ShoppingCartUpdated(it) },
                shoppingCartLive
                    .map { ShoppingCartLiveUpdated(it) },
                shippingMethods
                    .map { methods -> methods.map(shippingMethodTransformer::invoke) }
                    .map { ShippingMethodsUpdated(it) },
                intent(View::onNextClicked)
                    .map { NextClicked },
                intent(View::onShippingMethodClicked)
                    .map { OpenShippingMethodChooser },
                intent(View::onAddAddressClicked)
                    .map { AddAddress },
                intent(View::onFlatChanged)
                    .map { ChangeFlat(it) },
                intent(View::onFloorChanged)
                    .map { ChangeFloor(it) },
                intent(View::onEntranceChanged)
                    .map { ChangeEntrance(it) },
                intent(View::onAddressChooserClicked)
                    .map { ChooseFromPreviousAddress },
                shippingMethodSelected
                    .withLatestFrom(shoppingCart, BiFunction { shippingMethod: ShippingMethodUi, cart: ShoppingCart ->
                        ShippingMethodDialogSelected(shippingMethod, cart.containsAlcohol())
                    }),
                intent(View::onShippingMethodDialogDismissed)
                    .map { ShippingMethodDialogDismissed },
                intent(View::onHistoryAddressDialogDismissed)
                    .map { HistoryAddressesDialogDismissed },
                intent(View::onHistoryAddressDialogSelected)
                    .map { HistoryAddressesDialogSelected(it) },
                intent(View::onShopChooserClicked)
                    .map { ShopChooserClicked },
                intent(View::onNewsErrorShown)
                    .map { NewsErrorClear },
                intent(View::onRefreshClicked)
                    .map { Refresh },
                intent(View::onDeliveryRestrictionDialogPositiveButton)
                    .withLatestFrom(shippingMethodSelected, BiFunction { _: Any, shippingMethod: ShippingMethodUi ->
                        ShippingMethodDialogSelected(shippingMethod, false)
                    }),
                intent(View::onDeliveryRestrictionDialogDismissed)
                    .map { DeliverRestrictionDialogDismissed }
            )
        }
    }

    /**
     * Replaces the whole method list with the already-transformed UI models.
     */
    override fun processShippingMethodsUpdated(
        previousState: ViewState,
        action: ShippingMethodsUpdated
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(shippingMethodList = action.shippingMethods) to null
    }

    override fun processOpenShippingMethodChooser(
        previousState: ViewState,
        action: OpenShippingMethodChooser
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(isShippingMethodDialogVisible = true) to null
    }

    /**
     * Rebuilds the form from the cart. For an EXPRESS cart, the address section is shown, the
     * store header is hidden and the courier question text is used. For a SELF cart with no
     * delivery shop, the store header is shown but its content stays hidden.
     */
    override fun processShoppingCartUpdated(
        previousState: ViewState,
        action: ShoppingCartUpdated
    ): Pair<ViewState, (() -> Action?)?> {
        val shoppingCart = action.shoppingCart
        val address = shoppingCart.shippingAddress?.fullAddress
        val isCourier = shoppingCart.shippingMethod?.type == ShippingMethodType.COURIER
        val isSelf = shoppingCart.shippingMethod?.type == ShippingMethodType.SELF
        val isExpress = shoppingCart.shippingMethod?.type == ShippingMethodType.EXPRESS
        val deliveryOrExpress = isCourier || isExpress
        // Exhaustive over the enum and null; NONE and a missing method both leave the date-time
        // description empty.
        val message = when(shoppingCart.shippingMethod?.type) {
            ShippingMethodType.SELF -> resourceReader.getString(R.string.shipping_delivery_time_self_question)
            ShippingMethodType.COURIER, ShippingMethodType.EXPRESS -> resourceReader.getString(R.string.shipping_delivery_time_courier_question)
            ShippingMethodType.NONE -> null
            null -> null
        }
        val shop = shoppingCart.deliveryShop?.let { shop ->
            val openingHours = shop.openingHours?.let {
                when {
                    // When start and end are equal, the convenience-shop text is shown instead of
                    // an open-hours range. A shop without opening hours gets a null hours line.
                    it.start == it.end -> resourceReader.getString(R.string.shipping_shop_convenience)
                    else -> resourceReader.getString(R.string.shipping_open_hours_text, it.start, it.end)
                }
            }

            // Only the street of the shop's address is shown; a cart without a delivery shop
            // yields a null deliveryShop.
            DeliveryShopUi(shop.name, shop.address.street, openingHours)
        }

        // Flat, floor and entrance are taken from the cart on every emission, so values typed
        // through the Change actions are overwritten by the next cart update.
        val newState = previousState.copy(
            shippingMethod = shoppingCart.shippingMethod?.let(shippingMethodTransformer::invoke),
            isShoppingCartLoaded = true,
            address = address,
            flat = shoppingCart.shippingAddress?.flat,
            floor = shoppingCart.shippingAddress?.floor,
            entrance = shoppingCart.shippingAddress?.entrance,
            isAddressSectionVisible = deliveryOrExpress,
            isStoreSectionHeaderVisible = isSelf,
            isStoreSectionContentVisible = isSelf && shoppingCart.deliveryShop != null,
            deliveryShop = shop,
            dateTimeDescription = message
        )
        // ValidateForm is queued as a follow-up command so that validation reads this new state,
        // not previousState.
        return newState to actionCommand(ValidateForm)
    }

    override fun processAddAddress(
        previousState: ViewState,
        action: AddAddress
    ): Pair<ViewState, (() -> Action?)?> {
        // prefill flat, floor and entrance
        val route = SparRoute.ShippingAddressSearch(
            HouseZone(
                previousState.flat,
                previousState.entrance,
                previousState.floor
            )
        )
        // push only builds the navigation function; it is called inside the command, so reduction
        // itself never navigates.
        val navigate = router.push(route)
        return previousState to { navigate(); null }
    }

    override fun processValidateForm(
        previousState: ViewState,
        action: ValidateForm
    ): Pair<ViewState, (() -> Action?)?> {
        // COURIER and EXPRESS need a non-null address, SELF needs a delivery shop, and NONE or no
        // method is never valid. For example, a courier cart with a null address gives isValidForm
        // = false.
        val isValid = when (previousState.shippingMethod?.method?.type) {
            ShippingMethodType.COURIER, ShippingMethodType.EXPRESS -> previousState.address != null
            ShippingMethodType.SELF -> previousState.deliveryShop != null
            ShippingMethodType.NONE -> false
            null -> false
        }

        return previousState.copy(isValidForm = isValid) to null
    }

    override fun processRefresh(
        previousState: ViewState,
        action: Refresh
    ): Pair<ViewState, (() -> Action?)?> {
        // State is untouched; reloading is left to shippingModel.initState, whose results come
        // back through the model streams.
        return previousState to { shippingModel.initState(); null }
    }

    /**
     * Handles the submit result that processNextClicked triggers through formSubmittedState.
     */
    override fun processFormSubmitted(
        previousState: ViewState,
        action: FormSubmitted
    ): Pair<ViewState, (() -> Action?)?> = with(previousState) {
        when {
            action.state.isLoading -> copy(isContentProgressVisible = true) to null
            // A null error message becomes an empty string inside the Oneshot, so the view still
            // receives an error event.
            action.state.isError ->  copy(newsError = Oneshot(action.state.error.orEmpty()), isContentProgressVisible = false) to null
            action.state.isContent -> {
                // The pop function is created here but only called by the returned command, after
                // the progress flag has been cleared.
                val redirect = router.pop()
                previousState.copy(isContentProgressVisible = false) to { redirect(); null }
            }
            else -> this to null
        }
    }

    override fun processNextClicked(
        previousState: ViewState,
        action: NextClicked
    ): Pair<ViewState, (() -> Action?)?> = with(previousState) {
        this to {
            // Sends the current address and house zone from view state; the outcome arrives later
            // as FormSubmitted.
            shippingModel.submitDeliveryForm(address, HouseZone(flat, entrance, floor))
            null
        }
    }

    override fun processShoppingCartLiveUpdated(
        previousState: ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<ViewState, (() -> Action?)?> {
        // Forwards the live cart back to the model without changing state.
        return previousState to { shippingModel.shoppingCartLiveUpdate(action.shoppingCartLive); null }
    }

    override fun processProgressFormUpdated(
        previousState: ViewState,
        action: ProgressFormUpdated
    ): Pair<ViewState, (() -> Action?)?> = with(previousState) {
        when {
            // Shipping-method and address updates share this handler, so either one in progress
            // sets isContentProgressVisible.
            action.state.isLoading -> copy(isContentProgressVisible = true) to null
            action.state.isError ->  copy(newsError = Oneshot(action.state.error.orEmpty()), isContentProgressVisible = false) to null
            // Content hides the progress indicator without touching any other field.
            action.state.isContent -> copy(isContentProgressVisible = false) to null
            else -> this to null
        }
    }

    override fun processAddressHistoryUpdated(
        previousState: ViewState,
        action: AddressHistoryUpdated
    ): Pair<ViewState, (() -> Action?)?> {
        with(action.addresses) {
            return when {
                // While history is loading, the chooser is disabled so an empty or stale list
                // cannot be opened.
                isLoading -> previousState.copy(isAddressHistoryLoading = true, isAddressHistoryEnabled = false) to null
                isError -> previousState.copy(
                    newsError = Oneshot(error.orEmpty()),
                    isAddressHistoryLoading = false,
                    isAddressHistoryEnabled = false
                ) to null
                else -> {
                    // A null content becomes an empty list. isAddressHistoryEnabled is true only for a
                    // non-empty, non-null list.
                    val addresses = content?.map {
                        // Pairs the display string with an Address rebuilt from the stored flat,
                        // entrance, floor and full address.
                        AddressUi(addressToStringTransformer(it), Address(HouseZone(it.flat, it.entrance, it.floor), it.fullAddress))
                    } ?: listOf()
                    previousState.copy(
                        addressUiList = addresses,
                        isAddressHistoryLoading = false,
                        isAddressHistoryEnabled = content?.isNotEmpty() == true
                    ) to null
                }
            }
        }
    }

    override fun processChangeFlat(
        previousState: ViewState,
        action: ChangeFlat
    ): Pair<ViewState, (() -> Action?)?> {
        // Flat, floor and entrance exist only in view state until submitted or used to prefill the
        // address search.
        return previousState.copy(flat = action.flat) to null
    }

    override fun processChangeFloor(
        previousState: ViewState,
        action: ChangeFloor
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(floor = action.floor) to null
    }

    override fun processChangeEntrance(
        previousState: ViewState,
        action: ChangeEntrance
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(entrance = action.entrance) to null
    }

    override fun processChooseFromPreviousAddress(
        previousState: ViewState,
        action: ChooseFromPreviousAddress
    ): Pair<ViewState, (() -> Action?)?> {
        // Only opens the history dialog; the list comes from processAddressHistoryUpdated.
        return previousState.copy(isHistoryAddressDialogVisible = true) to null
    }

    override fun processDeliverRestrictionDialogDismissed(
        previousState: ViewState,
        action: DeliverRestrictionDialogDismissed
    ): Pair<ViewState, (() -> Action?)?> {
        // Hides the alcohol restriction dialog without changing the shipping method.
        return previousState.copy(isAlcoholDeliveryRestrictionDialogVisible = false) to null
    }

    override fun processDeliverRestrictionDialogPositiveButton(
        previousState: ViewState,
        action: DeliverRestrictionDialogPositiveButton
    ): Pair<ViewState, (() -> Action?)?> {
        // Hides the alcohol restriction dialog in the same way as dismissal.
        return previousState.copy(isAlcoholDeliveryRestrictionDialogVisible = false) to null
    }

    override fun processShippingMethodDialogDismissed(
        previousState: ViewState,
        action: ShippingMethodDialogDismissed
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(isShippingMethodDialogVisible = false) to null
    }

    override fun processHistoryAddressesDialogDismissed(
        previousState: ViewState,
        action: HistoryAddressesDialogDismissed
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(isHistoryAddressDialogVisible = false) to null
    }

    override fun processNewsErrorClear(
        previousState: ViewState,
        action: NewsErrorClear
    ): Pair<ViewState, (() -> Action?)?> {
        // Clears the one-shot error after the view reports it has been shown, so it is not shown
        // again.
        return previousState.copy(newsError = null) to null
    }

    override fun processLoadStateUpdated(
        previousState: ViewState,
        action: LoadStateUpdated
    ): Pair<ViewState, (() -> Action?)?> {
        // Stores the cart loading state unchanged as the screen's content state.
        return previousState.copy(contentState = action.loading) to null
    }

    override fun processHistoryAddressesDialogSelected(
        previousState: ViewState,
        action: HistoryAddressesDialogSelected
    ): Pair<ViewState, (() -> Action?)?> = with(previousState) {
        // Only the address line is set right away; flat, floor and entrance are left unchanged in
        // this state.
        val addresses = copy(address = action.address.location)

        addresses to {
            // Persists the chosen history address through the model, which may later emit a cart
            // update that overwrites the form.
            shippingModel.saveAddress(action.address)
            null
        }
    }

    override fun processShopChooserClicked(
        previousState: ViewState,
        action: ShopChooserClicked
    ): Pair<ViewState, (() -> Action?)?> {
        // Navigates to shop selection when the command runs.
        val navigate = router.push(SparRoute.PickupShop)
        return previousState to { navigate(); null }
    }

    /**
     * If the cart contains alcohol, any method other than SELF only opens the restriction dialog.
     * For example, choosing COURIER for such a cart changes nothing but that flag, while choosing
     * SELF continues. Choosing the method already set is a no-op, so the model is only asked to
     * update on a real change. This handler does not change isShippingMethodDialogVisible.
     */
    override fun processShippingMethodDialogSelected(
        previousState: ViewState,
        action: ShippingMethodDialogSelected
    ): Pair<ViewState, (() -> Action?)?> = with(previousState) {
        val newMethod = action.shippingMethod.method.type
        if (action.isShoppingCartContainsAlcohol && newMethod != ShippingMethodType.SELF) {
            copy(isAlcoholDeliveryRestrictionDialogVisible = true) to null
        } else {
            // Compares the type from the current UI model; a missing current method never matches,
            // so the first choice always triggers an update.
            val currentMethod = shippingMethod?.method?.type
            if (currentMethod != newMethod) {
                previousState to {
                    shippingModel.updateShippingMethod(newMethod)
                    null
                }
            } else {
                previousState to null
            }
        }
    }

    override fun createInitialState(): ViewState {
        // Starts from the default ViewState; the cart and method lists fill it in as the model
        // streams emit.
        return ViewState()
    }

    override fun reduceViewState(
        previousState: ViewState,
        action: Action
    ): Pair<ViewState, (() -> Action?)?> {
        // Every action, from the model or the view, goes through this single reducer entry point.
        return actionsReducer.reduce(previousState, action)
    }
}

/**
 * Keeps the loading flag and content, and turns the error into the text shown to the user.
 */
private fun <T> Observable<LceStateGeneric<T, Throwable>>.mapToContent(resourceReader: ResourceReader): Observable<LceStateGeneric<T, String>> =
    map { it.toLceStateUi(resourceReader) }
