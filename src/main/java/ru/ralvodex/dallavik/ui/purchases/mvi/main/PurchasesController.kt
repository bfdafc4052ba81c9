/*
 * Runs a purchases screen in an MVI setup. Clicks, list callbacks and search input from the
 * toolbar, the add button, a bottom-sheet menu and the Epoxy list controller are exposed as
 * Observables for the presenter. Events from plain views are pushed into eventsRelay as (code,
 * value) pairs and picked out again by filterEvents with the same code, so the sender and its
 * intent method must use matching numbers. Each new view state goes, together with the previous
 * one, to ViewStateDiffDispatcher, which targets this controller as its Renderer. Apart from the
 * list controller's data, the only mutable state held here is the open menu dialog.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.domain.purchases.di.DomainPurchasesModule
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.showKeyboard
import ru.ralvodex.dallavik.ui.core.utils.showThemedError
import ru.ralvodex.dallavik.ui.purchases.mvi.R
import ru.ralvodex.dallavik.ui.purchases.mvi.databinding.PurchasesControllerBinding
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM
import ru.ralvodex.dallavik.ui.purchases.mvi.main.lists.PurchasesEpoxyController

import toothpick.config.Module

class PurchasesController : ScopedMviController<PurchasesScreen.ViewState, PurchasesScreen.View, PurchasesPresenter>(),
    PurchasesScreen.View, PurchasesScreen.Renderer {

    /**
     * Casts the base class's viewBinding, which createViewBinding builds as a
     * PurchasesControllerBinding, so every view access below depends on that method having run.
     */
    val binding: PurchasesControllerBinding get() = viewBinding as PurchasesControllerBinding

    /**
     * Holds the menu dialog opened by renderIsMenuVisible so that a later hidden-menu render can
     * dismiss it; it is null while no menu is open.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    private val listController = PurchasesEpoxyController()

    override fun onOpenMenuClicked(): Observable<Unit> = eventsRelay.filterEvents(1006)
    override fun onCloseMenuClicked(): Observable<Unit> = eventsRelay.filterEvents(1007)
    override fun onClosePurchasedList(): Observable<Unit> = listController.closeEvents.map { Unit }
    /**
     * doOnEach runs on every notification of the stream, so the keyboard is hidden whenever a
     * rename is reported.
     */
    override fun onPurchaseNameChanged(): Observable<PurchasesScreen.RenameData> = listController.nameChangedEvents
        .doOnEach { activity?.hideKeyboard() }
    override fun onMarkPurchased(): Observable<PurchaseUM> = listController.checkEvents
    /**
     * Deletions can come from two sources: the list controller, or code 1002 on the relay.
     */
    override fun onDeletePurchase(): Observable<PurchaseUM> = Observable.merge(
        listController.deleteEvents,
        eventsRelay.filterEvents<PurchaseUM>(1002)
    )
    override fun onPurchaseMoved(): Observable<PurchasesScreen.MovementData> = eventsRelay.filterEvents(1001)
    override fun onShowPurchasedItems(): Observable<Unit> = eventsRelay.filterEvents(1003)
    override fun onHidePurchased(): Observable<Unit> = eventsRelay.filterEvents(1004)
    override fun onClearPurchases(): Observable<Unit> = eventsRelay.filterEvents(1005)
    /**
     * Only the last search text after 300 ms of quiet passes through; typing "m", "mi" and "mil"
     * within that window yields just "mil".
     */
    override fun onSearchChanged(): Observable<String> = listController.onSearchEvent.debounce(300L, TimeUnit.MILLISECONDS)
    override fun onAddPosition(): Observable<Unit> = binding.purchasesControllerFabAdd.clicks().debounceEvents()
    /**
     * Emits nothing, so name editing never reaches the presenter from this view.
     */
    override fun onNameEdited(): Observable<String> = Observable.never()
    override fun onSearchSelected(): Observable<PurchaseUM> = listController.onSearchSelected
        .doOnNext { activity?.hideKeyboard() }
    override fun onKeyboardShown(): Observable<PurchasesScreen.KeyboardToggleData> = listController.onKeyboardEvent
    override fun onFocusChanged(): Observable<PurchasesScreen.KeyboardToggleData> = listController.focusChangedEvents
    override fun refreshIntent(): Observable<Unit> = eventsRelay.filterEvents<Unit>(1000).debounceEvents()

    private val diffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun renderState(state: LceStateGeneric<Unit, String>) {
        // do nothing
    }

    override fun renderAddButton(isAddButtonVisible: Boolean) {
        binding.purchasesControllerFabAdd.isVisible = isAddButtonVisible
    }

    override fun renderName(name: String?) {
        binding.purchasesControllerName.setText(name)
    }

    /**
     * Has two modes: while isAdding, the list shows a search header plus matching templates;
     * otherwise it shows the purchases, with the hidden ones optionally appended under a header.
     */
    override fun renderState(
        purchaseList: FuturePurchaseList?,
        isHiddenListVisible: Boolean,
        templateSearch: String,
        templates: List<FuturePurshase>?,
        isAdding: Boolean,
        hiddenGoodsText: CharSequence,
        buttonText: CharSequence) {
        binding.purchasesControllerFabAdd.isVisible = !isAdding
        if (isAdding) {
            val searchList = ArrayList<PurchaseUM>()
            //add system header
            searchList.add(PurchaseUM.searchHeader(templateSearch))

            searchList.addAll(
                templates
                    ?.filter {
                        // A blank search keeps every template; otherwise the match is a
                        // case-insensitive prefix, so "mil" matches "Milk".
                        if (templateSearch.isBlank()) true else it.name.startsWith(templateSearch, true)
                    }
                    ?.distinctBy { "${it.name}/${it.isSale}" }
                    ?.map { PurchaseUM.fromSearchTemplate(it) }
                    ?: emptyList()
            )
            listController.setData(
                PurchasesScreen.PurchasesListState(
                    searchList,
                    hiddenGoodsText,
                    buttonText
                )
            )
        } else if (!isAdding && purchaseList != null) {
            val allPurchases = purchaseList.purchases
            val visiblePurchases = allPurchases
                .filter { !it.isHidden }
                .map { PurchaseUM.fromBusinessModel(it) }
                .toMutableList()
            // Taken before the header is appended, so it equals the index the header will occupy.
            var headerPosition: Int = visiblePurchases.size
            if (isHiddenListVisible) {
                visiblePurchases.add(PurchaseUM.header)
                allPurchases
                    .filter { it.isHidden }
                    .forEach { visiblePurchases.add(PurchaseUM.fromBusinessModel(it)) }
            }

            // type 2 is the hidden items header
            val isHeaderExists = listController.currentData?.purchases?.any { it.type == 2 } ?: false
            val data = PurchasesScreen.PurchasesListState(visiblePurchases,
                hiddenGoodsText,
                buttonText
            )
            listController.setData(data)

            if (!isHeaderExists && isHiddenListVisible) {
                binding.purchasesControllerList.smoothScrollToPosition(headerPosition + 7)
            }

            // Counts entries that are not the header, not purchased and not hidden. Hidden items
            // added under the header are therefore never counted, and a count of 0 hides the
            // badge.
            val pushedSum = visiblePurchases
                .filter { it.type != 2 && !it.isPurchased && !it.isHidden }
                .size
            binding.purchasesBasketCount.isVisible = pushedSum > 0
            binding.purchasesBasketCount.text = pushedSum.toString()
        }
    }

    override fun onSave(): Observable<Unit> = eventsRelay.filterEvents(1008)

    override fun renderIsMenuVisible(
        isMenuVisible: Boolean,
        menuHide: CharSequence,
        menuShowHidden: CharSequence,
        menuDeleteHidden: CharSequence,
        closeMenu: CharSequence
    ) {
        // Every render with the menu visible inflates a fresh view and creates a new dialog,
        // replacing the stored reference.
        if (isMenuVisible) {
            activity!!.layoutInflater
                .inflate(R.layout.purchases_bottom_menu, null)
                .apply menuView@{
                    findViewById<View>(R.id.purchases_bottom_menu_hide_purchased_button)!!
                        .setOnClickListener { eventsRelay.accept(1004 to Unit) }

                    findViewById<TextView>(R.id.purchases_bottom_menu_hide_purchased_button)!!.text = menuHide

                    findViewById<View>(R.id.purchases_bottom_menu_show_hidden_button)!!
                        .setOnClickListener { eventsRelay.accept(1003 to Unit) }

                    findViewById<TextView>(R.id.purchases_bottom_menu_show_hidden_button)!!.text = menuShowHidden

                    findViewById<View>(R.id.purchases_bottom_menu_clear_purchased_button)!!
                        .setOnClickListener { eventsRelay.accept(1005 to Unit) }

                    findViewById<TextView>(R.id.purchases_bottom_menu_clear_purchased_button)!!.text = menuDeleteHidden

                    findViewById<View>(R.id.purchases_bottom_menu_close_button)!!
                        .setOnClickListener { eventsRelay.accept(1007 to Unit) }

                    findViewById<TextView>(R.id.purchases_bottom_menu_close_button)!!.text = closeMenu
                    bottomSheetDialog = BottomSheetDialog(activity!!).apply {
                        setContentView(this@menuView)
                    }
                    // Any dismissal also sends the close code, including a back press, a swipe,
                    // and the dismiss() call in the else branch below, so the presenter learns the
                    // menu is closed however it went away.
                    bottomSheetDialog?.setOnDismissListener { eventsRelay.accept(1007 to Unit) }
                    bottomSheetDialog?.show()
                }
        } else {
            bottomSheetDialog?.dismiss()
            // Dropped so that a later hide render does not dismiss the same dialog again.
            bottomSheetDialog = null
        }
    }

    override fun renderKeyboardFocus(keyboardFocus: PurchasesScreen.KeyboardToggleData?) {
        // Null means the state asks for no keyboard change.
        if (keyboardFocus == null) return
        val open = keyboardFocus.open
        if (open) {
            keyboardFocus.view?.showKeyboard()
        } else if (!open) {
            keyboardFocus.view?.clearFocus()
            // Also clears focus from whichever view in the activity holds it, not only from the
            // view named in the toggle data.
            activity!!.currentFocus?.clearFocus()
            activity!!.hideKeyboard()
        }
    }

    override fun renderViewState(viewState: PurchasesScreen.ViewState) {
        // previousViewState comes from the base class and lets the dispatcher compare the new
        // state with the last one.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun initializeView(rootView: View) {
        // Leaves the screen by popping this controller off the router.
        binding.purchasesControllerToolbarClose.setOnClickListener { router.popCurrentController() }

        binding.purchasesControllerList.requestFocus()
        binding.purchasesControllerList.setController(listController)
        // The name field is read-only here; renderName only sets its text.
        binding.purchasesControllerName.isEnabled = false
        binding.purchasesControllerMenu.setOnClickListener { eventsRelay.accept(1006 to Unit) }

        // Reads this screen's PurchasesKey, whose navigation flag decides whether the close button
        // is shown.
        val key = key<PurchasesKey>()
        binding.purchasesControllerToolbarClose.isVisible = key.isNavigationEnabled
    }

    /**
     * Sends the same code that onSave filters, so pausing the activity triggers the same save
     * intent as an explicit save.
     */
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // save on pause, same event as onSave()
        eventsRelay.accept(1008 to Unit)
    }

    /**
     * A null message shows nothing; otherwise a short, themed Snackbar is anchored on the list.
     */
    override fun renderErrorView(errorMessage: CharSequence?) {
        errorMessage?.let {
            Snackbar.make(binding.purchasesControllerList, errorMessage.toString(), Snackbar.LENGTH_SHORT)
                .showThemedError { }
        }
    }

    /**
     * Names the presenter class and the modules for this screen's scope; createPresenter then
     * fetches the presenter from that scope.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig =
        object : ScopedMviController.ScopedConfig {
            override val presenterClass = PurchasesPresenter::class.java
            override fun screenModules(): List<Module> = listOf(
                DomainOnboardingsModule(),
                DomainPurchasesModule()
            )
        }

    override fun createPresenter(): PurchasesPresenter {
        return screenScope.getInstance(PurchasesPresenter::class.java)
    }

    /**
     * Passes false for attachToParent, leaving it to the framework to add the root view to the
     * container.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
        PurchasesControllerBinding.inflate(inflater, container, false)
}
