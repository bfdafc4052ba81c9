/*
 * Checks the barcode screen presenter's reducers by calling them directly with hand-built states
 * and intents, with every dependency replaced by one reflective proxy factory. The proxies log
 * method names and arguments into calls, so a test asserts on what the presenter asked of its
 * collaborators. Router methods that return a command are logged only when that command runs, with
 * a "run " prefix. Tests clear calls before the step they check, and connected is read live, so
 * setting it mid-test changes the next reducer call.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.Wallet
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of the barcode screen (job 7): where the switch to the wallet QR leads, and what a wallet answer changes. */
class CardBarcodeRulesTest {

    /**
     * Log of proxy calls in order, as "name(args)" or "run name(args)" for executed commands; all
     * fakes of one test instance share it.
     */
    private val calls = mutableListOf<String>()
    /**
     * Answer of every fake isConnected call; tests set it to false to take the offline branches.
     */
    private var connected = true

    /**
     * Builds a fake of interface T whose answers depend only on the method's name and return type,
     * checked in the order of the when below.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            when {
                // hashCode is 0 and equals answers true for any argument, so two fakes compare
                // equal.
                m.declaringClass == Any::class.java -> if (m.name == "hashCode") 0 else m.name == "equals"
                // A command-returning method hands back a lambda that logs only when invoked, so a
                // navigation that is built but never run leaves no trace.
                m.returnType == Function0::class.java -> { -> calls += "run ${m.name}(${a.joinToString()})"; Unit }
                m.name == "isConnected" -> connected
                // Text lookups echo their first argument, so expected texts are the raw resource
                // keys.
                m.name == "getTextById" || m.name == "getString" -> a[0].toString()
                // Trampoline runs scheduled work on the calling thread, which lets Rx chains
                // finish before the call that started them returns.
                m.returnType == Scheduler::class.java -> Schedulers.trampoline()
                // Streams never emit, so no background answer reaches the presenter unless a test
                // feeds one in.
                m.returnType == Observable::class.java -> { calls += "${m.name}(${a.joinToString()})"; Observable.never<Any>() }
                else -> { calls += "${m.name}(${a.joinToString()})"; null }
            }
        } as T

    /**
     * The unnamed fakes take their interface from the constructor's parameter types; the scope
     * comes from Params.
     */
    private val presenter = CardBarcodePresenter(
        fake<AppSchedulers>(), CardBarcodeScreen.Params("scope"), fake<Router<*, *>>() as Router<Route, RouteContext>,
        fake<ResourceReader>(), fake<DynamicResourceReader>(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        fake<ConnectivityService>()
    )

    private fun bank(isDefault: Boolean) = Bank(id = 1, linkType = BankLinkType.RECURRENT, name = "Bank", imageLink = null,
        isDefault = isDefault, linkStatus = null, instructionUrl = "")

    /**
     * A state past loading with a READY wallet, the base for every switch case; only
     * balanceNotEmpty varies.
     */
    private fun ready(balanceNotEmpty: Boolean) = presenter.createInitialState()
        .copy(isLoading = false, walletStatus = WalletAccountResponse.READY, balanceNotEmpty = balanceNotEmpty)

    /** The dialog the switch opens, or the navigation it runs. */
    private fun switch(state: CardBarcodeScreen.ViewState, banks: List<Bank>? = null): Any? {
        // Cleared first so the returned navigation is the one this switch produced.
        calls.clear()
        val (next, command) = presenter.processBarcodeToQrButton(state, BarcodeToQrButton(banks))
        command?.invoke()
        // A dialog wins over navigation, and null means the switch neither opened a dialog nor ran
        // a command. Example: a READY state with balanceNotEmpty true has no dialog, so the result
        // is the logged "run pushOrPopTo(...)".
        return next.dialogState ?: calls.lastOrNull { it.startsWith("run ") }
    }

    @Test
    fun `the switch leads to the wallet QR only for a ready wallet that can pay`() {
        // The QR navigation as the fake router logs it: the tab route's toString, a null context
        // and true.
        val qr = "run pushOrPopTo(${SparRoute.KDTabs(SparRoute.KDTabs.Tab.Qrcode)}, null, true)"
        assertEquals(qr, switch(ready(balanceNotEmpty = true)))
        // An empty balance still reaches the QR when a bank is marked default.
        assertEquals(qr, switch(ready(balanceNotEmpty = false), listOf(bank(isDefault = true))))
        assertTrue(switch(ready(balanceNotEmpty = false), listOf(bank(isDefault = false))) is CardBarcodeScreen.DialogState.NoPaymentMethods)
        // A null bank list is treated like having no default bank.
        assertTrue(switch(ready(balanceNotEmpty = false), null) is CardBarcodeScreen.DialogState.NoPaymentMethods)
        // Offline, a ready wallet goes to its QR without the payment check.
        connected = false
        // Same state as the null-banks case above, which showed a dialog while online.
        assertEquals(qr, switch(ready(balanceNotEmpty = false)))
    }

    @Test
    fun `a wallet that is not ready explains itself, and a click while loading does nothing`() {
        val state = ready(true)
        // The statuses split three ways: NONE opens the sign-in dialog, three statuses open the
        // no-wallet dialog, and NOT_AUTHORIZED navigates.
        assertTrue(switch(state.copy(walletStatus = WalletAccountResponse.NONE)) is CardBarcodeScreen.DialogState.NotAuthorized)
        for (status in listOf(WalletAccountResponse.PENDING, WalletAccountResponse.BANNED, WalletAccountResponse.NOT_FOUND)) {
            // The status name is the failure message, naming which of the loop's statuses broke.
            assertTrue(status.name, switch(state.copy(walletStatus = status)) is CardBarcodeScreen.DialogState.WalletNotExists)
        }
        assertEquals("run push(${SparRoute.KDAccount}, null, true)", switch(state.copy(walletStatus = WalletAccountResponse.NOT_AUTHORIZED)))
        // While loading, the reducer returns the same state and no command.
        assertEquals(state.copy(isLoading = true) to null,
            presenter.processBarcodeToQrButton(state.copy(isLoading = true), BarcodeToQrButton(null)))
    }

    @Test
    fun `only the not-authorized dialog's button starts the wallet sign-in link`() {
        val dialog = CardBarcodeScreen.DialogState.NotAuthorized("t", "d", "b")
        // Cleared before the reducer, so the single logged entry also proves that processing
        // itself called nothing.
        calls.clear()
        val (closed, command) = presenter.processDialogButton(presenter.createInitialState().copy(dialogState = dialog), DialogButton)
        // The dialog is dismissed in the returned state, before the command runs.
        assertNull(closed.dialogState)
        command!!()
        assertEquals(listOf("startPending(wallet_fc)"), calls)
        // The no-wallet dialog's button only closes it: no command comes back.
        assertNull(presenter.processDialogButton(presenter.createInitialState()
            .copy(dialogState = CardBarcodeScreen.DialogState.WalletNotExists("t", "d", null)), DialogButton).second)
    }

    @Test
    fun `the play event of the screen leads to the coupons`() {
        // Attaching subscribes to the view's intents; only playIntent emits, once, and the others
        // never do.
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardBarcodeScreen.View::class.java)) { _, m, _ ->
            when {
                m.name == "playIntent" -> Observable.just(Unit)
                m.returnType == Observable::class.java -> Observable.never<Unit>()
                else -> null
            }
        } as CardBarcodeScreen.View)
        // With trampoline schedulers the emission is handled before attachView returns; calls is
        // the failure message, showing what was logged instead.
        assertTrue(calls.toString(), "startPending(card/coupons)" in calls)
    }

    @Test
    fun `a wallet answer marks whether it holds money, while the wallet is enabled`() {
        // Only the balance and the enabled flag vary; the status is READY in each answer.
        fun answer(balance: String, enabled: Boolean) = WalletResponse(LceStateGeneric.Content(WalletAccountResult(
            wallet = Wallet(id = 1, isNeedBalance = false, balance = balance, currency = "UZS", banks = emptyList()),
            response = WalletAccountResponse.READY, message = null, bankLinkType = BankLinkType.RECURRENT)), "2900123456785", enabled)
        val base = presenter.createInitialState()
        assertTrue(presenter.processWalletResponse(base, answer("12.5", true)).first.balanceNotEmpty)
        assertFalse(presenter.processWalletResponse(base, answer("0.00", true)).first.balanceNotEmpty)
        // A balance that is not a number counts as empty.
        assertFalse(presenter.processWalletResponse(base, answer("n/a", true)).first.balanceNotEmpty)
        // The base already has balanceNotEmpty true, so a zero balance that leaves it true shows
        // that a disabled wallet keeps the flag.
        val disabled = presenter.processWalletResponse(base.copy(balanceNotEmpty = true), answer("0.00", false)).first
        assertTrue(disabled.balanceNotEmpty)
        assertFalse(disabled.walletIsVisible)
        // The status from the answer is still taken when the wallet is disabled.
        assertEquals(WalletAccountResponse.READY, disabled.walletStatus)
    }
}
