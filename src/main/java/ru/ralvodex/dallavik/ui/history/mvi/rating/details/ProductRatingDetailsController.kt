/*
 * Hosts the product rating details screen. It shows cheque data in an Epoxy list and drives a
 * rating bottom-sheet dialog. Each view state is handed with the previous one to
 * ViewStateDiffDispatcher, which calls the render methods here. Toolbar, dialog, error-view,
 * snackbar and back-press input is pushed into eventsRelay as id/payload pairs, and each on...
 * method filters one id into its own stream. Banner and item-evaluation clicks come from the Epoxy
 * controller instead.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import dialog.RatingBottomSheetDialog
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.databinding.ProductRatingDetailsControllerBinding
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.ChequeInfo
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.DialogBottom
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.DialogBottom.DialogClear
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.DialogBottom.DialogDefault
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.DialogBottom.DialogDisabled
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.DialogBottom.DialogEnabled
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.DialogBottom.DialogIsLoading
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.ErrorItem
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.Params
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.ProductDialogBottom
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.Renderer
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.ViewState
import toothpick.config.Module

class ProductRatingDetailsController : ScopedMviController<
        ViewState,
        ProductRatingDetailsScreen.View,
        ProductRatingDetailsPresenter>(),
        ProductRatingDetailsScreen.View,
        Renderer {

  /**
   * Built with this controller as target, so state changes become calls to the Renderer methods
   * below.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
          .target(this)
          .build()

  /**
   * Exists only between initializeView and onDestroyView; at other times renderDialogBottom finds
   * null and leaves it alone.
   */
  private var ratingDialog: RatingBottomSheetDialog? = null

  private val epoxyController = ProductRatingDetailsEpoxyController()

  /**
   * This cast holds only because createViewBinding inflates this binding type.
   */
  private val binding: ProductRatingDetailsControllerBinding
    get() = viewBinding as ProductRatingDetailsControllerBinding

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return ProductRatingDetailsControllerBinding.inflate(
        inflater,
        container,
        false
    )
  }

  override fun initializeView(rootView: View) {
    super.initializeView(rootView)
    binding.apply {
      productRatingDetailsList.setController(epoxyController)
      toolbar.setNavigationOnClickListener {
        // Uses the same id as handleBack, so the toolbar arrow and the system back press both
        // reach onBackClicked.
        eventsRelay.accept(EVENT_BACK_CLICKED to Unit)
      }
    }
    ratingDialog = RatingBottomSheetDialog(activity!!)
  }

  override fun onDestroyView(view: View) {
    ratingDialog?.dismiss()
    ratingDialog = null
    super.onDestroyView(view)
  }

  override fun renderViewState(viewState: ViewState) {
    // Hands both the incoming state and previousViewState to the dispatcher.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderChequeInfo(chequeInfo: ChequeInfo?) {
    epoxyController.setData(chequeInfo)

  }

  /**
   * Each state changes only some dialog settings, so the result builds on earlier states.
   * DialogDefault fully sets up and shows the dialog, the other states toggle send, progress and
   * indicator, and null dismisses it.
   */
  override fun renderDialogBottom(dialogBottom: DialogBottom?, dialogTitle: CharSequence, dialogMyEvaluationText: CharSequence) {
    ratingDialog?.also { dialog ->
      when (dialogBottom) {
        is DialogDefault -> {
          val product: ProductDialogBottom = dialogBottom.productDialogBottom
          dialog.setOnClickListener { rating ->
            eventsRelay.accept(EVENT_SEND_RATING_CLICKED to Triple(product.chequeId, product.id1C, rating))
          }

          // The Float rating is truncated by toInt, so 3.5 is sent as 3, paired with id1C.
          dialog.setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            eventsRelay.accept(EVENT_PRODUCT_RATING_CHANGED to (product.id1C to rating.toInt()))
          })
          dialog.setTitle(dialogTitle.toString())
          dialog.setMyEvaluationText(dialogMyEvaluationText)
          dialog.setDescriptionVisible(false)
          dialog.setSendEnabled(false)
          dialog.setShowProgress(false)
          dialog.setIsIndicator(false)
          dialog.setProductName(product.productName)
          dialog.setProductNameIsVisible(true)
          dialog.setProductPrice(product.productPrice)
          dialog.setProductPriceIsVisible(true)
          dialog.setRating(product.productRating)
          // Each dismissal the dialog reports goes to onProductRatingDialogDismissed.
          dialog.setOnDismissListener {
            eventsRelay.accept(EVENT_PRODUCT_RATING_DIALOG_DISMISSED to Unit)
          }
          dialog.show()
        }
        DialogDisabled -> {
          dialog.setShowProgress(false)
          dialog.setSendEnabled(false)
        }
        DialogClear -> {
          // Clears the rating and makes the bar editable again, with progress hidden and send
          // disabled.
          dialog.setRating(null)
          dialog.setShowProgress(false)
          dialog.setSendEnabled(false)
          dialog.setIsIndicator(false)
        }
        DialogEnabled -> {
          dialog.setSendEnabled(true)
        }
        DialogIsLoading -> {
          dialog.setShowProgress(true)
          dialog.setIsIndicator(true)
        }
        null -> {
          dialog.dismiss()
        }
      }
    }
  }

  override fun renderIsLoading(isLoading: Boolean) {
    binding.productRatingDetailsLoader.isVisible = isLoading
  }

  override fun renderError(error: String?) {
    binding.productRatingDetailsError.also {
      // Shown only for non-blank text; a blank non-null message is still set below, but the view
      // stays hidden.
      it.isVisible = error != null && error.isBlank().not()
    }
    if (error != null) {
      binding.productRatingDetailsError.setMessage(error)
      // Set again on each non-null error; a click feeds onRefreshClicked.
      binding.productRatingDetailsError.setRefreshButtonClickListener {
        eventsRelay.accept(EVENT_REFRESH_CLICKED to Unit)
      }
    }
  }

  /**
   * Fills the same error view that renderError shows or hides. Whichever of the two runs later
   * sets the message.
   */
  override fun renderErrorView(errorItem: ErrorItem) {
    binding.productRatingDetailsError.also {
      it.setTitle(errorItem.errorTitle.toString())
      it.setMessage(errorItem.errorDescription.toString())
      it.setRefreshButtonText(errorItem.errorButtonText.toString())
    }
  }

  override fun renderTextSnackbar(textSnackbar: String?) {
    if (textSnackbar != null) {

      showErrorSnackbar(
        message = textSnackbar
      )
      // Sent right after showing the snackbar, so the presenter can drop the text before a later
      // render.
      eventsRelay.accept(EVENT_CLEAR_SNACKBAR to Unit)
    }
  }

  // Events are keyed by id: 1 refresh, 2 back, 4 send rating, 5 dialog dismissed, 6 rating changed, 7 snackbar cleared
  override fun onBackClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BACK_CLICKED)

  override fun onRefreshClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_REFRESH_CLICKED)

  /**
   * Comes from the Epoxy models rather than eventsRelay, as does onItemEvaluationClicked.
   */
  override fun onBannerClicked(): Observable<Unit> = epoxyController.bannerClickListener()

  override fun onProductRatingChanged(): Observable<Pair<String, Int>> = eventsRelay.filterEvents(EVENT_PRODUCT_RATING_CHANGED)

  override fun onProductRatingDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_PRODUCT_RATING_DIALOG_DISMISSED)

  override fun onSendRatingClicked(): Observable<Triple<String, String, Int>> = eventsRelay.filterEvents(EVENT_SEND_RATING_CLICKED)

  override fun onItemEvaluationClicked(): Observable<String> = epoxyController.itemEvaluationButtonClickListener()

  override fun onClearSnackbar(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CLEAR_SNACKBAR)

  override fun createPresenter(): ProductRatingDetailsPresenter {
    // Taken from screenScope, so the presenter's dependencies come from that scope's bindings.
    return screenScope.getInstance(ProductRatingDetailsPresenter::class.java)
  }

  /**
   * Returning true consumes the system back press, and navigation is left to whatever observes
   * onBackClicked.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_BACK_CLICKED to Unit)
    return true
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val presenterClass: Class<ProductRatingDetailsPresenter> = ProductRatingDetailsPresenter::class.java

      override val viewLayoutResource: Int = R.layout.product_rating_details_controller

      override fun screenBindings(): ToothpickModuleBindings {
        return object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            // Wraps the id from this screen's ProductRatingDetailsKey so that scope can supply it
            // as Params.
            module.bind(Params::class.java).toInstance(
                Params(key<ProductRatingDetailsKey>().id)
            )
          }
        }
      }
    }
  }
}

/**
 * Each on... method filters by a single id, so these values must stay distinct.
 */
internal const val EVENT_REFRESH_CLICKED = 1
internal const val EVENT_BACK_CLICKED = 2
internal const val EVENT_ITEM_EVALUATION_CLICKED = 3
internal const val EVENT_SEND_RATING_CLICKED = 4
internal const val EVENT_PRODUCT_RATING_DIALOG_DISMISSED = 5
internal const val EVENT_PRODUCT_RATING_CHANGED = 6
internal const val EVENT_CLEAR_SNACKBAR = 7
internal const val EVENT_BANNER_CLICKED = 8
