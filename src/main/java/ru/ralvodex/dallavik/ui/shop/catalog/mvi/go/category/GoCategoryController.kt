/*
 * Runs the catalog category screen. initializeView turns toolbar, search, barcode, refresh and
 * back clicks into (event code, Unit) pairs on eventsRelay, and each presenter-facing on…() method
 * returns the relay filtered by the matching code. Category clicks come from the list controller
 * instead. New view states go, with the previous one, to the diff dispatcher, and the render
 * methods update the list, shimmer, error view, cart and camera dialogs. The presenter is resolved
 * from screenScope, which createScopedConfig sets up.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import kotlin.LazyThreadSafetyMode

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.SparGoMarketPlaceModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.GoShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerCategoryBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list.GoCategoryListEpoxyController

import toothpick.config.Module

class GoCategoryController :
    ScopedMviController<GoCategoryScreen.ViewState, GoCategoryScreen.View, GoCategoryPresenter>(),
    GoCategoryScreen.View, GoCategoryScreen.Renderer {

    /**
     * The dispatcher targets this controller, so the render methods below are what it calls.
     */
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Created on first use without locking; the same instance is attached to categoryList and
     * supplies onCategoryItemClicked, so both must share it.
     */
    private val categoryListController: GoCategoryListEpoxyController by lazy(LazyThreadSafetyMode.NONE) {
        GoCategoryListEpoxyController()
    }

    /**
     * Resolved from screenScope, whose modules come from createScopedConfig.
     */
    override fun createPresenter(): GoCategoryPresenter = screenScope.getInstance(GoCategoryPresenter::class.java)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return GoControllerCategoryBinding.inflate(inflater, container, false)
    }

    /**
     * Pairs with the click listener in initializeView; both must use the same event code.
     */
    override fun onShoppingCartClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_SHOPPING_CART_CLICK)
    }

    /**
     * Only emits events into the relay; nothing reaches the presenter until it subscribes to the
     * matching on…() streams.
     */
    override fun initializeView(view: View) {
        with(binding) {
            toolbar.shoppingCart.setOnClickListener {
                eventsRelay.accept(EVENT_SHOPPING_CART_CLICK to Unit)
            }

            toolbar.searchView.setOnPlaceholderClickListener {
                eventsRelay.accept(EVENT_SEARCH_CLICK to Unit)
            }

            toolbar.searchView.setOnBarcodeSearchButtonListener {
                eventsRelay.accept(EVENT_BARCODE_SEARCH_CLICK to Unit)
            }

            categoryList.setController(categoryListController)

            errorView.setRefreshButtonClickListener {
                eventsRelay.accept(EVENT_REFRESH_CONTENT_CLICK to Unit)
            }

            toolbar.setNavigationBackListener {
                eventsRelay.accept(EVENT_SHOPPING_BACK_CLICK to Unit)
            }
        }
    }


    /**
     * Passes the previous state as well, so the dispatcher can compare the two states.
     */
    override fun renderViewState(viewState: GoCategoryScreen.ViewState) {
        val difference = previousViewState
        viewStateDiffDispatcher.dispatch(viewState, difference)
    }

    override fun onRefreshContentClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_REFRESH_CONTENT_CLICK)
    }

    override fun onCategoryItemClicked(): Observable<SimpleCategory> {
        return categoryListController.itemSelected()
    }

    override fun onSearchClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_SEARCH_CLICK)
    }

    override fun onBarcodeSearchClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_BARCODE_SEARCH_CLICK)
    }

    override fun onCameraPermissionGranted(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_CAMERA_PERMISSION_GRANTED)
    }

    override fun onCameraPermissionDenied(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_CAMERA_PERMISSION_DENIED)
    }

    /**
     * Uses filterEvents instead of filterDebounced, unlike the click streams.
     */
    override fun onCameraPermissionDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED)
    }

    override fun onBackClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(EVENT_SHOPPING_BACK_CLICK)
    }

    /**
     * Returning true tells Conductor the back press is consumed; the presenter decides what
     * happens through the back-click stream.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_SHOPPING_BACK_CLICK to Unit)
        return true
    }

    override fun renderContent(isSuccess: Boolean) {
        binding.categoryList.isVisible = isSuccess
    }

    /**
     * A null list is passed straight to the list controller.
     */
    override fun renderCategoryList(categories: List<SimpleCategory>?) {
        categoryListController.setData(categories)
    }

    /**
     * The shimmer is started only while shown and stopped when hidden.
     */
    override fun renderLoading(isLoading: Boolean) {
        with(binding.loading) {
            isVisible = isLoading
            if (isLoading) startShimmer()
            else stopShimmer()
        }
    }

    override fun renderErrorView(errorItem: GoCategoryScreen.ErrorItem) {
        with(binding.errorView) {
            setTitle(errorItem.errorTitle.toString())
            setMessage(errorItem.errorDescription.toString())
            setRefreshButtonText(errorItem.errorButtonText.toString())
        }
    }

    /**
     * Dismisses any open settings dialog before the view goes away, so it does not outlive the
     * view.
     */
    override fun onDestroyView(view: View) {
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = null
        super.onDestroyView(view)
    }

    /**
     * Asks for the camera permission only when the event is non-null and holds true; null or false
     * does nothing. The result comes back as a granted or denied event.
     */
    override fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?) {
        if (isPermissionDialogVisible?.getValue() == true) {
            runWithPermissions(
                arrayOf("android.permission.CAMERA"),
                {
                    eventsRelay.accept(EVENT_CAMERA_PERMISSION_GRANTED to Unit)
                },
                {
                    eventsRelay.accept(EVENT_CAMERA_PERMISSION_DENIED to Unit)
                }
            )
        }
    }

    /**
     * Holds the one settings dialog currently shown, or null.
     */
    private var cameraPermissionDialog: AlertDialog? = null

    override fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean) {
        // Dismissing first keeps repeated renders from stacking dialogs; a false state then leaves
        // the field null.
        cameraPermissionDialog?.dismiss()

        cameraPermissionDialog = if (isCameraPermissionSettingsDialogVisible) {
            // All three callbacks send the same dismissed event, so the presenter cannot tell
            // which one closed the dialog.
            cameraPermissionsSettingsDialog(
                { _, _ ->
                    eventsRelay.accept(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit)
                },
                { _, _ ->
                    eventsRelay.accept(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit)
                },
                {
                    eventsRelay.accept(EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit)
                }
            )
        } else {
            null
        }
    }

    /**
     * Sets both visibility and message; the message is set even when isError is false.
     */
    override fun renderError(errorState: GoCategoryScreen.ErrorState) {
        with(binding.errorView) {
            isVisible = errorState.isError
            setMessage(errorState.errorMessage)
        }
    }

    override fun onNewsErrorShown(): Observable<Unit> {
        return eventsRelay.filterEvents(EVENT_NEWS_ERROR_SHOWN)
    }

    /**
     * For example, showPlaceholder = true with totalPrice p gives Placeholder(p); otherwise
     * Price(p). Either way, the price is passed on.
     */
    override fun renderShoppingCartState(state: GoCategoryScreen.ShoppingCartState) {
        val shoppingCartState = if (state.showPlaceholder) {
            ShoppingCartView.State.Placeholder(state.totalPrice)
        } else {
            ShoppingCartView.State.Price(state.totalPrice)
        }
        binding.toolbar.shoppingCart.setState(shoppingCartState)
    }

    /**
     * The cast assumes viewBinding came from createViewBinding; any other type would throw.
     */
    private val binding: GoControllerCategoryBinding
        get() = viewBinding as GoControllerCategoryBinding

    /**
     * Tells the scope which presenter class to provide and installs the shopping-cart and
     * marketplace modules for this screen.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object: ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*> = GoCategoryPresenter::class.java
            override fun screenModules(): List<Module> = listOf(GoShoppingCartCatalogModule(), SparGoMarketPlaceModule())
        }
    }

    // Event codes passed through the events relay
    private companion object {
        /**
         * Each code is shared by a sender and a filter; two events with the same code would feed
         * the same stream.
         */
        const val EVENT_SHOPPING_CART_CLICK = 1001
        const val EVENT_NEWS_ERROR_SHOWN = 1004
        const val EVENT_REFRESH_CONTENT_CLICK = 1003
        const val EVENT_SHOPPING_BACK_CLICK = 1006
        const val EVENT_SEARCH_CLICK = 1007
        const val EVENT_BARCODE_SEARCH_CLICK = 1012
        const val EVENT_CAMERA_PERMISSION_GRANTED = 1013
        const val EVENT_CAMERA_PERMISSION_DENIED = 1014
        const val EVENT_CAMERA_PERMISSION_DIALOG_DISMISSED = 1015
    }
}
