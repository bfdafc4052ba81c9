/*
 * Turns the shipping model's state streams and the screen's user events into Actions, folds each
 * Action into an immutable ViewState, and returns a deferred command for side effects such as
 * navigation or model calls. Data enters through createIntents. reduceViewState hands each Action
 * to actionsReducer, which calls the matching process method below. Steps that change the date,
 * time, history address or cart hand ValidateForm on as their follow-up, so isValidForm is
 * recomputed after them, and processNextClicked does nothing while it is false. The last cart
 * reduced is also kept in a field, so a later dialog confirmation can read its items.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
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
import ru.ralvodex.dallavik.domain.entities.shoppingcart.containsAlcohol
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen.View
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.AddressUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.LocalDateToShippingDateUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingTimeToShippingTimeUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer

// References to the view intents the presenter subscribes to
private val shopChooserClickedProperty = ShippingScreen.View::onShopChooserClicked

private val newsErrorShownProperty = ShippingScreen.View::onNewsErrorShown

private val refreshClickedProperty = ShippingScreen.View::onRefreshClicked

private val unavailableProductsDeletedProperty = ShippingScreen.View::onUnavailableProductsDeleted

private val alcoholProductsDeletedProperty = ShippingScreen.View::onAlcoholProductsDeleted

private val unavailableProductsDismissedProperty = ShippingScreen.View::onUnavailableProductsDismissed

private val goToShoppingCartClickedProperty = ShippingScreen.View::onGoToShoppingCartClicked

private val minPriceConfirmedProperty = ShippingScreen.View::onMinPriceConfirmed

private val historyAddressDialogSelectedProperty = ShippingScreen.View::onHistoryAddressDialogSelected

/**
 * Delivery step of the checkout: the way of getting the order, the address or pickup shop, and
 * the date and time slot. Each intent becomes an Action, and each Action is reduced by the
 * matching process method through ActionsReducer; side effects run in the returned commands.
 */
class ShippingPresenter @Inject constructor(
    private val localDateToShippingDateUiTransformer: LocalDateToShippingDateUiTransformer,
    private val shippingTimeToShippingTimeUiTransformer: ShippingTimeToShippingTimeUiTransformer,
    private val shippingMethodToShippingMethodUiTransformer: ShippingMethodToShippingMethodUiTransformer,
    private val cartItemToUnavailableProductTransformer: CartItemToUnavailableProductTransformer,
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val addressToStringTransformer: AddressToStringTransformer,
    val shippingModel: ShippingModel,
    val resourceReader: ResourceReader,
    private val analyticsService: AnalyticsService,
    private val router: Router<SparRoute, RouteContext>,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<View, ViewState, Action>(schedulers), ActionReceiver {

    /**
     * Built with this presenter as its ActionReceiver; reduceViewState forwards every action to
     * it, so adding an Action means adding a process method here too.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The cart last reduced, read when a dialog result needs the cart's items.
     */
    private var shoppingCart: ShoppingCart? = null

    /**
     * Every stream in the list ends as an Action. The withLatestFrom joins pair an event with the
     * latest value of another stream and, as in RxJava, drop events that come before that other
     * stream has emitted anything. So a Next click or a method pick before the first cart produces
     * no Action. An alcohol deletion result that comes before any method pick produces none
     * either. shippingMethodSelected is one stream used twice: once with the cart for the dialog
     * action, and once with the alcohol deletion result.
     */
    override fun createIntents(): List<Observable<out Action>> {
        // The last method picked in the dialog: once alcohol products are removed for it, the
        // model is asked to switch to that method.
        val shippingMethodSelected = intent(View::onShippingMethodDialogSelected)
        // Model streams come first and are turned into reducer actions through toLceStateUi. The
        // view events follow, each mapped to one Action object or data class.
        return listOf(
            shippingModel.shoppingCartLoadingState
                .map { LoadStateUpdated(it.toLceStateUi(resourceReader)) }
                .withBootstrap {
                    // Sends the step-2 analytics event, then asks the model to initialise. The
                    // cart's loading progress comes back through shoppingCartLoadingState as
                    // LoadStateUpdated.
                    analyticsService.sendEvent(Event.EVENT_SHOP_CREATE_ORDER_STEP_2)
                    shippingModel.initState()
                },
            shippingModel.shippingMethodState
                .map { ProgressFormUpdated(it.toLceStateUi(resourceReader)) },
            shippingModel.addressState
                .map { ProgressFormUpdated(it.toLceStateUi(resourceReader)) },
            shippingModel.formSubmittedState
                .map { FormSubmitted(it.toLceStateUi(resourceReader)) },
            shippingModel.addressHistory
                .map { AddressHistoryUpdated(it.toLceStateUi(resourceReader)) }
                .withBootstrap { shippingModel.refreshAddressHistory() },
            shippingModel.shippingDateTime
                .map { state ->
                    val dates = state.content
                    // Only a content state with a non-null map becomes ShippingDatesUpdated.
                    // Loading, error and null content all take the else branch.
                    if (state.isContent && dates != null) {
                        // Sorting the keys puts the date list in ascending order. For example,
                        // keys {12th, 10th} give the list [10th, 12th].
                        val sortedDates = dates.keys.sorted()
                        // Each date maps to its converted time slots. A key whose value is null
                        // gets an empty list through orEmpty, so the chooser for that date stays
                        // closed.
                        ShippingDatesUpdated(
                            dates = sortedDates.map(localDateToShippingDateUiTransformer::invoke),
                            times = sortedDates.associateWith { date ->
                                dates[date].orEmpty().map(shippingTimeToShippingTimeUiTransformer::invoke)
                            }
                        )
                    } else {
                        // The content is swapped for Unit, so only the loading flag and the error
                        // reach processShippingDateTimeLoading.
                        ShippingDateTimeLoading(
                            LceStateGeneric(state.isLoading, Unit, state.error)
                                .toLceStateUi(resourceReader)
                        )
                    }
                },
            shippingModel.shippingMethods
                .map { methods -> ShippingMethodsUpdated(methods.map(shippingMethodToShippingMethodUiTransformer::invoke)) },
            shippingModel.shoppingCart
                .map { ShoppingCartUpdated(it) },
            shippingModel.shoppingCartLive
                .map { ShoppingCartLiveUpdated(it) },
            shippingModel.unavailableProductsDeleted
                .map { state ->
                    val cart = state.content
                    // A cart in the content means the deletion finished, and the flow goes on to
                    // the next step. Any other state only drives the progress overlay.
                    if (state.isContent && cart != null) UnavailableProductsDeleted(cart)
                    else ProgressFormUpdated(LceStateGeneric(state.isLoading, Unit, state.error).toLceStateUi(resourceReader))
                },
            shippingModel.alcoholProductsDeleted
                .filter { it.isContent }
                .withLatestFrom(shippingMethodSelected, BiFunction { _: Any, method: ShippingMethodUi ->
                    AlcoholProductsDeleted(method)
                }),
            shippingModel.alcoholProductsDeleted
                .filter { !it.isContent }
                .map { ProgressFormUpdated(LceStateGeneric(it.isLoading, Unit, it.error).toLceStateUi(resourceReader)) },
            intent(View::onNextClicked)
                .withLatestFrom(shippingModel.shoppingCart, BiFunction { _: Unit, cart: ShoppingCart -> NextClicked(cart) }),
            intent(View::onShippingMethodClicked).map { OpenShippingMethodChooser },
            shippingMethodSelected
                .withLatestFrom(shippingModel.shoppingCart, BiFunction { method: ShippingMethodUi, cart: ShoppingCart ->
                    ShippingMethodDialogSelected(method, cart)
                }),
            intent(View::onShippingMethodDialogDismissed).map { ShippingMethodDialogDismissed },
            intent(View::onAddAddressClicked).map { AddAddress },
            intent(View::onAddressChooserClicked).map { ChooseFromPreviousAddress },
            intent { historyAddressDialogSelectedProperty.get(it) }.map { HistoryAddressesDialogSelected(it) },
            intent(View::onHistoryAddressDialogDismissed).map { HistoryAddressesDialogDismissed },
            intent(View::onFlatChanged).map { ChangeFlat(it) },
            intent(View::onFloorChanged).map { ChangeFloor(it) },
            intent(View::onEntranceChanged).map { ChangeEntrance(it) },
            intent(View::onDateClicked).map { OpenDateChooser },
            intent(View::onDateDialogSelected).map { DateDialogSelected(it) },
            intent(View::onDateDialogDismissed).map { DateDialogDismissed },
            intent(View::onTimeClicked).map { OpenTimeChooser },
            intent(View::onTimeDialogSelected).map { TimeDialogSelected(it) },
            intent(View::onTimeDialogDismissed).map { TimeDialogDismissed },
            intent { shopChooserClickedProperty.get(it) }.map { ShopChooserClicked },
            intent { newsErrorShownProperty.get(it) }.map { NewsErrorClear },
            intent { refreshClickedProperty.get(it) }.map { Refresh },
            intent { unavailableProductsDeletedProperty.get(it) }.map { UnavailableProductsNeedDelete },
            intent { alcoholProductsDeletedProperty.get(it) }.map { AlcoholProductsNeedDelete },
            intent { unavailableProductsDismissedProperty.get(it) }.map { UnavailableProductsDismissed },
            intent { goToShoppingCartClickedProperty.get(it) }.map { GoToShoppingCartClicked },
            intent { minPriceConfirmedProperty.get(it) }.map { MinPriceConfirmed }
        )
    }

    /**
     * isValidForm starts false, so Next is ignored until the first ValidateForm.
     * isCartContainsEnoughProducts starts true, so the minimum-sum dialog cannot appear before a
     * cart arrives. Fields not named here take the ViewState constructor defaults.
     */
    override fun createInitialState(): ViewState = ViewState(
        isValidForm = false,
        isShippingMethodDialogVisible = false,
        shippingMethod = null,
        isCartContainsEnoughProducts = true,
        shippingMethodList = emptyList(),
        isDateDialogVisible = false,
        shippingDateUi = null,
        shippingDateUiList = emptyList(),
        isTimeDialogVisible = false,
        shippingTimeUi = null,
        shippingTimeUiMap = emptyMap(),
        isDateTimeLoading = false,
        address = null,
        isMinPriceDialogVisible = false,
        minPrice = null,
        unavailableProductsDialogState = ShippingScreen.UnavailableProductsDialogState()
    )

    /**
     * The reducer returns the new state together with a command. The command's Action, if it
     * yields one, is reduced in turn.
     */
    override fun reduceViewState(previousState: ViewState, action: Action): Pair<ViewState, (() -> Action?)?> =
        actionsReducer.reduce(previousState, action)

    /**
     * Flat, entrance and floor as typed on the form; blank fields count as missing.
     */
    fun toHouseZone(state: ViewState): HouseZone =
        HouseZone(state.flat?.takeIf { it.isNotBlank() }, state.entrance?.takeIf { it.isNotBlank() }, state.floor?.takeIf { it.isNotBlank() })

    /**
     * Loading shows the progress overlay. An error hides it and posts a one-shot message. Content
     * sends the continue event, with the delivery type and day, and moves to the next step.
     */
    override fun processFormSubmitted(previousState: ViewState, action: FormSubmitted): Pair<ViewState, () -> Action?> =
        with(action.state) {
            when {
                isLoading -> previousState.copy(isContentProgressVisible = true) to NO_ACTION
                isError -> previousState.copy(isContentProgressVisible = false, newsError = Oneshot(error.orEmpty())) to NO_ACTION
                else -> {
                    analyticsService.sendEvent(
                        Event.EVENT_SHOP_CREATE_ORDER_STEP_2_CONTINUE,
                        mapOf(
                            "delivery_type" to previousState.shippingMethod.toEvent(),
                            "delivery_day" to previousState.shippingDateUi.toEvent(previousState.shippingDateUiList)
                        )
                    )
                    // The replacement options step comes next, and it leads to the order summary.
                    val next = router.push(SparRoute.ReplacementOptionsShoppingCart)
                    // router.push returns a callable, which is invoked as next() elsewhere in this
                    // class. Here it is handed to FormSubmittedCommand rather than called, so the
                    // navigation runs with the command and not during reduction.
                    previousState.copy(isContentProgressVisible = false) to FormSubmittedCommand(next, null).asAction()
                }
            }
        }

    /**
     * Shared by the method, address and product-deletion streams. Only the overlay and the error
     * change; any content is ignored.
     */
    override fun processProgressFormUpdated(previousState: ViewState, action: ProgressFormUpdated): Pair<ViewState, () -> Action?> =
        with(action.state) {
            when {
                isLoading -> previousState.copy(isContentProgressVisible = true) to NO_ACTION
                isError -> previousState.copy(isContentProgressVisible = false, newsError = Oneshot(error.orEmpty())) to NO_ACTION
                else -> previousState.copy(isContentProgressVisible = false) to NO_ACTION
            }
        }

    /**
     * Courier and express need an address, pickup a chosen shop; a date and a time slot are needed
     * in every case.
     */
    override fun processValidateForm(previousState: ViewState, action: ValidateForm): Pair<ViewState, () -> Action?> {
        // A null or NONE method can never be valid. For example, COURIER with an address of only
        // spaces fails isNullOrBlank, and SELF with no shop chosen fails too.
        val isPlaceValid = when (previousState.shippingMethod?.method?.type) {
            ShippingMethodType.COURIER, ShippingMethodType.EXPRESS -> !previousState.address.isNullOrBlank()
            ShippingMethodType.SELF -> previousState.deliveryShop != null
            else -> false
        }
        // All three parts must hold. A valid courier address without a time slot still leaves
        // isValidForm false.
        val isValid = isPlaceValid &&
            previousState.shippingDateUi != null &&
            previousState.shippingTimeUi != null
        // Only the flag changes and nothing follows, so a ValidateForm can never start another
        // ValidateForm.
        return previousState.copy(isValidForm = isValid) to NO_ACTION
    }

    override fun processOpenShippingMethodChooser(previousState: ViewState, action: OpenShippingMethodChooser): Pair<ViewState, () -> Action?> =
        previousState.copy(isShippingMethodDialogVisible = true) to NO_ACTION

    /**
     * The analytics event is sent during reduction, while the navigation is left to
     * AddAddressCommand.
     */
    override fun processAddAddress(previousState: ViewState, action: AddAddress): Pair<ViewState, () -> Action?> {
        analyticsService.sendEvent(Event.EVENT_SHOP_CREATE_ORDER_SELECT_ADDRESS)
        // The address search opens with the flat, entrance and floor typed so far.
        val navigate = router.push(SparRoute.ShippingAddressSearch(toHouseZone(previousState)))
        // The state stays as it is; the search screen's result comes back through the model's
        // streams.
        return previousState to AddAddressCommand(navigate, null).asAction()
    }

    /**
     * The flat, floor and entrance edits only store the text. processValidateForm never reads
     * these fields, so no ValidateForm follows them.
     */
    override fun processChangeFlat(previousState: ViewState, action: ChangeFlat): Pair<ViewState, () -> Action?> =
        previousState.copy(flat = action.flat) to NO_ACTION

    override fun processChangeFloor(previousState: ViewState, action: ChangeFloor): Pair<ViewState, () -> Action?> =
        previousState.copy(floor = action.floor) to NO_ACTION

    override fun processChangeEntrance(previousState: ViewState, action: ChangeEntrance): Pair<ViewState, () -> Action?> =
        previousState.copy(entrance = action.entrance) to NO_ACTION

    /**
     * isAddressHistoryEnabled is true only after a non-empty history has loaded. A click while the
     * history is loading, has failed or is empty leaves the dialog closed.
     */
    override fun processChooseFromPreviousAddress(previousState: ViewState, action: ChooseFromPreviousAddress): Pair<ViewState, () -> Action?> =
        previousState.copy(isHistoryAddressDialogVisible = previousState.isAddressHistoryEnabled) to NO_ACTION

    /**
     * While there are no dates, for example during loading or after an empty reply, the click does
     * nothing.
     */
    override fun processOpenDateChooser(previousState: ViewState, action: OpenDateChooser): Pair<ViewState, () -> Action?> =
        previousState.copy(isDateDialogVisible = previousState.shippingDateUiList.isNotEmpty()) to NO_ACTION

    /**
     * The time slots belong to a date, so the chooser opens only once a date is chosen.
     */
    override fun processOpenTimeChooser(previousState: ViewState, action: OpenTimeChooser): Pair<ViewState, () -> Action?> {
        val date = previousState.shippingDateUi?.date
        // A date that is not a key, or that maps to an empty list, gives hasTimes false.
        val hasTimes = date != null && !previousState.shippingTimeUiMap[date].isNullOrEmpty()
        return previousState.copy(isTimeDialogVisible = hasTimes) to NO_ACTION
    }

    /**
     * With alcohol in the cart only pickup is allowed: picking another way asks first to remove
     * the alcohol products. Picking the method already set changes nothing.
     */
    override fun processShippingMethodDialogSelected(previousState: ViewState, action: ShippingMethodDialogSelected): Pair<ViewState, () -> Action?> {
        val newType = action.shippingMethod.method.type
        // Every return below starts from this copy, so the method dialog closes whichever branch
        // is taken.
        val hidden = previousState.copy(isShippingMethodDialogVisible = false)
        // The alcohol check comes before the same-method check. Picking COURIER again while
        // COURIER is already set still shows the removal dialog if the cart holds alcohol.
        if (newType != ShippingMethodType.SELF && action.shoppingCart.containsAlcohol()) {
            // A null item list counts as empty. Each alcohol item is shown with the cart's
            // currency.
            val alcoholProducts = action.shoppingCart.items.orEmpty()
                .filter { it.isAlcohol }
                .map { cartItemToUnavailableProductTransformer(it, action.shoppingCart.currency) }
            return hidden.copy(
                unavailableProductsDialogState = ShippingScreen.UnavailableProductsDialogState(
                    isVisible = true,
                    title = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_title),
                    description = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_description),
                    backButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_negative_button),
                    removeButtonText = resourceReader.getString(R.string.shopping_cart_delete_product_dialog_delete),
                    unavailableProducts = alcoholProducts,
                    isAlcoholState = true
                )
            ) to NO_ACTION
        }
        // Returning here skips the analytics event and the command. In this class, shippingMethod
        // is only ever set from a cart, in processShoppingCartUpdated.
        if (newType == previousState.shippingMethod?.method?.type) return hidden to NO_ACTION
        // SELF is reported with the same event as a click on the shop chooser.
        if (newType == ShippingMethodType.SELF) analyticsService.sendEvent(Event.EVENT_SHOP_CREATE_ORDER_SELECT_SHOP)
        // The change is left to ShippingMethodDialogSelectedCommand. The state keeps the old
        // method until a cart with the new one is reduced.
        return hidden to ShippingMethodDialogSelectedCommand(null, this, newType).asAction()
    }

    override fun processShippingMethodDialogDismissed(previousState: ViewState, action: ShippingMethodDialogDismissed): Pair<ViewState, () -> Action?> =
        previousState.copy(isShippingMethodDialogVisible = false) to NO_ACTION

    /**
     * A new date keeps the chosen time only when that slot is offered on the new date too.
     */
    override fun processDateDialogSelected(previousState: ViewState, action: DateDialogSelected): Pair<ViewState, () -> Action?> {
        // A date with no entry in the map gives an empty list, which disables the time field
        // below.
        val times = previousState.shippingTimeUiMap[action.date.date].orEmpty()
        // Membership uses equality of the whole ShippingTimeUi, while processShippingDatesUpdated
        // compares only .time. For example, if 10–12 is chosen and the new date offers [10–12,
        // 14–16], it is kept; if it offers only [14–16], the time becomes null.
        val time = previousState.shippingTimeUi?.takeIf { it in times }
        // ValidateForm follows because dropping the time can make a valid form invalid.
        return previousState.copy(
            isDateDialogVisible = false,
            shippingDateUi = action.date,
            shippingTimeUi = time,
            isTimeEnabled = times.isNotEmpty(),
            isDateTimeEdited = true
        ) to actionCommand(ValidateForm)
    }

    override fun processDateDialogDismissed(previousState: ViewState, action: DateDialogDismissed): Pair<ViewState, () -> Action?> =
        previousState.copy(isDateDialogVisible = false) to NO_ACTION

    /**
     * Storing the time can complete the form, so ValidateForm follows.
     */
    override fun processTimeDialogSelected(previousState: ViewState, action: TimeDialogSelected): Pair<ViewState, () -> Action?> =
        previousState.copy(
            isTimeDialogVisible = false,
            shippingTimeUi = action.time,
            isDateTimeEdited = true
        ) to actionCommand(ValidateForm)

    override fun processTimeDialogDismissed(previousState: ViewState, action: TimeDialogDismissed): Pair<ViewState, () -> Action?> =
        previousState.copy(isTimeDialogVisible = false) to NO_ACTION

    /**
     * The state is left as it is; the action and the presenter go to
     * ShoppingCartLiveUpdatedCommand.
     */
    override fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState, () -> Action?> =
        previousState to ShoppingCartLiveUpdatedCommand(null, this, action).asAction()

    /**
     * Fills the form from the cart. The date and time slots depend on the way of getting the order,
     * so they are asked for again whenever that way changes (and on the first cart).
     */
    override fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, () -> Action?> {
        val cart = action.shoppingCart
        // processUnavailableProductsNeedDelete later reads the cart's items from this field.
        shoppingCart = cart
        val type = cart.shippingMethod?.type
        val isDelivery = type == ShippingMethodType.COURIER || type == ShippingMethodType.EXPRESS
        val isSelf = type == ShippingMethodType.SELF
        // With no real method, the date and time section is hidden and no date and time refresh is
        // asked for.
        val hasMethod = type != null && type != ShippingMethodType.NONE
        val shop = cart.deliveryShop?.let { shop ->
            val openingHours = shop.openingHours?.let {
                // Equal start and end hours show the convenience text instead of a range. For
                // example, 08:00–08:00 gives the convenience text, and 08:00–22:00 gives the
                // formatted range.
                if (it.start == it.end) resourceReader.getString(R.string.shipping_shop_convenience)
                else resourceReader.getString(R.string.shipping_open_hours_text, it.start, it.end)
            }
            ShippingScreen.DeliveryShopUi(shop.name, shop.address.street, openingHours)
        }
        // NONE or a null method gives no question text.
        val description = when (type) {
            ShippingMethodType.SELF -> resourceReader.getString(R.string.shipping_delivery_time_self_question)
            ShippingMethodType.COURIER, ShippingMethodType.EXPRESS -> resourceReader.getString(R.string.shipping_delivery_time_courier_question)
            else -> null
        }
        // The cart's own date and time are taken while the user has not chosen others.
        val cartDate = cart.shippingDateTime?.date?.let(localDateToShippingDateUiTransformer::invoke)
        val cartTime = cart.shippingDateTime?.time?.let(shippingTimeToShippingTimeUiTransformer::invoke)
        // A missing price or discount counts as zero. For example, a price of 1000 with a discount
        // of 150 gives 850, which is below a minimum of 900, so isCartContainsEnoughProducts
        // becomes false.
        val total = (cart.totalPrice?.amount ?: BigDecimal.ZERO) - (cart.discountTotalPrice?.amount ?: BigDecimal.ZERO)
        // The first cart counts as a change because isShoppingCartLoaded is still false. When the
        // method changes, the cart's date and time replace the user's choice, even with null.
        // Otherwise the user's choice is kept and falls back to the cart's value.
        val isMethodChanged = previousState.shippingMethod?.method?.type != type || !previousState.isShoppingCartLoaded
        // The address always comes from the cart. The flat, floor and entrance keep whatever the
        // user typed and take the cart's values only where nothing was typed.
        val newState = previousState.copy(
            shippingMethod = cart.shippingMethod?.let(shippingMethodToShippingMethodUiTransformer::invoke),
            isShoppingCartLoaded = true,
            address = cart.shippingAddress?.fullAddress,
            flat = previousState.flat ?: cart.shippingAddress?.flat,
            floor = previousState.floor ?: cart.shippingAddress?.floor,
            entrance = previousState.entrance ?: cart.shippingAddress?.entrance,
            isAddressSectionVisible = isDelivery,
            isStoreSectionHeaderVisible = isSelf,
            isStoreSectionContentVisible = isSelf && shop != null,
            deliveryShop = shop,
            dateTimeDescription = description,
            isDateTimeVisible = hasMethod,
            shippingDateUi = if (isMethodChanged) cartDate else previousState.shippingDateUi ?: cartDate,
            shippingTimeUi = if (isMethodChanged) cartTime else previousState.shippingTimeUi ?: cartTime,
            isCartContainsEnoughProducts = total >= cart.minTotalPrice.amount,
            minPrice = moneyToTextTransformer.format(cart.minTotalPrice.amount, cart.currency)
        )
        // ValidateForm always follows. The date and time are refreshed only when the method
        // changed to a real one.
        return newState to ShoppingCartUpdatedCommand(ValidateForm, isMethodChanged && hasMethod, this).asAction()
    }

    override fun processShippingMethodsUpdated(previousState: ViewState, action: ShippingMethodsUpdated): Pair<ViewState, () -> Action?> =
        previousState.copy(shippingMethodList = action.shippingMethods) to NO_ACTION

    /**
     * The cart's loading state drives the whole screen's content state.
     */
    override fun processLoadStateUpdated(previousState: ViewState, action: LoadStateUpdated): Pair<ViewState, () -> Action?> =
        previousState.copy(contentState = action.loading) to NO_ACTION

    /**
     * A chosen date or time that is no longer offered is dropped.
     */
    override fun processShippingDatesUpdated(previousState: ViewState, action: ShippingDatesUpdated): Pair<ViewState, () -> Action?> {
        // The selection is matched by .date alone, so a rebuilt UI object for the same day keeps
        // it.
        val date = previousState.shippingDateUi?.takeIf { selected -> action.dates.any { it.date == selected.date } }
        // With no kept date there are no times, so the time selection below is dropped as well.
        val times = date?.let { action.times[it.date] }.orEmpty()
        // For example, if 14–16 was chosen and the kept date now offers only [10–12], the time
        // becomes null.
        val time = previousState.shippingTimeUi?.takeIf { selected -> times.any { it.time == selected.time } }
        // ValidateForm follows because a dropped date or time can invalidate the form.
        return previousState.copy(
            shippingDateUiList = action.dates,
            shippingTimeUiMap = action.times,
            shippingDateUi = date,
            shippingTimeUi = time,
            isDateTimeLoading = false,
            isDateEnabled = action.dates.isNotEmpty(),
            isTimeEnabled = times.isNotEmpty()
        ) to actionCommand(ValidateForm)
    }

    override fun processShippingDateTimeLoading(previousState: ViewState, action: ShippingDateTimeLoading): Pair<ViewState, () -> Action?> =
        with(action.state) {
            when {
                // Both pickers are disabled while loading. They are enabled again by
                // processShippingDatesUpdated.
                isLoading -> previousState.copy(isDateTimeLoading = true, isDateEnabled = false, isTimeEnabled = false) to NO_ACTION
                isError -> previousState.copy(isDateTimeLoading = false, newsError = Oneshot(error.orEmpty())) to NO_ACTION
                else -> previousState.copy(isDateTimeLoading = false) to NO_ACTION
            }
        }

    /**
     * A cart below the minimum sum is not sent: the minimum is shown instead. A cart with
     * unavailable products asks first to remove them. Otherwise the form goes to the model.
     */
    override fun processNextClicked(previousState: ViewState, action: NextClicked): Pair<ViewState, () -> Action?> {
        val date = previousState.shippingDateUi?.date
        val time = previousState.shippingTimeUi?.time
        // With an invalid form or no date or time, the click is ignored with no message.
        if (!previousState.isValidForm || date == null || time == null) return previousState to NO_ACTION
        // The minimum-sum check comes before the availability check, so a cart that is too small
        // never shows the unavailable-products dialog.
        if (!previousState.isCartContainsEnoughProducts) {
            return previousState.copy(isMinPriceDialogVisible = true) to NO_ACTION
        }
        val cart = action.shoppingCart
        // Availability is read from the cart joined in createIntents at click time, not from the
        // shoppingCart field.
        val unavailable = cart.items.orEmpty().filter { !it.isAvailable }
        // Removing from this dialog leads to processUnavailableProductsNeedDelete, and going back
        // leads to the cart screen.
        if (unavailable.isNotEmpty()) {
            return previousState.copy(
                unavailableProductsDialogState = ShippingScreen.UnavailableProductsDialogState(
                    isVisible = true,
                    title = resourceReader.getString(R.string.dear_customers),
                    description = resourceReader.getString(R.string.not_available_products_message),
                    backButtonText = resourceReader.getString(R.string.shipping_go_to_cart),
                    removeButtonText = resourceReader.getString(R.string.shopping_cart_delete_product_dialog_delete),
                    unavailableProducts = unavailable.map { cartItemToUnavailableProductTransformer(it, cart.currency) },
                    isAlcoholState = false
                )
            ) to NO_ACTION
        }
        // A null address is sent as an empty value. The whole previous state goes to the command
        // along with the checked date and time.
        return previousState to NextClickedCommand(null, this, previousState.address.orEmpty(), previousState, date, time).asAction()
    }

    /**
     * The picked history address replaces the address and all three house-zone fields, so fields
     * it lacks become null. ValidateForm is handed to the command.
     */
    override fun processHistoryAddressesDialogSelected(previousState: ViewState, action: HistoryAddressesDialogSelected): Pair<ViewState, () -> Action?> =
        previousState.copy(
            isHistoryAddressDialogVisible = false,
            address = action.address.location,
            flat = action.address.houseZone.flat,
            entrance = action.address.houseZone.entrance,
            floor = action.address.houseZone.floor
        ) to HistoryAddressesDialogSelectedCommand(ValidateForm, this, action).asAction()

    override fun processHistoryAddressesDialogDismissed(previousState: ViewState, action: HistoryAddressesDialogDismissed): Pair<ViewState, () -> Action?> =
        previousState.copy(isHistoryAddressDialogVisible = false) to NO_ACTION

    /**
     * Loading and errors both disable the history chooser. An error also posts a one-shot message.
     */
    override fun processAddressHistoryUpdated(previousState: ViewState, action: AddressHistoryUpdated): Pair<ViewState, () -> Action?> =
        with(action.addresses) {
            when {
                isLoading -> previousState.copy(isAddressHistoryLoading = true, isAddressHistoryEnabled = false) to NO_ACTION
                isError -> previousState.copy(
                    isAddressHistoryLoading = false,
                    isAddressHistoryEnabled = false,
                    newsError = Oneshot(error.orEmpty())
                ) to NO_ACTION
                else -> {
                    // Each history entry gets a display label from addressToStringTransformer,
                    // plus an Address built from its house zone and full address.
                    val addresses = content.orEmpty().map {
                        AddressUi(addressToStringTransformer(it), Address(HouseZone(it.flat, it.entrance, it.floor), it.fullAddress))
                    }
                    // The chooser is enabled only for a non-empty list;
                    // processChooseFromPreviousAddress depends on this.
                    previousState.copy(
                        addressUiList = addresses,
                        isAddressHistoryLoading = false,
                        isAddressHistoryEnabled = addresses.isNotEmpty()
                    ) to NO_ACTION
                }
            }
        }

    /**
     * The event is sent during reduction, and the navigation to the pickup shops is left to the
     * command.
     */
    override fun processShopChooserClicked(previousState: ViewState, action: ShopChooserClicked): Pair<ViewState, () -> Action?> {
        analyticsService.sendEvent(Event.EVENT_SHOP_CREATE_ORDER_SELECT_SHOP)
        val navigate = router.push(SparRoute.PickupShop)
        return previousState to ShopChooserClickedCommand(navigate, null).asAction()
    }

    /**
     * The one-shot error is cleared once the view reports it shown, so it is not shown again.
     */
    override fun processNewsErrorClear(previousState: ViewState, action: NewsErrorClear): Pair<ViewState, () -> Action?> =
        previousState.copy(newsError = null) to NO_ACTION

    /**
     * The content state becomes Loading at once, before RefreshCommand runs.
     */
    override fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, () -> Action?> =
        previousState.copy(contentState = LceStateGeneric.Loading()) to RefreshCommand(null, this).asAction()

    /**
     * Removes the unavailable products and sends the form in one go.
     */
    override fun processUnavailableProductsNeedDelete(previousState: ViewState, action: UnavailableProductsNeedDelete): Pair<ViewState, () -> Action?> {
        // The dialog is reset to its defaults on every path, including the early return below.
        val hidden = previousState.copy(unavailableProductsDialogState = ShippingScreen.UnavailableProductsDialogState())
        val date = previousState.shippingDateUi?.date
        val time = previousState.shippingTimeUi?.time
        // Without both a date and a time nothing is sent.
        if (date == null || time == null) return hidden to NO_ACTION
        val productsIds = shoppingCart?.items.orEmpty()
            .filter { !it.isAvailable }
            .joinToString(",") { it.productId.toString() }
        // The command gets this state as a snapshot, so edits made later do not reach this
        // submission.
        return hidden to UnavailableProductsNeedDeleteCommand(productsIds, this, previousState, date, time, null).asAction()
    }

    /**
     * The dialog closes, and AlcoholProductsNeedDeleteCommand receives the presenter.
     */
    override fun processAlcoholProductsNeedDelete(previousState: ViewState, action: AlcoholProductsNeedDelete): Pair<ViewState, () -> Action?> =
        previousState.copy(unavailableProductsDialogState = ShippingScreen.UnavailableProductsDialogState()) to
            AlcoholProductsNeedDeleteCommand(null, this).asAction()

    /**
     * Dismissing resets the dialog to its defaults and leaves the cart as it is.
     */
    override fun processUnavailableProductsDismissed(previousState: ViewState, action: UnavailableProductsDismissed): Pair<ViewState, () -> Action?> =
        previousState.copy(unavailableProductsDialogState = ShippingScreen.UnavailableProductsDialogState()) to NO_ACTION

    /**
     * popTo goes back to the cart screen; the dialog is reset and the navigation is left to the
     * command.
     */
    override fun processGoToShoppingCartClicked(previousState: ViewState, action: GoToShoppingCartClicked): Pair<ViewState, () -> Action?> {
        val navigate = router.popTo(SparRoute.ShoppingCart())
        return previousState.copy(unavailableProductsDialogState = ShippingScreen.UnavailableProductsDialogState()) to
            GoToShoppingCartClickedCommand(navigate, null).asAction()
    }

    /**
     * After the minimum sum is shown, the user goes back to the cart to add products.
     */
    override fun processMinPriceConfirmed(previousState: ViewState, action: MinPriceConfirmed): Pair<ViewState, () -> Action?> {
        // The minimum-sum dialog closes as the navigation back to the cart is handed to the
        // command.
        val navigate = router.popTo(SparRoute.ShoppingCart())
        return previousState.copy(isMinPriceDialogVisible = false) to MinPriceConfirmedCommand(navigate, null).asAction()
    }

    /**
     * The model sent the form before removing the products, so the next step opens.
     */
    override fun processUnavailableProductsDeleted(previousState: ViewState, action: UnavailableProductsDeleted): Pair<ViewState, () -> Action?> {
        // The cart without the removed products replaces the stored one.
        shoppingCart = action.shoppingCart
        val next = router.push(SparRoute.ReplacementOptionsShoppingCart)
        // The navigation is called inside the command's side effect, so it runs when the command
        // runs.
        return previousState.copy(isContentProgressVisible = false) to
            UnavailableProductsDeletedCommand(null) { next() }.asAction()
    }

    /**
     * The method picked in the dialog, which was joined in createIntents, goes to
     * AlcoholProductsDeletedCommand.
     */
    override fun processAlcoholProductsDeleted(previousState: ViewState, action: AlcoholProductsDeleted): Pair<ViewState, () -> Action?> =
        previousState to AlcoholProductsDeletedCommand(null, this, action).asAction()
}

/**
 * The commands of this screen yield Any?: only an Action result is dispatched again.
 */
private fun (() -> Any?).asAction(): () -> Action? = { invoke() as? Action }

/**
 * Returned by every step that needs no follow-up; it yields null, so nothing more is reduced.
 */
private val NO_ACTION: () -> Action? = { null }
