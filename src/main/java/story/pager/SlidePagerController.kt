/*
 * Drives a horizontal story pager screen: renderer methods draw the slide pager, a row of
 * per-slide progress bars, the loader, the error screen, the close button and the action button,
 * while view methods expose user input as Observables for SlidePagerPresenter. Touch zones, the
 * error screen and the back press push (key, value) pairs into eventsRelay, and filterEvents or
 * filterDebounced on the same key turn them back into streams. renderViewState hands each state,
 * with the previous one, to ViewStateDiffDispatcher. renderStory must run before renderProgress,
 * because it sizes the animators array and builds the bars that renderProgress walks.
 */
package story.pager

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.stories.di.DomainStoriesModule
import ru.ralvodex.dallavik.ui.core.common.RouterStatePagerAdapter
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.openWebView
import ru.ralvodex.dallavik.ui.core.utils.openWebViewExternally
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.stories.mvi.R
import ru.ralvodex.dallavik.ui.stories.mvi.databinding.SlidePagerControllerBinding
import story.SlideKey
import story.touch.TouchUserEvent
import toothpick.config.Module

class SlidePagerController :
    ScopedMviController<SlidePagerScreen.ViewState, SlidePagerScreen.View, SlidePagerPresenter>(),
    SlidePagerScreen.View, SlidePagerScreen.Renderer {

    /**
     * Holds one slot per slide of the current story, and renderProgress fills the active slide's
     * slot with its bar animator; renderStory replaces the array, and reading it before the first
     * renderStory throws because it is lateinit.
     */
    lateinit var animators: Array<ObjectAnimator?>

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val presenterClass: Class<*> = SlidePagerPresenter::class.java

        override fun screenModules(): List<Module> = listOf(
            DomainProfileModule(),
            DomainStoriesModule()
        )

        override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
            override fun bindInto(module: Module) {
                // Screen parameters are taken from this controller's SlidePagerKey and bound as a
                // ready instance into the screen module.
                val key = key<SlidePagerKey>()
                module.bind(SlidePagerScreen.Params::class.java)
                    .toInstance(SlidePagerScreen.Params(key.id, defaultScreenScopeName,
                        key.isRequired, key.deeplinkExit))
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        SlidePagerControllerBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        binding.viewPager.apply {
            // Keeps up to three pages on each side of the current one created.
            setOffscreenPageLimit(3)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.next.setOnTouchListener(nextTouchEvent)
        binding.prev.setOnTouchListener(prevTouchEvent)

        // Error screen clicks are sent under key 3, which onRefreshClicked reads back.
        binding.screenError.setClickListener { eventsRelay.accept(3 to Unit) }
        // The empty listener makes the loader consume clicks so they do not reach the views
        // beneath it.
        binding.screenLoader.setOnClickListener { }
    }

    override fun onActionClicked(): Observable<Unit> = binding.actionButton.clicks()

    override fun onRefreshClicked(): Observable<Unit> = eventsRelay.filterEvents(3)

    /**
     * Closing comes either from the close button or from key 7, which handleBack sends.
     */
    override fun onCloseClicked(): Observable<Unit> =
        Observable.merge(binding.closeButton.clicks(), eventsRelay.filterEvents(7))

    /**
     * Key 2 carries true from the next touch zone and false from the prev zone, debounced before
     * the presenter sees it.
     */
    override fun onChangeSlide(): Observable<Boolean> = eventsRelay.filterDebounced(2)

    override fun onActionDown(): Observable<Unit> = eventsRelay.filterEvents(4)

    override fun onActionUp(): Observable<Unit> = eventsRelay.filterEvents(5)

    /**
     * A null color clears the tint, while a string Color.parseColor rejects leaves the previous
     * filter in place.
     */
    override fun renderCloseButtonColor(closeButtonColor: String?) {
        if (closeButtonColor != null) {
            try {
                binding.closeButton.setColorFilter(Color.parseColor(closeButtonColor))
            } catch (e: Exception) {
                //ignored
            }
        } else binding.closeButton.colorFilter = null
    }

    override fun renderStory(story: Story?, actionButton: Story.Slide.ButtonStory?) {
        binding.viewPager.isVisible = story != null
        // Sized to every slide, including slides without an id, and empty when the story or its
        // slides are null.
        animators = arrayOfNulls(size = story?.slides?.size ?: 0)
        story?.slides?.let { slides ->
            val data: List<SlideKey> = slides.filter { it.id != null }.map {
                SlideKey(it.id ?: 0, actionButton.isNotNull(), story.isRequired)
            }
            binding.viewPager.apply {
                // A new adapter is built on each render, saving state for at most three pages, and
                // the pager jumps back to the first page.
                adapter = RouterStatePagerAdapter(this@SlidePagerController, data, screenScope.name as String).apply { setMaxPagesToStateSave(3) }
                setCurrentItem(0, false)
            }

            // Old bars are removed first so repeated renders do not stack extra bars.
            binding.progressBarContainer.removeAllViews()
            val sameMargin = resources!!.getDimensionPixelSize(R.dimen.dp2)
            val topMargin = resources!!.getDimensionPixelSize(R.dimen.dp16)

            // One bar per slide, each with zero width and weight 1, so the bars split the row
            // equally.
            slides.forEachIndexed { index, slideStory ->
                val progressBar = ProgressBar(activity!!, null,
                    android.R.attr.progressBarStyleHorizontal)
                val layoutParams = LinearLayout.LayoutParams(0,
                    resources!!.getDimensionPixelSize(R.dimen.dp3))

                // The bar's view id is its slide index.
                progressBar.id = index

                layoutParams.weight = 1f
                // The first bar gets dp16 on the left and dp2 on the right, the last bar the
                // reverse, and middle bars dp2 on both sides; a single slide takes only the first
                // branch.
                if (index == 0) progressBar.setPadding(topMargin, 0, sameMargin,
                    0) else if (index == slides.size - 1) progressBar.setPadding(sameMargin,
                    0, topMargin, 0) else progressBar.setPadding(sameMargin,
                    0, sameMargin, 0)

                progressBar.progress = 0
                progressBar.progressDrawable =
                    ContextCompat.getDrawable(progressBar.context,
                        R.drawable.progress_bar_corners_24dp)

                // The progress tint is only set when a color is given, and an unparsable one falls
                // back to the default resource color.
                slideStory.progress?.progressColor?.let { color ->
                    val parsedColor = try {
                        Color.parseColor(color)
                    } catch (e: Exception) {
                        progressBar.context.toColor(R.color.progress_bar_default)
                    }
                    progressBar.progressTintList = ColorStateList.valueOf(parsedColor)
                }

                slideStory.progress?.backgroundColor?.let { color ->
                    val parsedColor = try {
                        Color.parseColor(color)
                    } catch (e: Exception) {
                        progressBar.context.toColor(R.color.progress_bar_background_default)
                    }
                    progressBar.progressBackgroundTintList = ColorStateList.valueOf(parsedColor)
                }

                progressBar.layoutParams = layoutParams

                binding.progressBarContainer.addView(progressBar)
            }
        }
    }

    /**
     * A null index leaves the pager where it is; otherwise it jumps without animation.
     */
    override fun renderIndex(index: Int?) {
        index?.let {
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    override fun renderIsError(isError: Boolean) {
        binding.screenError.isVisible = isError
        // Bars cleared here come back only on the next renderStory.
        if (isError) binding.progressBarContainer.removeAllViews()
    }

    override fun renderIsLoading(isLoading: Boolean) {
        // Drops any pending hide first so an earlier delayed hide cannot hide a newly shown
        // loader.
        binding.screenLoader.removeCallbacks(hideLoader)
        // Hiding is delayed by 300 ms, while showing is immediate.
        if (isLoading) binding.screenLoader.isVisible = true else binding.screenLoader.postDelayed(
            hideLoader, 300)
        if (isLoading) binding.progressBarContainer.removeAllViews()
    }


    override fun renderProgress(duration: Long?, remainingTime: Long?, index: Int?) {
        if (duration != null && remainingTime != null && index != null) {
            // Elapsed share scaled to MAX_PROGRESS, e.g. duration 5000 and remainingTime 2000 give
            // 1000 × (3000 / 5000) = 600.
            val progress = MAX_PROGRESS * ((duration - remainingTime.toFloat()) / duration)
            for (position in 0 until binding.progressBarContainer.childCount) {
                val progressBar = binding.progressBarContainer.getChildAt(position) as ProgressBar
                progressBar.max = MAX_PROGRESS
                // With no slides there are no animators to pause, so rendering stops here.
                if (animators.isEmpty()) return
                // Bars before the active slide are shown full, and the previous slide's animator
                // is paused so it cannot keep moving that bar.
                if (position < index) {
                    val animation = animators[index - 1]
                    animation?.pause()
                    progressBar.progress = MAX_PROGRESS
                } else if (position == index && progress >= MAX_PROGRESS) {
                    progressBar.progress = MAX_PROGRESS
                } else if (position == index && progress < MAX_PROGRESS) {
                    // Animates linearly from the bar's current value to the rounded progress over
                    // 300 ms, and stores the animator so renders of neighbouring slides can pause
                    // it.
                    animators[index] = ObjectAnimator.ofInt(progressBar,
                        "progress",
                        Math.rint(progress.toDouble()).toInt()).apply {
                        this.duration = 300
                        this.interpolator = LinearInterpolator()
                        start()
                    }
                } else {
                    // Bars after the active slide are reset to empty, pausing the next slide's
                    // animator.
                    val animation = animators[index + 1]
                    animation?.pause()
                    progressBar.progress = 0
                }
            }
        }
    }

    /**
     * Cancels the delayed hide before the view goes away so it cannot run against a destroyed
     * binding.
     */
    override fun onDestroyView(view: View) {
        binding.screenLoader.removeCallbacks(hideLoader)
        binding.progressBarContainer.removeAllViews()
        super.onDestroyView(view)
    }

    override fun renderActionButton(actionButton: Story.Slide.ButtonStory?) {
        actionButton?.let {
            binding.actionButton.text = it.value
            it.backgroundColor?.let { color ->
                try {
                    binding.actionButton.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(color))
                } catch (e: Exception) {
                    //ignored
                }
            }
            it.textColor?.let { color ->
                try {
                    binding.actionButton.setTextColor(Color.parseColor(color))
                } catch (e: Exception) {
                    //ignored
                }
            }
        }
        // The button is hidden when there is no action button, and keeps the text and colors it
        // last had.
        binding.actionButton.isVisible = actionButton.isNotNull()

    }

    /**
     * Opens the page only when the single event yields a value, so a consumed event does not open
     * it again.
     */
    override fun renderActionWebView(actionWebView: SingleEvent<String>) {
        actionWebView.getValue()?.let {
            activity!!.openWebView(it)
        }
    }

    override fun renderActionExternalLink(actionExternalLink: SingleEvent<String>) {
        actionExternalLink.getValue()?.let {
            activity!!.openWebViewExternally(it)
        }
    }

    /**
     * The dispatcher compares the new state with previousViewState to choose which render methods
     * to call.
     */
    override fun renderViewState(viewState: SlidePagerScreen.ViewState) =
        viewStateDispatcher.dispatch(viewState, previousViewState)

    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createPresenter() = screenScope.getInstance(SlidePagerPresenter::class.java)

    /**
     * Back is sent as key 7, the same close event as the close button, and returning true consumes
     * the press.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(7 to Unit)
        return true
    }

    /**
     * Casts the generic viewBinding created in createViewBinding.
     */
    private val binding
        get() = viewBinding as SlidePagerControllerBinding

    /**
     * Posted by renderIsLoading and removed again there and in onDestroyView.
     */
    private val hideLoader = Runnable { binding.screenLoader.isVisible = false }

    /**
     * The next zone sends key 2 with true, plus key 4 on press and key 5 on release, feeding
     * onActionDown and onActionUp.
     */
    private val nextTouchEvent = TouchUserEvent(
        onTouch = { eventsRelay.accept(2 to true) },
        onActionDown = { eventsRelay.accept(4 to Unit) },
        onActionUp = { eventsRelay.accept(5 to Unit) }
    )

    private val prevTouchEvent = TouchUserEvent(
        onTouch = { eventsRelay.accept(2 to false) },
        onActionDown = { eventsRelay.accept(4 to Unit) },
        onActionUp = { eventsRelay.accept(5 to Unit) }
    )

    /**
     * Registered on the pager in initializeView, but page selection has no effect here.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }

}
