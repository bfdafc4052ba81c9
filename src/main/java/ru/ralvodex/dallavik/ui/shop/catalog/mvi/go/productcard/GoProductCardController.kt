/*
 * Android controller for a single product card. It inflates the layout and turns clicks, switch
 * changes and dialog callbacks into (id, value) pairs on eventsRelay. Each kind of event is
 * exposed as an Observable that the presenter reads. Presenter state comes back through
 * renderViewState into viewStateDispatcher, whose target is this class with its render* overrides.
 * Five bottom-sheet dialogs are kept in fields so later renders can refresh, replace or close
 * them, and onDestroy closes all of them. createPresenter assembles the presenter from the
 * screen's Toothpick scope and the screen key, and may take FavoritesModel from the parent scope.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.Carousel
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import common.entities.ShippingAddressUi
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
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
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.ixvaren.di.AddressSuggestModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.SparGoMarketPlaceModule
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.di.GoFavoritesModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.GoShoppingCartCatalogModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.mappers.address.getUiModels
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerProductCardLayoutBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.RecommendedProductsEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.image.GoProductCardImageEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.specification.GoSpecificationsEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.di.CatalogPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer
import toothpick.Toothpick
import toothpick.config.Module

/**
 * These public ids carry the same values as the private ids ProductQuantityAndWeightChanged
 * through RecommendedProductClicked in the companion (9901–9904 and 9908–9912). For example, an
 * event accepted with EVENT_ADD_TO_CART (9902) is the one onAddToCardButtonClicked selects, so the
 * two lists have to change together.
 */
const val EVENT_PRODUCT_COUNT_OR_WEIGHT_SWITCHED = 9901
const val EVENT_ADD_TO_CART = 9902
const val EVENT_NAVIGATE_BACK = 9903
const val EVENT_RELOAD = 9904
const val EVENT_PRODUCT_COUNT_INCREMENTED = 9908
const val EVENT_PRODUCT_COUNT_DECREMENTED = 9909
const val EVENT_FAVORITE_BUTTON_CLICKED = 9910
const val EVENT_SHARE_BUTTON_CLICKED = 9911
const val EVENT_RECOMMENDED_PRODUCT_CLICKED = 9912

internal class GoProductCardController :
    ScopedMviController<GoProductCardScreen.ViewState, GoProductCardScreen.View, GoProductCardPresenter>(),
    GoProductCardScreen.View, GoProductCardScreen.Renderer {

  /**
   * Built with this controller as its target. renderViewState hands it each new state together
   * with the previous one, and the render* methods below are the Renderer callbacks of that
   * target.
   */
  private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
          .target(this)
          .build()

  private val specificationsController = GoSpecificationsEpoxyController()

  /**
   * Each dialog field is null whenever no dialog of that kind is tracked. The render methods check
   * or replace these fields, and onDestroy clears them.
   */
  private var specifyAddressDialog: SparBottomSheetDialog? = null
  private var pickAddressDialog: SparBottomSheetDialog? = null
  private var searchDialog: SearchBottomSheetDialog? = null
  private var skuOverspendingDialog: SparBottomSheetDialog? = null
  private var incorrectAddressDialog: SparBottomSheetDialog? = null

  private val imageController = GoProductCardImageEpoxyController()
  /**
   * Shares eventsRelay with this controller, so events pushed from the recommendations list travel
   * through the same relay that the on… streams below read.
   */
  private val recommendedController = RecommendedProductsEpoxyController(eventsRelay)

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
      GoControllerProductCardLayoutBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    with(binding.content) {
      // Clearing the pool before attaching the controller discards any view holders cached from an
      // earlier binding of this list.
      recommendationList.recycledViewPool.clear()
      recommendationList.setController(recommendedController)
    }

    with(binding) {
      // The toolbar back button, the error view's back button and handleBack all push
      // UpButtonPressedEvent. Every back path therefore reaches the presenter through
      // onUpButtonPressed.
      backButton.setOnClickListener { eventsRelay.accept(UpButtonPressedEvent to Unit) }
      buttonFavorite.setOnClickListener { eventsRelay.accept(FavoriteButtonClicked to Unit) }
      shareButton.setOnClickListener { eventsRelay.accept(ShareButton to Unit) }
    }

    with(binding.content) {
      productSpecificationsList.setController(specificationsController)
      productSpecificationsList.setItemSpacingRes(R.dimen.dp20)
      productImageCarousel.setController(imageController)
      productImageCarousel.setPadding(Carousel.Padding.dp(0, 0))

      // The switch's Boolean is sent as the event value, and onProductQuantityAndWeightChanged
      // reads it debounced.
      productCountWeightSwitch.setOnCheckedChangeListener { check ->
        eventsRelay.accept(ProductQuantityAndWeightChanged to check)
      }
      // The OR adds strike-through while keeping any paint flags already set. It only has to
      // happen once per view, so it sits here rather than in a render method.
      productDiscount.paintFlags = productDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

      binding.errorView.setRefreshButtonClickListener { eventsRelay.accept(Reload to Unit) }
      binding.productCardButtons.addToCartButton.setOnClickListener { eventsRelay.accept(AddToCardButtonClicked to Unit) }
      binding.productCardButtons.incrementButton.setOnClickListener { eventsRelay.accept(ProductQuantityIncremented to Unit) }
      binding.productCardButtons.decrementButton.setOnClickListener { eventsRelay.accept(ProductQuantityDecremented to Unit) }
      binding.errorView.setButtonBackClickListener { eventsRelay.accept(UpButtonPressedEvent to Unit) }
  }

  /**
   * Open dialogs are dismissed and their references dropped.
   */
  override fun onDestroy() {
    specifyAddressDialog?.dismiss()
    specifyAddressDialog = null
    pickAddressDialog?.dismiss()
    pickAddressDialog = null
    searchDialog?.dismiss()
    searchDialog = null
    skuOverspendingDialog?.dismiss()
    skuOverspendingDialog = null
    incorrectAddressDialog?.dismiss()
    incorrectAddressDialog = null
    // The base class teardown runs only after every tracked dialog has been dismissed and
    // released.
    super.onDestroy()
  }

  override fun renderAddToCartButtonState(addToCartButtonState: GoProductCardScreen.AddToCartButtonState) {
    with(binding.productCardButtons) {
      // Increment and decrement share one visibility flag but are enabled separately. For example,
      // decrement can be visible yet disabled while increment stays active.
      addToCartButton.showProgress = addToCartButtonState.isLoading
      incrementButton.isEnabled = addToCartButtonState.isIncrementButtonEnabled
      incrementButton.isVisible = addToCartButtonState.isIncrementDecrementButtonsVisible
      decrementButton.isEnabled = addToCartButtonState.isDecrementButtonEnabled
      decrementButton.isVisible = addToCartButtonState.isIncrementDecrementButtonsVisible
      addToCartButton.text = addToCartButtonState.buttonTitle
    }
  }

  override fun renderAddressSearchDialogState(addressSearchState: AddressSearchState?) {
    // A null state closes and forgets the search dialog. A non-null state either refreshes the
    // dialog already on screen or creates a new one.
    if (addressSearchState != null) {
      val models = addressSearchState.getUiModels { eventsRelay.accept(AddressSearchItemSelected to it) }

      // isShowing == true is false for a null dialog as well as for a hidden one, so both cases
      // fall through to building a new dialog.
      if (searchDialog?.isShowing == true) {
        searchDialog?.setModels(models)
        searchDialog?.setMessageState(addressSearchState.messageState)
        // Text and selection are written back from state on every render, so the field and its
        // cursor always match the query the presenter holds.
        searchDialog?.setText(addressSearchState.query)
        searchDialog?.setSelection(addressSearchState.selection)
      } else {
        val myAddresses = SearchBottomSheetDialog(
            binding.root,
            activity!!,
            resources!!.getString(R.string.my_addresses),
            { eventsRelay.accept(AddressSearchQuery to (it ?: "")) },
            { eventsRelay.accept(AddressSelectedMyAddresses to Unit) }
        ).apply {
          setOnDismissListener { eventsRelay.accept(AddressSearchDialogDismissed to Unit) }
          // show() runs before the setters, so models, message, text and selection are applied to
          // a dialog that is already on screen.
          show()
          setModels(models)
          setMessageState(addressSearchState.messageState)
          setText(addressSearchState.query)
          setSelection(addressSearchState.selection)
        }
        searchDialog = myAddresses
      }
    } else {
      searchDialog?.dismiss()
      searchDialog = null
    }
  }

  override fun renderContent(isContent: Boolean) {
    // Only the inner content and button layouts are toggled here. renderErrorState separately
    // toggles the roots that contain them, so content is visible only when both methods allow it.
    binding.productCardButtons.layoutButton.isVisible = isContent
    binding.content.layoutContent.isVisible = isContent
  }

  override fun renderCountOrWeightState(countOrWeightState: GoProductCardScreen.CountOrWeightState?, averageWeightLabelText: String?) {
    // A null state leaves the switch and the average-weight label exactly as they were last
    // rendered.
    if(countOrWeightState == null){
      return
    }
    with(binding.content) {
      productCountWeightSwitch.isEnabled = countOrWeightState.isEnabled
      productCountWeightSwitch.isVisible = countOrWeightState.isVisible
      productCountWeightSwitch.isChecked = countOrWeightState.switched
      // A null label clears the text instead of keeping the previous value.
      productCountText.text = averageWeightLabelText ?: ""
    }
  }

  override fun renderErrorState(errorState: GoProductCardScreen.ErrorState) {
    with(binding) {
      // On error, the content and button roots are hidden and the error view shows the message.
      // When the error clears, the message is left as it was, because the error view is hidden
      // anyway.
      if (errorState.isError) {
        content.root.isVisible = false
        productCardButtons.root.isVisible = false
        errorView.isVisible = true

        errorView.setMessage(errorState.message)
      } else {
        content.root.isVisible = true
        productCardButtons.root.isVisible = true
        errorView.isVisible = false
      }
    }
  }

  override fun renderErrorView(errorItem: GoProductCardScreen.ErrorItem) {
    with(binding.errorView) {
      setTitle(errorItem.errorTitle.toString())
      setMessage(errorItem.errorDescription.toString())
      setRefreshButtonText(errorItem.errorButtonText.toString())
    }
  }

  override fun renderInProductFavorite(isProductFavorite: Boolean) {
    val resId = if (isProductFavorite) R.drawable.ic_favorite_filled_go else R.drawable.ic_favorite_empty_go
    binding.buttonFavorite.setImageResource(resId)
  }

  override fun renderIncorrectAddressDialog(incorrectAddress: String?) {
    // Any previous dialog is closed first, so each render with non-null text builds a fresh
    // dialog. A null text only drops the reference.
    incorrectAddressDialog?.dismiss()

    if (incorrectAddress != null) {
      val incorrect = SparBottomSheetDialog.Builder(activity!!)
          .setTitle(resources!!.getString(R.string.go_shopping_cart_address_outside_area))
          .setDescription(resources!!.getString(R.string.go_shopping_cart_address_outside_area_description))
          .setNegativeButton(R.string.go_shopping_cart_address_outside_area_change) {
            // This sends the same ChangeAddressClicked id as the specify-address dialog's button,
            // so both reach onChangeAddressClicked.
            eventsRelay.accept(ChangeAddressClicked to Unit)
          }
          .setPositiveButton(R.string.go_shopping_cart_goto_spar_online) {
            // GoToSparOnLine is also sent by the overspending dialog's positive button, so
            // onGoToSparOnline cannot tell the two dialogs apart.
            eventsRelay.accept(GoToSparOnLine to Unit)
          }
          .setContent(R.layout.view_address_description)
          .build()
      // Back press and dismissal both push IncorrectAddressDialogDismiss, so the presenter can get
      // this event from either path.
      incorrect.onBackPressedListener { eventsRelay.accept(IncorrectAddressDialogDismiss to Unit) }
      // This relies on view_address_description having a ViewGroup as the content's first child,
      // with a MaterialTextView as that group's first child. Changing that layout makes these
      // casts throw ClassCastException.
      incorrect.getContent().getChildAt(0).let { it as ViewGroup }.getChildAt(0).let { it as MaterialTextView }
          .text = incorrectAddress

      incorrect.setOnDismissListener { eventsRelay.accept(IncorrectAddressDialogDismiss to Unit) }
      incorrect.show()
      incorrectAddressDialog = incorrect
    } else {
      incorrectAddressDialog = null
    }
  }

  override fun renderPickAddressDialogState(addresses: List<ShippingAddressUi>?) {
    // This follows the search dialog's pattern: a dialog already showing only gets new models, any
    // other case builds and shows a new dialog, and null closes it.
    if (addresses != null) {
      val models = addresses.getUiModels { eventsRelay.accept(AddressSelectedItem to it) }

      if (pickAddressDialog?.isShowing == true) {
        pickAddressDialog?.setModels(models)
      } else {
        val dialog = SparBottomSheetDialog.Builder(activity!!)
            .setTitle(resources!!.getString(R.string.address))
            .setPositiveButton(R.string.action_selected) {
              eventsRelay.accept(AddressPickDialogButton to Unit)
            }
            .setContent(models)
            .setBackButtonClickListener { eventsRelay.accept(PickAddressBackButton to Unit) }
            .build()

        dialog.setOnDismissListener { eventsRelay.accept(AddressPickDialogDismiss to Unit) }
        dialog.show()
        pickAddressDialog = dialog
      }
    } else {
      pickAddressDialog?.dismiss()
      pickAddressDialog = null
    }
  }

  override fun renderPlaceholderIsVisible(placeholderIsVisible: Boolean) {
    val productContentPlaceholder = binding.productContentPlaceholder
    productContentPlaceholder.root.isVisible = placeholderIsVisible
  }

  override fun renderPlaceholderMiniIsVisible(placeholderMiniIsVisible: Boolean) {
    val productContentPlaceholderMini = binding.content.productContentPlaceholderMini
    productContentPlaceholderMini.root.isVisible = placeholderMiniIsVisible
  }

  override fun renderPriceDescription(isPriceDescriptionVisible: Boolean) {
    val priceDescription = binding.content.productPriceDescription
    priceDescription.isVisible = isPriceDescriptionVisible
  }

  override fun renderProductChipsState(productChipsState: GoProductCardScreen.ProductChipsState) {
    with(binding.content) {
      productChipGroup.isVisible = productChipsState.isVisible
      // Chips are rebuilt from scratch on each render, so the group never keeps chips from an
      // earlier state.
      productChipGroup.removeAllViews()
      for (chip in productChipsState.chips) {
        productChipGroup.addView(
          (activity!!.layoutInflater.inflate(R.layout.go_view_chip, binding.content.productChipGroup, false) as Chip)
              .apply {
                text = chip.first
                // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB", for example
                // "#4CAF50". It throws IllegalArgumentException on anything it cannot parse, so
                // chip.second must be in such a form.
                chipBackgroundColor = ColorStateList.valueOf(Color.parseColor(chip.second))
              }
        )
      }
    }
  }

  override fun renderProductComposition(productCompositionText: String?) {
    val productComposition = binding.content.productComposition
    productComposition.isVisible = productCompositionText.isNotNull()
    binding.content.productCompositionContent.text = productCompositionText
  }

  override fun renderProductImages(productImages: List<String>) {
    imageController.setData(productImages)

    val carouselPagingIndicator = binding.content.carouselPagingIndicator
    // The indicator is built for every image but shown only when there is more than one. With 1
    // image it stays hidden; with 3 images it is shown with 3 positions.
    carouselPagingIndicator.buildIndicator(productImages.size, R.drawable.bg_paging_indicator_go)
    carouselPagingIndicator.isVisible = productImages.size > 1
  }

  override fun renderProductPriceWithDiscountState(productPriceWithDiscount: GoProductCardScreen.PriceWithDiscountState) {
    with(binding.content) {
      // Only PriceColors.WithDiscount uses the primary colour. Every other value renders the price
      // in black.
      productPrice.setTextColor(
          if (productPriceWithDiscount.priceColor == PriceColors.WithDiscount) ContextCompat.getColor(activity!!, R.color.colorPrimary)
          else ContextCompat.getColor(activity!!, R.color.black))
      productPrice.text = productPriceWithDiscount.price
      productDiscount.text = productPriceWithDiscount.discount
      // The struck-through price text is always set, but it appears only when isFullPriceVisible
      // is true.
      productDiscount.isVisible = productPriceWithDiscount.isFullPriceVisible
    }
  }

  override fun renderProductTitle(productTitle: String) {
    binding.content.productTitle.text = productTitle
  }

  override fun renderRecommendedProducts(recommendedProducts: List<GoProductItemUi>) {
    // The section hides on an empty list, but the data is still passed to the controller, so its
    // contents always match the state.
    binding.content.recommendations.isVisible = !recommendedProducts.isEmpty()
    recommendedController.setData(recommendedProducts)
  }

  override fun renderShareLinkState(shareLinkState: SingleEvent<String>?) {
    // A null event, or a null result from getValue(), skips both branches. A blank URL such as ""
    // or "   " shows a cannot-create-link snackbar. Any other URL opens the system share chooser
    // as text/plain.
    shareLinkState?.getValue()?.let { url -> if (url.isBlank()) {
      val message = resources!!.getString(R.string.product_card_cannot_create_link)
      val snackbar = buildSnackbar(
          message = message,
          maxLines = 5,
          leftIcon = R.drawable.ic_info_r,
          bgColor = activity!!.toColor(R.color.primary_gray_90))
      snackbar.show()
    } else {
      val intent = Intent(Intent.ACTION_SEND)
      intent.type = "text/plain"
      intent.putExtra(Intent.EXTRA_TEXT, url)
      val shareIntent = Intent.createChooser(intent, resources!!.getString(R.string.product_card_share))
      startActivity(shareIntent)
    }
    }
  }

  override fun renderSkuOverspending(skuOverspending: Int?) {
    // The previous dialog is always closed first, then a new one is built for a non-null count.
    // The count is formatted into the description string, which is then parsed as HTML with
    // FROM_HTML_MODE_LEGACY.
    skuOverspendingDialog?.dismiss()
    if (skuOverspending != null) {
      val overspending = SparBottomSheetDialog.Builder(activity!!)
          .setTitle(resources!!.getString(R.string.go_delivery_type_changed_title))
          .setDescription(Html.fromHtml(resources!!.getString(R.string.go_delivery_type_changed_description, skuOverspending.toString()), Html.FROM_HTML_MODE_LEGACY))
          .setPositiveButton(R.string.go_shopping_cart_checkout_spar_online) { eventsRelay.accept(GoToSparOnLine to Unit) }
          .setNegativeButton(R.string.go_delivery_type_changed_cancel) { skuOverspendingDialog?.dismiss() }
          .build()
      overspending.setOnDismissListener { eventsRelay.accept(MaxProductDialogDismissed to Unit) }
      overspending.show()
      skuOverspendingDialog = overspending
    } else {
      skuOverspendingDialog = null
    }
  }

  override fun renderSnackbarError(snackbarErrorState: SingleEvent<String>?) {
    // Nothing is shown when the event is null or getValue() returns null.
    snackbarErrorState?.getValue()?.let { msg ->
      val snackbar = buildSnackbar(
          message = msg,
          maxLines = 5,
          leftIcon = R.drawable.ic_info_r,
          bgColor = activity!!.toColor(R.color.primary_gray_90))
      snackbar.show()
    }
  }

  override fun renderSpecificationsState(specificationsState: GoProductCardScreen.SpecificationsState) {
    with(binding.content) {
      // The title and the list share one visibility flag, and the data is set even when both are
      // hidden.
      productSpecificationsTitle.isVisible = specificationsState.isVisible
      productSpecificationsList.isVisible = specificationsState.isVisible
      specificationsController.setData(specificationsState.productSpecificationsList)
    }
  }

  override fun renderSpecifyAddressDialogState(specifyAddressDialogText: String?) {
    // This has the same lifecycle as the overspending dialog: close the old one, then rebuild for
    // non-null text or just drop the reference.
    specifyAddressDialog?.dismiss()
    if (specifyAddressDialogText != null) {
      val dialog = SparBottomSheetDialog.Builder(activity!!)
          .setTitle(resources!!.getString(R.string.enter_address))
          .setDescription(specifyAddressDialogText)
          .setPositiveButton(R.string.later) { specifyAddressDialog?.dismiss() }
          .setNegativeButton(R.string.specify) { eventsRelay.accept(ChangeAddressClicked to Unit) }
          .setButtonOrientation(LinearLayout.HORIZONTAL)
          .build()
      dialog.setOnDismissListener { eventsRelay.accept(AddressDialogDismiss to Unit) }
      dialog.show()
      specifyAddressDialog = dialog
    } else {
      specifyAddressDialog = null
    }
  }

  override fun createPresenter(): GoProductCardPresenter {
    // The flag is true when the parent scope name contains either of the two listed names. Any
    // exception thrown while reading the parent scope name counts as false.
    val favoritesRepository = try {
      parentScopeName().contains("go_favorites_screen_scope")
          || parentScopeName().contains("GoProductListScreenScope")
    } catch (e: Exception) {
      false
    }
    // The arguments are positional and must stay in the same order as the presenter constructor's
    // parameters.
    return GoProductCardPresenter(
        screenScope.getInstance(AppSchedulers::class.java),
        (key<GoProductCardKey>()).productId ?: -1,
        (key<GoProductCardKey>()).productItem,
        if (favoritesRepository) Toothpick.openScope(parentScopeName()).getInstance(FavoritesModel::class.java) else screenScope.getInstance(FavoritesModel::class.java),
        screenScope.getInstance(SparGoCatalogModel::class.java),
        screenScope.getInstance(ShoppingCartCatalogModel::class.java),
        screenScope.getInstance(ResourceReader::class.java),
        screenScope.getInstance(MoneyToTextTransformer::class.java),
        screenScope.getInstance(DynamicResourceReader::class.java),
        screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
        screenScope.getInstance(AnalyticsService::class.java),
        screenScope.getInstance(ProductQuantityToStringTransformer::class.java),
        screenScope.getInstance(GoProductItemToUiTransformer::class.java),
        screenScope.getInstance(AddressSuggestModel::class.java),
        screenScope.getInstance(MarketPlaceConfig::class.java),
        screenScope.getInstance(DynamicLinksCreater::class.java)
    )
  }

  override fun renderViewState(viewState: GoProductCardScreen.ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig =
      object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<*> = GoProductCardPresenter::class.java
        // The modules listed here configure the screen scope that createPresenter reads from.
        // AddressSuggestModule is created with HouseZone.EMPTY.
        override fun screenModules(): List<Module> =
            listOf(
                SparGoMarketPlaceModule(),
                GoFavoritesModule(),
                CatalogPresentationModule(),
                GoShoppingCartCatalogModule(),
                AddressSuggestModule(HouseZone.EMPTY)
            )
      }

  override fun onAddToCardButtonClicked(): Observable<Unit> {
    // This stream, like reload, the count/weight switch, recommended-product clicks and up
    // presses, goes through filterDebounced without an explicit window. Streams built with
    // filterEvents pass every event of their id.
    return eventsRelay.filterDebounced(AddToCardButtonClicked)
  }

  override fun onAddressSearchDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(AddressSearchDialogDismissed)
  }

  override fun onAddressSearchInput(): Observable<String> {
    // This is the only filterDebounced stream here that passes an explicit window, set to 1000 ms.
    return eventsRelay.filterDebounced(AddressSearchQuery, 1000L)
  }

  override fun onAddressSearchItemSelected(): Observable<AddressSuggestDetails> {
    return eventsRelay.filterEvents(AddressSearchItemSelected)
  }

  override fun onAddressSelected(): Observable<ShippingAddressUi> {
    return eventsRelay.filterEvents(AddressSelectedItem)
  }

  override fun onChangeAddressClicked(): Observable<Unit> {
    return eventsRelay.filterEvents(ChangeAddressClicked)
  }

  override fun onFavoriteButton(): Observable<Unit> {
    // filterThrottleFirst takes 1000 ms here and 2000 ms for the share button, which limits
    // repeated taps on these two buttons.
    return eventsRelay.filterThrottleFirst(FavoriteButtonClicked, 1000L)
  }

  override fun onGoToSparOnline(): Observable<Unit> {
    return eventsRelay.filterEvents(GoToSparOnLine)
  }

  override fun onImageFocused(): Observable<Int> {
    // This stream comes straight from the image carousel controller rather than from eventsRelay.
    // renderImageFocused is the matching render call that moves the paging indicator.
    return imageController.itemFocused()
  }

  override fun onIncorrectAddressDialogDismiss(): Observable<Unit> {
    return eventsRelay.filterEvents(IncorrectAddressDialogDismiss)
  }

  override fun onMyAddressesClicked(): Observable<Unit> {
    return eventsRelay.filterEvents(AddressSelectedMyAddresses)
  }

  override fun onPickAddressBackButton(): Observable<Unit> {
    return eventsRelay.filterEvents(PickAddressBackButton)
  }

  override fun onPickAddressDialogButton(): Observable<Unit> {
    return eventsRelay.filterEvents(AddressPickDialogButton)
  }

  override fun onPickAddressDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(AddressPickDialogDismiss)
  }

  override fun onProductQuantityAndWeightChanged(): Observable<Boolean> {
    return eventsRelay.filterDebounced(ProductQuantityAndWeightChanged)
  }

  override fun onProductQuantityDecremented(): Observable<Unit> {
    return eventsRelay.filterEvents(ProductQuantityDecremented)
  }

  override fun onProductQuantityIncremented(): Observable<Unit> {
    return eventsRelay.filterEvents(ProductQuantityIncremented)
  }

  override fun onRecommendedProductClicked(): Observable<ProductItem> {
    return eventsRelay.filterDebounced(RecommendedProductClicked)
  }

  override fun onReload(): Observable<Unit> {
    return eventsRelay.filterDebounced(Reload)
  }

  override fun onShareButton(): Observable<Unit> {
    return eventsRelay.filterThrottleFirst(ShareButton, 2000L)
  }

  override fun onSpecifyAddressDialogDismiss(): Observable<Unit> {
    return eventsRelay.filterEvents(AddressDialogDismiss)
  }

  override fun onToMuchProductsDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(MaxProductDialogDismissed)
  }

  override fun onUpButtonPressed(): Observable<Unit> {
    return eventsRelay.filterDebounced(UpButtonPressedEvent)
  }

  override fun renderImageFocused(imageFocusedIndex: Int) {
    binding.content.carouselPagingIndicator.setChecked(imageFocusedIndex)
  }

  override fun handleBack(): Boolean {
    // Returning true consumes the system back press. Navigation is left to the presenter, which
    // receives UpButtonPressedEvent.
    eventsRelay.accept(UpButtonPressedEvent to Unit)
    return true
  }

  /**
   * Valid only while a view binding exists. The cast holds because createViewBinding always
   * inflates GoControllerProductCardLayoutBinding.
   */
  private val binding: GoControllerProductCardLayoutBinding
    get() = viewBinding as GoControllerProductCardLayoutBinding

  companion object {
    // Event ids sent through eventsRelay
    private const val AddressDialogDismiss = 5006
    private const val AddressSelectedItem = 5007
    private const val AddressSearchQuery = 5008
    private const val AddressSearchItemSelected = 5009
    private const val AddressSearchDialogDismissed = 5010
    private const val ChangeAddressClicked = 5011
    private const val AddressPickDialogButton = 5012
    private const val AddressPickDialogDismiss = 5013
    private const val PickAddressBackButton = 5014
    private const val AddressSelectedMyAddresses = 5015
    /**
     * Ids 8801–8803 cover the GoToSparOnLine button and two dialog dismissals. All ids in this
     * block are distinct, which keeps each on… stream to a single kind of event.
     */
    private const val GoToSparOnLine = 8801
    private const val MaxProductDialogDismissed = 8802
    private const val IncorrectAddressDialogDismiss = 8803
    private const val ProductQuantityAndWeightChanged = 9901
    private const val AddToCardButtonClicked = 9902
    private const val UpButtonPressedEvent = 9903
    private const val Reload = 9904
    private const val ProductQuantityIncremented = 9908
    private const val ProductQuantityDecremented = 9909
    private const val FavoriteButtonClicked = 9910
    private const val ShareButton = 9911
    private const val RecommendedProductClicked = 9912
  }
}
