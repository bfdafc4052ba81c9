/*
 * Drives the shared cart screen in MVI style: cart model streams and view intents become
 * ScreenAction values, and reduceViewState hands each one to actionsReducer, whose receiver is
 * this presenter's process* overrides. Each handler returns the next ViewState and, optionally, a
 * deferred command that may produce a follow-up action. Loading starts when the shared cart state
 * stream is bootstrapped, which refreshes the user's own cart and requests the shared cart by its
 * id. Confirming either adds the checked items directly or first shows a dialog asking how to
 * merge them. A successful cart update then navigates to GoShoppingCart.
 */
package go.sharedcart

import go.sharedcart.GoSharedCartScreen.View
import go.sharedcart.GoSharedCartScreen.ViewState
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem

class GoSharedCartPresenter
@Inject constructor(
  schedulers: AppSchedulers,
  private val sharedCartParams: GoSharedCartScreen.Params,
  private val router: Router<SparRoute, RouteContext>,
  internal val resourceReader: ResourceReader,
  private val shoppingCartModel: ShoppingCartCatalogModel,
  internal val productQuantityToStringTransformer: ProductQuantityToStringTransformer) :
  BaseDispatchingMviPresenter<GoSharedCartScreen.View, ViewState, ScreenAction>(schedulers), ActionReceiver {

  // Built with this presenter as its ActionReceiver. Every action from reduceViewState goes
  // through it.
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  // The suppression covers the literal 2 in the debounce below. A burst of needUpdateCartItems
  // emissions collapses into a single SyncProducts, sent once the burst has been quiet for two
  // seconds.
  @SuppressWarnings("MagicNumber")
  override fun createIntents(): List<Observable<out ScreenAction>> {
    // Kept in a val because two streams use it. ConfirmButton pairs each click with the latest own
    // cart. cartItemsUpdateState goes through withLatestFrom on it, so update states are dropped
    // until at least one confirm click has happened.
    val confirmButtonClickedIntent = intent(View::onConfirmButtonClicked)

    // sharedCartState is split in two: non-content states drive the loading and error flags, and
    // content states become the UI list. shoppingCartLoadingState is also mapped twice. Confirm
    // clicks made before myShoppingCart has emitted are dropped by withLatestFrom.
    return listOf(
      // Processing state os shoppingCartModel
      shoppingCartModel
        .shoppingCartLoadingState
        .map { ScreenAction.ShoppingCartLoadingUpdated(it.toLceStateUi(resourceReader)) },

      shoppingCartModel
        .myShoppingCartLive
        .map(ScreenAction::ShoppingCartLiveUpdated),

      shoppingCartModel
        .shoppingCartLoadingState
        .map { ScreenAction.ContentLoadingState(it.toLceStateUi(resourceReader)) },

      shoppingCartModel.needUpdateCartItems.debounce(2, TimeUnit.SECONDS).map { ScreenAction.SyncProducts },

      shoppingCartModel
          .overloadedItems
          .map(ScreenAction::OverloadItemsState),

      shoppingCartModel
        .sharedCartState
        .filter { !it.isContent }
        .map { ScreenAction.SharedCartState(it.toLceStateUi(resourceReader)) }
        .withBootstrap {
          // Given to withBootstrap, these two model requests start the loading that feeds the
          // streams above. The shared cart id comes from the screen params.
          shoppingCartModel.refreshMyShoppingCart()
          shoppingCartModel.getSharedCart(sharedCartParams.sharedCartId)
        },

      shoppingCartModel
        .cartItemsUpdateState
        .withLatestFrom(confirmButtonClickedIntent) { dataState, _ -> dataState }
        .map { ScreenAction.CartItemsUpdateState(it.toLceStateUi(resourceReader)) },

      shoppingCartModel
        .sharedCartState
        .filter { it.isContent && it.content != null }
        .map { state -> state.content!!.map { item -> item.toSharedCartUiItem() } }
        .map(ScreenAction::SharedCartContent),

      // Processing intents from view
      intent(View::onCloseButtonClicked)
        .map { ScreenAction.CloseButtonClicked },

      confirmButtonClickedIntent
        .withLatestFrom(
          shoppingCartModel.myShoppingCart,
          BiFunction<Unit, ShoppingCart, ScreenAction> { _, myShoppingCart ->
            ScreenAction.ConfirmButton(shoppingCart = myShoppingCart)
          }
        ),

      intent(View::onSelectAllCheckboxChanged)
        .map(ScreenAction::SelectAllCheckboxChanged),

      intent(View::onProductCheckboxChanged)
        .map { (id, isChecked) -> ScreenAction.ProductCheckboxChanged(id, isChecked) },

      intent(View::onSharedCartOptionDialogNegativeButton)
        .map { ScreenAction.SharedCartOptionDialogNegativeButton },

      intent(View::onSharedCartOptionDialogPositiveButton)
        .map { ScreenAction.SharedCartOptionDialogPositiveButton },

      intent(View::onInformationDialogDismissed)
        .map { ScreenAction.InformationDialogDismissed }
    )
  }

  // Select-all starts checked because every loaded row starts checked. The main button stays
  // disabled until processSharedCartContent delivers the list.
  override fun createInitialState(): ViewState {
    val emptySharedCartContent = listOf<SharedCartUiItem>()

    return ViewState(
      isLoading = false,
      isError = false,
      isShoppingCartLoading = false,
      snackbarError = null,
      list = emptySharedCartContent,
      isSelectAllCheckboxChecked = true,
      informationDialogState = GoSharedCartScreen.InformationDialogState.EMPTY,
      isMainButtonEnabled = false,
      overloadItems = null)
  }

  // The second element of the pair is an optional command. It runs a side effect and may return a
  // follow-up action for the reducer.
  override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> =
    actionsReducer.reduce(previousState, action)

  // A shared cart item starts checked; its quantity is shown with its measure unit.
  private fun CartItem.toSharedCartUiItem(): SharedCartUiItem {
    // Used as an expression, this when must cover every ProductUnitType, so adding a unit type
    // without a branch here fails to compile.
    val units = when (cartProductUnit.currentType) {
      ProductUnitType.WEIGHT -> R.string.measure_unit_weight
      ProductUnitType.PIECES -> R.string.measure_unit_pieces
    }
    // The quantity text is the unit string resource formatted with the transformer's output for
    // the item's current unit type. Image blurring is always off for these rows.
    return SharedCartUiItem(
      cartItem = this,
      id = id,
      isAlcohol = isAlcohol,
      shouldBlurImages = false,
      name = name,
      isChecked = true,
      quantity = resourceReader.getString(units, productQuantityToStringTransformer(cartProductUnit.currentType, quantity)),
      imageUrl = image
    )
  }

  // Keeps list order and returns the underlying CartItem of each checked row. With nothing checked
  // the result is empty.
  private fun getSelectedProducts(list: List<SharedCartUiItem>): List<CartItem> =
    list.filter { it.isChecked }.map { it.cartItem }

  // Leaves the state unchanged with no command. Loading for that same source is shown through
  // ShoppingCartLoadingUpdated.
  override fun processContentLoadingState(
    previousState: ViewState,
    action: ScreenAction.ContentLoadingState
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to null

  // Forwards each live cart snapshot to the model, leaving the view state untouched.
  override fun processShoppingCartLiveUpdated(
    previousState: ViewState,
    action: ScreenAction.ShoppingCartLiveUpdated
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to command {
    shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart)
  }

  override fun processShoppingCartLoadingUpdated(
    previousState: ViewState,
    action: ScreenAction.ShoppingCartLoadingUpdated
  ): Pair<ViewState, (() -> ScreenAction?)?> = when {
    action.lce.isLoading -> previousState.copy(isLoading = true)
    // A null error leaves snackbarError null. isLoading is also written by processSharedCartState
    // and processSharedCartContent, so the last of these to run wins.
    action.lce.isError -> previousState.copy(isLoading = false, snackbarError = action.lce.error?.let(::SingleEvent))
    else -> previousState.copy(isLoading = false)
  } to null

  // These states only arrive after a confirm click, because of the withLatestFrom in
  // createIntents.
  override fun processCartItemsUpdateState(
    previousState: ViewState,
    action: ScreenAction.CartItemsUpdateState
  ): Pair<ViewState, (() -> ScreenAction?)?> = when {
    action.state.isLoading -> previousState.copy(isShoppingCartLoading = true) to null
    // On error the spinner is cleared and the main button is enabled so the user can confirm
    // again.
    action.state.isError -> previousState.copy(
      isShoppingCartLoading = false,
      isMainButtonEnabled = true,
      snackbarError = action.state.error?.let(::SingleEvent)
    ) to null
    // On success, the router pushes GoShoppingCart (or pops back to it), passing the overload
    // items kept from processOverloadItemsState, which may be null.
    action.state.isContent -> previousState to command(
      router.pushReplacementOrPopTo(SparRoute.GoShoppingCart(
        previousState.overloadItems
      )))
    else -> previousState to null
  }

  // The stream is filtered to non-content states, so the else branch only covers states that are
  // neither loading nor error.
  override fun processSharedCartState(
    previousState: ViewState,
    action: ScreenAction.SharedCartState
  ): Pair<ViewState, (() -> ScreenAction?)?> = when {
      action.state.isLoading -> previousState.copy(isLoading = true)
      action.state.isError -> previousState.copy(isLoading = false, isError = true)
      else -> previousState
    } to null

  // Rows arrive already checked from toSharedCartUiItem, so isSelectAllCheckboxChecked keeps its
  // value and the main button is enabled.
  override fun processSharedCartContent(
    previousState: ViewState,
    action: ScreenAction.SharedCartContent
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
    list = action.list,
    isLoading = false,
    isMainButtonEnabled = true) to null

  // Every row, the select-all box and the main button all take the new value. For example,
  // unchecking select-all clears all three rows of a three-item list and disables confirm.
  override fun processSelectAllCheckboxChanged(
    previousState: ViewState,
    action: ScreenAction.SelectAllCheckboxChanged
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.run {
    val checkedActive = action.isChecked

    val newList = list.map { it.copy(isChecked = checkedActive) }

    return@run copy(
      list = newList,
      isSelectAllCheckboxChecked = checkedActive,
      isMainButtonEnabled = checkedActive)
  } to null

  override fun processProductCheckboxChanged(
    previousState: ViewState,
    action: ScreenAction.ProductCheckboxChanged
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.run {
    val productId = action.id
    val checked = action.isChecked

    // Rows are matched by id, so every row sharing that id is changed.
    val newList = list.map { item ->
      if (productId == item.id) {
        item.copy(isChecked = checked)
      } else {
        item
      }
    }

    // True only when no row is unchecked, which also holds for an empty list. Unchecking one of
    // three rows gives select-all false with the button still enabled. Unchecking all three
    // disables the button.
    val allChecked = newList.firstOrNull { ! it.isChecked } == null

    return@run copy(
      list = newList,
      isSelectAllCheckboxChecked = allChecked,
      isMainButtonEnabled = newList.any { it.isChecked })
  } to null

  // The shoppingCart here is the user's own cart, taken from the latest value when confirm was
  // clicked.
  override fun processConfirmButton(
    previousState: ViewState,
    action: ScreenAction.ConfirmButton
  ):  Pair<ViewState, (() -> ScreenAction?)?> =

    if (action.shoppingCart.items.isNullOrEmpty()) {
      // With an empty or null own cart, nothing needs merging, so the checked items are added
      // straight away and the cart spinner is shown.
      val newState = previousState.copy(isShoppingCartLoading = true)
      val sideEffect = command<ScreenAction> {
        shoppingCartModel.addProducts(getSelectedProducts(previousState.list))
      }

      newState to sideEffect
    } else {
      // With items already in the own cart, the reducer is sent SharedCartOptionDialog, which
      // opens the merge dialog.
      previousState to actionCommand(ScreenAction.SharedCartOptionDialog)
    }

  // Fills the dialog from string resources. Its buttons lead to
  // processSharedCartOptionDialogPositiveButton (add) and
  // processSharedCartOptionDialogNegativeButton (clear then add).
  override fun processSharedCartOptionDialog(
    previousState: ViewState,
    action: ScreenAction.SharedCartOptionDialog
  ):  Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
    informationDialogState = GoSharedCartScreen.InformationDialogState(
      isVisible = true,
      title = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_title),
      description = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_description),
      positiveButtonText = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_add),
      negativeButtonText = resourceReader.getString(R.string.shared_cart_add_to_cart_dialog_clear_and_ad))) to null

  // The command carries InformationDialogDismissed as its action, and that handler resets the
  // dialog to EMPTY.
  override fun processSharedCartOptionDialogNegativeButton(
    previousState: ViewState,
    action: ScreenAction.SharedCartOptionDialogNegativeButton
  ):  Pair<ViewState, (() -> ScreenAction?)?> =

    previousState.copy(isShoppingCartLoading = true) to command(ScreenAction.InformationDialogDismissed) {
      // Replaces the own cart's contents with the checked shared items, using the list as it stood
      // when the button was pressed.
      shoppingCartModel.clearAndAddProducts(
        getSelectedProducts(previousState.list))
    }

  override fun processSharedCartOptionDialogPositiveButton(
    previousState: ViewState,
    action: ScreenAction.SharedCartOptionDialogPositiveButton
  ):  Pair<ViewState, (() -> ScreenAction?)?> =
    previousState.copy(isShoppingCartLoading = true) to command(ScreenAction.InformationDialogDismissed) {
      // Adds the checked items on top of the own cart and dismisses the dialog through the same
      // InformationDialogDismissed action.
      shoppingCartModel.addProducts(getSelectedProducts(previousState.list))
    }

  // Leaves the screen by popping the current route. The state is left unchanged.
  override fun processCloseButtonClicked(
    previousState: ViewState,
    action: ScreenAction.CloseButtonClicked
  ):  Pair<ViewState, (() -> ScreenAction?)?> = previousState to command(router.pop())

  // EMPTY is also the initial dialog state.
  override fun processInformationDialogDismissed(
    previousState: ViewState,
    action: ScreenAction.InformationDialogDismissed
  ):  Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(
    informationDialogState = GoSharedCartScreen.InformationDialogState.EMPTY) to null

  override fun processSyncProducts(
      previousState: ViewState,
      action: ScreenAction.SyncProducts
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to command {
    // Runs after the two-second debounce on needUpdateCartItems.
    shoppingCartModel.syncProducts()
  }

  // An empty list is stored as null, so the GoShoppingCart route gets null rather than an empty
  // list.
  override fun processOverloadItemsState(
      previousState: ViewState,
      action: ScreenAction.OverloadItemsState
  ): Pair<ViewState, (() -> ScreenAction?)?> =
      previousState.copy(
          overloadItems = action.overloadItems.takeIf { it.isNotEmpty() }
      ) to null
}
