/*
 * Exercises the card home presenter's navigation reducers: each test sends an action to a process
 * function, runs the returned command and checks what the fakes recorded or what the command
 * returned. Proxies log every call into calls, except that a method returning Function0 gets a
 * lambda which logs a "run" entry only when invoked, so a route counts as opened only if the
 * command executes it. Connectivity follows the connected flag, text lookups echo their id, and
 * relays are observed with RxJava test observers subscribed before the action.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import app.card.listeners.AuthorizedDeeplinkCombiner
import app.card.listeners.FromWalletDeeplinkCombiner
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricType
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem
import ru.ralvodex.base.domain.entities.LceStateGeneric
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.card.mvi.utils.SnackRenderer
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of the card home's navigation decisions (jobs 6, 7, 10 and the card's links). */
class CardPresenterRulesTest {

    /** What the fakes were asked, in order; "run" marks a navigation that was carried out. */
    private val calls = mutableListOf<String>()
    /**
     * Answers every isConnected call; one test lowers it to reach the offline branch, and since
     * JUnit 4 builds a new instance for each test, it starts true each time.
     */
    private var connected = true

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            // Object methods are answered without being logged, and so are isConnected and
            // getTextById, the latter returning the text of its first argument.
            when {
                m.declaringClass == Any::class.java -> if (m.name == "hashCode") 0 else m.name == "equals"
                // The lambda returned here is the navigation itself, so an entry such as "run
                // push(X, null, true)" shows the push was carried out, not just prepared.
                m.returnType == Function0::class.java -> { -> calls += "run ${m.name}(${a.joinToString()})"; Unit }
                m.name == "isConnected" -> connected
                m.name == "getTextById" -> a[0].toString()
                else -> { calls += "${m.name}(${a.joinToString()})"; null }
            }
        } as T

    /**
     * The same router goes to the presenter and to the SnackRenderer, so calls from both land in
     * one list.
     */
    private val router = fake<Router<*, *>>() as Router<Route, RouteContext>

    /** RProcModel declares getExperiments() twice (a property and a request), which a Proxy refuses. */
    private val rProc = object : RProcModel {
        // These streams never emit, so no news, experiments or dynamic texts reach the presenter
        // during a test.
        override val raltalixNewsState: Observable<LceStateGeneric<List<RaltalixNewsItem>, Throwable>> get() = Observable.never()
        override val experiments: Observable<Set<String>> get() = Observable.never()
        override val dynamicTextState: Observable<LceStateGeneric<Unit, Throwable>> get() = Observable.never()
        override fun fetchRaltalixNews() {}
        override fun getExperiments() {}
        override fun clearExperiments() {}
        override fun getDynamicTexts() {}
    }

    /**
     * The untyped fake() calls take their interface from the constructor's parameter types.
     */
    private val presenter = CardPresenter(
        fake<AppSchedulers>(), fake(), fake(), router, fake<ResourceReader>(), fake(), fake(), fake(), fake(), fake(),
        fake(), fake(), fake(), fake<ConnectivityService>(), SnackRenderer(router as Router<SparRoute, RouteContext>),
        rProc, fake(), fake<DynamicResourceReader>(), fake(), fake(), fake(), fake()
    )

    private val state = presenter.createInitialState()

    /** Runs what the reducer gives for [link] and returns the calls it made (reduction included). */
    private fun follow(link: Deeplink, transfersEnabled: Boolean = true): Pair<List<String>, Any?> {
        // Clearing before the reduction keeps the reducer's own calls, such as clear(), in the
        // result along with those of the command.
        calls.clear()
        // The link is wrapped with "link" as its source and with the transfers flag; the command's
        // return value is passed back alongside the calls.
        val command = presenter.processDeeplinkEvent(state, DeeplinkEvent(DeeplinkData(link, "link"), transfersEnabled)).second
        val next = command?.invoke()
        return calls.toList() to next
    }

    @Test
    fun `each card link opens its own screen and is consumed where the comments say`() {
        // The barcode link pushes without clearing, while the others clear first; Status returns
        // ShowCardDetails instead of navigating, and Scan(42) sets the scan flag before pushing an
        // onboarding route carrying "42".
        assertEquals(listOf("run push(${SparRoute.CardBarcode(false)}, null, true)"), follow(Deeplink.CardLink.OpenBarCode).first)
        assertEquals(listOf("clear()", "run push(${SparRoute.Games}, null, true)"), follow(Deeplink.CardLink.Games.Root).first)
        assertEquals(listOf("clear()") to ShowCardDetails, follow(Deeplink.CardLink.Status))
        assertEquals(listOf("clear()", "setIsScanAndGo(true)", "run push(${SparRoute.SAGOnboarding("42", true)}, null, true)"),
            follow(Deeplink.ScanAndGo.Scan(42)).first)
    }

    @Test
    fun `the bonus transfer link opens the transfer only while transfers are enabled`() {
        // With transfers enabled, the push link clears, records an analytics event with
        // source=push, and opens the transfer last.
        val (enabled, _) = follow(Deeplink.ProfileLink.TransfersBonuses.TransfersBonusesPush)
        assertEquals("clear()", enabled.first())
        assertEquals("run push(${SparRoute.TransferBonuses}, null, true)", enabled.last())
        assert(enabled.any { it.startsWith("sendEvent(") && it.contains("source=push") }) { enabled.toString() }
        // With transfers disabled, only the clear happens and no route is pushed.
        assertEquals(listOf("clear()"), follow(Deeplink.ProfileLink.TransfersBonuses.TransfersBonusesDeeplink, false).first)
    }

    @Test
    fun `the wallet opens straight without a PIN, after the check with one, and asks to restore otherwise`() {
        calls.clear()
        // GoToWallet(0) returns a command that pushes the wallet route directly.
        presenter.processGoToWallet(state, GoToWallet(0)).second!!()
        assertEquals(listOf("run push(${SparRoute.KDAccount}, null, true)"), calls)

        val checks = presenter.biometricRouteRelay.test()
        calls.clear()
        // GoToWallet(1) makes no router call and instead emits a CHECK request on the biometric
        // relay.
        presenter.processGoToWallet(state, GoToWallet(1)).second!!()
        assertEquals(emptyList<String>(), calls)
        // The PIN screen opens in the card's scope, where its BiometricModel lives.
        assertEquals(listOf(BiometricCase.CHECK to RouteContext("card_scope")), checks.values())

        // GoToWallet(2) returns the restore-PIN dialog event aimed at the wallet.
        assertEquals(ShowRestorePinDialog(CardScreen.RestorePinDialogState.NextRoute.Wallet),
            presenter.processGoToWallet(state, GoToWallet(2)).second!!())
    }

    @Test
    fun `only a wallet link opens the wallet or its sign-up, and it is taken once`() {
        val account = WalletAccountResult(response = WalletAccountResponse.READY, message = null, bankLinkType = BankLinkType.RECURRENT)
        val fromWallet = FromWalletDeeplinkCombiner(presenter)
        val fromAuthorized = AuthorizedDeeplinkCombiner(presenter)
        val taken = presenter.deeplinkRelay.test()
        val story = DeeplinkData(Deeplink.CardLink.Stories(3), "link")
        // With these arguments, a story link gives Nothing from both combiners.
        assertEquals(Nothing, fromWallet.apply(story, account, true, 0, 0))
        assertEquals(Nothing, fromAuthorized.apply(story, false, 0))

        val wallet = DeeplinkData(Deeplink.CardLink.Wallet.Root, "link")
        // A wallet link is refused when fromWallet's third argument is false or fromAuthorized's
        // second is true; with those flipped, both pass their numbers through.
        assertEquals(Nothing, fromWallet.apply(wallet, account, false, 1, 0))
        assertEquals(Nothing, fromAuthorized.apply(wallet, true, 2))
        assertEquals(FromWalletDeeplink(account, 1, 0), fromWallet.apply(wallet, account, true, 1, 0))
        assertEquals(FromAuthorizedDeeplink(2), fromAuthorized.apply(wallet, false, 2))
        // The relay received NoLink once for each accepted wallet link, so each accepted link is
        // cleared and taken once.
        assertEquals(listOf(Deeplink.NoLink, Deeplink.NoLink), taken.values().map { it.deeplink })
    }

    @Test
    fun `after the PIN or biometry check the chosen screen replaces the check, reported only for a check`() {
        calls.clear()
        // A CHECK with biometry bound for the barcode reports an event with source=qr first and
        // replaces the check screen last.
        presenter.processBiometricOk(state, BiometricOk(BiometricResult.Ok(BiometricCase.CHECK, BiometricType.BIOMETRY),
            SparRoute.CardBarcode(false))).second!!()
        assert(calls.first().startsWith("sendEvent(") && "source=qr" in calls.first()) { calls.toString() }
        assertEquals("run pushReplacement(${SparRoute.CardBarcode(false)}, null)", calls.last())

        calls.clear()
        // The same check bound for the wallet reports source=main_screen.
        presenter.processBiometricOk(state, BiometricOk(BiometricResult.Ok(BiometricCase.CHECK), SparRoute.KDAccount)).second!!()
        assert("source=main_screen" in calls.first()) { calls.toString() }

        calls.clear()
        // SWITCH_ON reports nothing and only replaces the screen.
        presenter.processBiometricOk(state, BiometricOk(BiometricResult.Ok(BiometricCase.SWITCH_ON), SparRoute.KDAccount)).second!!()
        assertEquals(listOf("run pushReplacement(${SparRoute.KDAccount}, null)"), calls)
    }

    @Test
    fun `a card link to the card chooses the barcode by connection, and a lowered flag does nothing`() {
        // A false flag gives no command; a true one yields CardClick while connected and
        // CardOfflineClick once connected is false.
        assertNull(presenter.processUserCardClick(state, UserCardClick(false, -1)).second)
        assertEquals(CardClick, presenter.processUserCardClick(state, UserCardClick(true, -1)).second!!())
        connected = false
        assertEquals(CardOfflineClick, presenter.processUserCardClick(state, UserCardClick(true, -1)).second!!())
    }

    @Test
    fun `card details open only with the whole card known`() {
        // Every card field is filled and the status code is left null, which the pushed details
        // show as ACTIVE.
        val known = state.copy(cardState = state.cardState!!.copy(cardId = "c1", balance = "10,00", shortCardNumber = "12345678",
            isVirtual = false, levelExternal = ProfileInfo.LevelExternal.values().first(), cardStatusCode = null))
        calls.clear()
        presenter.processShowCardDetails(known, ShowCardDetails).second!!()
        val pushed = calls.single()
        assert(pushed.startsWith("run push(CardDetails(") && "cardId=c1" in pushed &&
            "cardStatusCode=${Profile.CardStatusCode.ACTIVE}" in pushed) { pushed }
        // With cardId missing, no command is returned.
        assertNull(presenter.processShowCardDetails(known.copy(cardState = known.cardState!!.copy(cardId = null)), ShowCardDetails).second)
    }
}
