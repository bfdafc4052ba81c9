/*
 * Shows the shared cart screen and connects it to its presenter in an MVI loop. Every user
 * interaction goes into eventsRelay as an (event id, payload) pair. The presenter reads those
 * events through the on...() methods, each of which filters the relay by one id. New view states
 * come back through renderViewState, which hands the current and previous states to the diff
 * dispatcher, and the dispatcher calls the render methods. The presenter is taken from a screen
 * scope whose modules and bindings come from createScopedConfig, including Params built from the
 * screen key's cartId.
 */
package go.sharedcart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import go.sharedcart.list.controllers.GoSharedCartEpoxyController

import io.reactivex.Observable

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.GoShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerSharedCartBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.di.SharedCartPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem

import toothpick.config.Module

/**
 * Implements View, which supplies the event streams, and Renderer, which supplies the render
 * methods that viewStateDispatcher calls.
 */
class GoSharedCartController : ScopedMviController<GoSharedCartScreen.ViewState, GoSharedCartScreen.View, GoSharedCartPresenter>(),
    GoSharedCartScreen.View, GoSharedCartScreen.Renderer {

  /**
   * Holds the dialog currently on screen so it can be dismissed before it is replaced or when the
   * view is torn down; it is null when no dialog is shown.
   */
  private var informationDialog: SparBottomSheetDialog? = null
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  /**
   * The list controller gets the same relay. EVENT_PRODUCT_CHECKBOX is filtered in this class but
   * never emitted here.
   */
  private val epoxyController = GoSharedCartEpoxyController(eventsRelay)

  /**
   * Passing false leaves attaching the inflated view to the container to the caller.
   */
  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
      GoControllerSharedCartBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    binding.toolbar.setNavigationOnClickListener {
      eventsRelay.accept(EVENT_CLOSE_BUTTON to Unit)
    }
    binding.addToCartButton.setOnClickListener {
      eventsRelay.accept(EVENT_CONFIRM_BUTTON to Unit)
    }
    // renderSelectAllCheckboxChecked reinstalls this same listener, so the two must stay
    // identical.
    binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
      eventsRelay.accept(EVENT_SELECT_ALL_CHECKBOX to isChecked)
    }
    binding.sharedCartList.setController(epoxyController)
    binding.sharedCartList.recycledViewPool.clear()
  }

  override fun onDestroyView(view: View) {
    // Dismissing the dialog before super stops it from outliving the view it belongs to.
    informationDialog?.dismiss()
    informationDialog = null
    super.onDestroyView(view)
  }

  override fun renderError(isError: Boolean) {
    binding.error.isVisible = isError
  }

  /**
   * Every call dismisses the previous dialog first. A new dialog is built and shown only when
   * isVisible is true; otherwise the field becomes null. activity!! throws if the controller is
   * not attached to an activity.
   */
  override fun renderInformationDialog(informationDialogState: GoSharedCartScreen.InformationDialogState) {
    informationDialog?.dismiss()
    informationDialog = if (informationDialogState.isVisible) SparBottomSheetDialog.Builder(activity!!)
        .setTitle(informationDialogState.title)
        .setDescription(informationDialogState.description)
        .setPositiveButton(informationDialogState.positiveButtonText) {
          eventsRelay.accept(EVENT_SHARED_CART_OPTION_DIALOG_POSITIVE_BUTTON to Unit)
        }
        .setNegativeButton(informationDialogState.negativeButtonText) {
          eventsRelay.accept(EVENT_SHARED_CART_OPTION_DIALOG_NEGATIVE_BUTTON to Unit)
        }
        .build()
        .apply {
          setOnDismissListener {
            eventsRelay.accept(EVENT_INFORMATION_DIALOG_DISMISSED to Unit)
          }
          show()
        }
    else null
  }

  override fun renderSelectAllCheckboxChecked(isSelectAllCheckboxChecked: Boolean) {
    // Detach the listener so that setting the state here emits no event
    binding.selectAll.setOnCheckedChangeListener(null)
    binding.selectAll.isChecked = isSelectAllCheckboxChecked
    // The listener is reattached only after isChecked is set, so this render produces no
    // select-all event.
    binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
      eventsRelay.accept(EVENT_SELECT_ALL_CHECKBOX to isChecked)
    }
  }

  override fun renderSharedCartUiState(list: List<SharedCartUiItem>, isLoading: Boolean) {
    // The list and the loading flag are passed together, so the list controller receives both in
    // one update.
    epoxyController.setData(list, isLoading)
  }

  override fun createPresenter(): GoSharedCartPresenter {
    // The screen scope can provide the presenter only because createScopedConfig installs its
    // modules and bindings.
    return screenScope.getInstance(GoSharedCartPresenter::class.java)
  }

  override fun renderViewState(viewState: GoSharedCartScreen.ViewState) {
    // previousViewState is supplied by the base class and lets the dispatcher compare the new
    // state with the previous one.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object :
      ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = GoSharedCartPresenter::class.java
    override fun screenModules(): List<Module> = listOf(
        SharedCartPresentationModule(),
        GoShoppingCartCatalogModule()
    )

    override fun screenBindings(): ToothpickModuleBindings {
      return object : ToothpickModuleBindings {
        override fun bindInto(module: Module) {
          // Reads the GoSharedCartKey that opened this screen and binds its cartId as Params, so
          // scoped classes can inject the cart id.
          val key = key<GoSharedCartKey>()
          module.bind(GoSharedCartScreen.Params::class.java)
              .toInstance(GoSharedCartScreen.Params(key.cartId))
        }
      }
    }
  }

  /**
   * Back presses become the same close event as the toolbar button. Returning true consumes the
   * press here.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_CLOSE_BUTTON to Unit)
    return true
  }

  /**
   * The cast holds because createViewBinding always inflates GoControllerSharedCartBinding.
   */
  private val binding get() = viewBinding as GoControllerSharedCartBinding

  override fun onCloseButtonClicked(): Observable<Unit> {
    // Each on...() stream is the relay filtered to one event id, typed by the payload that id
    // carries.
    return eventsRelay.filterEvents(EVENT_CLOSE_BUTTON)
  }

  override fun onConfirmButtonClicked(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_CONFIRM_BUTTON)
  }

  override fun onInformationDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_INFORMATION_DIALOG_DISMISSED)
  }

  override fun onProductCheckboxChanged(): Observable<Pair<Int, Boolean>> {
    return eventsRelay.filterEvents(EVENT_PRODUCT_CHECKBOX)
  }

  override fun onSelectAllCheckboxChanged(): Observable<Boolean> {
    return eventsRelay.filterEvents(EVENT_SELECT_ALL_CHECKBOX)
  }

  override fun onSharedCartOptionDialogNegativeButton(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_SHARED_CART_OPTION_DIALOG_NEGATIVE_BUTTON)
  }

  override fun onSharedCartOptionDialogPositiveButton(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_SHARED_CART_OPTION_DIALOG_POSITIVE_BUTTON)
  }

  override fun renderMainButtonProgress(isShoppingCartLoading: Boolean) {
    binding.addToCartButton.showProgress = isShoppingCartLoading
  }

  override fun renderMainButtonState(isMainButtonEnabled: Boolean) {
    binding.addToCartButton.isEnabled = isMainButtonEnabled
  }

  override fun renderSnackbarError(snackbarError: SingleEvent<String>?) {
    // Nothing is shown when snackbarError is null or when getValue() returns null.
    snackbarError?.getValue()?.let { showErrorSnackbar(it) }
  }
}

/**
 * The ids must be distinct, because filterEvents picks a stream's events by id alone.
 */
const val EVENT_CLOSE_BUTTON = 1001
const val EVENT_SHARED_CART_OPTION_DIALOG_POSITIVE_BUTTON = 1002
const val EVENT_SHARED_CART_OPTION_DIALOG_NEGATIVE_BUTTON = 1003
const val EVENT_INFORMATION_DIALOG_DISMISSED = 1004
const val EVENT_CONFIRM_BUTTON = 1005
const val EVENT_SELECT_ALL_CHECKBOX = 1006
const val EVENT_PRODUCT_CHECKBOX = 1007
