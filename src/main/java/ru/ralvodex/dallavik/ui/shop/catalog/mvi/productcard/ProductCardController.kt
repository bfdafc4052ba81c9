/*
 * Runs the product card screen as an MVI view and renderer. Each click listener pushes a pair of
 * an event code and a payload into eventsRelay. Each on… method hands the presenter the stream for
 * one code, either debounced, throttled or unfiltered. In the other direction, renderViewState
 * passes each new ViewState to a ViewStateDiffDispatcher whose target is this controller, so state
 * flows back in through the render… methods. createScopedConfig provides the DI modules for
 * screenScope, and createPresenter resolves the presenter's dependencies from that scope. The two
 * bottom-sheet dialogs are owned by fields and dismissed when the view is destroyed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.Carousel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.di.FavoritesModule
import ru.ralvodex.dallavik.domain.shop.productcard.main.ProductCardMainModel
import ru.ralvodex.dallavik.domain.shop.productcard.main.di.ProductCardMainModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.PriceColors
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholAgeLimitBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholDeliveryRestrictionDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.DeliveryRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerProductCardBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.di.CatalogPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image.ProductCardImageEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.specification.SpecificationsEpoxyController

import toothpick.Toothpick
import toothpick.config.Module

class ProductCardController :
    ScopedMviController<ProductCardScreen.ViewState, ProductCardScreen.View, ProductCardPresenter>(),
    ProductCardScreen.View,
    ProductCardScreen.Renderer {

    /**
     * The getter casts viewBinding on every access, so it only gives the inflated
     * ControllerProductCardBinding between createViewBinding and view destruction.
     */
    private val binding get() = viewBinding as ControllerProductCardBinding

    /**
     * Holds the dialog that is on screen now, or null. Each render dismisses it before it may be
     * replaced, and onDestroyView clears it.
     */
    private var deliveryRestrictionDialog: BottomSheetDialog? = null
    private var ageRestrictionDialog: BottomSheetDialog? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ControllerProductCardBinding.inflate(inflater, container, false)
    }

    /**
     * Wires every control to an event code; the matching on… method further down turns each code
     * into the presenter's stream.
     */
    override fun initializeView(rootView: View) {
        // 9903 is shared by this button, handleBack and both buttons of productUnavailableView, so
        // onUpButtonPressed handles them all the same way.
        binding.backButton.setOnClickListener { eventsRelay.accept(9903 to Unit) }
        binding.buttonFavorite.setOnClickListener { eventsRelay.accept(9910 to Unit) }
        binding.shareButton.setOnClickListener { eventsRelay.accept(9911 to Unit) }

        val productCardContentBinding = binding.content
        with(productCardContentBinding) {
            productSpecificationsList.setController(specificationsController)
            productSpecificationsList.setItemSpacingRes(R.dimen.dp20)
            productImageCarousel.setController(imageController)
            productImageCarousel.setPadding(Carousel.Padding.dp(0, 0))
            // Unlike the button events, the switch sends its checked Boolean as payload, which
            // onProductQuantityAndWeightChanged emits as is.
            productCountWeightSwitch.setOnCheckedChangeListener { isChecked ->
                eventsRelay.accept(9901 to isChecked)
            }
            // OR-ing keeps the flags already set on the paint while adding strike-through, so the
            // price shown here is drawn crossed out.
            productDiscount.paintFlags = productDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.errorView.setButtonClickListener { eventsRelay.accept(9904 to Unit) }

        binding.productCardButtons.addToCartButton.setOnClickListener {
            eventsRelay.accept(9902 to Unit)
        }
        binding.productCardButtons.incrementButton.setOnClickListener {
            eventsRelay.accept(9908 to Unit)
        }
        binding.productCardButtons.decrementButton.setOnClickListener {
            eventsRelay.accept(9909 to Unit)
        }
        // 2.0f makes the carousel size each recommendation so that two fit across the screen.
        binding.content.recommendationList.setNumViewsToShowOnScreen(2.0f)

        binding.productUnavailableView.setBackButtonClickListener { eventsRelay.accept(9903 to Unit) }
        binding.productUnavailableView.setMainButtonClickListener { eventsRelay.accept(9903 to Unit) }
    }

    /**
     * The dialogs are built on the activity, not inside this view, so they are dismissed here.
     * Otherwise they would outlive the view, and later renders would dismiss stale instances.
     */
    override fun onDestroyView(view: View) {
        deliveryRestrictionDialog?.dismiss()
        deliveryRestrictionDialog = null
        ageRestrictionDialog?.dismiss()
        ageRestrictionDialog = null
        super.onDestroyView(view)
    }

    /**
     * Field initializers run once per controller instance, so the dispatcher and both Epoxy
     * controllers are kept across view recreation and reattached in initializeView.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()
    private val specificationsController: SpecificationsEpoxyController =
        SpecificationsEpoxyController()
    private val imageController: ProductCardImageEpoxyController = ProductCardImageEpoxyController()

    /**
     * Applies the button state field by field. When no subtitle is present, the button shows only
     * buttonTitle.
     */
    override fun renderAddToCartButtonState(addToCartButtonState: ProductCardScreen.AddToCartButtonState) {
        with(binding.productCardButtons) {
            addToCartButton.showProgress = addToCartButtonState.isLoading
            incrementButton.isEnabled = addToCartButtonState.isIncrementButtonEnabled
            incrementButton.isVisible = addToCartButtonState.isIncrementDecrementButtonsVisible
            decrementButton.isEnabled = addToCartButtonState.isDecrementButtonEnabled
            decrementButton.isVisible = addToCartButtonState.isIncrementDecrementButtonsVisible
            addToCartButton.text = addToCartButtonState.buttonTitle

            // Appends the subtitle after a newline and styles only that part. For example, title
            // "Add" and subtitle "2 pcs" give "Add\n2 pcs", and the range runs from indexOf("\n")
            // = 3 to length 9. The newline and the subtitle are therefore styled, while the title
            // keeps the button's own style.
            addToCartButtonState.buttonSubtitle?.let { subtitle ->
                addToCartButton.apply {
                    // Inside apply, text is the button's current text, which is buttonTitle as set
                    // just above, so the result is title plus newline plus subtitle.
                    text = "$text\n$subtitle".let {
                        SpannableString(it).apply {
                            val subtitleRange = it.indexOf("\n") to it.length
                            setSpan(
                                TextAppearanceSpan(
                                    activity!!,
                                    R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Inverse
                                ),
                                subtitleRange.first,
                                subtitleRange.second,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Adds a typeface by family name over the same range, on top of the
                            // text appearance span.
                            setSpan(
                                TypefaceSpan("museo_sans_cyrl_medium"),
                                subtitleRange.first,
                                subtitleRange.second,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the dialog from scratch on each call: the old one is dismissed, and a new one is
     * created only while the state is visible.
     */
    override fun renderAgeRestrictionDialogState(ageRestrictionDialogState: AlcoholAgeRestrictionDialogState) {
        ageRestrictionDialog?.dismiss()

        val positiveButton = with(ageRestrictionDialogState) {
            positiveButtonText to View.OnClickListener { eventsRelay.accept(9913 to Unit) }
        }
        val negativeButton = with(ageRestrictionDialogState) {
            // negativeButtonText may be null, and the safe call then makes the whole pair null, so
            // the dialog gets null in place of a negative button.
            negativeButtonText?.to(View.OnClickListener { eventsRelay.accept(9914 to Unit) })
        }
        // The positive button sends 9913, the negative 9914 and the dismiss callback 9915. These
        // match onAgeRestrictionDialogPositiveButtonClicked, NegativeButtonClicked and Dismissed.
        if (ageRestrictionDialogState.isVisible) {
            ageRestrictionDialog = activity!!.alcoholAgeLimitBottomSheetDialog(
                ageRestrictionDialogState.title,
                ageRestrictionDialogState.description,
                positiveButton,
                negativeButton,
                { eventsRelay.accept(9915 to Unit) },
                false
            )
        }
    }

    override fun renderAverageWeightLabelText(averageWeightLabelText: String?) {
        with(binding.content) {
            // A null label hides the view; a non-null one, even if empty, shows it.
            productAverageWeightLabel.isVisible = averageWeightLabelText.isNotNull()
            productAverageWeightLabel.text = averageWeightLabelText
        }
    }

    override fun renderCountOrWeightState(countOrWeightState: ProductCardScreen.CountOrWeightState?) {
        // A null state returns early, so the switch and count text keep whatever they showed
        // before.
        countOrWeightState ?: return
        with(binding.content) {
            productCountWeightSwitch.isEnabled = countOrWeightState.isEnabled
            productCountWeightSwitch.isVisible = countOrWeightState.isVisible
            productCountWeightSwitch.isChecked = countOrWeightState.switched
            productCountText.text = countOrWeightState.title
        }
    }

    override fun renderDeliveryRestrictionDialogVisibility(deliveryRestrictionDialogState: DeliveryRestrictionDialogState) {
        deliveryRestrictionDialog?.dismiss()
        // Same dismiss-then-recreate pattern as the age dialog. Here the field is also set to null
        // when the state is hidden, and buttons and dismissal send 9905, 9906 and 9907.
        deliveryRestrictionDialog = if (deliveryRestrictionDialogState.isVisible) {
            activity!!.alcoholDeliveryRestrictionDialog(
                deliveryRestrictionDialogState.title,
                deliveryRestrictionDialogState.description,
                deliveryRestrictionDialogState.positiveButtonText to View.OnClickListener {
                    eventsRelay.accept(9905 to Unit)
                },
                deliveryRestrictionDialogState.negativeButtonText to View.OnClickListener {
                    eventsRelay.accept(9906 to Unit)
                },
                { eventsRelay.accept(9907 to Unit) }
            )
        } else {
            null
        }
    }

    override fun renderDividersState(dividersState: ProductCardScreen.DividersState) {
        with(binding.content) {
            firstDivider.isVisible = dividersState.isFistDividerVisible
            secondDivider.isVisible = dividersState.isSecondDividerVisible
        }
    }

    override fun renderErrorState(errorState: ProductCardScreen.ErrorState) {
        // Error mode hides both the content and the bottom buttons and shows the error view, whose
        // button sends 9904 (onReload). Clearing the error shows them again. The loading
        // placeholder and unavailable view are left to their own renderers.
        if (errorState.isError) {
            binding.content.root.isVisible = false
            binding.productCardButtons.root.isVisible = false
            binding.errorView.isVisible = true
            binding.errorView.setMessage(errorState.message)
        } else {
            binding.content.root.isVisible = true
            binding.productCardButtons.root.isVisible = true
            binding.errorView.isVisible = false
        }
    }

    override fun renderInProductFavorite(isProductFavorite: Boolean) {
        // Only the icon changes here. Toggling comes from the presenter via the throttled 9910
        // stream.
        val favoriteIcon = if (isProductFavorite) {
            R.drawable.ic_favorite_filled
        } else {
            R.drawable.ic_favorite_outlined
        }

        binding.buttonFavorite.setImageResource(favoriteIcon)
    }

    override fun renderLoading(isLoading: Boolean) {
        // Only the placeholder inside content is toggled. The real content views under it are not
        // hidden by this method.
        binding.content.productContentPlaceholder.root.isVisible = isLoading
    }

    override fun renderPriceDescription(isPriceDescriptionVisible: Boolean) {
        binding.content.productPriceDescription.isVisible = isPriceDescriptionVisible
    }

    override fun renderProductChipsState(productChipsState: ProductCardScreen.ProductChipsState) {
        with(binding.content) {
            productChipGroup.isVisible = productChipsState.isVisible
            // All chips are removed before re-adding, so repeated renders rebuild the group
            // instead of appending duplicates.
            productChipGroup.removeAllViews()
            // Each chip is inflated without attaching, then added once via addView.
            // Color.parseColor throws IllegalArgumentException for a colorHex it cannot parse.
            productChipsState.chips.forEach { (title, colorHex) ->
                productChipGroup.addView(
                    activity!!.layoutInflater.inflate(
                        R.layout.view_chip,
                        binding.content.productChipGroup,
                        false
                    ).also {
                        (it as Chip).apply {
                            text = title
                            chipBackgroundColor =
                                ColorStateList.valueOf(Color.parseColor(colorHex))
                        }
                    }
                )
            }
        }
    }

    override fun renderProductComposition(productCompositionText: String?) {
        with(binding.content) {
            // A null composition hides the whole composition block, but the content text is still
            // set, to null in that case.
            productComposition.isVisible = productCompositionText.isNotNull()
            productCompositionContent.text = productCompositionText
        }
    }

    override fun renderProductImages(productImages: List<String>, shouldBlurImages: Boolean) {
        // The indicator always gets one dot per image but is shown only with two or more images.
        // With one image it is built with one dot and stays hidden.
        imageController.setData(productImages, shouldBlurImages)
        with(binding.content.carouselPagingIndicator) {
            buildIndicator(productImages.size)
            setVisible(productImages.size > 1)
        }
    }

    /**
     * The price colour is colorPrimary when priceColor is PriceColors.WithDiscount and black for
     * any other value. The struck-through full price shows only when isFullPriceVisible is set.
     */
    override fun renderProductPriceWithDiscountState(productPriceWithDiscount: ProductCardScreen.PriceWithDiscountState) {
        with(binding.content) {
            productPrice.setTextColor(
                if (productPriceWithDiscount.priceColor == PriceColors.WithDiscount) {
                    ContextCompat.getColor(activity!!, R.color.colorPrimary)
                } else {
                    ContextCompat.getColor(activity!!, R.color.black)
                }
            )
            productPrice.text = productPriceWithDiscount.price
            productDiscount.text = productPriceWithDiscount.discount
            productDiscount.isVisible = productPriceWithDiscount.isFullPriceVisible
        }
    }

    override fun renderProductRating(productRating: String?) {
        binding.content.ratingContent.isVisible = productRating.isNotNull()
        // With a null rating the block is hidden and the old text is left as it was.
        productRating?.let {
            binding.content.ratingText.text = productRating
        }
    }

    override fun renderProductTitle(productTitle: String) {
        binding.content.productTitle.text = productTitle
    }

    override fun renderProductUnavailableState(productUnavailableState: ProductCardScreen.ProductUnavailableState) {
        if (productUnavailableState.isVisible) {
            with(binding.productUnavailableView) {
                isVisible = true
                setTitle(productUnavailableState.title)
                setDescription(productUnavailableState.description)
            }
        } else {
            binding.productUnavailableView.isVisible = false
        }
    }

    override fun renderRecommendedProducts(recommendedProducts: List<ProductCardScreen.RecommendedProductItem>) {
        // An empty list hides the section and also sets zero models, clearing any earlier
        // recommendations.
        binding.content.recommendations.isVisible = recommendedProducts.isNotEmpty()

        // Each recommendation is drawn with the shared product item model, with increment and
        // decrement turned off. The only action left is tapping the item, which sends 9912
        // carrying its ProductItem for onRecommendedProductClicked.
        binding.content.recommendationList.setModels(
            recommendedProducts.map { item ->
                ProductItemModelViewModel_()
                    .id(item.id)
                    .productItem(item.productItem)
                    .image(item.image)
                    .price(item.price)
                    .decrementVisible(false)
                    .incrementEnabled(false)
                    .incrementVisible(false)
                    .discountAvailable(item.hasDiscount)
                    .unit(item.unit)
                    .priceWithoutDiscount(item.priceWithoutDiscount)
                    .keyedListener(
                        KeyedProductItemListener(
                            item.productItem,
                            object : ProductItemListener {
                                // Left empty because the increment and decrement controls are
                                // hidden and disabled for these items.
                                override fun onDecrementClick() {
                                }

                                override fun onClickItem() {
                                    eventsRelay.accept(9912 to item.productItem)
                                }

                                override fun onIncrementClick() {
                                }
                            }
                        )
                    )
            }
        )
    }

    /**
     * Sets the label of productUnavailableView's main button. Its click sends 9903, the same as
     * back.
     */
    override fun renderReturnBackTitle(returnBackTitle: String) {
        binding.productUnavailableView.setButtonText(returnBackTitle)
    }

    /**
     * Handles a one-shot share result. A null state, or a getValue() of null, does nothing. A
     * blank link shows the "cannot create link" snackbar. Any other link opens a system chooser
     * for an ACTION_SEND intent of type text/plain with the link as EXTRA_TEXT.
     */
    override fun renderShareLinkState(shareLinkState: SingleEvent<String>?) {
        if (shareLinkState != null) {
            val link = shareLinkState.getValue()
            if (link != null) {
                if (link.isBlank()) {
                    val message = resources!!.getString(R.string.product_card_cannot_create_link)
                    showErrorSnackbar(message)
                } else {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, link)
                    startActivity(
                        Intent.createChooser(
                            intent,
                            resources!!.getString(R.string.product_card_share)
                        )
                    )
                }
            }
        }
    }

    override fun renderSpecificationsState(specificationsState: ProductCardScreen.SpecificationsState) {
        with(binding.content) {
            // The title and the list share one visibility flag, and the list data is always pushed
            // even while hidden.
            productSpecificationsTitle.isVisible = specificationsState.isVisible
            productSpecificationsList.isVisible = specificationsState.isVisible
            specificationsController.setData(specificationsState.productSpecificationsList)
        }
    }

    override fun createPresenter(): ProductCardPresenter {
        // When opened from favorites or a product list, the favorites model of that parent scope is shared
        val usesParentFavoritesModel = try {
            // parentScopeName() may throw, and any exception is treated as having no matching
            // parent, so the screen's own FavoritesModel is used.
            val scopeName = parentScopeName()
            scopeName.contains("favorites_scope") || scopeName.contains("ProductListScreenScope")
        } catch (e: Exception) {
            false
        }
        val appSchedulers = screenScope.getInstance(AppSchedulers::class.java)
        // A key without productId yields -1, while productItem is passed along as given.
        val productId = key<ProductCardKey>().productId ?: -1
        val productItem = key<ProductCardKey>().productItem
        val productCardMainModel = screenScope.getInstance(ProductCardMainModel::class.java)
        val resourceReader = screenScope.getInstance(ResourceReader::class.java)
        val moneyToTextTransformer = screenScope.getInstance(MoneyToTextTransformer::class.java)
        // Unchecked cast of the scope's Router to the SparRoute/RouteContext type the presenter
        // takes.
        val router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>
        val shoppingCartCatalogModel = screenScope.getInstance(ShoppingCartCatalogModel::class.java)
        val productQuantityToStringTransformer = screenScope.getInstance(
            ProductQuantityToStringTransformer::class.java
        )
        val analyticsService = screenScope.getInstance(AnalyticsService::class.java)
        // With a matching parent scope, FavoritesModel is resolved from that parent scope, opened
        // by name, instead of from this screen's scope.
        val favoritesModel = if (usesParentFavoritesModel) {
            Toothpick.openScope(parentScopeName())
                .getInstance(FavoritesModel::class.java)
        } else {
            screenScope.getInstance(FavoritesModel::class.java)
        }
        val profileModel = screenScope.getInstance(ProfileModel::class.java)
        val userProfileAndMajorityToUiTransformer = screenScope.getInstance(
            UserProfileAndMajorityToUiTransformer::class.java
        )
        val dynamicLinksCreater = screenScope.getInstance(DynamicLinksCreater::class.java)
        // All other dependencies come from screenScope, which is filled by the modules listed in
        // createScopedConfig, so a type removed from those modules breaks this lookup.
        return ProductCardPresenter(
            appSchedulers,
            productId,
            productItem,
            favoritesModel,
            profileModel,
            productCardMainModel,
            resourceReader,
            moneyToTextTransformer,
            router,
            shoppingCartCatalogModel,
            analyticsService,
            userProfileAndMajorityToUiTransformer,
            productQuantityToStringTransformer,
            dynamicLinksCreater
        )
    }

    override fun renderViewState(viewState: ProductCardScreen.ViewState) {
        // Reads the base class's previousViewState into a local and passes both new and earlier
        // state to the dispatcher, which calls this controller's render methods.
        val previousViewState = previousViewState
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            /**
             * These modules back screenScope; createPresenter resolves ProductCardMainModel,
             * FavoritesModel, ShoppingCartCatalogModel, ProfileModel and the transformers from it.
             */
            override fun screenModules(): List<Module> =
                listOf(
                    ProductCardMainModule(),
                    FavoritesModule(),
                    ShoppingCartCatalogModule(),
                    CatalogPresentationModule(),
                    DomainProfileModule()
                )

            override val presenterClass: Class<*> =
                ProductCardPresenter::class.java
        }
    }

    /**
     * Always consumes back and sends 9903, so leaving the screen is up to the presenter through
     * onUpButtonPressed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(9903 to Unit)
        return true
    }

    /**
     * Click streams go through filterDebounced so a burst of taps gives one event.
     */
    override fun onAddToCardButtonClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(9902)
    }

    override fun onAgeRestrictionDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterDebounced(9915)
    }

    override fun onAgeRestrictionDialogNegativeButtonClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(9914)
    }

    override fun onAgeRestrictionDialogPositiveButtonClicked(): Observable<Unit> {
        return eventsRelay.filterDebounced(9913)
    }

    override fun onChangeDeliveryDialogNegativeButton(): Observable<Unit> {
        return eventsRelay.filterDebounced(9906)
    }

    override fun onChangeDeliveryDialogPositiveButton(): Observable<Unit> {
        return eventsRelay.filterDebounced(9905)
    }

    /**
     * Favorite and share use filterThrottleFirst with windows of 1000 and 2000, taking the first
     * tap and dropping repeats inside the window.
     */
    override fun onFavoriteButton(): Observable<Unit> {
        return eventsRelay.filterThrottleFirst(9910, 1000)
    }

    /**
     * Image focus comes from the carousel's Epoxy controller rather than eventsRelay; the
     * presenter echoes it back through renderImageFocused.
     */
    override fun onImageFocused(): Observable<Int> {
        return imageController.itemFocused()
    }

    override fun onProductQuantityAndWeightChanged(): Observable<Boolean> {
        return eventsRelay.filterDebounced(9901)
    }

    /**
     * Increment and decrement use plain filterEvents, so every tap reaches the presenter with no
     * debounce or throttle.
     */
    override fun onProductQuantityDecremented(): Observable<Unit> {
        return eventsRelay.filterEvents(9909)
    }

    override fun onProductQuantityIncremented(): Observable<Unit> {
        return eventsRelay.filterEvents(9908)
    }

    override fun onRecommendedProductClicked(): Observable<ProductItem> {
        return eventsRelay.filterDebounced(9912)
    }

    override fun onReload(): Observable<Unit> {
        return eventsRelay.filterDebounced(9904)
    }

    override fun onShareButton(): Observable<Unit> {
        return eventsRelay.filterThrottleFirst(9911, 2000)
    }

    override fun onUpButtonPressed(): Observable<Unit> {
        return eventsRelay.filterDebounced(9903)
    }

    /**
     * Marks the indicator dot at the focused image index, matching the dots built in
     * renderProductImages.
     */
    override fun renderImageFocused(imageFocusedIndex: Int) {
        binding.content.carouselPagingIndicator.setChecked(imageFocusedIndex)
    }

    /**
     * Shows a snackbar only when the one-shot event is present and getValue() returns a non-null
     * message.
     */
    override fun renderSnackbarError(snackbarErrorState: SingleEvent<String>?) {
        snackbarErrorState?.getValue()?.let {
            showErrorSnackbar(it)
        }
    }
}
