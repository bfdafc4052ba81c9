/*
 * Drives a screen that shows a shared shopping cart and lets the user copy its checked items into
 * their own cart. createIntents maps model, profile and view-intent streams into ScreenAction
 * values. reduceViewState hands each action to a reducer whose handlers are the process overrides
 * below, and each handler returns the next ViewState plus an optional deferred command. Commands
 * hold the side effects, which are model calls and router navigation, and may return a follow-up
 * action such as InformationDialogDismissed. The confirm flow runs from ConfirmButton through an
 * optional delivery-restriction or add-option dialog to addProducts or clearAndAddProducts. It
 * ends when cartItemsUpdateState reaches content and the router opens the shopping cart.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

import ru.ralvodex.base.domain.core.util.mapError
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers.SharedCartTransformer

/**
 * Implements ActionReceiver so that the reducer built below can route every ScreenAction to one of
 * the process overrides in this class.
 */
class SharedCartPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val sharedCartParams: SharedCartScreen.Params,
    private val profileModel: ProfileModel,
    private val router: Router<SparRoute, RouteContext>,
    val resourceReader: ResourceReader,
    private val shoppingCartModel: ShoppingCartCatalogModel,
    private val sharedCartTransformer: SharedCartTransformer,
    internal val userProfileAndMajorityToUiTransformer: UserProfileAndMajorityToUiTransformer
) : BaseDispatchingMviPresenter<SharedCartScreen.View, SharedCartScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built with this presenter as its receiver; reduceViewState delegates every action to it.
     */
    private val reducer = ActionsReducer.Builder().receiver(this).build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Emits only after all three sources have emitted at least once, and the profile part
        // counts only content states. Later changes to any of the three yield a fresh
        // UserAgeValidationState.
        val userAgeValidationState = Observable.combineLatest(
            profileModel.profileState.filter { it.isContent }.map { it.content },
            profileModel.userMajorityState,
            profileModel.userPassedAgeVerificationState,
            Function3 { profile, majority, passedAgeVerification ->
                userProfileAndMajorityToUiTransformer.transform(profile, majority, passedAgeVerification)
            }
        )

        // Held in one variable because two streams use it: it triggers ConfirmButton, and it gates
        // cartItemsUpdateState through withLatestFrom. As a result, cart update results reach the
        // reducer only after confirm has been clicked at least once.
        val confirmButtonClicked = intent { it.onConfirmButtonClicked() }
        // shoppingCartLoadingState feeds two actions. In each case, errors are turned into
        // readable messages by resourceReader before they reach the reducer.
        return listOf(
            shoppingCartModel.shoppingCartLoadingState
                .map { it.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ScreenAction.ShoppingCartLoadingUpdated(it) },
            shoppingCartModel.myShoppingCartLive
                .map { ScreenAction.ShoppingCartLiveUpdated(it) },
            shoppingCartModel.overloadedItems
                .map { ScreenAction.OverloadItemsState(it) },
            shoppingCartModel.shoppingCartLoadingState
                .map { it.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ScreenAction.ContentLoadingState(it) },
            shoppingCartModel.needUpdateCartItems
                .debounce(2, TimeUnit.SECONDS)
                .map { ScreenAction.SyncProducts },
            shoppingCartModel.sharedCartState
                .filter { !it.isContent }
                .map { it.mapError { error -> resourceReader.getErrorMessage(error) } }
                .map { ScreenAction.SharedCartState(it) }
                .withBootstrap {
                    // The user's own cart is always refreshed. The shared cart, the profile and
                    // the age-verification state are fetched only when the screen params carry a
                    // sharedCartId.
                    shoppingCartModel.refreshMyShoppingCart()
                    sharedCartParams.sharedCartId?.let { sharedCartId ->
                        shoppingCartModel.getSharedCart(sharedCartId)
                        profileModel.refreshProfile()
                        profileModel.fetchUserPassedAgeVerificationState()
                    }
                },
            shoppingCartModel.cartItemsUpdateState
                .withLatestFrom(confirmButtonClicked) { state, _ ->
                    state.mapError { error -> resourceReader.getErrorMessage(error) }
                }
                .map { ScreenAction.CartItemsUpdateState(it) },
            Observable.combineLatest(
                shoppingCartModel.sharedCartState.filter { it.isContent }.map { it.content },
                userAgeValidationState,
                BiFunction { sharedCart, ageValidationState ->
                    sharedCartTransformer.transformAlcoholItems(sharedCart.orEmpty(), ageValidationState) to ageValidationState
                }
            ).map { (sharedCartUiState, ageValidationState) ->
                ScreenAction.SharedCartContent(sharedCartUiState, ageValidationState)
            },
            intent { it.onInformationDialogDismissed() }
                .map { ScreenAction.InformationDialogDismissed },
            confirmButtonClicked
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, shoppingCart -> ScreenAction.ConfirmButton(shoppingCart) },
            intent { it.onAgeRestrictionDialogDismissed() }
                .map { ScreenAction.AgeRestrictionDialogDismissed },
            intent { it.onSelectAllCheckboxChanged() }
                .map { ScreenAction.SelectAllCheckboxChanged(it) },
            intent { it.onCloseButtonClicked() }
                .map { ScreenAction.CloseButtonClicked },
            intent { it.onAgeRestrictionDialogNegativeButton() }
                .map { ScreenAction.AgeRestrictionDialogNegativeButton },
            intent { it.onSharedCartOptionDialogPositiveButton() }
                .map { ScreenAction.SharedCartOptionDialogPositiveButton },
            intent { it.onSharedCartOptionDialogNegativeButton() }
                .map { ScreenAction.SharedCartOptionDialogNegativeButton },
            intent { it.onDeliveryRestrictionDialogPositiveButton() }
                .map { ScreenAction.DeliveryRestrictionDialogPositiveButton },
            intent { it.onDeliveryRestrictionDialogNegativeButton() }
                .map { ScreenAction.DeliveryRestrictionDialogNegativeButton },
            intent { it.onProductCheckboxChanged() }
                .map { (id, isChecked) -> ScreenAction.ProductCheckboxChanged(id, isChecked) },
            intent { it.onAgeRestrictionDialogPositiveButton() }
                .map { ScreenAction.AgeRestrictionDialogPositiveButton },
        )
    }

    /**
     * Returns the new state paired with an optional command. A non-null command runs the side
     * effect after the state is produced and may return a follow-up action.
     */
    override fun reduceViewState(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction
    ): Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = reducer.reduce(previousState, action)

    /**
     * Items passed in the params are shown at once, transformed as if the user were Adult, until
     * SharedCartContent brings the real validation state. The main button starts enabled only when
     * those items are non-empty, and every item starts under a checked select-all.
     */
    override fun createInitialState(): SharedCartScreen.ViewState = SharedCartScreen.ViewState(
        isShoppingCartLoading = false,
        isError = false,
        isLoading = false,
        snackbarError = null,
        sharedCartUiState = sharedCartParams.items?.let { sharedCartTransformer.transformItems(it, UserAgeValidationState.Adult) }
            ?: SharedCartUiState.EMPTY,
        isSelectAllCheckboxChecked = true,
        userAgeValidationState = null,
        isUserAgeValidationDialogVisible = false,
        informationDialogState = SharedCartScreen.InformationDialogState.EMPTY,
        isMainButtonEnabled = !sharedCartParams.items.isNullOrEmpty(),
        overloadItems = null
    )

    // Checked cart items of the shared cart that are to be put into the user's cart
    private fun getSelectedProducts(sharedCartUiState: SharedCartUiState): List<CartItem> =
        sharedCartUiState.allowedItems.filter { it.isChecked }.map { it.cartItem }

    /**
     * Updates only the loading flag and, on error, the snackbar. The error is wrapped in
     * SingleEvent so that it is shown once.
     */
    override fun processShoppingCartLoadingUpdated(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.ShoppingCartLoadingUpdated
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> {
        val state = when {
            action.lce.isLoading -> previousState.copy(isShoppingCartLoading = true)
            // A null error leaves snackbarError null, so the loading flag clears with no snackbar.
            action.lce.isError -> previousState.copy(isShoppingCartLoading = false, snackbarError = action.lce.error?.let(::SingleEvent))
            else -> previousState.copy(isShoppingCartLoading = false)
        }
        return state to null
    }

    /**
     * State is unchanged. The command passes the live cart straight back to the model.
     */
    override fun processShoppingCartLiveUpdated(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.ShoppingCartLiveUpdated
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState to {
        shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart)
        null
    }

    /**
     * Neither the state nor any command changes for this action.
     */
    override fun processContentLoadingState(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.ContentLoadingState
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState to null

    /**
     * Only loading and error states arrive here, because the stream filters out content; content
     * goes through SharedCartContent instead. The else branch therefore keeps the previous state.
     */
    override fun processSharedCartState(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.SharedCartState
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> {
        val state = when {
            action.state.isLoading -> previousState.copy(isShoppingCartLoading = true)
            action.state.isError -> previousState.copy(isShoppingCartLoading = false, isError = true)
            else -> previousState
        }
        return state to null
    }

    /**
     * Each emission replaces sharedCartUiState, and with it any checkbox choices made earlier,
     * with the transformer's output. It also recomputes the dialog flag and the button flag.
     */
    override fun processSharedCartContent(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.SharedCartContent
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> {
        // True only for the two listed states when at least one allowed item is alcohol. For
        // example, AgeVerificationRequired with items [bread, wine] shows the dialog, while Adult
        // with the same items, or AgeVerificationRequired with [bread] only, does not.
        val requireAgeVerification = action.userAgeValidationState in arrayOf(
            UserAgeValidationState.ProfileBirthdayUpdateRequired,
            UserAgeValidationState.AgeVerificationRequired
        ) && action.sharedCartUiState.allowedItems.firstOrNull { it.isAlcohol }.isNotNull()
        return previousState.copy(
            isShoppingCartLoading = false,
            sharedCartUiState = action.sharedCartUiState,
            userAgeValidationState = action.userAgeValidationState,
            isUserAgeValidationDialogVisible = requireAgeVerification,
            isMainButtonEnabled = action.sharedCartUiState.allowedItems.isNotEmpty(),
        ) to null
    }

    /**
     * Handles the result of addProducts or clearAndAddProducts. Loading shows progress, an error
     * re-enables the main button and shows a snackbar, and content navigates to the shopping cart.
     */
    override fun processCartItemsUpdateState(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.CartItemsUpdateState
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = when {
        action.state.isLoading -> previousState.copy(isLoading = true) to null
        action.state.isError -> previousState.copy(
            isLoading = false,
            snackbarError = action.state.error?.let(::SingleEvent),
            isMainButtonEnabled = true
        ) to null
        action.state.isContent -> {
            // The navigation is built here but runs only inside the command. The predicate keeps
            // routes up to the AuthorizedTabs path, and an empty overloadItems list is passed as
            // null.
            val navigateToShoppingCart = router.pushAndRemoveUntil(
                SparRoute.ShoppingCart(overloadItems = previousState.overloadItems?.takeIf { it.isNotEmpty() })
            ) { route -> route == SparRoute.AuthorizedTabs.path }
            previousState to {
                navigateToShoppingCart()
                null
            }
        }
        else -> previousState to null
    }

    /**
     * Cases are checked in order: the alcohol delivery restriction, then a non-empty own cart,
     * then a direct add. For example, a user cart holding 2 items with no checked alcohol takes
     * the second branch and shows the add-option dialog.
     */
    override fun processConfirmButton(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.ConfirmButton
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = when {
        // A null shippingMethod gives a null type, which is not SELF. Checked alcohol with no
        // shipping method set therefore still shows the restriction dialog.
        previousState.sharedCartUiState.allowedItems.any { it.isChecked && it.isAlcohol } && action.shoppingCart.shippingMethod?.type != ShippingMethodType.SELF ->
            previousState.copy(
                informationDialogState = SharedCartScreen.InformationDialogState(
                    isVisible = true,
                    title = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_title),
                    description = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_description),
                    positiveButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_positive_button),
                    negativeButtonText = resourceReader.getString(R.string.dialog_alcohol_delivery_restriction_negative_button),
                    type = SharedCartScreen.InformationDialogState.Type.DeliveryRestriction,
                )
            ) to null
        // Because the user's cart already holds items, they are asked whether to add to it or to
        // clear it first; the dialog is shown through a follow-up action.
        !action.shoppingCart.items.isNullOrEmpty() -> previousState to actionCommand(ScreenAction.SharedCartOptionDialog)
        else -> previousState.copy(
            isLoading = true
        ) to {
            // The selection is taken from previousState at reduce time, and loading stays on until
            // cartItemsUpdateState reports a result.
            shoppingCartModel.addProducts(getSelectedProducts(previousState.sharedCartUiState))
            null
        }
    }

    override fun processCloseButtonClicked(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.CloseButtonClicked
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> {
        // router.pop returns the close action without running it. It runs only when the command
        // executes.
        val close = router.pop()
        return previousState to {
            close()
            null
        }
    }

    /**
     * Toggles the item with the matching id and then derives both flags from the result. For
     * example, unchecking one of 3 items gives select-all false and the button enabled, and
     * unchecking all 3 disables the button. An empty list gives select-all true and the button
     * disabled.
     */
    override fun processProductCheckboxChanged(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.ProductCheckboxChanged
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> {
        val newCartUiItems = previousState.sharedCartUiState.allowedItems.map { orderItem ->
            if (action.id == orderItem.id) orderItem.copy(isChecked = action.isChecked) else orderItem
        }
        return previousState.copy(
            sharedCartUiState = previousState.sharedCartUiState.copy(
                allowedItems = newCartUiItems
            ),
            isSelectAllCheckboxChecked = newCartUiItems.firstOrNull { !it.isChecked }.isNull(),

            isMainButtonEnabled = newCartUiItems.firstOrNull { it.isChecked }.isNotNull()
        ) to null
    }

    /**
     * Sets every allowed item to the checkbox value. The main button follows the checkbox value
     * rather than the number of items.
     */
    override fun processSelectAllCheckboxChanged(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.SelectAllCheckboxChanged
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        isSelectAllCheckboxChecked = action.isChecked,
        isMainButtonEnabled = action.isChecked,
        sharedCartUiState = previousState.sharedCartUiState.copy(
            allowedItems = previousState.sharedCartUiState.allowedItems.map { orderItem -> orderItem.copy(isChecked = action.isChecked) }
        ),
    ) to null

    /**
     * Opens the add-option dialog. Its positive button maps to addProducts and its negative button
     * to clearAndAddProducts in the handlers below.
     */
    override fun processSharedCartOptionDialog(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.SharedCartOptionDialog
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        informationDialogState = SharedCartScreen.InformationDialogState(
            isVisible = true,
            title = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_title),
            description = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_description),
            positiveButtonText = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_add),
            negativeButtonText = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_clear_and_ad),
            type = SharedCartScreen.InformationDialogState.Type.AddToCartOption,
        )
    ) to null

    /**
     * Resetting to EMPTY hides whichever information dialog was open, whatever its type.
     */
    override fun processInformationDialogDismissed(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.InformationDialogDismissed
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        informationDialogState = SharedCartScreen.InformationDialogState.EMPTY,
    ) to null

    /**
     * Adds the checked items to the existing cart. The command returns InformationDialogDismissed
     * as its follow-up action, so the dialog closes after the call is issued.
     */
    override fun processSharedCartOptionDialogPositiveButton(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.SharedCartOptionDialogPositiveButton
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        isLoading = true
    ) to {
        shoppingCartModel.addProducts(getSelectedProducts(previousState.sharedCartUiState))
        ScreenAction.InformationDialogDismissed
    }

    /**
     * Same flow as the positive button, except that the model first clears the user's cart and
     * then adds the checked items.
     */
    override fun processSharedCartOptionDialogNegativeButton(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.SharedCartOptionDialogNegativeButton
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
        isLoading = true
    ) to {
        shoppingCartModel.clearAndAddProducts(getSelectedProducts(previousState.sharedCartUiState))
        ScreenAction.InformationDialogDismissed
    }

    /**
     * An empty list is stored as null, so the ShoppingCart route later receives null rather than
     * an empty list.
     */
    override fun processOverloadItemsState(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.OverloadItemsState
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(overloadItems = action.overloadItems.takeIf { it.isNotEmpty() }) to null

    /**
     * Reached at most once per 2-second quiet period of needUpdateCartItems. For example,
     * emissions at 0s, 1s and 1.5s lead to a single sync at about 3.5s.
     */
    override fun processSyncProducts(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.SyncProducts
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState to {
        shoppingCartModel.syncProducts()
        null
    }

    /**
     * Hides the dialog at once, then records the user as adult with age verification passed.
     */
    override fun processAgeRestrictionDialogPositiveButton(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.AgeRestrictionDialogPositiveButton
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(isUserAgeValidationDialogVisible = false) to {
        profileModel.updateMajority(UserMajority.ADULT)
        profileModel.updateUserPassAgeVerification(true)
        null
    }

    /**
     * Only hides the dialog; the profile is left unchanged.
     */
    override fun processAgeRestrictionDialogDismissed(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.AgeRestrictionDialogDismissed
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(isUserAgeValidationDialogVisible = false) to null

    /**
     * Records the user as minor but still marks age verification as passed, so this answer is
     * stored as well.
     */
    override fun processAgeRestrictionDialogNegativeButton(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.AgeRestrictionDialogNegativeButton
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(isUserAgeValidationDialogVisible = false) to {
        profileModel.updateMajority(UserMajority.MINOR)
        profileModel.updateUserPassAgeVerification(true)
        null
    }

    override fun processDeliveryRestrictionDialogPositiveButton(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.DeliveryRestrictionDialogPositiveButton
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The Delivery route is built now and pushed only inside the command. The command then
        // closes the dialog through its follow-up action.
        val openDelivery = router.push(SparRoute.Delivery)
        return previousState to {
            openDelivery()
            ScreenAction.InformationDialogDismissed
        }
    }

    /**
     * Closes the restriction dialog and leaves the cart and the navigation unchanged.
     */
    override fun processDeliveryRestrictionDialogNegativeButton(
        previousState: SharedCartScreen.ViewState,
        action: ScreenAction.DeliveryRestrictionDialogNegativeButton
    ) : Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to actionCommand(ScreenAction.InformationDialogDismissed)
}
