/*
 * Shows a full-screen gallery of sale images in a pager, with one child controller per image, a
 * position counter title, a loading indicator, error text and a close button. Each view state goes
 * through renderViewState to a dispatcher, which calls back into the render methods here. The
 * close button pushes an event into eventsRelay, and onBackPressed exposes it as a stream. The
 * presenter comes from a screen scope that is configured with WeeklyCatalogModule.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.viewpager.RouterPagerAdapter
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.sale.di.WeeklyCatalogModule
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.GalleryControllerBinding
import toothpick.config.Module

/**
 * Tags close-button clicks in eventsRelay, and onBackPressed filters the relay by this code.
 */
const val EVENT_BACK_PRESSED = 1001

internal class SaleGalleryController : ScopedMviController<
  SaleGalleryScreen.ViewState,
  SaleGalleryScreen.View,
  SaleGalleryPresenter
  >(), SaleGalleryScreen.View,
  SaleGalleryScreen.Renderer
{
  // The dispatcher is built with this controller as its target, so its rendering lands in the
  // Renderer methods below.
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  // Casts the base viewBinding to this screen's binding type, which createViewBinding inflates.
  private val binding: GalleryControllerBinding
    get() = viewBinding as GalleryControllerBinding

  override fun renderError(errorState: SaleGalleryScreen.ErrorState) {
    binding.error.apply {
      text = errorState.error
      visibility = if (errorState.isVisible) View.VISIBLE else View.GONE
    }
    // The title is hidden on error, and only renderPages makes it visible again.
    binding.galleryControllerTitle.visibility = View.GONE
  }

  override fun renderLoading(isLoading: Boolean) {
    binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  // Only the second element of each pair, the image link, is read here. Every call replaces the
  // whole adapter and the page listener.
  override fun renderPages(pages: List<Pair<Int, String>>) {
    binding.galleryControllerTitle.visibility = View.VISIBLE
    // Child controllers are created up front, one per page, and are looked up by pager position.
    val pagerItems = pages.map {
      SaleGalleryItemController(it.second)
    }
    val adapter = object : RouterPagerAdapter(this) {
      override fun configureRouter(router: Router, position: Int) {
        // A router that already has a root keeps its controller, so the pager does not replace the
        // existing page.
        if (!router.hasRootController()) {
          router.setRoot(RouterTransaction.with(pagerItems[position]))
        }
      }

      override fun getCount(): Int {
        return pages.size
      }
    }

    binding.galleryControllerViewPager.adapter = adapter
    // Removes the listener from an earlier renderPages call, whose captured pages list would
    // otherwise keep writing an out-of-date count.
    binding.galleryControllerViewPager.clearOnPageChangeListeners()
    binding.galleryControllerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      // For example, selecting position 2 out of 5 pages shows the counter with "3" and "5".
      override fun onPageSelected(position: Int) {
        binding.galleryControllerTitle.text = resources!!.getString(
          R.string.gallery_counter,
          (position + 1).toString(),
          pages.size.toString()
        )
      }

      override fun onPageScrollStateChanged(state: Int) {}
    })

    // The first title comes from the pager position, like the page change counter. An empty list
    // shows "1" and "0".
    val firstPage = binding.galleryControllerViewPager.currentItem + 1
    binding.galleryControllerTitle.text = resources!!.getString(
      R.string.gallery_counter,
      firstPage.toString(),
      pages.size.toString()
    )
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override val presenterClass: Class<*>
        get() = SaleGalleryPresenter::class.java

      override fun screenModules(): List<Module> {
        return listOf(
          WeeklyCatalogModule()
        )
      }
    }
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
    return GalleryControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    // Each click pushes the pair (1001, Unit) into eventsRelay.
    binding.galleryControllerClose.setOnClickListener { eventsRelay.accept(EVENT_BACK_PRESSED to Unit) }
  }

  override fun onDestroyView(view: View) {
    super.onDestroyView(view)

  }

  // Each close-button click produces one emission, because only events tagged EVENT_BACK_PRESSED
  // pass the filter.
  override fun onBackPressed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_BACK_PRESSED)
  }

  override fun createPresenter(): SaleGalleryPresenter {
    // The presenter is resolved from the screen scope, which gets its modules from
    // createScopedConfig.
    return screenScope.getInstance(SaleGalleryPresenter::class.java)
  }

  // Passes the new state together with previousViewState to the dispatcher, which calls the
  // Renderer methods on this controller.
  override fun renderViewState(viewState: SaleGalleryScreen.ViewState) {
    viewStateDispatcher.dispatch(
      viewState,
      previousViewState
    )
  }

}
