/*
 * Shows the subcategories of one catalog entry, with a toolbar that has search, barcode search and
 * a shopping cart. Taps, dialog callbacks and permission results are pushed into eventsRelay as
 * (id to Unit) pairs. Each on… method filters that relay by id into an Observable for the
 * presenter. The presenter is built in createPresenter from screenScope instances and the key's
 * id, and renderViewState hands each new state, with the previous one, to viewStateDispatcher.
 * Binding and both dialogs live from initializeView to onDestroyView, and render methods that use
 * binding!! must only run between the two.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import ui.listeners3.EpoxyClickListener
import android.Manifest
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.catalog.subcategory.SubCategoryModel
import ru.ralvodex.dallavik.domain.shop.catalog.subcategory.di.SubCategoryModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholAgeLimitBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerSubcategoryBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.di.SubCategoryPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list.SubCategoryEpoxyController
import toothpick.config.Module

// View event ids pushed into the events relay as (id to Unit)
private const val EVENT_ID_BACK_CLICKED = 1001
/**
 * Ids must stay distinct, because the on… streams match by id alone and a shared id would fire two
 * presenter intents for one tap.
 */
private const val EVENT_ID_SHOPPING_CART_CLICKED = 1002
private const val EVENT_ID_REFRESH_CONTENT_CLICKED = 1003
private const val EVENT_ID_NEWS_ERROR_SHOWN = 1004
private const val EVENT_ID_SEARCH_CLICKED = 1005
private const val EVENT_ID_BARCODE_SEARCH_CLICKED = 1006
private const val EVENT_ID_CAMERA_PERMISSION_GRANTED = 1007
private const val EVENT_ID_CAMERA_PERMISSION_DENIED = 1008
private const val EVENT_ID_CAMERA_PERMISSION_DIALOG_DISMISSED = 1009
private const val EVENT_ID_AGE_VERIFICATION_POSITIVE_BUTTON_CLICKED = 1010
private const val EVENT_ID_SECTION_UNAVAILABLE_POSITIVE_BUTTON_CLICKED = 1011
private const val EVENT_ID_AGE_VERIFICATION_NEGATIVE_BUTTON_CLICKED = 1012
private const val EVENT_ID_AGE_VERIFICATION_DIALOG_DISMISSED = 1013

/**
 * Acts as both the presenter-facing View, which exposes the event streams, and the Renderer, which
 * applies the state.
 */
class SubCategoryController :
    ScopedMviController<SubCategoryScreen.ViewState, SubCategoryScreen.View, SubCategoryPresenter>(),
    SubCategoryScreen.View, SubCategoryScreen.Renderer {

    /**
     * Created once per controller, on first use and without synchronization, so the same Epoxy
     * controller is reattached to each new list view in initializeView.
     */
    private val epoxyController by lazy(LazyThreadSafetyMode.NONE) { SubCategoryEpoxyController() }
    /**
     * Built with this controller as its target, so rendering is routed back into the render…
     * methods here.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Null outside the view lifecycle; the binding!! render methods throw if a state arrives after
     * onDestroyView.
     */
    private var binding: ControllerSubcategoryBinding? = null
    /**
     * Both dialog references are kept so that the next render call or onDestroyView can dismiss
     * the shown instance before it is replaced.
     */
    private var cameraPermissionDialog: AlertDialog? = null
    private var ageRestrictionDialog: BottomSheetDialog? = null

    /**
     * Binds the inflated layout and wires every view listener to push its event id, so all view
     * input flows through one relay.
     */
    override fun initializeView(rootView: View) {
        val binding = ControllerSubcategoryBinding.bind(rootView)
        this.binding = binding

        with(binding.toolbar) {
            shoppingCart.setOnClickListener { eventsRelay.accept(EVENT_ID_SHOPPING_CART_CLICKED to Unit) }
            searchView.setOnPlaceholderClickListener { eventsRelay.accept(EVENT_ID_SEARCH_CLICKED to Unit) }
            searchView.setOnBarcodeSearchButtonListener { eventsRelay.accept(EVENT_ID_BARCODE_SEARCH_CLICKED to Unit) }
        }
        binding.errorView.setButtonClickListener { eventsRelay.accept(EVENT_ID_REFRESH_CONTENT_CLICKED to Unit) }
        binding.list.setController(epoxyController)
        binding.toolbar.navigationBackListener = { eventsRelay.accept(EVENT_ID_BACK_CLICKED to Unit) }
    }

    /**
     * Item clicks bypass eventsRelay and come straight from the Epoxy controller's own stream.
     */
    override fun onCategoryItemClicked(): Observable<SubCategory> = epoxyController.itemSelected()

    /**
     * Dismisses the open dialogs before super so that no dialog outlives the view it was shown
     * over.
     */
    override fun onDestroyView(view: View) {
        binding = null
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = null
        ageRestrictionDialog?.dismiss()
        ageRestrictionDialog = null
        super.onDestroyView(view)
    }

    /**
     * Always dismisses the current sheet first, then shows a new one only when isVisible is true,
     * so an invisible state simply closes it.
     */
    override fun renderAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState) {
        ageRestrictionDialog?.dismiss()

        val positiveButton = alcoholAgeRestrictionDialogState.positiveButtonText to EpoxyClickListener(8, alcoholAgeRestrictionDialogState, this)
        // A null negative text yields a null pair, so the sheet is built with a positive button
        // only.
        val negativeButton = alcoholAgeRestrictionDialogState.negativeButtonText?.let {
            it to View.OnClickListener { eventsRelay.accept(EVENT_ID_AGE_VERIFICATION_NEGATIVE_BUTTON_CLICKED to Unit) }
        }

        if (alcoholAgeRestrictionDialogState.isVisible) {
            // activity!! requires the controller to be attached when a visible state is rendered.
            ageRestrictionDialog = activity!!.alcoholAgeLimitBottomSheetDialog(
                alcoholAgeRestrictionDialogState.title,
                alcoholAgeRestrictionDialogState.description,
                positiveButton,
                negativeButton,
                { eventsRelay.accept(EVENT_ID_AGE_VERIFICATION_DIALOG_DISMISSED to Unit) }
            )
        }
    }

    override fun renderContent(isContent: Boolean) {
        // Only the list visibility follows isContent; error visibility is driven separately by
        // renderError.
        binding!!.list.isVisible = isContent
    }

    override fun renderError(error: SubCategoryScreen.ErrorState) {
        // Visibility and message are set together, so the message is updated even while the error
        // view is hidden.
        binding!!.errorView.apply {
            isVisible = error.isError
            setMessage(error.errorMessage)
        }
    }

    override fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean) {
        cameraPermissionDialog?.dismiss()
        // The positive, negative and dismiss callbacks all push the same DISMISSED id, so the
        // presenter sees one outcome however the dialog is closed.
        cameraPermissionDialog = if (isCameraPermissionSettingsDialogVisible) {
            cameraPermissionsSettingsDialog(
                { _, _ -> eventsRelay.accept(EVENT_ID_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit) },
                { _, _ -> eventsRelay.accept(EVENT_ID_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit) },
                { eventsRelay.accept(EVENT_ID_CAMERA_PERMISSION_DIALOG_DISMISSED to Unit) }
            )
        } else null
    }

    override fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?) {
        // The permission request runs only when the event yields true; null or false does nothing,
        // and the result comes back as a GRANTED or DENIED event.
        if (isPermissionDialogVisible?.getValue() == true) {
            runWithPermissions(
                arrayOf(Manifest.permission.CAMERA),
                { eventsRelay.accept(EVENT_ID_CAMERA_PERMISSION_GRANTED to Unit) },
                { eventsRelay.accept(EVENT_ID_CAMERA_PERMISSION_DENIED to Unit) }
            )
        }
    }

    override fun renderNewsError(newsError: Oneshot<String>?) {
        // A snackbar is shown only when the Oneshot yields a message, and each shown message is
        // reported back as NEWS_ERROR_SHOWN.
        newsError?.getValue()?.let {
            showErrorSnackbar(it) {}
            eventsRelay.accept(EVENT_ID_NEWS_ERROR_SHOWN to Unit)
        }
    }

    override fun renderShoppingCartState(shoppingCartState: SubCategoryScreen.ShoppingCartState) {
        // Both states carry totalPrice; showPlaceholder only chooses which display variant
        // receives it.
        binding!!.toolbar.shoppingCart.setState(
            if (shoppingCartState.showPlaceholder) {
                ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice)
            } else {
                ShoppingCartView.State.Price(shoppingCartState.totalPrice)
            }
        )
    }

    override fun renderSubCategoryList(subCategoryList: SubCategoryList?, isLoading: Boolean) {
        // The list and the loading flag go to Epoxy in one call, so a null list with isLoading
        // true can still render a loading model.
        epoxyController.setData(subCategoryList, isLoading)
    }

    override fun createPresenter(): SubCategoryPresenter {
        // The screen key supplies the id of the catalog entry whose subcategories are loaded;
        // every other dependency is resolved from screenScope.
        val key: SubCategoryKey = key()
        return SubCategoryPresenter(
            key.id,
            screenScope.getInstance(AppSchedulers::class.java),
            screenScope.getInstance(ProfileModel::class.java),
            screenScope.getInstance(DeeplinksModel::class.java),
            screenScope.getInstance(ShoppingCartCatalogModel::class.java),
            screenScope.getInstance(SubCategoryModel::class.java),
            screenScope.getInstance(PermissionsPersistence::class.java),
            screenScope.getInstance(ResourceReader::class.java),
            screenScope.getInstance(DynamicResourceReader::class.java),
            screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
            screenScope.getInstance(UserProfileAndMajorityToUiTransformer::class.java)
        )
    }

    override fun renderViewState(viewState: SubCategoryScreen.ViewState) {
        // previousViewState is passed along so that the dispatcher can compare the new state
        // against the old one.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<*> = SubCategoryPresenter::class.java
        override val viewLayoutResource: Int = R.layout.controller_subcategory
        // These modules are installed into the screen scope that createPresenter reads its
        // instances from.
        override fun screenModules(): List<Module> = listOf(
            SubCategoryModule(),
            ShoppingCartCatalogModule(),
            DomainProfileModule(),
            SubCategoryPresentationModule()
        )
    }

    /**
     * Dismissals and the news-error acknowledgement use filterEvents, while button and permission
     * events use filterDebounced.
     */
    override fun onAgeVerificationDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_AGE_VERIFICATION_DIALOG_DISMISSED)

    override fun onAgeVerificationNegativeButtonClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_AGE_VERIFICATION_NEGATIVE_BUTTON_CLICKED)

    override fun onAgeVerificationPositiveButtonClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_AGE_VERIFICATION_POSITIVE_BUTTON_CLICKED)

    override fun onBackClicked(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_ID_BACK_CLICKED)

    override fun onBarcodeSearchClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_BARCODE_SEARCH_CLICKED)

    override fun onCameraPermissionDenied(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_CAMERA_PERMISSION_DENIED)

    override fun onCameraPermissionDialogDismissed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_CAMERA_PERMISSION_DIALOG_DISMISSED)

    override fun onCameraPermissionGranted(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_CAMERA_PERMISSION_GRANTED)

    override fun onNewsErrorShown(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_ID_NEWS_ERROR_SHOWN)

    override fun onRefreshContentClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_REFRESH_CONTENT_CLICKED)

    override fun onSearchClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_SEARCH_CLICKED)

    override fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_SECTION_UNAVAILABLE_POSITIVE_BUTTON_CLICKED)

    override fun onShoppingCartClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_ID_SHOPPING_CART_CLICKED)

    /**
     * System back is turned into the same event as the toolbar arrow, and returning true consumes
     * it, leaving navigation to the presenter.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_ID_BACK_CLICKED to Unit)
        return true
    }
}
