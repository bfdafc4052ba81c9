/*
 * Checks how WalletInterceptor reacts to each wallet state. The interceptor is built from
 * recording dynamic proxies of WalletModel, Router and DeeplinksModel, and subscribing to its
 * walletState runs the reaction synchronously on trampoline schedulers. Every proxy call the test
 * does not answer is appended to calls as name(args), so each test asserts the exact sequence of
 * side effects. The current route decides how a lost session ends: popping to root and starting
 * the pending wallet link, or reloading the user preview on the main tabs.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import unnamed.ErrorMessage

/** The wallet's session rule (jobs 43-49): a lost wallet session logs the wallet out and starts it again. */
class WalletInterceptorRulesTest {

    /**
     * Shared log of calls from all three proxies, in call order; cleared between the steps of a
     * test.
     */
    private val calls = mutableListOf<String>()
    /**
     * The route name the Router proxy reports; null is reported as an empty string.
     */
    private var route: String? = null

    /**
     * Builds a JDK proxy for interface T. answer sees the method name first, and any non-null
     * result it gives is returned without logging.
     */
    private inline fun <reified T> recorder(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name) ?: run {
                // Only unanswered calls are logged, with arguments joined by commas, which is how
                // "startPending(wallet_fc)" captures the link name.
                calls += "${m.name}(${args?.joinToString() ?: ""})"
                when (m.returnType) {
                    // A method returning a Function0 gets a lambda that logs name-run when the
                    // caller invokes it. This is how popToRoot-run shows that the interceptor ran
                    // the function popToRoot returned.
                    Function0::class.java -> { -> calls += "${m.name}-run" }
                    // Boolean-returning methods answer false, since a null result for a primitive
                    // return would fail on unboxing; all other returns are null.
                    java.lang.Boolean.TYPE -> false
                    else -> null
                }
            }
        } as T

    /**
     * Trampoline runs each task on the calling thread, so every side effect has happened by the
     * time subscribe() returns.
     */
    private val schedulers = object : AppSchedulers {
        override val io: Scheduler = Schedulers.trampoline()
        override val computation: Scheduler = Schedulers.trampoline()
        override val ui: Scheduler = Schedulers.trampoline()
    }

    private fun account(response: WalletAccountResponse) =
        WalletAccountResult(response = response, message = null, bankLinkType = BankLinkType.RECURRENT)

    /**
     * Each call builds a fresh interceptor whose model emits exactly the given state once. Among
     * model and router calls, only getWalletState and currentRouteName are answered.
     */
    private fun interceptorWith(state: LceStateGeneric<WalletAccountResult, Throwable>): WalletInterceptor {
        val model = recorder<WalletModel> { if (it == "getWalletState") Observable.just(state) else null }
        val router = recorder<Router<*, *>> { name -> if (name == "currentRouteName") route ?: "" else null }
        @Suppress("UNCHECKED_CAST")
        return WalletInterceptor(schedulers, recorder<DeeplinksModel>(), router as Router<Route, RouteContext>, model)
    }

    @Test
    fun `a lost session on a wallet screen logs out, resets and starts again from the root with the pending link`() {
        route = SparRoute.KDAccount.path
        interceptorWith(LceStateGeneric.Error(ErrorMessage.Client.NotAuthorized())).walletState.subscribe()
        // Expected order on a wallet screen: log out, reset, check authorization, pop to root, run
        // the function popToRoot returned, then start the pending wallet_fc link.
        assertEquals(listOf("logout()", "reset()", "checkAuthorized()", "popToRoot()", "popToRoot-run", "startPending(wallet_fc)"), calls)

        // An account answered as not authorized is the same lost session, and so is a retired SDK version.
        calls.clear()
        interceptorWith(LceStateGeneric.Content(account(WalletAccountResponse.NOT_AUTHORIZED))).walletState.subscribe()
        // Only the final call is compared here; the full sequence is covered by the first case.
        assertEquals("startPending(wallet_fc)", calls.last())
        calls.clear()
        interceptorWith(LceStateGeneric.Error(ErrorMessage.Server.LibraryVersionDeprecated())).walletState.subscribe()
        assertEquals("startPending(wallet_fc)", calls.last())
    }

    @Test
    fun `on the main tabs the wallet starts again in place, and other errors or states change nothing`() {
        route = SparRoute.AuthorizedTabs.path
        interceptorWith(LceStateGeneric.Error(ErrorMessage.Client.NotAuthorized())).walletState.subscribe()
        // On AuthorizedTabs the same three steps run, then the user preview is fetched from cache
        // with true and main_screen instead of popping to root.
        assertEquals(listOf("logout()", "reset()", "checkAuthorized()", "getUserPreviewFromCache(true, main_screen)"), calls)

        calls.clear()
        route = SparRoute.KDAccount.path
        // A NoAccount error, Loading and READY content must log nothing at all, even on a wallet
        // screen.
        interceptorWith(LceStateGeneric.Error(ErrorMessage.Client.NoAccount())).walletState.subscribe()
        interceptorWith(LceStateGeneric.Loading()).walletState.subscribe()
        interceptorWith(LceStateGeneric.Content(account(WalletAccountResponse.READY))).walletState.subscribe()
        assertEquals(emptyList<String>(), calls)
    }
}
