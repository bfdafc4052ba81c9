/*
 * Shows the anniversary purchase history as a purchase list, a progress bar, an error row, or a
 * banner prompting profile completion. User clicks are exposed as Observable intents for
 * PurchaseAnniversaryPresenter, which is obtained from the screen scope. Each view state is passed
 * together with the previous one to a ViewStateDiffDispatcher built with this controller as its
 * target. renderState sets the visibility of the list, the banner and its buttons from the LCE
 * state, and feeds rows to an Epoxy list controller whose item clicks become the purchase-details
 * intent.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.oncePerViewBind
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryListResult
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryPurchase
import ru.ralvodex.dallavik.domain.entities.history.anniversary.toAnniversary
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.items.PurchaseListItem
import ru.ralvodex.dallavik.ui.history.mvi.databinding.AnniversaryPurchaseHistoryControllerBinding
import timber.log.Timber

class AnniversaryController : ScopedMviController<AnniversaryScreen.ViewState, AnniversaryScreen.View, PurchaseAnniversaryPresenter>(),
    AnniversaryScreen.View, AnniversaryScreen.Renderer {

  /**
   * Built once with this controller as its target; renderViewState hands it every new state.
   */
  private val viewStateDiffDispatcher: ViewStateDiffDispatcher =
      ViewStateDiffDispatcher.Builder()
          .target(this)
          .build()
  /**
   * Shared by three places: initializeView attaches it to the recycler, renderState feeds it rows,
   * and showPurchaseDetailsIntent reads its item clicks.
   */
  private val listController = AnniversaryListEpoxyController()

  /**
   * The cast holds because createViewBinding always inflates this binding type.
   */
  private val binding: AnniversaryPurchaseHistoryControllerBinding
    get() = viewBinding as AnniversaryPurchaseHistoryControllerBinding

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return AnniversaryPurchaseHistoryControllerBinding.inflate(inflater, container, false)
  }

  /**
   * Three sources mean "open the action": the banner looked up by id and two "more" buttons.
   * renderState keeps exactly one of those two buttons visible in each content case.
   */
  override fun gotoActionIntent(): Observable<Unit> {
    // view!! throws if this is called while no view exists.
    val anniversaryBanner = view!!.findViewById<View>(R.id.purchase_history_anniversary_banner)
    return Observable.merge(
        anniversaryBanner.clicks(),
        binding.anniversaryPurchaseHistoryControllerNoProfileBanner
          .purchaseHistoryAnniversaryBannerMoreButton.clicks(),
        binding.anniversaryPurchaseHistoryControllerNoProfileBanner
            .purchaseHistoryAnniversaryBannerNoProfileMoreButton.clicks()
    ).oncePerViewBind()
  }

  /**
   * Only this button triggers profile navigation, and it is visible only in the IsProfileNotFilled
   * state.
   */
  override fun gotoProfileIntent(): Observable<Unit> =
      binding.anniversaryPurchaseHistoryControllerNoProfileBanner
        .purchaseHistoryAnniversaryBannerNoProfileFillProfile.clicks()
        .oncePerViewBind()

  override fun initializeView(rootView: View) {
    binding.anniversaryPurchaseHistoryControllerRecyclerView.setController(listController)
    // The string resource is parsed as HTML so that its markup renders as styled text.
    binding.anniversaryPurchaseHistoryControllerNoProfileBanner
        .purchaseHistoryAnniversaryBannerText.text =
        Html.fromHtml(resources!!.getString(R.string.anniversary_purchase_history_ad))
  }

  /**
   * Branches checked in order: content, loading, error; a null state leaves the screen unchanged.
   */
  override fun renderState(lceState: LceStateGeneric<AnniversaryListResult, String>?) {
    Timber.d(lceState.toString())
    when {
      lceState == null -> {
      }
      lceState.isContent -> {
        binding.anniversaryPurchaseHistoryControllerProgressBar.visibility = View.GONE
        val content = lceState.asContent()
        when (content) {
          is AnniversaryListResult.Purchases -> {
            // A non-empty list shows the list and hides the banner, and an empty one does the
            // reverse. For example, zero purchases shows the banner with the generic more button
            // and balloon.
            binding.anniversaryPurchaseHistoryControllerList.visibility =
              if (content.list.isNotEmpty()) View.VISIBLE else View.GONE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner.root.visibility = if (content.list.isEmpty()) {
              View.VISIBLE
            } else {
              View.GONE
            }

            // These four settings undo what the IsProfileNotFilled branch sets, so switching
            // between the two cases leaves no stale buttons.
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
              .purchaseHistoryAnniversaryBannerMoreButton.visibility = View.VISIBLE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
              .anniversaryPurchaseHistoryBaloonBottom.visibility = View.VISIBLE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
                .purchaseHistoryAnniversaryBannerNoProfileMoreButton.visibility = View.GONE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
              .purchaseHistoryAnniversaryBannerNoProfileFillProfile.visibility = View.GONE

            // Each purchase becomes one row; an empty list clears all rows.
            listController.setData(
                content.list
                    .map { purchase ->
                      PurchaseListItem(purchase)
                    }
            )
          }
          is AnniversaryListResult.IsProfileNotFilled -> {
            // INVISIBLE keeps the list's layout space while the banner swaps to its no-profile
            // buttons; the existing rows are not cleared.
            binding.anniversaryPurchaseHistoryControllerList.visibility = View.INVISIBLE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner.root.visibility = View.VISIBLE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
              .purchaseHistoryAnniversaryBannerMoreButton.visibility = View.GONE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
                .purchaseHistoryAnniversaryBannerNoProfileMoreButton.visibility = View.VISIBLE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
              .purchaseHistoryAnniversaryBannerNoProfileFillProfile.visibility = View.VISIBLE
            binding.anniversaryPurchaseHistoryControllerNoProfileBanner
              .anniversaryPurchaseHistoryBaloonBottom.visibility = View.GONE
          }
        }
      }
      lceState.isLoading -> {
        // Old rows are cleared so they do not remain under the progress bar; list and banner
        // visibility are left unchanged.
        listController.setData(emptyList())
        binding.anniversaryPurchaseHistoryControllerProgressBar.visibility = View.VISIBLE
      }
      // Replaces any rows with the error row; list and banner visibility stay as the last content
      // state left them.
      lceState.isError -> {
        binding.anniversaryPurchaseHistoryControllerProgressBar.visibility = View.GONE
        // An error is shown as a single compact-error list item; the error row carries
        // AnniversaryPurchase.DUMMY as its purchase.
        listController.setData(
            listOf<PurchaseListItem>(
                PurchaseListItem(errorMessage = lceState.asError())
            ))
      }
    }
  }

  override fun showPurchaseDetailsIntent(): Observable<AnniversaryPurchase> {
    // Emits the purchase of the clicked row, passed through debounceEvents before it reaches the
    // presenter.
    return listController.itemClicks().debounceEvents()
  }

  /**
   * Resolved from the screen scope rather than constructed here, using the same class declared in
   * createScopedConfig.
   */
  override fun createPresenter() =
      screenScope.getInstance(PurchaseAnniversaryPresenter::class.java)

  override fun renderViewState(viewState: AnniversaryScreen.ViewState) {
    // The new and previous states are passed together so the dispatcher can compare them.
    val prevData = previousViewState
    viewStateDiffDispatcher.dispatch(viewState, prevData)
  }

  /**
   * Tells the scoped base class which presenter type this screen's scope provides.
   */
  override fun createScopedConfig() = object : ScopedConfig {
    override val presenterClass = PurchaseAnniversaryPresenter::class.java
  }
}
