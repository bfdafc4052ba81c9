/*
 * Hosts a two-page swipeable card screen inside a scoped MVI controller. It inflates the layout,
 * fills the pager with info and details pages built from the key's shared card data, and wires up
 * the dots and the close button. Close clicks and back presses both push an event into
 * eventsRelay, which onBackPressed filters into the presenter's intent stream. Rendered states go
 * to a diff dispatcher. initializeView and the page listener read screenScope, so they rely on the
 * scope described by createScopedConfig.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsKey
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardDetailsPagerControllerBinding
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoKey
import ru.ralvodex.dallavik.ui.core.common.CommonRouterPagerAdapter
import toothpick.config.Module

class CardDetailsPagerController :
  ScopedMviController<CardDetailsPagerScreen.ViewState,
      CardDetailsPagerScreen.View,
      CardDetailsPresenter>(),
  CardDetailsPagerScreen.View,
  CardDetailsPagerScreen.Renderer {

  /**
   * Emits only relay events tagged E_BACKPRESSED, mapped to Unit; this is the stream the presenter
   * turns into BackPressed.
   */
  override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(E_BACKPRESSED)

  /**
   * Built at construction with this controller as its target; renderViewState hands it each new
   * state together with the previous one.
   */
  val dispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  private val binding: CardDetailsPagerControllerBinding
    get() = viewBinding as CardDetailsPagerControllerBinding

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return CardDetailsPagerControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    val key = this.key<CardDetailsPagerKey>()
    // The close button reuses the back path, so closing goes through the presenter instead of
    // popping directly.
    binding.cardDetailsPagerControllerCloseButton.setOnClickListener { handleBack() }
    binding.cardDetailsPagerControllerViewPager.run {
      // Page order fixes the positions: 0 is card info and 1 is card details, and both get the
      // same shared card data.
      adapter = CommonRouterPagerAdapter(
        host = this@CardDetailsPagerController,
        pages = listOf(
          CardInfoKey(key.sharedCardData),
          CardDetailsKey(key.sharedCardData)),
        scopeName = screenScope.name as String
      )
    }
    binding.cardDetailsPagerControllerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
      ) {
        // stub
      }

      override fun onPageSelected(position: Int) {
        // Fires on every selection change, so swiping from page 0 to 1 sends one event; the
        // service is looked up from the scope on each call.
        screenScope.getInstance(AnalyticsService::class.java).sendEvent(Event.EVENT_CARD_INFO_SWIPED)
      }

      override fun onPageScrollStateChanged(state: Int) {
        // stub
      }
    })
    binding.cardDetailsPagerControllerDots.setupWithViewPager(binding.cardDetailsPagerControllerViewPager)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val screenScopeName: String
        get() = CardDetailsPagerScreen.SCOPE

      /**
       * Only the profile domain module is installed into this screen's scope.
       */
      override fun screenModules(): List<Module> = listOf(DomainProfileModule())

      override val presenterClass: Class<*>
        get() = CardDetailsPresenter::class.java
    }
  }

  override fun createPresenter(): CardDetailsPresenter {
    return screenScope.getInstance(CardDetailsPresenter::class.java)
  }

  override fun renderViewState(viewState: CardDetailsPagerScreen.ViewState) {
    // Reads the inherited previous state into a local, then passes it with the new state to the
    // diff dispatcher.
    val previousViewState = previousViewState
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun handleBack(): Boolean {
    // Returns true to mark the back press as consumed here; the actual pop happens later, in the
    // presenter's side effect.
    eventsRelay.accept(E_BACKPRESSED to Unit)
    return true
  }
}

/**
 * Relay key for back-press events, shared by handleBack and onBackPressed so the filter matches
 * what is emitted.
 */
private const val E_BACKPRESSED = 1
