/*
 * Hosts the card info screen: it inflates a list layout, shows presenter state through an Epoxy
 * list, a loading indicator and an error block, and exposes user clicks as streams. Dependencies
 * come from a scoped config that binds Params from the screen key, and the presenter is then taken
 * from that scope. Clicks inside the list come from the Epoxy controller's streams. The retry
 * button goes through eventsRelay under code 1001 and comes back out as onRefresh.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.ListButtonModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardInfoControllerBinding
import ru.ralvodex.dallavik.ui.card.mvi.info.list.CardInfoEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.AdvantageListModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.BonusesHistoryModelViewModel_
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import toothpick.config.Module

class CardInfoController :
    ScopedMviController<CardInfoScreen.ViewState, CardInfoScreen.View, CardInfoPresenter>(),
    CardInfoScreen.View, CardInfoScreen.Renderer {

    /**
     * Built with this controller as its target, which is also the Renderer. renderViewState hands
     * it both the new and the previous state, so it can compare the two.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
    /**
     * Created once with the controller and attached to the list in initializeView. It owns the
     * list models and every click stream returned by onGotoMore, onGotoHistory, onHideFillProfile,
     * onProfileClick and onExpandedClicked.
     */
    private val epoxyController = CardInfoEpoxyController()

    /**
     * The cast holds because createViewBinding always inflates CardInfoControllerBinding.
     */
    val binding: CardInfoControllerBinding
        get() = viewBinding as CardInfoControllerBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return CardInfoControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        with(binding) {
            // With a cache size of 0, item views that scroll off screen go straight to the
            // recycled pool and are not kept for quick rebinding.
            list.setItemViewCacheSize(0)
            list.setController(epoxyController)
            // resources is force-unwrapped, so this relies on the controller being attached when
            // initializeView runs.
            list.addItemDecoration(
                MarginIgnoreDecorator(
                    resources!!.getDimensionPixelSize(
                        R.dimen.dp16
                    ), BonusesHistoryModelViewModel_::class,
                    AdvantageListModelViewModel_::class,
                    ListButtonModelViewModel_::class
                )
            )
            // retry re-emits the refresh event
            error.retryButton.setOnClickListener { eventsRelay.accept(1001 to Unit) }
        }
    }

    override fun onDestroyView(view: View) {
        // Drops the attached item views and the pooled ones before the base class tears down the
        // view, so none of them outlive this layout.
        binding.list.removeAllViews()
        binding.list.recycledViewPool.clear()
        super.onDestroyView(view)
    }

    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // Reads this screen's CardInfoKey and binds a Params that holds only the
                        // card status code. CardInfoPresenter receives it by injection and derives
                        // cardEnabled from it.
                        val key = key<CardInfoKey>()
                        module
                            .bind(CardInfoScreen.Params::class.java)
                            .toInstance(
                                CardInfoScreen.Params(
                                    key.sharedCardData.cardStatusCode
                                )
                            )
                    }
                }
            }

            /**
             * These modules join the screen scope, next to the Params binding above.
             */
            override fun screenModules(): List<Module> {
                return listOf(
                    DomainOnboardingsModule(),
                    DomainSharedAccountModule()
                )
            }

            override val presenterClass: Class<*>
                get() = CardInfoPresenter::class.java
        }
    }

    override fun createPresenter(): CardInfoPresenter {
        // Resolved from screenScope, so every constructor dependency of CardInfoPresenter must be
        // reachable from that scope, including the Params bound in createScopedConfig.
        return screenScope.getInstance(CardInfoPresenter::class.java)
    }

    override fun renderViewState(viewState: CardInfoScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun onGotoMore(): Observable<Unit> {
        return epoxyController.onCardDetailsButtonClicked()
    }

    override fun onGotoHistory(): Observable<Unit> {
        return epoxyController.onFriendshipHistoryButtonClicked()
    }

    override fun onHideFillProfile(): Observable<Unit> {
        return epoxyController.onBannerClosed()
    }

    override fun onProfileClick(): Observable<Unit> {
        return epoxyController.onBannerClicked()
    }

    override fun onExpandedClicked(): Observable<Unit> {
        return epoxyController.onExpandedClicked()
    }

    override fun onRefresh(): Observable<Unit> {
        // Matches the code 1001 that the retry button pushes into eventsRelay, so the two values
        // must change together.
        return eventsRelay
            .filterEvents(1001)
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
    }

    override fun renderError(errorVisible: Boolean) {
        binding.error.priveledgesError.isVisible = errorVisible
    }

    override fun renderList(listState: CardInfoScreen.ListState?) {
        // listState stays null until the first UpdateProfile has been reduced, and that null is
        // passed on unchanged.
        epoxyController.setData(listState)
    }
}
