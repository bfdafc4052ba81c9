/*
 * Shows a swipeable pager of sale detail pages with favourite and share buttons, a dot indicator,
 * and a placeholder when the chosen sale is absent. User input goes into eventsRelay as pairs of
 * an event id and a payload. The presenter reads it back through the onPageSelected,
 * onSharedClicked and onFavoriteClicked streams. Each view state from the presenter passes through
 * renderViewState to the diff dispatcher, which calls the Renderer methods below. Swipes both emit
 * an event and move the indicator, while renderSales rebuilds the adapter and the dots.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Controller
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.purchases.di.DomainPurchasesModule
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.CommonRouterPagerAdapter
import ru.ralvodex.dallavik.ui.core.views.listener.OnPageSelectedChanged
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.DetailPagerControllerBinding
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsKey
import toothpick.config.Module

// Ids of the view events sent through the events relay
private const val EVENT_PAGE_SELECTED = 1
private const val EVENT_SHARED_CLICKED = 2
private const val EVENT_FAVORITE_CLICKED = 3

class DetailPagerController :
  ScopedMviController<DetailPagerScreen.ViewState, DetailPagerScreen.View, DetailPagerPresenter>(),
  DetailPagerScreen.View,
  DetailPagerScreen.Renderer {

  private val binding get() = viewBinding as DetailPagerControllerBinding
  /**
   * Kept in a field so that onDestroyView can remove the same listener instance it added.
   */
  private val pageSelectedChanged = OnPageSelectedChanged { position ->
    eventsRelay.accept(EVENT_PAGE_SELECTED to position)
    updateIndicator(position)
  }
  private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  /**
   * Each stream keeps only relay pairs with the matching id and yields their payload as the given
   * type.
   */
  override fun onFavoriteClicked() = eventsRelay.filterEvents<PromotionItem>(EVENT_FAVORITE_CLICKED)

  override fun onPageSelected() = eventsRelay.filterEvents<Int>(EVENT_PAGE_SELECTED)

  override fun onSharedClicked() = eventsRelay.filterEvents<PromotionItem>(EVENT_SHARED_CLICKED)

  override fun createScopedConfig() = object : ScopedMviController.ScopedConfig {
    override val presenterClass = DetailPagerPresenter::class.java
    // Adds DomainPurchasesModule to the bindings of this screen's scope.
    override fun screenModules(): List<Module> = listOf(DomainPurchasesModule())
  }

  /**
   * All dependencies except the key come from the screen scope; the key is read from this
   * controller's arguments.
   */
  override fun createPresenter() = DetailPagerPresenter(
    screenScope.getInstance(AppSchedulers::class.java),
    key<DetailPagerKey>(),
    screenScope.getInstance(SaleModel::class.java),
    screenScope.getInstance(AnalyticsService::class.java),
    screenScope.getInstance(DynamicResourceReader::class.java),
    screenScope.getInstance(DynamicLinksCreater::class.java)
  )

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
    DetailPagerControllerBinding.inflate(
      inflater,
      container,
      false
    )

  override fun initializeView(rootView: View) {
    // Conductor keeps the view while the controller is detached, for example when another
    // controller is pushed on top.
    retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    with(binding) {
      detailPagerToolbar.setNavigationOnClickListener { router.popCurrentController() }
      detailPagerBadSale.setOtherSalesListener { router.popCurrentController() }
      with(detailPager) {
        // ViewPager raises limits below 1 to 1.
        offscreenPageLimit = 0
        addOnPageChangeListener(pageSelectedChanged)
      }
    }
  }

  override fun onDestroyView(view: View) {
    with(binding.detailPager) {
      // Done before super.onDestroyView, while binding is still reachable, so the pager lets go of
      // its adapter and this listener.
      adapter = null
      removeOnPageChangeListener(pageSelectedChanged)
    }
    super.onDestroyView(view)
  }

  override fun renderViewState(viewState: DetailPagerScreen.ViewState) {
    // The dispatcher receives both the new state and the previous one and calls back into this
    // class as its Renderer target.
    viewStateDiffDispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * Nulls leave the button unchanged. The click listener is rebound on each call so that a click
   * reports the sale passed in this render.
   */
  override fun renderHasFavourite(hasFavourite: Boolean?, currentSale: PromotionItem?) {
    if (currentSale != null && hasFavourite != null) {
      with(binding.favorite) {
        setOnClickListener { eventsRelay.accept(EVENT_FAVORITE_CLICKED to currentSale) }
        isSelected = hasFavourite
      }
    }
  }

  override fun renderErrorPromo(errorPromoTitle: CharSequence,
    errorPromoDescription: CharSequence,
    errorPromoButtonText: CharSequence) {
    with(binding.detailPagerBadSale) {
      setTitle(errorPromoTitle)
      setDescription(errorPromoDescription)
      setButtonText(errorPromoButtonText)
    }
  }

  override fun renderSales(salesView: List<PromotionItem>, selected: Int) {
    // An empty list keeps whatever the pager and placeholder show now.
    if (salesView.isEmpty()) return

    // selected is a sale id, not an index: for ids 10, 20, 30 and selected 20, position is 1.
    val position =
      salesView.indexOfFirst { item -> item.id == selected }
    // The id is not in the list, so log the analytics event, show the placeholder, and hide both
    // the pager and the dots.
    if (position == -1) {
      screenScope.getInstance(AnalyticsService::class.java)
        .sendEvent(Event.EVENT_CAMPAIGN_NEW_BAD_SALE_OPENED)
      binding.detailPagerBadSale.isVisible = true
      binding.detailPager.isVisible = false
      binding.detailPagerIndicator.isVisible = false
      return
    }
    binding.detailPagerBadSale.isVisible = false
    binding.detailPager.isVisible = true

    val salesItems = salesView.map { item -> SaleDetailsKey(item.id) }
    // A new adapter is built on every call, with one page key per sale id.
    binding.detailPager.adapter = CommonRouterPagerAdapter(this,
      salesItems,
      screenScope.name as String).also {
      it.setMaxPagesToStateSave(0)
    }
    // A single sale gets no indicator.
    binding.detailPagerIndicator.isVisible = salesItems.size > 1

    if (salesItems.size > 1) {
      // At most seven small dots are drawn: 3 sales give 3 dots, 12 sales give 7.
      val minIndicatorSize = salesItems.size.coerceAtMost(7)

      val dotSize = resources!!.getDimensionPixelSize(R.dimen.indicator_dot_size)
      val dotIntervalHalf = dotSize / 2
      val dotBigSize = resources!!.getDimensionPixelSize(R.dimen.dp4)
      val dotBigInterval = dotBigSize * 2

      if (binding.detailPagerIndicator.childCount != minIndicatorSize) {
        // The layout becomes one large dot, then minIndicatorSize small dots, then one large dot,
        // so it holds minIndicatorSize plus 2 children.
        binding.detailPagerIndicator.removeAllViewsInLayout()
        val context = binding.detailPagerIndicator.context

        val bDot = View(context).apply {
          isEnabled = false
          setBackgroundResource(R.drawable.sale_tab_selector_redesign_4dp)
        }
        binding.detailPagerIndicator.addView(bDot, LinearLayout.LayoutParams(dotBigSize,
          dotBigSize).apply {
          setMargins(dotBigInterval, 0, dotBigInterval, 0)
        })


        for (index in 0 until minIndicatorSize) {
          val dot = View(context).apply {
            isEnabled = false
            setBackgroundResource(R.drawable.sale_tab_selector_redesign)
          }
          binding.detailPagerIndicator.addView(dot, LinearLayout.LayoutParams(dotSize, dotSize).apply
            {
              setMargins(dotIntervalHalf, 0, dotIntervalHalf, 0)
            })
        }

        val lDot = View(context).apply {
          isEnabled = false
          setBackgroundResource(R.drawable.sale_tab_selector_redesign_4dp)
        }
        binding.detailPagerIndicator.addView(lDot, LinearLayout.LayoutParams(dotBigSize,
          dotBigSize).apply {
          setMargins(dotBigInterval, 0, dotBigInterval, 0)
        })
      }
      // Runs after the dots exist, so the selection lands on the rebuilt children.
      updateIndicator(position)
    }

    // Jumps straight to the selected sale without a scroll animation.
    binding.detailPager.setCurrentItem(position, false)
  }

  override fun renderFavoriteIsVisible(favoriteIsVisible: Boolean) {
    // GONE also frees the button's space in the layout.
    binding.favorite.visibility = if (favoriteIsVisible) View.VISIBLE else View.GONE
  }

  override fun renderShareLink(shareLink: String?) {
    // Null means there is nothing to share. A blank link shows an error dialog, and any other link
    // opens the system share chooser as plain text.
    if (shareLink != null) {
      if (shareLink.isBlank()) {
        val message = R.string.error_cannot_make_link
        AlertDialog.Builder(activity!!)
          .setMessage(message)
          .setPositiveButton(R.string.ok_uppercase, null)
          .show()
      } else {
        val share = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }
        share.putExtra(Intent.EXTRA_TEXT, shareLink)
        startActivity(Intent.createChooser(share, ""))
      }
    }
  }

  override fun renderSharedIsVisible(sharedIsVisible: Boolean?, currentSale: PromotionItem?) {
    // Same rule as renderHasFavourite: nulls are ignored and the click listener captures the
    // current sale.
    if (currentSale != null && sharedIsVisible != null) {
      with(binding.share) {
        setOnClickListener { eventsRelay.accept(EVENT_SHARED_CLICKED to currentSale) }
        isVisible = sharedIsVisible
      }
    }
  }

  private fun updateIndicator(position: Int) {
    // The two large end dots are not counted.
    val visibleIndicatorsCount = binding.detailPagerIndicator.childCount - 2
    val count = binding.detailPager.adapter?.count ?: 0

    // Maps a page to a small dot. The first three pages map to themselves, the last three map to
    // the tail of the row, and every page in between stays on dot 3. Example with 10 pages and 7
    // dots: page 1 gives 1, page 5 gives 3, page 8 gives 7 - (10 - 8) = 5, and page 9 gives 6. A
    // position out of range, or an empty adapter, gives 0.
    val selectedIndicatorPosition: Int =
      if (position >= count || count == 0) {
        0
      } else if (position <= 2) {
        position
      } else {
        if (position >= count - 3) {
          visibleIndicatorsCount - (count - position)
        } else {
          3
        }
      }

    binding.detailPagerIndicator.run {
      (0 until childCount).forEach {
        // Adding 1 skips the leading large dot. Each other child is deselected, so at most one dot
        // is selected.
        getChildAt(it).isSelected = it == selectedIndicatorPosition + 1
      }
    }
  }
}
