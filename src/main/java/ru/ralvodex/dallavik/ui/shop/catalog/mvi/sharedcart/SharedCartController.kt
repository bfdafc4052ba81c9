/*
 * Runs the shared-cart screen, a list of cart products the user can tick and then confirm. Each
 * click, checkbox change and dialog button pushes an (event id, payload) pair into eventsRelay,
 * and the presenter receives each kind of event through its own on* method. New view states come
 * back through renderViewState, which hands them to the render* methods. The two dialogs are kept
 * in fields and rebuilt on each render. The presenter and its dependencies come from a Toothpick
 * scope fed with parameters taken from SharedCartKey.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholAgeLimitBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholDeliveryRestrictionDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerSharedCartBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.di.SharedCartPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.controllers.SharedCartEpoxyController
import toothpick.config.Module

class SharedCartController :
    ScopedMviController<SharedCartScreen.ViewState, SharedCartScreen.View, SharedCartPresenter>(),
    SharedCartScreen.View,
    SharedCartScreen.Renderer {

    /**
     * The dispatcher targets this controller as the Renderer and is given both the new and the
     * previous state on each render.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()
    private val binding get() = viewBinding as ControllerSharedCartBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = ControllerSharedCartBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) = with(binding) {
        // The toolbar and handleBack both send EVENT_CLOSE_BUTTON, so the presenter handles both
        // ways of leaving through onCloseButtonClicked alone.
        toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_CLOSE_BUTTON to Unit) }
        addToCartButton.setOnClickListener { eventsRelay.accept(EVENT_CONFIRM_BUTTON to Unit) }
        // This listener must stay identical to the one reattached in
        // renderSelectAllCheckboxChecked, or the two would send different events.
        selectAll.setOnCheckedChangeListener { _, isChecked -> eventsRelay.accept(EVENT_SELECT_ALL_CHECKBOX to isChecked) }
        // The epoxy controller shares eventsRelay, so taps inside list rows reach the same stream
        // as the buttons above.
        sharedCartList.setController(epoxyController)
        sharedCartList.recycledViewPool.clear()
    }

    override fun renderMainButtonProgress(isShoppingCartLoading: Boolean) {
        binding.addToCartButton.showProgress = isShoppingCartLoading
    }

    override fun renderMainButtonState(isMainButtonEnabled: Boolean) {
        binding.addToCartButton.isEnabled = isMainButtonEnabled
    }

    override fun renderError(isError: Boolean) {
        binding.error.visibility = if (isError) View.VISIBLE else View.GONE
    }

    override fun renderSelectAllCheckboxChecked(isSelectAllCheckboxChecked: Boolean) {
        // Detach the listener so that setting the state from code is not reported as a user event
        binding.selectAll.setOnCheckedChangeListener(null)
        binding.selectAll.isChecked = isSelectAllCheckboxChecked
        // Reattached with the same lambda as in initializeView, so only user taps from here on
        // emit EVENT_SELECT_ALL_CHECKBOX with the new Boolean.
        binding.selectAll.setOnCheckedChangeListener { _, isChecked -> eventsRelay.accept(EVENT_SELECT_ALL_CHECKBOX to isChecked) }
    }

    override fun renderSharedCartUiState(
        sharedCartUiState: SharedCartUiState,
        isLoading: Boolean
    ) {
        // The loading flag goes to the epoxy controller with the state, so the list itself decides
        // how loading is shown.
        epoxyController.setData(sharedCartUiState, isLoading)
    }

    private var ageRestrictionDialog: BottomSheetDialog? = null
    /**
     * Any shown dialog is dismissed first, so false closes it and true replaces it with a fresh
     * one; two renders with true in a row rebuild it twice.
     */
    override fun renderUserAgeValidationDialog(isUserAgeValidationDialogVisible: Boolean) {
        ageRestrictionDialog?.dismiss()
        // The !! here and on activity throw if the controller has no activity, so this must only
        // run while attached.
        val yesButton = resources!!.getString(R.string.yes) to View.OnClickListener { eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON to Unit) }
        val noButton = resources!!.getString(R.string.no) to View.OnClickListener { eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON to Unit) }
        ageRestrictionDialog = if (isUserAgeValidationDialogVisible) {
            activity!!.alcoholAgeLimitBottomSheetDialog(
                resources!!.getString(R.string.dialog_alcohol_age_restriction_title),
                resources!!.getString(R.string.dialog_alcohol_age_restriction_description),
                yesButton,
                noButton,
                { eventsRelay.accept(EVENT_AGE_RESTRICTION_DIALOG_DISMISSED to Unit) },
                false
            )
        } else {
            null
        }
    }

    private var informationDialog: BottomSheetDialog? = null
    override fun renderInformationDialog(informationDialogState: SharedCartScreen.InformationDialogState) {
        // Same pattern as the age dialog: dismiss the old instance and build a new one only while
        // the state is visible. The dialog asks either about the delivery restriction or how to
        // add to the cart, and its buttons send the events of that question.
        informationDialog?.dismiss()
        // Only AddToCartOption picks the option events 1007/1008; every other type falls back to
        // the delivery-restriction events 1005/1006, while dismissal always sends 1009.
        val isAddToCartOption = informationDialogState.type == SharedCartScreen.InformationDialogState.Type.AddToCartOption
        val positiveEvent = if (isAddToCartOption) EVENT_SHARED_CART_OPTION_DIALOG_POSITIVE_BUTTON else EVENT_DELIVERY_RESTRICTION_DIALOG_POSITIVE_BUTTON
        val negativeEvent = if (isAddToCartOption) EVENT_SHARED_CART_OPTION_DIALOG_NEGATIVE_BUTTON else EVENT_DELIVERY_RESTRICTION_DIALOG_NEGATIVE_BUTTON
        informationDialog = if (informationDialogState.isVisible) {
            activity!!.alcoholDeliveryRestrictionDialog(
                informationDialogState.title,
                informationDialogState.description,
                informationDialogState.positiveButtonText to View.OnClickListener { eventsRelay.accept(positiveEvent to Unit) },
                informationDialogState.negativeButtonText to View.OnClickListener { eventsRelay.accept(negativeEvent to Unit) },
                { eventsRelay.accept(EVENT_INFORMATION_DIALOG_DISMISSED to Unit) }
            )
        } else {
            null
        }
    }

    override fun renderSnackbarError(snackbarError: SingleEvent<String>?) {
        // Nothing is shown when there is no event or getValue() gives null.
        val msg = snackbarError?.getValue() ?: return
        showErrorSnackbar(msg)
    }

    /**
     * No listener in this class sends EVENT_PRODUCT_CHECKBOX; the rows of the epoxy controller
     * must send it with a Pair<Int, Boolean> payload.
     */
    override fun onProductCheckboxChanged(): Observable<Pair<Int, Boolean>> =
        eventsRelay.filterEvents(EVENT_PRODUCT_CHECKBOX)

    override fun onAgeRestrictionDialogNegativeButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_NEGATIVE_BUTTON)

    override fun onAgeRestrictionDialogPositiveButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_POSITIVE_BUTTON)

    override fun onCloseButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_CLOSE_BUTTON)

    override fun onAgeRestrictionDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_AGE_RESTRICTION_DIALOG_DISMISSED)

    override fun onDeliveryRestrictionDialogNegativeButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_DELIVERY_RESTRICTION_DIALOG_NEGATIVE_BUTTON)

    override fun onDeliveryRestrictionDialogPositiveButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_DELIVERY_RESTRICTION_DIALOG_POSITIVE_BUTTON)

    override fun onInformationDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_INFORMATION_DIALOG_DISMISSED)

    override fun onSharedCartOptionDialogNegativeButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_SHARED_CART_OPTION_DIALOG_NEGATIVE_BUTTON)

    override fun onSharedCartOptionDialogPositiveButton(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_SHARED_CART_OPTION_DIALOG_POSITIVE_BUTTON)

    override fun onConfirmButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_CONFIRM_BUTTON)

    /**
     * The payload is the isChecked Boolean put into the pair by the selectAll listener.
     */
    override fun onSelectAllCheckboxChanged(): Observable<Boolean> =
        eventsRelay.filterEvents(EVENT_SELECT_ALL_CHECKBOX)

    /**
     * Built at construction, after the superclass has set up eventsRelay and before initializeView
     * attaches it to the list.
     */
    private val epoxyController = SharedCartEpoxyController(eventsRelay)

    override fun renderViewState(viewState: SharedCartScreen.ViewState) {
        // previousViewState comes from the base class and is passed along with the new state.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * The presenter is taken from screenScope, which is built from the modules and bindings in
     * createScopedConfig.
     */
    override fun createPresenter(): SharedCartPresenter = screenScope.getInstance(SharedCartPresenter::class.java)

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override fun screenModules(): List<Module> = listOf(
            SharedCartPresentationModule(),
            ShoppingCartCatalogModule(),
            DomainProfileModule()
        )

        override fun screenBindings(): ToothpickModuleBindings =
            object : ToothpickModuleBindings {
                override fun bindInto(module: Module) {
                    // The key's cartId and items may both be null, and they are passed into Params
                    // unchanged.
                    val key = key<SharedCartKey>()
                    module.bind(SharedCartScreen.Params::class.java).toInstance(SharedCartScreen.Params(key.cartId, key.items))
                }
            }

        override val presenterClass: Class<SharedCartPresenter> = SharedCartPresenter::class.java
    }

    override fun onDestroyView(view: View) {
        // The dialogs are dismissed and cleared before super so they do not outlive the view, and
        // a later render will not dismiss a stale instance.
        ageRestrictionDialog?.dismiss()
        ageRestrictionDialog = null
        informationDialog?.dismiss()
        informationDialog = null
        super.onDestroyView(view)
    }

    override fun handleBack(): Boolean {
        // Back is always consumed, and closing is left to the presenter's reaction to the close
        // event.
        eventsRelay.accept(EVENT_CLOSE_BUTTON to Unit)
        return true
    }
}
