/*
 * Wraps an Epoxy build listener: each finished model build is passed to the wrapped listener
 * first, then that listener is unregistered from the banners view's controller.
 */
package banners

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import ru.ralvodex.dallavik.ui.core.banner.BannersView

class BannerBuildListener(
    private val listener: OnModelBuildFinishedListener,
    private val banners: BannersView
) : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(result: DiffResult) {
        listener.onModelBuildFinished(result)
        banners.epoxyController.removeModelBuildListener(listener)
    }
}
