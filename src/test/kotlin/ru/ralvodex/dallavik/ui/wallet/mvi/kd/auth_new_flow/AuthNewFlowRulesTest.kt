/*
 * Calls AuthNewFlowPresenter's process handlers directly. Each handler takes a ViewState and an
 * action and returns a pair: the new state first, then an optional deferred effect. Each
 * collaborator is a JDK dynamic proxy that logs every call into calls, and trampoline schedulers
 * run any scheduled work on the calling thread. A test invokes the returned effect itself and then
 * compares the ordered log. The router proxy is cast to the concrete generic Router type the
 * constructor expects.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Wallet sign-in by phone (job 43): which phone is offered, when it is sent, and where a sent code leads. */
class AuthNewFlowRulesTest {

    /**
     * Each proxied call appends "name(arguments)". A lambda handed out by a proxy appends
     * "name-run" when it is invoked.
     */
    private val calls = mutableListOf<String>()

    /**
     * args is null for methods without parameters, which the fallback turns into "name()". The
     * return value is chosen by return type. Observables never emit, so no stream ends or delivers
     * during a test. A primitive boolean must get false, because a null returned for a primitive
     * return type makes the proxy call throw.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${m.name}(${args?.joinToString() ?: ""})"
        when (m.returnType) {
            Observable::class.java -> Observable.never<Any>()
            Function0::class.java -> { -> calls += "${m.name}-run" }
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T

    /**
     * The arguments are positional, in the order the presenter's constructor takes them.
     */
    private val presenter = AuthNewFlowPresenter(
        object : AppSchedulers {
            override val io: Scheduler = Schedulers.trampoline()
            override val computation: Scheduler = Schedulers.trampoline()
            override val ui: Scheduler = Schedulers.trampoline()
        },
        recorder<DynamicResourceReader>(), recorder<Router<*, *>>() as Router<Route, RouteContext>, recorder<ProfileModel>(),
        recorder<ConfigApp>(), recorder<WalletModel>(), recorder<WalletSettingsModel>()
    )

    /**
     * All five screen texts are empty, and the other fields keep their defaults.
     */
    private val start = AuthNewFlowScreen.ViewState(textsOnScreen = AuthNewFlowScreen.TextsOnScreen("", "", "", "", ""))

    @Test
    fun `the wallet's own phone is offered first, the profile's when the wallet has none`() {
        val profile = Profile(phone = "+998900000001")
        // ProfileFetched carries the profile, the wallet's phone and a loyalty id. A non-blank
        // wallet phone becomes initialPhone, while the profile's phone is kept apart as basePhone.
        val fromWallet = presenter.processProfileFetched(start, ScreenActions.ProfileFetched(profile, "+998900000002", "2900123")).first
        assertEquals("+998900000002", fromWallet.initialPhone)
        assertEquals("+998900000001", fromWallet.basePhone)
        assertEquals("2900123", fromWallet.loyaltyId)

        // A blank " " wallet phone counts as none, so the profile's phone is offered. With both
        // phones empty, the offered phone is "".
        assertEquals("+998900000001", presenter.processProfileFetched(start, ScreenActions.ProfileFetched(profile, " ", null)).first.initialPhone)
        assertEquals("", presenter.processProfileFetched(start, ScreenActions.ProfileFetched(Profile(), "", null)).first.initialPhone)
    }

    @Test
    fun `the phone goes to the wallet stripped, only with the terms accepted and a complete number`() {
        // The typed phone carries spaces, brackets and dashes. Login receives "+998901234567", so
        // every formatting character is stripped before sending.
        val ready = start.copy(phone = "+998 (90) 123-45-67", phoneIsValid = true, isChecked = true, basePhone = "+998900000001", loyaltyId = "2900123")
        // second!! makes the test fail if no effect is returned. login's arguments are logged in
        // order: stripped phone, basePhone, null, false, loyalty id.
        presenter.processPhoneConfirmedAction(ready, ScreenActions.PhoneConfirmedAction).second!!.invoke()
        assertEquals(listOf("login(+998901234567, +998900000001, null, false, 2900123)"), calls)

        // With the terms unchecked or the number invalid, no effect is returned, so login is never
        // called.
        assertNull(presenter.processPhoneConfirmedAction(ready.copy(isChecked = false), ScreenActions.PhoneConfirmedAction).second)
        assertNull(presenter.processPhoneConfirmedAction(ready.copy(phoneIsValid = false), ScreenActions.PhoneConfirmedAction).second)
    }

    @Test
    fun `a sent code opens the code screen for that phone in the flow's scope, a failure resets the wallet's errors`() {
        val asked = start.copy(phone = "+998901234567", userName = "Ann")
        // The log is emptied so that only this effect's calls are compared.
        calls.clear()
        // A Content result yields an effect that pushes KDConfirmAuth for the state's phone and
        // userName in the "new_flow_scope_name" context. pushOrPopTo returns a Function0 that the
        // effect runs, hence the extra "pushOrPopTo-run" entry.
        presenter.processAuthStateUpdateAction(asked, ScreenActions.AuthStateUpdateAction(LceStateGeneric.Content(Unit))).second!!.invoke()
        assertEquals(
            listOf("pushOrPopTo(${SparRoute.KDConfirmAuth("+998901234567", "Ann")}, ${RouteContext("new_flow_scope_name")}, true)", "pushOrPopTo-run"),
            calls
        )

        calls.clear()
        // An Error result marks sendState as an error, and its effect only calls resetErrors on
        // the wallet.
        val failed = presenter.processAuthStateUpdateAction(asked, ScreenActions.AuthStateUpdateAction(LceStateGeneric.Error(RuntimeException())))
        failed.second!!.invoke()
        assertEquals(listOf("resetErrors()"), calls)
        assertEquals(true, failed.first.sendState!!.isError)
    }
}
