/*
 * Drives the scanned-product screen. Click listeners push numbered events into eventsRelay, and
 * each ProductScreen.View method exposes one of them as its own Unit stream for
 * ProductScreenPresenter. New states come back through renderViewState, which hands the current
 * and previous state to a diff dispatcher aimed at this controller's Renderer methods. Those
 * methods fill labels, prices and buttons for piece-counted, weighed and alcohol products, and can
 * show an error bottom sheet. The presenter is resolved from a Toothpick screen scope built from
 * the modules in createScopedConfig, and onDestroyView releases the dialog and its timer.
 */
package com.selsalix.ui_scan_and_go.product

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ScreenScanedProductControllerBinding
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenModule
import com.selsalix.ui_scan_and_go.product.models.ProductUM
import com.selsalix.ui_scan_and_go.product.models.isDiscount
import com.selsalix.ui_scan_and_go.product.models.isWeight
import com.selsalix.ui_scan_and_go.utils.TimerRX
import io.reactivex.Observable
import java.math.RoundingMode
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import toothpick.config.Module

// Event ids sent through the events relay
private const val EVENT_ON_BACK_PRESSED = 9999
/**
 * Each View method filters the relay by one of these ids, so the ids must stay distinct or two
 * streams would fire on the same click.
 */
private const val EVENT_GO_TO_PRODUCT_BUCKET = 10001
private const val EVENT_ADD_PRODUCT_TO_BUCKET = 10002
private const val EVENT_INCREMENT_PRODUCT = 10003
private const val EVENT_DECREMENT_PRODUCT = 10004
private const val EVENT_SCAN_AGAIN = 10005
private const val EVENT_SCAN_OR_GO_TO_BUCKET = 10022

/**
 * Serves as both the View whose streams the presenter subscribes to and the Renderer that the
 * dispatcher calls, so one instance produces events and consumes states.
 */
class ProductScreenController :
    ScopedMviController<ProductScreen.ViewState, ProductScreen.View, ProductScreenPresenter>(),
    ProductScreen.View, ProductScreen.Renderer {

    /**
     * Casts the binding returned by createViewBinding, so it is only usable while that binding
     * exists.
     */
    private val binding get() = viewBinding as ScreenScanedProductControllerBinding

    /**
     * Holds the dialog most recently shown by renderError so that onDestroyView can dismiss it;
     * each new error overwrites the reference.
     */
    internal var scanBottomSheetDialog: ScanGoBottomSheetDialog? = null

    /**
     * The dispatcher targets this controller, so it calls the Renderer methods below on each new
     * state.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
    /**
     * Receives each error dialog in renderError and is disposed in onDestroyView.
     */
    private val timer = TimerRX()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        ScreenScanedProductControllerBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        super.initializeView(rootView)

        // Each listener emits an (id, Unit) pair; the View method that filters on that id turns it
        // into a click stream.
        binding.scanBarcodeButton.setOnClickListener { eventsRelay.accept(EVENT_SCAN_OR_GO_TO_BUCKET to Unit) }
        binding.include.backButton.setOnClickListener { eventsRelay.accept(EVENT_ON_BACK_PRESSED to Unit) }
        binding.include.cartShopping.setOnClickListener { eventsRelay.accept(EVENT_GO_TO_PRODUCT_BUCKET to Unit) }
        binding.buttons.addProduct.setOnClickListener { eventsRelay.accept(EVENT_ADD_PRODUCT_TO_BUCKET to Unit) }
        binding.buttons.plusButton.setOnClickListener { eventsRelay.accept(EVENT_INCREMENT_PRODUCT to Unit) }
        binding.buttons.minusButton.setOnClickListener { eventsRelay.accept(EVENT_DECREMENT_PRODUCT to Unit) }
    }

    /**
     * Dismisses any open error dialog and drops it, so no dialog outlives the view, then stops the
     * timer that was started for it.
     */
    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        scanBottomSheetDialog?.dismiss()
        scanBottomSheetDialog = null
        timer.dispose()
    }

    /**
     * The streams below only filter the shared relay, so they emit nothing until initializeView
     * has attached the listeners.
     */
    override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ON_BACK_PRESSED)
    override fun scanOrGoToBucket(): Observable<Unit> = eventsRelay.filterEvents(EVENT_SCAN_OR_GO_TO_BUCKET)
    override fun goToProductBucket(): Observable<Unit> = eventsRelay.filterEvents(EVENT_GO_TO_PRODUCT_BUCKET)
    override fun addProductToBucket(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ADD_PRODUCT_TO_BUCKET)
    override fun incrementProductFromBucket(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_INCREMENT_PRODUCT)

    override fun decrementProductFromBucket(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_DECREMENT_PRODUCT)

    override fun scanAgain(): Observable<Unit> = eventsRelay.filterEvents(EVENT_SCAN_AGAIN)

    override fun renderViewState(viewState: ProductScreen.ViewState) {
        // Passing the previous state lets the dispatcher compare the two states rather than redraw
        // everything.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Sends the hardware back press into the same stream as the toolbar back button and returns
     * true, so the presenter alone decides what back does.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_ON_BACK_PRESSED to Unit)
        return true
    }

    override fun renderShoppingCartState(productBucketState: ProductScreen.ProductBucketState) {
        // Both cart states carry totalPrice; the flag only chooses placeholder or price styling.
        val state: ShoppingCartView.State = if (productBucketState.showPlaceholder) {
            ShoppingCartView.State.Placeholder(productBucketState.totalPrice)
        } else {
            ShoppingCartView.State.Price(productBucketState.totalPrice)
        }

        binding.include.cartShopping.setState(state)
    }

    override fun renderAddToCartButtonState(addToCartButtonState: ProductScreen.AddToCartButtonState?) {
        // A null state leaves the buttons exactly as they were.
        if (addToCartButtonState == null) {
            return
        }

        binding.buttons.apply {
            // Comparing with true treats a null flag as false, so an unset flag disables or hides
            // the matching control.
            addProduct.showProgress = addToCartButtonState.isLoading == true
            plusButton.isEnabled = addToCartButtonState.isIncrementButtonEnabled == true
            plusButton.isVisible = addToCartButtonState.isIncrementDecrementButtonsVisible == true
            minusButton.isEnabled = addToCartButtonState.isDecrementButtonEnabled == true
            minusButton.isVisible = addToCartButtonState.isIncrementDecrementButtonsVisible == true

            addProduct.text = addToCartButtonState.buttonTitle
        }
    }

    override fun renderCountProduct(foundProduct: ProductUM?) {
        with(binding) {
            if (foundProduct != null) {
                // Handles only non-weighed products; weighed ones fall through here and are drawn
                // by renderWeightProduct.
                if (!foundProduct.isWeight()) {

                    if (foundProduct.isDiscount()) {
                        error.isGone = true
                        productLabel.text = foundProduct.name
                        // Discounted price is rounded to two decimals with HALF_EVEN, so 12.345
                        // shows as 12.34 and 12.355 as 12.36.
                        actualPrice.text =
                            resources!!.getString(
                                R.string.price_to_screen,
                                foundProduct.price?.setScale(2, RoundingMode.HALF_EVEN).toString()
                            )
                        additionalInformation.isGone = true
                        actualPriceLabel.isGone = true
                        val text = resources!!.getString(
                            R.string.price_to_screen_spannable,
                            foundProduct.originalPrice.toString()
                        )
                        val spannableString = SpannableString(text)
                        // The strikethrough covers the whole formatted original price.
                        spannableString.setSpan(
                            StrikethroughSpan(),
                            0,
                            spannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        discontPriceWithoutWeight.text = spannableString
                        barcode.text = foundProduct.barcode
                        discountPercent.text = resources!!.getString(
                            R.string.discount_percent_to_screen,
                            foundProduct.discount.toString()
                        )
                    } else {

                        // Hides every discount element so that no values from an earlier
                        // discounted product remain on screen.
                        discountContainer.isGone = true
                        discountPercentContainer.isGone = true
                        error.isGone = true
                        additionalInformation.isGone = true
                        actualPriceLabel.isGone = true
                        // isInvisible keeps the view's space in the layout, unlike the isGone
                        // calls above.
                        discontPriceWithoutWeight.isInvisible = true
                        actualPrice.setTextColor(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.black
                            )
                        )
                        // The regular price is shown unrounded, unlike the discounted branch.
                        actualPrice.text =
                            resources!!.getString(R.string.price_to_screen, foundProduct.price.toString())
                        productLabel.text = foundProduct.name
                        barcode.text = foundProduct.barcode
                    }
                }
            }
        }
    }

    override fun renderWeightProduct(foundProduct: ProductUM?) {
        with(binding) {
            if (foundProduct != null) {
                // Draws only weighed products; the displayed total is the unit price times the
                // weight.
                if (foundProduct.isWeight()) {

                    if (foundProduct.isDiscount()) {
                        discontPriceWithoutWeight.isInvisible = true
                        oneCount.isGone = true
                        productLabel.text = foundProduct.name
                        discountPercent.text = resources!!.getString(
                            R.string.discount_percent_to_screen,
                            foundProduct.discount.toString()
                        )
                        error.isGone = true
                        // With price 100.50 and weight 0.333 the product is 33.4665, shown as
                        // 33.47.
                        actualPrice.text = resources!!.getString(
                            R.string.price_to_screen,
                            foundProduct.weight?.let { weight ->
                                foundProduct.price?.times(weight)
                                    ?.setScale(2, RoundingMode.HALF_EVEN).toString()
                            }
                        )
                        actualWeight.text =
                            resources!!.getString(
                                R.string.weight_to_screen,
                                foundProduct.weight.toString()
                            )
                        error.isGone = true
                        val text = resources!!.getString(
                            R.string.price_to_screen_spannable,
                            foundProduct.originalPrice.toString()
                        )
                        val spannableString = SpannableString(text)
                        // Unlike the piece-count version, this span starts at index 2, so the
                        // first two characters of the formatted original price are not struck
                        // through.
                        spannableString.setSpan(
                            StrikethroughSpan(),
                            2,
                            spannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        oneKgPriceWithoutDiscount.text = spannableString
                        // Shows the unit price next to the struck-through original unit price.
                        oneKgPriceWithDiscount.text =
                            resources!!.getString(
                                R.string.price_to_screen,
                                foundProduct.price.toString()
                            )
                        barcode.text = foundProduct.barcode
                    } else {
                        discontPriceWithoutWeight.isInvisible = true
                        oneKgPriceWithoutDiscount.isInvisible = true
                        oneCount.isGone = true
                        discountContainer.isGone = true
                        discountPercentContainer.isGone = true
                        error.isGone = true
                        actualPrice.setTextColor(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.black
                            )
                        )
                        // Same price times weight calculation as the discounted branch, without
                        // the strikethrough line.
                        actualPrice.text = resources!!.getString(
                            R.string.price_to_screen,
                            foundProduct.weight?.let { weight ->
                                foundProduct.price?.times(weight)
                                    ?.setScale(2, RoundingMode.HALF_EVEN)
                            }.toString()
                        )
                        productLabel.text = foundProduct.name
                        actualWeight.text =
                            resources!!.getString(
                                R.string.weight_to_screen,
                                foundProduct.weight.toString()
                            )
                        // Here the unit price is shown without any crossed-out original.
                        oneKgPriceWithDiscount.text =
                            resources!!.getString(
                                R.string.price_to_screen,
                                foundProduct.price.toString()
                            )
                        barcode.text = foundProduct.barcode
                    }
                }
            }
        }
    }

    override fun renderAlcoholProduct(foundProduct: ProductUM?) {
        with(binding) {
            if (foundProduct != null) {
                // Alcohol products show the error view and hide all three cart buttons, so they
                // cannot be added from this screen.
                if (foundProduct.isAlcohol == true) {
                    error.isVisible = true
                    discountContainer.isGone = true
                    discountPercentContainer.isGone = true
                    additionalInformation.isGone = true
                    discontPriceWithoutWeight.isInvisible = true
                    actualPrice.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        )
                    )
                    actualPrice.text =
                        resources!!.getString(R.string.price_to_screen, foundProduct.price.toString())
                    productLabel.text = foundProduct.name
                    barcode.text = foundProduct.barcode

                    buttons.addProduct.isGone = true
                    buttons.minusButton.isGone = true
                    buttons.plusButton.isGone = true
                } else {
                    // Restores only the add button; the plus and minus buttons are left to
                    // renderAddToCartButtonState.
                    buttons.addProduct.isVisible = true
                }
            }
        }
    }

    override fun renderError(
        isError: Boolean?,
        errorTitle: CharSequence,
        errorDescription: CharSequence,
        errorButton: CharSequence
    ) {
        // A null or false flag shows nothing.
        if (isError == true) {
            ScanGoBottomSheetDialog.Builder(activity!!)
                .setTitle(errorTitle.toString())
                .setTitleAlignment(3)
                .setTitleTextFontAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
                .setDescription(errorDescription.toString())
                .setDescriptionAlignment(3)
                .setNegativeButton(errorButton.toString()) {
                    // The dialog's button feeds scanAgain(), which lets the presenter restart
                    // scanning.
                    eventsRelay.accept(EVENT_SCAN_AGAIN to Unit)
                }
                .setNegativeBtnImgSrc(R.drawable.ic_refresh_inetrnet_error_dialog)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .build()
                .also {
                    // The dialog is stored so onDestroyView can dismiss it and handed to the timer
                    // after it is shown.
                    it.show()
                    scanBottomSheetDialog = it
                    timer.startTimer(it)
                }
        }
    }

    /**
     * The Router resolved from the scope is cast to its generic form below, which the compiler can
     * only check unchecked.
     */
    @Suppress("UNCHECKED_CAST")

    override fun createPresenter(): ProductScreenPresenter {
        // All presenter dependencies come from the screen scope, so they must be bound by the
        // modules listed in createScopedConfig.
        screenScope.run {
            return ProductScreenPresenter(
                getInstance(AppSchedulers::class.java),
                getInstance(ResourceReader::class.java),
                getInstance(DynamicResourceReader::class.java),
                getInstance(Router::class.java) as Router<Route, RouteContext>,
                getInstance(ProductScreenModel::class.java),
                key()
            )
        }
    }

    override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<ProductScreenPresenter> = ProductScreenPresenter::class.java

        override fun screenModules(): List<Module> {
            // Installs both the product screen bindings and the product bucket bindings into this
            // screen's scope.
            return listOf(ProductScreenModule(), ProductBucketScreenModule())
        }
    }
}
