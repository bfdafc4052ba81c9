/*
 * Displays one story slide and reports when its background image has finished loading or has
 * failed. Each new view state goes to a diff dispatcher that targets this controller as Renderer.
 * renderSlide starts the image request and pushes a slide-loaded event into eventsRelay, which
 * onSlideLoaded exposes to the presenter. The screen key gives the presenter's Params binding the
 * slide id and offline flag, and gives the layout the button flag.
 */
package story

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.stories.mvi.R
import ru.ralvodex.dallavik.ui.stories.mvi.databinding.SlideControllerBinding
import toothpick.config.Module

class SlideController : ScopedMviController<SlideScreen.ViewState, SlideScreen.View, SlidePresenter>(), SlideScreen.View, SlideScreen.Renderer {

    /**
     * Targets this controller as Renderer, so state diffs are rendered back here.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    private val binding: SlideControllerBinding
        get() = viewBinding as SlideControllerBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return SlideControllerBinding.inflate(inflater, container, false)
    }

    override fun renderSlide(slide: Story.Slide?, isOffline: Boolean) {
        // The initial state has no slide, so nothing is drawn until the first UpdateSlide.
        if (slide == null) return
        binding.screenLoader.visibility = View.VISIBLE
        if (slide.background?.blankToNull() == null) {
            // Without a background there is no image request, so the slide counts as loaded now.
            binding.screenLoader.visibility = View.GONE
            slide.id?.let {
                // Emits the slide id under the same event key that onSlideLoaded filters on.
                eventsRelay.accept(0x2711 to it)
            }
        }
        val requestCreator = Picasso.get()
            .load(slide.background?.blankToNull())
            .fit()
            .apply {
                // When offline, the request is limited to Picasso's cache through
                // NetworkPolicy.OFFLINE.
                if (isOffline) {
                    networkPolicy(NetworkPolicy.OFFLINE)
                }
            }
        requestCreator.centerCrop(48).into(binding.image, object : Callback {
            override fun onSuccess() {
                // On success the loader stays visible for a 100 ms delay before it hides, and then
                // the load event fires.
                binding.screenLoader.postDelayed({
                    binding.screenLoader.visibility = View.GONE
                    slide.id?.let {
                        eventsRelay.accept(0x2711 to it)
                    }
                }, 100)
            }

            // A failed image still counts as loaded, so the presenter is notified either way.
            override fun onError(e: Exception?) {
                binding.screenLoader.visibility = View.GONE
                slide.id?.let {
                    eventsRelay.accept(0x2711 to it)
                }
            }
        })
        // A larger bottom padding leaves room when the key says a button is visible.
        val bottomPadding =
            if (key<SlideKey>().isButtonVisible) R.dimen.dp96 else R.dimen.dp24
        binding.textContainer.setPadding(0, 0, 0, resources!!.getDimensionPixelSize(bottomPadding))
        binding.title.text = slide.titleStory?.value
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        slide.titleStory?.color?.let { color ->
            binding.title.setTextColor(Color.parseColor(color))
        }
        binding.description.text = slide.descriptionStory?.value
        slide.descriptionStory?.color?.let { color ->
            binding.description.setTextColor(Color.parseColor(color))
        }
    }

    override fun onSlideLoaded(): Observable<Int> {
        return eventsRelay.filterEvents(0x2711)
    }

    override fun renderViewState(viewState: SlideScreen.ViewState) {
        // previousViewState is passed so the dispatcher can compare the old and new states.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createPresenter(): SlidePresenter = screenScope.getInstance(SlidePresenter::class.java)

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*>
                get() = SlidePresenter::class.java

            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // Params carry the key's slide id and offline flag into the presenter's
                        // scope for injection.
                        val key = key<SlideKey>()
                        module.bind(SlideScreen.Params::class.java).toInstance(SlideScreen.Params(key.id, key.isOffline))
                    }
                }
            }
        }
    }
}
