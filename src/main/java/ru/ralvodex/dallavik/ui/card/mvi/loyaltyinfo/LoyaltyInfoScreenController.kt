/*
 * Shows loyalty information as a DivKit layout inside an MVI controller whose presenter is
 * resolved from a screen scope built with the profile domain module. Each view state goes to a
 * diff dispatcher that targets this controller, along with the previous state. renderLoyaltyInfo
 * parses the JSON payload, builds a new Div2View and swaps it into the scroll view. Toolbar clicks
 * are pushed into the events relay under key 1 and read back, debounced, as close-click events.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.view2.Div2View

import io.reactivex.Observable

import org.json.JSONException
import org.json.JSONObject

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.ui.card.mvi.databinding.LoyaltyInfoControllerBinding
import ru.ralvodex.dallavik.ui.core.divkit.DefaultDivConfiguration
import ru.ralvodex.dallavik.ui.core.divkit.asDivData

import toothpick.config.Module

private const val LOYALTY_INFO_TAG = "loyalty_info_tag"

class LoyaltyInfoScreenController :
  ScopedMviController<LoyaltyInfoScreen.ViewState, LoyaltyInfoScreen.View, LoyaltyInfoPresenter>(),
  LoyaltyInfoScreen.View,
  LoyaltyInfoScreen.Renderer
{
  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
    LoyaltyInfoControllerBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    with(viewBinding as LoyaltyInfoControllerBinding) {
      // Key 1 must match the filterDebounced(1) key in onCloseClicked, and the Unit payload
      // carries no data.
      loyaltyInfoControllerToolbar.setOnClickListener { eventsRelay.accept(1 to Unit) }
    }
  }

  @Throws(JSONException::class)
  override fun renderLoyaltyInfo(loyaltyInfo: LoyaltyInfoScreen.LoyaltyInfoData?) {
    // If there is no activity or no JSON, the method returns without rendering and leaves any
    // earlier layout in the scroll view.
    val activity = getActivity() ?: return
    val jsonString = loyaltyInfo?.json ?: return

    // Only the nested "data" object becomes div data, and a missing key or malformed JSON throws
    // the declared JSONException.
    val json = JSONObject(jsonString).getJSONObject("data")
    val data = json.asDivData()
    // A fresh configuration, context and view are created on every render rather than reused.
    val divConfiguration: DivConfiguration = DefaultDivConfiguration.createDivConfiguration(activity)
    val divContext = Div2Context(activity, divConfiguration)
    val divView = Div2View(divContext)

    (viewBinding as LoyaltyInfoControllerBinding).scrollView.removeAllViews()
    (viewBinding as LoyaltyInfoControllerBinding).scrollView.addView(divView)

    // Data is set only after the view is attached, tagged with the constant so this layout has a
    // fixed identity.
    divView.setData(data, DivDataTag(LOYALTY_INFO_TAG))
  }

  override fun createPresenter(): LoyaltyInfoPresenter = screenScope.getInstance(LoyaltyInfoPresenter::class.java)

  val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  // The previous state is passed along so the dispatcher can compare the two states, and JSON
  // errors from rendering propagate to the caller.
  @Throws(JSONException::class)
  override fun renderViewState(viewState: LoyaltyInfoScreen.ViewState) = dispatcher.dispatch(viewState, previousViewState)

  override fun onCloseClicked(): Observable<Unit> = eventsRelay.filterDebounced(1)

  // The presenter class and profile module listed here define the scope that createPresenter
  // resolves LoyaltyInfoPresenter from.
  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = LoyaltyInfoPresenter::class.java
    override fun screenModules(): List<Module> = listOf(DomainProfileModule())
  }
}
