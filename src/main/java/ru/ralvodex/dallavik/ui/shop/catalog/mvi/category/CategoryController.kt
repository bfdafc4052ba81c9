/*
 * Runs the category screen, which shows the same category data as either a vertical list or a
 * grid, with a toolbar search, a shopping cart badge, an error view, an age restriction sheet and
 * a camera permission flow. Every user action is pushed into eventsRelay as a pair of an event
 * code and Unit. Each on...() method filters the relay by one code to give the presenter one
 * intent stream. New states reach the screen through renderViewState, which passes them to
 * viewStateDispatcher together with the previous state. Bindings and dialogs exist only between
 * initializeView and onDestroyView, and the render methods dereference them with !!, so they must
 * not run outside that window.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import app.mvi.adapters.DialogClickListener
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import kotlin.LazyThreadSafetyMode
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.ScopedMviController.ScopedConfig
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.catalog.category.di.CategoryModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.utils.ItemOffsetDecoration
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholAgeLimitBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen.CategoryState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen.ErrorState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryScreen.ShoppingCartState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.di.CategoryPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerCategoryBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.LayoutCategoryContentBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridLayoutManager
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical.CategoryListEpoxyController
import toothpick.config.Module

class CategoryController : ScopedMviController<CategoryScreen.ViewState, CategoryScreen.View, CategoryPresenter>(),
    CategoryScreen.View, CategoryScreen.Renderer {

    /**
     * Built once with this controller as its target; renderViewState feeds it each new state along
     * with previousViewState.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher
        .Builder()
        .target(this)
        .build()

    /**
     * The bindings and dialogs are nullable because they are set in initializeView or by a render
     * call, and are cleared in onDestroyView.
     */
    private var binding: ControllerCategoryBinding? = null
    private var contentBinding: LayoutCategoryContentBinding? = null
    private var ageRestrictionDialog: BottomSheetDialog? = null
    private var cameraPermissionDialog: AlertDialog? = null

    /**
     * Created on first use with no synchronization; this assumes access from the main thread. It
     * is not reset in onDestroyView, so the same instance is reattached when the view is
     * recreated.
     */
    private val listController by lazy(LazyThreadSafetyMode.NONE) {
        CategoryListEpoxyController()
    }

    private val gridController by lazy(LazyThreadSafetyMode.NONE) {
        CategoryGridEpoxyController()
    }

    /**
     * Binds the layout and routes every listener into eventsRelay with its own code; the presenter
     * sees these only through the matching on...() streams.
     */
    override fun initializeView(rootView: View) {
        val binding = ControllerCategoryBinding.bind(rootView)
        this.binding = binding
        // The content layout is bound from binding.content, so contentBinding is only valid while
        // binding is.
        contentBinding = LayoutCategoryContentBinding.bind(binding.content)

        binding.toolbar.shoppingCart.setOnClickListener {
            eventsRelay.accept(SHOPPING_CART_CLICK to Unit)
        }
        binding.toolbar.searchView.setOnPlaceholderClickListener {
            eventsRelay.accept(SEARCH_CLICK to Unit)
        }
        binding.toolbar.searchView.setOnBarcodeSearchButtonListener {
            eventsRelay.accept(BARCODE_SEARCH_CLICK to Unit)
        }
        binding.errorView.setButtonClickListener {
            eventsRelay.accept(REFRESH_CONTENT_CLICK to Unit)
        }

        with(contentBinding!!) {
            categoryList.setController(listController)
            // The same dp8 offset goes to both the grid layout manager and the item decoration, so
            // the grid spacing stays consistent.
            val itemOffset = resources!!.getDimensionPixelOffset(R.dimen.dp8)
            val gridLayoutManager = CategoryGridLayoutManager(
                categoryGrid.context,
                itemOffset
            )
            categoryGrid.layoutManager = gridLayoutManager
            categoryGrid.setController(gridController)
            categoryGrid.addItemDecoration(ItemOffsetDecoration(itemOffset))
            header.viewTypeBtn.setOnClickListener { eventsRelay.accept(VIEW_TYPE_CLICK to Unit) }
        }

        binding.toolbar.navigationBackListener = { eventsRelay.accept(BACK_CLICK to Unit) }
    }

    /**
     * Open dialogs are dismissed before their references are dropped so they do not outlive the
     * view; super is called last, after all cleanup.
     */
    override fun onDestroyView(view: View) {
        binding = null
        ageRestrictionDialog?.dismiss()
        ageRestrictionDialog = null
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = null
        contentBinding = null
        super.onDestroyView(view)
    }

    override fun renderViewState(viewState: CategoryScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Back is always consumed here. Whether the screen actually closes is left to the presenter,
     * which receives BACK_CLICK.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(BACK_CLICK to Unit)
        return true
    }

    /**
     * Both epoxy controllers get the same data, so switching the view type only changes visibility
     * and needs no reload. A null state passes nulls to both.
     */
    override fun renderCategoryList(categoryState: CategoryState?) {
        listController.setData(categoryState?.categoryList, categoryState?.categoryPromo)
        gridController.setData(categoryState?.categoryList, categoryState?.categoryPromo)
    }

    override fun renderLoading(isLoading: Boolean) {
        contentBinding!!.placeholder.isVisible = isLoading
    }

    /**
     * The button shows the icon of the other mode. For example, with isContent=true and
     * isGridCategoryListView=true, the grid is shown, the list is hidden and the button shows the
     * list icon. With isContent=false, the header and both collections are hidden whatever the
     * mode.
     */
    override fun renderContent(isContent: Boolean, isGridCategoryListView: Boolean) {
        with(contentBinding!!) {
            val btnIcon = if (isGridCategoryListView) {
                R.drawable.ic_view_list
            } else {
                R.drawable.ic_view_tiles
            }
            header.viewTypeBtn.setImageResource(btnIcon)
            header.headerLayout.isVisible = isContent
            categoryList.isVisible = isContent && !isGridCategoryListView
            categoryGrid.isVisible = isContent && isGridCategoryListView
        }
    }

    override fun renderError(error: ErrorState) {
        with(binding!!.errorView) {
            isVisible = error.isError
            setMessage(error.errorMessage)
        }
    }

    /**
     * A snackbar is shown only when the one-shot holds a message. NEWS_ERROR_SHOWN is then sent
     * back through the relay so the presenter learns the error was displayed.
     */
    override fun renderNewsError(newsError: Oneshot<String>?) {
        val message = newsError?.getValue()
        if (message != null) {
            showErrorSnackbar(
                message = message,
                onDismiss = {}
            )
            eventsRelay.accept(NEWS_ERROR_SHOWN to Unit)
        }
    }

    /**
     * Any open sheet is dismissed first, so each render rebuilds the dialog from the current
     * state. The negative button is optional: a null negativeButtonText yields null content.
     * Dismissing the sheet reports DIALOGS_DISMISSED.
     */
    override fun renderAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState) {
        ageRestrictionDialog?.dismiss()
        val positiveButton = alcoholAgeRestrictionDialogState.positiveButtonText
            .to(View.OnClickListener { eventsRelay.accept(AGE_VERIFICATION_POSITIVE_BUTTON_CLICKED to Unit) })
        val negativeButton = alcoholAgeRestrictionDialogState.negativeButtonText
            ?.to(View.OnClickListener { eventsRelay.accept(AGE_VERIFICATION_NEGATIVE_BUTTON_CLICKED to Unit) })

        if (alcoholAgeRestrictionDialogState.isVisible) {
            ageRestrictionDialog = activity!!.alcoholAgeLimitBottomSheetDialog(
                title = alcoholAgeRestrictionDialogState.title,
                description = alcoholAgeRestrictionDialogState.description,
                positiveButtonContent = positiveButton,
                negativeButtonContent = negativeButton,
                dismissListener = { eventsRelay.accept(DIALOGS_DISMISSED to Unit) }
            )
        }
    }

    /**
     * Follows the same dismiss-then-rebuild pattern. When the flag is false, the field becomes
     * null. The settings button starts an intent for this package's details screen, and dismissal
     * reports CAMERA_PERMISSION_DIALOG_DISMISSED.
     */
    override fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean) {
        cameraPermissionDialog?.dismiss()
        cameraPermissionDialog = when {
            isCameraPermissionSettingsDialogVisible -> {
                cameraPermissionsSettingsDialog(
                    positiveButtonListener = { _, _ ->
                        // Opens the application's system settings so the camera permission can be granted there
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity!!.packageName, null)
                            )
                        )
                    },
                    negativeButtonListener = DialogClickListener(this, 1),
                    dismissListener = { eventsRelay.accept(CAMERA_PERMISSION_DIALOG_DISMISSED to Unit) }
                )
            }
            else -> null
        }
    }

    /**
     * Camera permission is requested only when the single event holds true. The outcome returns to
     * the presenter as either CAMERA_PERMISSIONS_RESULT_GRANTED or
     * CAMERA_PERMISSIONS_RESULT_DENIED.
     */
    override fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?) {
        if (isPermissionDialogVisible?.getValue() == true) {
            runWithPermissions(
                arrayOf(Manifest.permission.CAMERA),
                onPermissionGranted = { eventsRelay.accept(CAMERA_PERMISSIONS_RESULT_GRANTED to Unit) },
                onPermissionDenied = { eventsRelay.accept(CAMERA_PERMISSIONS_RESULT_DENIED to Unit) }
            )
        }
    }

    /**
     * Both cart view states carry totalPrice; showPlaceholder only selects the Placeholder state
     * instead of Price.
     */
    override fun renderShoppingCartState(shoppingCartState: ShoppingCartState) {
        binding!!.toolbar.shoppingCart.setState(
            when {
                shoppingCartState.showPlaceholder -> {
                    ShoppingCartView.State.Placeholder(
                        shoppingCartState.totalPrice
                    )
                }
                else -> ShoppingCartView.State.Price(shoppingCartState.totalPrice)
            }
        )
    }

    /**
     * The header title and the visibility of the view type switcher come straight from the header
     * state, separately from renderContent, which sets the switcher's icon.
     */
    override fun renderCategoryHeaderState(categoryHeaderState: CategoryScreen.CategoryHeaderState) {
        with(contentBinding!!) {
            header.headerTitle.setText(categoryHeaderState.title)
            header.viewTypeBtn.isVisible = categoryHeaderState.isSwitcherVisible
        }
    }

    /**
     * Click streams use filterDebounced, while notifications such as NEWS_ERROR_SHOWN and the
     * dismissal events use filterEvents.
     */
    override fun onBackClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(BACK_CLICK)
    }

    /**
     * Selections from both layouts are merged, so a click reaches the presenter whichever layout
     * is visible.
     */
    override fun onCategoryItemClicked(): Observable<MainCategory> {
        return Observable.merge(gridController.itemSelected(), listController.itemSelected())
    }

    override fun onShoppingCartClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(SHOPPING_CART_CLICK)
    }

    override fun onRefreshContentClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(REFRESH_CONTENT_CLICK)
    }

    override fun onCategoryViewTypeClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(VIEW_TYPE_CLICK)
    }

    override fun onNewsErrorShown(): Observable<Unit> {
        return eventsRelay.filterEvents(NEWS_ERROR_SHOWN)
    }

    override fun onAgeVerificationPositiveButtonClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(AGE_VERIFICATION_POSITIVE_BUTTON_CLICKED)
    }

    override fun onAgeVerificationNegativeButtonClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(AGE_VERIFICATION_NEGATIVE_BUTTON_CLICKED)
    }

    override fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(SECTION_UNAVAILABLE_POSITIVE_BUTTON_CLICKED)
    }

    override fun onDialogsDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(DIALOGS_DISMISSED)
    }

    override fun onCameraPermissionGranted(): Observable<Unit> {
        return eventsRelay.filterDebounced(CAMERA_PERMISSIONS_RESULT_GRANTED)
    }

    override fun onSearchClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(SEARCH_CLICK)
    }

    override fun onBarcodeSearchClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(BARCODE_SEARCH_CLICK)
    }

    override fun onCameraPermissionDenied(): Observable<Unit> {
        return eventsRelay.filterDebounced(CAMERA_PERMISSIONS_RESULT_DENIED)
    }

    override fun onCameraPermissionDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(CAMERA_PERMISSION_DIALOG_DISMISSED)
    }

    /**
     * The presenter is resolved from screenScope, whose bindings come from the modules listed in
     * createScopedConfig.
     */
    override fun createPresenter(): CategoryPresenter {
        return screenScope.getInstance(CategoryPresenter::class.java)
    }

    /**
     * Supplies the layout inflated for this screen, the presenter class and the modules installed
     * into the screen scope.
     */
    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override val viewLayoutResource: Int = R.layout.controller_category
            override val presenterClass: Class<*> = CategoryPresenter::class.java
            override fun screenModules(): List<Module> {
                return listOf(
                    DomainProfileModule(),
                    ShoppingCartCatalogModule(),
                    CategoryPresentationModule(),
                    CategoryModule()
                )
            }
        }
    }
}
