/*
 * Shows the preferred sales list in an MVI screen. User actions go into eventsRelay as (event key,
 * payload) pairs, and each intent property filters that relay by key for PreferredPresenter. New
 * states come back through renderViewState, which hands the new and previous state to a diff
 * dispatcher built with this controller as its target. renderState switches between the list and
 * the not-authorized view and feeds PreferredEpoxyController. Link, share and promotion events
 * open an external viewer, a share chooser or a bottom sheet. View-bound objects are created in
 * initializeView and released in onDestroyView.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.callbacks2.CallbackDispatcher
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SalesPreferredControllerBinding
import ru.ralvodex.dallavik.ui.sale.mvi.items.SaleItemModel_
import ru.ralvodex.dallavik.ui.sale.mvi.items.SaleView
import ru.ralvodex.dallavik.ui.sale.mvi.list.backdrop.PromotionBottomSheetDialog
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.PreferredEpoxyController
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model.PreferredHeaderModelViewModel_

// user intents
const val EVENT_SHOW_DETAILS = 1
/**
 * Keys must stay distinct across the whole relay, because the filters below select events only by
 * key. The list controller shares this relay and may emit the public keys too.
 */
const val EVENT_FAVOURITE_CLICKED = 2
private const val EVENT_ANALYTICS_SCROLL = 3
const val EVENT_BANNER_CLICKED = 4
private const val EVENT_PROMOTION_BACKDROP_CLICKED = 5
private const val EVENT_PROMOTION_BACKDROP_DISMISSED = 6
/**
 * These keys sit in a separate numeric range from the small keys above, so they cannot collide
 * with them.
 */
private const val EVENT_REFRESH = 3201
private const val EVENT_AUTHORIZED = 3202

class PreferredController :
    ScopedMviController<PreferredScreen.ViewState, PreferredScreen.View, PreferredPresenter>(),
    PreferredScreen.Renderer,
    PreferredScreen.View {

    /**
     * Names PreferredPresenter as the presenter class for this screen's scope. createPresenter
     * later resolves that same class from screenScope.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass: Class<*> = PreferredPresenter::class.java
        }
    }

    private val viewStateDispatcher: ViewStateDiffDispatcher =
        ViewStateDiffDispatcher.Builder()
            .target(this)
            .build()

    /**
     * This is a getter, so each read builds a new debounced stream over the relay. The fields
     * below are built once when the controller is constructed.
     */
    override val refreshIntent: Observable<Unit>
        get() = eventsRelay.filterDebounced(EVENT_REFRESH)
    override val showDetailsIntent: Observable<Sale> =
        eventsRelay.filterDebounced<Sale>(EVENT_SHOW_DETAILS)
    override val onBannerClicked: Observable<Int> =
        eventsRelay.filterEvents<Int>(EVENT_BANNER_CLICKED)
    override val onPromotionBackdropClicked: Observable<Int> =
        eventsRelay.filterEvents<Int>(EVENT_PROMOTION_BACKDROP_CLICKED)
    override val onPromotionBackdropDismissed: Observable<Unit> =
        eventsRelay.filterEvents(EVENT_PROMOTION_BACKDROP_DISMISSED)
    override val favouriteIntent: Observable<Sale> =
        eventsRelay.filterEvents(EVENT_FAVOURITE_CLICKED)
    /**
     * The scroll listener emits on every scroll change, but take(1) lets only the first one
     * through to the subscriber.
     */
    override val onAnalyticsScroll: Observable<Unit> =
        eventsRelay.filterEvents<Unit>(EVENT_ANALYTICS_SCROLL).take(1)
    override val onAuthorizedClicked: Observable<Unit>
        get() = eventsRelay.filterDebounced(EVENT_AUTHORIZED)

    override fun initializeView(
        rootView: View
    ) {
        // Adds a 16dp item decoration that is given the header, sale item and carousel model
        // classes.
        binding.salesPreferredRecyclerView.addItemDecoration(
            MarginIgnoreDecorator(
                resources!!.getDimensionPixelSize(R.dimen.dp16),
                PreferredHeaderModelViewModel_::class,
                SaleItemModel_::class,
                CarouselModel_::class,
            ),
        )
        binding.salesPreferredRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            eventsRelay.accept(EVENT_ANALYTICS_SCROLL to Unit)
        }
        // The list controller gets the same relay, so clicks inside list items reach the intents
        // above.
        epoxyController = PreferredEpoxyController(eventsRelay, resources!!)
        binding.salesPreferredRecyclerView.setController(epoxyController!!)
        binding.salesPreferredRecyclerSwipe.setOnRefreshListener(CallbackDispatcher(this, 8))
    }

    /**
     * Hands both the new state and previousViewState to the dispatcher, so it can compare them.
     */
    override fun renderViewState(
        viewState: PreferredScreen.ViewState
    ) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Drops the refresh listener, adapter, list controller and dialog before the view goes away,
     * so none of them keeps a reference to the destroyed view.
     */
    override fun onDestroyView(view: View) {
        binding.salesPreferredRecyclerSwipe.setOnRefreshListener(null)
        binding.salesPreferredRecyclerView.adapter = null
        epoxyController = null
        promotionDialog?.dismiss()
        promotionDialog = null
        super.onDestroyView(view)
    }

    override fun renderLinkUrl(
        linkUrl: SingleEvent<String>?
    ) {
        // Nothing happens when the event is null or getValue yields null.
        linkUrl?.getValue()?.let { url ->
            val activity = activity!!
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val packageManager = activity.packageManager
            // The view intent is started only if at least one activity can handle it. Otherwise
            // the URL is silently ignored.
            val isIntentSafe = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

            if (isIntentSafe) {
                this.activity!!.startActivity(intent)
            }
        }
    }

    /**
     * The previous dialog is dismissed first, so at most one promotion sheet is held at a time. A
     * null or empty event leaves promotionDialog null and nothing shown.
     */
    override fun renderPromotionBackdrop(promotionBackdrop: SingleEvent<Backdrop>?) {
        promotionDialog?.dismiss()
        promotionDialog = promotionBackdrop?.getValue()?.let {
            PromotionBottomSheetDialog(
                context = activity!!,
                header =  it.header,
                headerBackground = it.headerBackground,
                label = it.label,
                description = it.description,
                suggestion = it.suggestion,
                button = it.button,
                buttonListener = View.OnClickListener { _ -> eventsRelay.accept(EVENT_PROMOTION_BACKDROP_CLICKED to it.id) },
            ).also { dialog ->
                dialog.setOnDismissListener { eventsRelay.accept(EVENT_PROMOTION_BACKDROP_DISMISSED to Unit) }
            }
        }
        promotionDialog?.show()
    }

    override fun renderShareData(shareData: SingleEvent<CharSequence>?) {
        // Returns early when there is no event or no value to share.
        val data = shareData?.getValue() ?: return

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, data)
        }

        val shareIntent = Intent.createChooser(sendIntent, resources!!.getString(R.string.action_share))
        startActivity(shareIntent)
    }

    /**
     * With null sales the whole render is skipped, so every view keeps its previous state.
     */
    override fun renderState(
        sales: List<Sale>?,
        walletBanners: WalletBanners?,
        isAuthorized: Boolean?,
        defaultCategoryName: CharSequence,
        saleListCategoryName: CharSequence
    ) {
        if (sales == null) return

        binding.salesPreferredRecyclerSwipe.visibility = if (sales.isNotEmpty()) VISIBLE else GONE

        // Once authorization is known, it overrides the visibility set from the list contents. For
        // example, an empty list with isAuthorized = true still shows the swipe layout. With null,
        // the not-authorized view is left untouched.
        if (isAuthorized != null) {
            val authorized = isAuthorized
            binding.salesPreferredNotAuthorized.visibility =
                if (!authorized) VISIBLE else GONE
            binding.salesPreferredRecyclerSwipe.visibility =
                if (authorized) VISIBLE else GONE

            // An unauthorized user gets a clickable prompt that sends EVENT_AUTHORIZED, and no
            // list data is set.
            if (!authorized) {
                binding.salesPreferredNotAuthorized.setOnClick { eventsRelay.accept(EVENT_AUTHORIZED to Unit) }
                return
            }
        }

        val items = sales.map { sale ->
            SaleView(false, sale, null, !sale.isFavourite, false, true)
        }.toMutableList().apply {
            add(0, SaleView(false, null, null, false, false, false, 1))
        }
        // The epoxy reads only whether there are sales, so each sale is handed as its id.
        val epoxy = SaleListEpoxy(
            null,
            sales.map { PromotionItem(it.id, null, null, null, it.isFavourite, null, null) },
            walletBanners,
            null,
            true,
            defaultCategoryName,
            saleListCategoryName
        )
        // Registers a one-shot listener before setData, so it catches the build that setData
        // starts. It removes itself and then scrolls to the top, so every update ends at position
        // 0.
        epoxyController?.let { controller ->
            controller.addModelBuildListener(object : OnModelBuildFinishedListener {
                override fun onModelBuildFinished(result: DiffResult) {
                    controller.removeModelBuildListener(this)
                    binding.salesPreferredRecyclerView.scrollToPosition(0)
                }
            })
        }
        // If called after onDestroyView, the controller is null and no data is set.
        epoxyController?.setData(epoxy)
    }

    /**
     * Holds the currently shown sheet, so the next backdrop render or onDestroyView can dismiss
     * it.
     */
    private var promotionDialog: PromotionBottomSheetDialog? = null
    /**
     * Null between onDestroyView and the next initializeView.
     */
    private var epoxyController: PreferredEpoxyController? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = SalesPreferredControllerBinding.inflate(inflater, container, false)

    /**
     * Casts the base viewBinding to the type that createViewBinding inflates.
     */
    private val binding: SalesPreferredControllerBinding
        get() = viewBinding as SalesPreferredControllerBinding

    internal fun requireBinding() = binding

    override fun createPresenter() = screenScope.getInstance(PreferredPresenter::class.java)
}
