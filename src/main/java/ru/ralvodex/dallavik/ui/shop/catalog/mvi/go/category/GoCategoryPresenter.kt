/*
 * Runs the catalog category screen. It merges shopping-cart and category streams from the models
 * with view events into one stream of ScreenAction values. reduceViewState passes each action to
 * an ActionsReducer, which calls back into the matching process method here. Each process method
 * returns the next ViewState, paired with an optional command of type () -> ScreenAction? for
 * navigation, persistence writes or model calls. The camera-permission handlers work together: a
 * barcode-search click shows the permission dialog, a grant opens barcode search, and a denial
 * either shows the settings dialog or records that the permission was asked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.mapError
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/**
 * Implementing ActionReceiver is what lets actionsReducer route each action type back to the
 * process methods of this class.
 */
class GoCategoryPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val shoppingCartModel: ShoppingCartCatalogModel,
    private val permissionsPersistence: PermissionsPersistence,
    private val catalogModel: SparGoCatalogModel,
    private val resourceReader: ResourceReader,
    internal val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<GoCategoryScreen.View, GoCategoryScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * The reducer is built while this object is being constructed and keeps a reference to this
     * presenter as its receiver.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()


    /**
     * Category errors are all replaced by the localized unknown_error text before reaching
     * processCategoryState. The denied event uses withLatestFrom, so a denial only produces an
     * action once isCameraPermissionAsked has emitted at least one value; denials before that are
     * dropped.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        shoppingCartModel.myShoppingCartLive.map(::ShoppingCartLiveUpdated),
        catalogModel.categories
            .map { state -> state.mapError { resourceReader.getString(R.string.unknown_error) } }
            .map { CategoryState(it) }
            .withBootstrap { catalogModel.fetchCategories() },
        shoppingCartModel.myShoppingCart.map(::ShoppingCartUpdated),
        intent(GoCategoryScreen.View::onCategoryItemClicked).map(::OpenCategory),
        intent(GoCategoryScreen.View::onSearchClicked).map { SearchClicked },
        intent(GoCategoryScreen.View::onShoppingCartClicked).map { OpenShoppingCart },
        intent(GoCategoryScreen.View::onRefreshContentClicked).map { Refresh },
        intent(GoCategoryScreen.View::onBackClicked).map { Back },
        intent(GoCategoryScreen.View::onBarcodeSearchClicked).map { BarcodeSearchClicked },
        intent(GoCategoryScreen.View::onCameraPermissionGranted).map { CameraPermissionGranted },
        intent(GoCategoryScreen.View::onCameraPermissionDenied)
                .withLatestFrom(permissionsPersistence.isCameraPermissionAsked()) { _, isAsked -> CameraPermissionDenied(isAsked) },
        intent(GoCategoryScreen.View::onCameraPermissionDialogDismissed).map { CameraPermissionDialogDismissed }
    )


    /**
     * The state is left as is; only the result of router.pop() is wrapped as the command.
     */
    override fun processBack(
        previousState: GoCategoryScreen.ViewState,
        action: Back
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.pop())


    /**
     * Only the permission dialog flag changes and no command is issued; the view is expected to
     * answer with a granted, denied or dismissed event.
     */
    override fun processBarcodeSearchClicked(
        previousState: GoCategoryScreen.ViewState,
        action: BarcodeSearchClicked
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isPermissionDialogVisible = SingleEvent(true)) to null

    /**
     * The flag comes from the latest persisted value. A true flag shows the settings dialog. A
     * false flag leaves the state unchanged and only stores true, so a later denial can take the
     * settings branch.
     */
    override fun processCameraPermissionDenied(
        previousState: GoCategoryScreen.ViewState,
        action: CameraPermissionDenied
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> = if (action.isCameraPermissionAsked) {
        previousState.copy(isCameraPermissionSettingsDialogVisible = true) to null
    } else {
        previousState to command { permissionsPersistence.setCameraPermissionAsked(true) }
    }

    /**
     * Closing the settings dialog only clears its flag; the permission result itself is not
     * touched.
     */
    override fun processCameraPermissionDialogDismissed(
        previousState: GoCategoryScreen.ViewState,
        action: CameraPermissionDialogDismissed
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isCameraPermissionSettingsDialogVisible = false) to null

    /**
     * Hides any settings dialog still shown and opens barcode search with the go shop id.
     */
    override fun processCameraPermissionGranted(
        previousState: GoCategoryScreen.ViewState,
        action: CameraPermissionGranted
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isCameraPermissionSettingsDialogVisible = false) to
            command(router.push(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.go)))


    /**
     * Every action goes through actionsReducer; this presenter adds no reduction logic of its own
     * here.
     */
    override fun reduceViewState(
        previousState: GoCategoryScreen.ViewState,
        action: ScreenAction
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

    /**
     * The order of branches matters: isLoading is checked first, so a loading state wins even when
     * content is present. Content is shown only when the flag is set and content is non-null.
     * Every other case, including content flagged but null, becomes an error that falls back to
     * unknown_error when state.error is null.
     */
    override fun processCategoryState(
        previousState: GoCategoryScreen.ViewState,
        action: CategoryState
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val content = state.content
        return when {
            state.isLoading -> previousState.copy(
                isLoading = true,
                isContent = false,
                error = GoCategoryScreen.ErrorState.EMPTY,
                categories = null
            )
            state.isContent && content != null -> previousState.copy(
                isLoading = false,
                isContent = true,
                error = GoCategoryScreen.ErrorState.EMPTY,
                categories = content
            )
            else -> previousState.copy(
                isLoading = false,
                isContent = false,
                error = GoCategoryScreen.ErrorState(
                    true,
                    state.error ?: resourceReader.getString(R.string.unknown_error)
                ),
                categories = null
            )
        } to null
    }

    /**
     * The when is an expression over the enum, so adding a CatalogScreenContext constant will not
     * compile until it is handled here. NONE and ADD_PRODUCT open nothing and leave the state
     * unchanged.
     */
    override fun processOpenCategory(
        previousState: GoCategoryScreen.ViewState,
        action: OpenCategory
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> {
        val category = action.category
        val openCommand: (() -> ScreenAction?)? = when (category.context) {
            CatalogScreenContext.PRODUCT,
            CatalogScreenContext.PROMOTION,
            CatalogScreenContext.SUBCATEGORY -> command(router.push(SparRoute.GoShopProductList(category.id)))
            CatalogScreenContext.NONE,
            CatalogScreenContext.ADD_PRODUCT -> null
        }
        return previousState to openCommand
    }

    /**
     * State is unchanged; the command only pushes the go shopping cart route.
     */
    override fun processOpenShoppingCart(
        previousState: GoCategoryScreen.ViewState,
        action: OpenShoppingCart
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.push(SparRoute.GoShoppingCart()))

    /**
     * Returns the previous state unchanged, so any loading or result the user sees after a refresh
     * arrives through the categories intent.
     */
    override fun processRefresh(
        previousState: GoCategoryScreen.ViewState,
        action: Refresh
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command { catalogModel.fetchCategories() }

    override fun processSearchClicked(
        previousState: GoCategoryScreen.ViewState,
        action: SearchClicked
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // A fresh GoSearch() is created for the check and for each branch, so the lookup depends
        // on how router.contains compares routes.
        val currentEntry = SparRoute.GoSearch()
        // Return to an already opened search screen instead of pushing a second one
        val navigation = if (router.contains(currentEntry)) {
            router.popTo(SparRoute.GoSearch())
        } else {
            router.push(SparRoute.GoSearch())
        }
        return previousState to command(navigation)
    }

    /**
     * The live cart is passed back to the model through the command; the screen state does not
     * change.
     */
    override fun processShoppingCartLiveUpdated(
        previousState: GoCategoryScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command { shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart) }

    override fun processShoppingCartUpdated(
        previousState: GoCategoryScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<GoCategoryScreen.ViewState, (() -> ScreenAction?)?> {
        // A missing total or discount counts as zero. For example, 1000 minus 150 gives 850, while
        // a null total with a 150 discount gives -150.
        val total = (action.shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO) - (action.shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO)
        // Only totalPrice inside shoppingCartState is replaced; the other cart fields keep their
        // previous values.
        return previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(totalPrice = moneyFormatterNoFraction.format(total))
        ) to null
    }


    /**
     * The screen starts in loading with no categories until the first CategoryState arrives. The
     * error texts are read once from dynamicResourceReader when this state is created, and the
     * cart total starts as "0".
     */
    override fun createInitialState(): GoCategoryScreen.ViewState =
        GoCategoryScreen.ViewState(
            isLoading = true,
            isContent = false,
            error = GoCategoryScreen.ErrorState.EMPTY,
            shoppingCartState = GoCategoryScreen.ShoppingCartState("0", false),
            categories = null,
            isPermissionDialogVisible = null,
            isCameraPermissionSettingsDialogVisible = false,
            errorItem = GoCategoryScreen.ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )

}
