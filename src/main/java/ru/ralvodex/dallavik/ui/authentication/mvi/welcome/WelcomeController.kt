/*
 * Hosts the welcome screen. It builds its presenter from the parent Toothpick scope and exposes
 * button clicks and page events as intent streams. It renders by handing each new ViewState and
 * the previous one to a ViewStateDiffDispatcher that targets this controller, which then calls
 * Renderer methods such as rendedOnboardins. The pager starts with an empty adapter, which is
 * swapped for a six-page adapter once onboarding data arrives.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.oncePerViewBind
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.authentication.mvi.databinding.WelcomeControllerBinding
import ru.ralvodex.dallavik.ui.core.common.CommonRouterPagerAdapter
import toothpick.Toothpick
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext

class WelcomeController : BaseMviController<WelcomeScreen.ViewState, WelcomeScreen.View, WelcomePresenter>(),
      WelcomeScreen.Renderer,
      WelcomeScreen.View {

    /**
     * Usable only while a view binding exists; the cast relies on createViewBinding having
     * produced a WelcomeControllerBinding.
     */
    private val binding: WelcomeControllerBinding
        get() = viewBinding as WelcomeControllerBinding
    /**
     * Created once per controller instance with this controller as its render target, so it
     * outlives individual view bindings.
     */
    private val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
          .target(this)
          .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
          WelcomeControllerBinding.inflate(inflater, container, false)

    /**
     * An empty adapter is set first so the dots indicator can attach to the pager before any
     * onboarding pages exist.
     */
    override fun initializeView(rootView: View) {
        val adapter = CommonRouterPagerAdapter(this, listOf(), parentScopeName())
        binding.welcomeControllerViewPager.adapter = adapter
        binding.welcomeControllerDots.setupWithViewPager(binding.welcomeControllerViewPager, true)
    }

    override fun renderViewState(viewState: WelcomeScreen.ViewState) {
        // Passing both states lets the dispatcher compare them before calling renderer methods.
        dispatcher.dispatch(viewState, previousViewState)
    }

    override fun createPresenter(): WelcomePresenter {
        // Every dependency is looked up in the parent scope, so that scope must already hold
        // bindings for all seven types before the presenter is created.
        val scope = Toothpick.openScope(parentScopeName())
        return WelcomePresenter(
              scope.getInstance(AppSchedulers::class.java),
              @Suppress("UNCHECKED_CAST")
              (scope.getInstance(Router::class.java) as Router<Route, RouteContext>),
              scope.getInstance(AnalyticsService::class.java),
              scope.getInstance(DeeplinksModel::class.java),
              scope.getInstance(DynamicResourceReader::class.java),
              scope.getInstance(RProcModel::class.java),
              scope.getInstance(ModelOnboardings::class.java)
        )
    }

    /**
     * Phone clicks go through oncePerViewBind; the VK click stream below is returned without it.
     */
    override fun showPhoneAuthIntent(): Observable<Unit> =
          binding.welcomeControllerPhoneButton
                .clicks()
                .oncePerViewBind()

    override fun showVkAuthIntent(): Observable<Unit> =
          binding.welcomeControllerVkButton
                .clicks()

    /**
     * Only the null check uses onboardinsToShow. When it is non-null, onboardingText needs at
     * least six entries or indexing throws IndexOutOfBoundsException. Texts pair with drawables by
     * position, e.g. onboardingText[2] goes with onboarding_3.
     */
    override fun rendedOnboardins(onboardinsToShow:Int?, onboardingText: List<CharSequence>){
        if(onboardinsToShow != null){
            val adapter = CommonRouterPagerAdapter(this,
                listOf(
                    WelcomeOnboardingKey(onboardingText[0].toString(), R.drawable.onboarding_1),
                    WelcomeOnboardingKey(onboardingText[1].toString(), R.drawable.onboarding_2),
                    WelcomeOnboardingKey(onboardingText[2].toString(), R.drawable.onboarding_3),
                    WelcomeOnboardingKey(onboardingText[3].toString(), R.drawable.onboarding_4),
                    WelcomeOnboardingKey(onboardingText[4].toString(), R.drawable.onboarding_5),
                    WelcomeOnboardingKey(onboardingText[5].toString(), R.drawable.onboarding_6)),
                parentScopeName()
            )
            // Each non-null render builds a new adapter, so repeated renders recreate all six
            // pages.
            binding.welcomeControllerViewPager.adapter = adapter
        }
    }

    /**
     * Page-change intents come from eventsRelay through filterEvents(0), not from the pager
     * directly.
     */
    override fun changeOnboardingPageIntent(): Observable<Int> = eventsRelay.filterEvents(0)
}
