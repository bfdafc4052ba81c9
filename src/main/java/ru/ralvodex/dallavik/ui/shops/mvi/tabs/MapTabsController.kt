/*
 * Hosts a toolbar, a two-tab layout and a content container for the map tabs screen. User input is
 * pushed into eventsRelay as (id, payload) pairs, and the intent methods filter those pairs into
 * the streams the presenter observes. New view states come back through renderViewState into
 * ViewStateDiffDispatcher, which calls renderCurrentTab and renderTexts. renderCurrentTab swaps
 * the child controller between the map and the shop list. The screen's DI modules depend on the
 * MapTabsKey type.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable

import entities.Params

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shops.di.DomainDeliveryShopsModule
import ru.ralvodex.dallavik.domain.shops.di.DomainShopsModule
import ru.ralvodex.dallavik.ui.shops.mvi.R
import ru.ralvodex.dallavik.ui.shops.mvi.databinding.MapTabsControllerBinding
import ru.ralvodex.dallavik.ui.shops.mvi.list.ShopsListKey
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapKey
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsScreen.Renderer
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsScreen.ViewState

import toothpick.config.Module

class MapTabsController
  : ScopedMviController<ViewState, MapTabsScreen.View, MapTabsPresenter>(), Renderer, MapTabsScreen.View {

  // Targets this controller, so the dispatcher's render calls land on the Renderer methods below.
  private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  // Key of the child currently shown in the content container. It is null until the first
  // renderCurrentTab and is compared by class, not by equality.
  private var currentKey: ScreenKey? = null

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return MapTabsControllerBinding.inflate(inflater, container, false)
  }

  override fun handleBack(): Boolean {
    val type = key<MapTabsKey>().type
    // Only SimpleShopType can turn navigation off. Any other type defaults to true.
    val enableNavigation = (type as? MapTabsKey.MapType.SimpleShopType)?.enableNavigation ?: true
    // With navigation off, this returns false and back is not consumed here. Otherwise it emits
    // event 2 and consumes it.
    return if (enableNavigation) {
      eventsRelay.accept(2 to Unit)
      true
    } else false
  }

  override fun initializeView(rootView: View) {
    binding.mapTabsControllerTabs.addOnTabSelectedListener(tabSelectedListener)
    binding.mapTabsControllerToolbar.setNavigationOnClickListener { eventsRelay.accept(2 to Unit) }
    binding.mapTabsControllerToolbar.inflateMenu(R.menu.map_tabs_menu)
    binding.mapTabsControllerToolbar.setOnMenuItemClickListener { eventsRelay.accept(1 to Unit); true }

    val type = key<MapTabsKey>().type
    val enableNavigation = (type as? MapTabsKey.MapType.SimpleShopType)?.enableNavigation ?: true
    // The start inset is dp8 when a navigation icon is shown and dp16 when there is none.
    val padding =
      if (enableNavigation) resources!!.getDimensionPixelSize(R.dimen.dp8)
      else resources!!.getDimensionPixelSize(R.dimen.dp16)
    binding.mapTabsControllerToolbar.setContentInsetsAbsolute(padding, 0)

    if (enableNavigation) {
      binding.mapTabsControllerToolbar.setNavigationIcon(R.drawable.ic_back_arrow_24)
      binding.mapTabsControllerToolbar.setNavigationOnClickListener { eventsRelay.accept(2 to Unit) }
    }
  }

  // Event ids: 0 - tab selected, 1 - open filter, 2 - back pressed
  override fun openSelectedTabIntent(): Observable<Int> {
    // Tab selections use debounceEvents, while filter and back clicks below use filterDebounced.
    return eventsRelay.filterEvents<Int>(0).debounceEvents()
  }

  override fun openFilterIntent(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1)
  }

  override fun backPressed(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(2)
  }

  override fun renderCurrentTab(currentTabIndex: Int) {
    val router = getChildRouter(binding.mapTabsControllerContent)
    // Don't dispatch indexes from tab layout
    binding.mapTabsControllerTabs.removeOnTabSelectedListener(tabSelectedListener)
    binding.mapTabsControllerTabs.getTabAt(currentTabIndex)?.select()
    binding.mapTabsControllerTabs.addOnTabSelectedListener(tabSelectedListener)
    // Index 0 maps to the map and 1 to the shop list. Any other index throws, so the tab count
    // must stay at two.
    val nextKey: ScreenKey = when (currentTabIndex) {
      0 -> MapKey()
      1 -> ShopsListKey()
      else -> throw IllegalArgumentException("Unknown tab index: $currentTabIndex")
    }
    // Rendering the same tab type again, for example index 0 twice, keeps the existing child and
    // only rebinds it instead of creating a new controller.
    if (currentKey != null && currentKey!!::class == nextKey::class) {
      router.rebindIfNeeded()
    } else {
      currentKey = nextKey
      // Replaces rather than pushes, so the child router holds one controller. The child gets
      // defaultScreenScopeName, the same name bound into Params below.
      router.replaceTopController(
        RouterTransaction.with(nextKey.newController(defaultScreenScopeName))
          .pushChangeHandler(FadeChangeHandler())
          .popChangeHandler(FadeChangeHandler())
      )
    }
  }

  override fun renderTexts(title: CharSequence, tabMap: CharSequence, tabList: CharSequence) {
    binding.apply {
      mapTabsControllerToolbar.title = title
      // getTabAt returns null for a missing position, and that tab's text is then skipped.
      mapTabsControllerTabs.getTabAt(0)?.text = tabMap
      mapTabsControllerTabs.getTabAt(1)?.text = tabList
    }
  }

  override fun createPresenter(): MapTabsPresenter {
    // Resolved from the screen scope built out of createScopedConfig, so the modules and bindings
    // below must provide it.
    return screenScope.getInstance(MapTabsPresenter::class.java)
  }

  override fun renderViewState(viewState: ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val presenterClass = MapTabsPresenter::class.java

      override fun screenModules(): List<Module> {
        // Exhaustive over MapType: SimpleShopType is matched with is, while DeliveryShopType is a
        // single object.
        return when (key<MapTabsKey>().type) {
          is MapTabsKey.MapType.SimpleShopType -> listOf(DomainShopsModule())
          MapTabsKey.MapType.DeliveryShopType -> listOf(DomainDeliveryShopsModule())
        }
      }

      override fun screenBindings(): ToothpickModuleBindings {
        return object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            // Gives the screen's dependencies the scope name that child controllers are created
            // with.
            module.bind(Params::class.java).toInstance(Params(defaultScreenScopeName))
          }
        }
      }
    }
  }

  // Forwards the selected tab position as event 0. Reselection is ignored, so tapping the current
  // tab emits nothing.
  private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
      eventsRelay.accept(0 to tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
  }

  // Valid only while the view exists. It casts the binding that createViewBinding inflates.
  private val binding: MapTabsControllerBinding
    get() = viewBinding as MapTabsControllerBinding
}
