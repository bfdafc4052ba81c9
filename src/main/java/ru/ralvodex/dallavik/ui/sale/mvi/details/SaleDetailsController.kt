/*
 * Hosts the sale-details screen by inflating the view binding, wiring an Epoxy list and an action
 * button, and building the presenter from the screen scope whose modules createScopedConfig
 * supplies. Action-button clicks go into eventsRelay under id 1001 and come back out through
 * actionClicks(). Each new view state is handed, together with the previous one, to a diff
 * dispatcher built with this controller as its target. renderSale feeds the Epoxy controller and
 * styles the button, while errors, broken promos and external links have their own render methods.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import kotlin.Unit
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.purchases.PurchasesModel
import ru.ralvodex.dallavik.domain.purchases.di.DomainPurchasesModule
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.domain.sale.di.DomainSaleModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.PromotionDetailsControllerBinding
import toothpick.config.Module

const val END_SPAN_ATTENTION = 9

class SaleDetailsController : ScopedMviController<
    SaleDetailsScreen.ViewState,
    SaleDetailsScreen.View,
    SaleDetailsPresenter
>(),
  SaleDetailsScreen.Renderer,
  SaleDetailsScreen.View {

  // Held only while a view exists: it is set in initializeView and cleared in onDestroyView so no
  // reference to the old view's list remains, and renderSale skips it when null.
  private var epoxyController: SaleDetailsEpoxyController? = null
  private val diffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  // Passing false leaves attaching the root view to the container to the caller.
  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
      return PromotionDetailsControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    val c = SaleDetailsEpoxyController()
    binding.promotionDetailsEpoxyController.setController(c)
    epoxyController = c

    // 1001 is the event id read by actionClicks()
    binding.promotionDetailsActionButton.setOnClickListener {
       eventsRelay.accept(1001 to Unit)
    }
  }

  override fun onDestroyView(view: View) {
    epoxyController = null
    super.onDestroyView(view)
  }

    override fun renderImage(imageUrl: String?) {
    }

    override fun renderTitle(title: String?) {
    }

    override fun renderCategories(categories: String?) {
    }

    override fun renderDescriptions(descriptions: String?) {
    }

    override fun renderPartners(partners: String?) {
    }

    override fun renderRules(rules: String?) {
    }

    override fun renderErrorPromo(errorPromoTitle: CharSequence, errorPromoDescription: CharSequence, errorPromoButtonText: CharSequence) {
        binding.badSale.apply {
            setTitle(errorPromoTitle)
            setDescription(errorPromoDescription)
            setButtonText(errorPromoButtonText)
        }
    }

    override fun renderExternalUrl(externalUrl: String?) {
        if (externalUrl == null) return

        // Opens the URL with whatever app handles ACTION_VIEW for it; a null URL returns early and
        // does nothing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl))
        startActivity(intent)
    }

    override fun renderFyiText(fyiText: String?) {
    }

    override fun renderError(error: String?) {
        if (error != null) {
            // A null error shows nothing, and the empty lambda gives the snackbar no extra
            // behaviour.
            showErrorSnackbar(error) {}
        }
    }



  override fun renderSale(sale: PromotionItem?) {
    // setData makes the Epoxy controller rebuild its models, and a null sale leaves the list
    // empty.
    epoxyController?.setData(sale)

    // The button frame is shown only when the sale has a button; otherwise it is set to GONE so it
    // takes no space.
    val button = sale?.button
    if (button != null) {
      with(binding.promotionDetailsActionButton) {
        // Colours must be strings that Color.parseColor accepts, such as "#FF0000", and a null
        // colour keeps the button's current one.
        button.textColor?.let { textColor -> setTextColor(Color.parseColor(textColor)) }
        button.backgroundColor?.let { backgroundColor -> backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor)) }
        text = button.name
      }
      binding.buttonFrame.visibility = View.VISIBLE
    } else {
      binding.buttonFrame.visibility = View.GONE
    }
  }

  override fun renderSaleIsActive(saleIsActive: Boolean?) {
  }

  @Suppress("UNCHECKED_CAST")
  override fun createPresenter(): SaleDetailsPresenter {
    // Dependencies come from screenScope, which includes the modules listed in createScopedConfig.
    // The Router cast is unchecked, which is why the warning is suppressed. The cast of key()
    // requires this controller to be opened with a SaleDetailsKey.
    return SaleDetailsPresenter(
      screenScope.getInstance(AppSchedulers::class.java),
      key() as SaleDetailsKey,
      screenScope.getInstance(ResourceReader::class.java),
      screenScope.getInstance(SaleModel::class.java),
      screenScope.getInstance(PurchasesModel::class.java),
      screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>,
      screenScope.getInstance(DynamicResourceReader::class.java),
      screenScope.getInstance(DeeplinksModel::class.java),
      screenScope.getInstance(AnalyticsService::class.java)
    )
  }

  override fun renderViewState(viewState: SaleDetailsScreen.ViewState) {
    // The dispatcher receives both the new and the previous state so it can compare them;
    // previousViewState comes from the base controller.
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  // Reads only the events tagged 1001, which the action button's click listener emits.
  override fun actionClicks(): Observable<Unit> =
      eventsRelay.filterThrottleFirst(1001)

  override fun buttonClicks(): Observable<Unit> =
      eventsRelay.filterThrottleFirst(1002)

  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override fun screenModules(): List<Module> = listOf(DomainSaleModule(), DomainPurchasesModule())
      override val presenterClass = SaleDetailsPresenter::class.java
    }
  }

  // The cast holds because createViewBinding inflates a PromotionDetailsControllerBinding.
  private val binding: PromotionDetailsControllerBinding
    get() = viewBinding as PromotionDetailsControllerBinding
}
