/*
 * Hosts the sales screen: a toolbar, tabs and a pager whose pages are child screens built from the
 * page list in the view state. Tab selections and favourite clicks go into eventsRelay as
 * id-to-value pairs, and the presenter's intent methods read them back by id. Each rendered state
 * goes to a diff dispatcher built with this controller as its target. renderPages must run before
 * renderPage can move the pager, because renderPages is what fills indices.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Controller
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.sale.di.DomainSaleModule
import ru.ralvodex.dallavik.domain.sale.entities.SalePage
import ru.ralvodex.dallavik.lib.downloadmanager.di.LibDownloadManagerModule
import ru.ralvodex.dallavik.ui.core.common.CommonRouterPagerAdapter
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SalePagerControllerBinding
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListKey
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SalesPlaceholderView
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredKey

class PagerController :
  ScopedMviController<PagerScreen.ViewState, PagerScreen.View, PagerPresenter>(),
  PagerScreen.Renderer,
  PagerScreen.View {

  /**
   * Scope config: it names the layout, the presenter class taken from the scope, the scope name
   * that the page adapter also receives, and the sale and download manager modules listed for the
   * scope.
   */
  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override val viewLayoutResource = R.layout.sale_pager_controller
      override val presenterClass = PagerPresenter::class.java
      override val screenScopeName = "SalesPagerController"
      override fun screenModules() = listOf(DomainSaleModule(), LibDownloadManagerModule())
    }
  }

  /**
   * Resolved from screenScope rather than constructed, so the modules in createScopedConfig must
   * provide what PagerPresenter needs.
   */
  override fun createPresenter(): PagerPresenter {
    return screenScope.getInstance(PagerPresenter::class.java)
  }

  /**
   * Relies on createViewBinding having inflated this exact binding type.
   */
  private val binding
    get() = viewBinding as SalePagerControllerBinding

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return SalePagerControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    // RETAIN_DETACH keeps the view across detach, so this setup and onDestroyView do not run on
    // every attach and detach.
    retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    val listener = object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {}
      override fun onTabUnselected(tab: TabLayout.Tab) {}

      override fun onTabSelected(tab: TabLayout.Tab) {
        // Maps the tab position onto the last rendered page list, so position 1 of [ALL,
        // PREFERRED] gives PREFERRED; with no previous state or no pages it falls back to ALL.
        val type = previousViewState?.pages?.get(tab.position) ?: SalePage.ALL
        eventsRelay.accept(EVENT_TAB_SELECTED to type)

        // Both page types make the toolbar scroll away and come back on any downward scroll; the
        // params are assigned back so the toolbar picks up the changed flags.
        val params = binding.salePagerToolbar.layoutParams as AppBarLayout.LayoutParams?
        if (params != null) {
          when (type) {
            SalePage.PREFERRED,
            SalePage.ALL -> params.scrollFlags =
              AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            else -> {}
          }
          binding.salePagerToolbar.layoutParams = params
        }
      }
    }

    // Favourite click is emitted as event 100, see onFavouriteClicked()
    binding.salePagerToolbarFavorite.setOnClickListener { eventsRelay.accept(100 to Unit) }
    // Added before setupWithViewPager, so any selection made while the tabs bind to the pager is
    // also emitted.
    binding.salePagerTabs.addOnTabSelectedListener(listener)
    binding.salePagerTabs.setupWithViewPager(binding.salePager)
    binding.salePager.offscreenPageLimit = 0
    binding.salePager.enableSwipes = false
  }

  override fun onDestroyView(view: View) {
    // Removes the listener, the tab-to-pager link and the adapter before the base teardown, so
    // none of them keep pointing at the destroyed view.
    binding.salePagerTabs.clearOnTabSelectedListeners()
    binding.salePagerTabs.setupWithViewPager(null)
    binding.salePager.adapter = null
    super.onDestroyView(view)
  }

  /**
   * Keeps only tab events that carry a SalePage, then passes them through debounceEvents before
   * they reach the presenter.
   */
  override fun onChangePageIntent(): Observable<SalePage> =
    eventsRelay.filterEvents<SalePage>(EVENT_TAB_SELECTED)
      .debounceEvents()

  override fun onFavouriteClicked(): Observable<Unit> = eventsRelay.filterEvents(100)

  /**
   * Created once per controller; renderViewState hands it each new state together with the
   * previous one.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun renderViewState(viewState: PagerScreen.ViewState) {
    dispatcher.dispatch(viewState, this.previousViewState)
  }

  override fun renderToolbar(toolbarHeader: CharSequence, toolbarFavorite: CharSequence) {
    binding.salePagerToolbarHeader.text = toolbarHeader
    binding.salePagerToolbarFavorite.text = toolbarFavorite
  }

  override fun renderIsLoading(isLoading: Boolean) {
    binding.salePagerTabsContainer.isVisible = isLoading.not()
    binding.salePagerToolbarFavorite.isVisible = isLoading.not()
    binding.salePager.isVisible = isLoading.not()
    binding.salesPlaceholder.apply {
      isVisible = isLoading
      // Shimmer is started on every call, including when the placeholder is being hidden.
      startShimmer()
    }
    binding.salesPlaceholderFavorite.isVisible = isLoading
  }

  override fun renderListIsEmpty(listIsEmpty: Boolean) {
    binding.salePagerTabsContainer.isVisible = listIsEmpty.not()
  }

  override fun renderPage(page: SalePage?) {
    // Does nothing until a state with pages has been rendered and renderPages has set indices.
    // PREFERRED selects item 1; a null page or one missing from the map selects item 0.
    if (previousViewState?.pages != null) {
      val map = indices
      if (map != null) {
        val viewPager = binding.salePager
        viewPager.currentItem = map[page] ?: 0
      }
    }
  }

  /**
   * Fixed page-to-position map set by renderPages; it does not follow the order of the pages list.
   */
  var indices: Map<SalePage, Int>? = null

  override fun renderPages(
    pages: List<SalePage>?,
    allPromoTitle: CharSequence,
    personalPromoTitle: CharSequence
  ) {
    if (pages == null) return
    // keys and titles are built in the same order as pages, so adapter position n shows page n's
    // screen and title.
    val keys = pages.map {
      when (it) {
        SalePage.PREFERRED -> PreferredKey()
        SalePage.ALL -> SaleListKey()
      }
    }
    val titles = pages.map {
      when (it) {
        SalePage.PREFERRED -> personalPromoTitle.toString()
        SalePage.ALL -> allPromoTitle.toString()
      }
    }
    indices = mapOf(
      SalePage.ALL to 0,
      SalePage.PREFERRED to 1
    )

    val viewPager = binding.salePager
    // A new adapter is created on every render with non-null pages, and it receives the screen
    // scope's name.
    viewPager.adapter = object : CommonRouterPagerAdapter(
      host = this,
      pages = keys,
      scopeName = screenScope.name as String
    ) {
      override fun getPageTitle(position: Int) = titles[position]
    }
  }

  companion object {
    /**
     * Event id for tab selections in eventsRelay, separate from the favourite click id.
     */
    const val EVENT_TAB_SELECTED = 2323
  }
}
