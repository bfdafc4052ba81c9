/*
 * Calls ConfirmAuthPresenter's handlers directly: a typed or SMS-parsed pin, backspace, login
 * results and timer ticks. Each handler returns the new ViewState and an optional effect.
 * Collaborators are recording proxies and schedulers are trampolines, so an effect runs
 * synchronously when invoked, and its wallet calls appear in calls. The ConfirmAuthKey gives the
 * presenter the phone and the name.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kd.confirm.ConfirmAuthKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel

/** Wallet SMS code (job 43): when the typed or received code goes to the wallet, and the resend timer. */
class ConfirmAuthRulesTest {

    /**
     * The log compared against expected call lists after an effect is run.
     */
    private val calls = mutableListOf<String>()

    /** An interface whose calls are written down by name and first argument. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${m.name}(${args?.firstOrNull() ?: ""})"
        // Primitive return types need non-null values: long gives 60, boolean false and int 0.
        // Observables never emit, and a returned lambda logs "name-run" when run.
        when (m.returnType) {
            Observable::class.java -> Observable.never<Any>()
            Function0::class.java -> { -> calls += "${m.name}-run" }
            java.lang.Long.TYPE -> 60L
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            else -> null
        }
    } as T

    /**
     * The arguments are positional, in constructor order. The router proxy is cast to the concrete
     * generic type the constructor expects.
     */
    private val presenter = ConfirmAuthPresenter(
        object : AppSchedulers {
            override val io: Scheduler = Schedulers.trampoline()
            override val computation: Scheduler = Schedulers.trampoline()
            override val ui: Scheduler = Schedulers.trampoline()
        },
        recorder<Router<*, *>>() as Router<ru.ralvodex.base.ui.mvi.core.routing.Route, ru.ralvodex.base.ui.mvi.core.routing.RouteContext>,
        recorder<ProfileModel>(), recorder<WalletModel>(), ConfirmAuthKey("+998901234567", "Ann"),
        recorder<ConfigApp>(), recorder<ResourceReader>(), recorder<DynamicResourceReader>()
    )

    /**
     * The texts are left null or empty. The pin keeps its default, which is empty.
     */
    private val start = ConfirmAuthScreen.ViewState(
        phone = "+998901234567", textsOnScreen = ConfirmAuthScreen.TextOnScreen(null, null, null, null),
        clientMessageError = "", textsOnError = ConfirmAuthScreen.TextOnError("", "", "", "")
    )

    /**
     * Runs a nullable effect if one was returned and gives back its action, or null when there is
     * no effect.
     */
    private fun ((() -> ConfirmAuthAction?)?).run() = this?.invoke()

    @Test
    fun `the typed code goes to the wallet on its sixth digit only, a seventh digit is dropped`() {
        // Each of the first five digits only extends the pin and returns no effect.
        var state = start
        "12345".forEach { digit ->
            val (next, effect) = presenter.processAddPin(state, ConfirmAuthAction.AddPin(digit.digitToInt()))
            assertNull(effect)
            state = next
        }
        calls.clear()
        // The sixth digit completes "123456", and its effect sends that pin to confirm.
        val (six, send) = presenter.processAddPin(state, ConfirmAuthAction.AddPin(6))
        send.run()
        assertEquals("123456", six.pin)
        assertEquals(listOf("confirm(123456)"), calls)

        // A seventh digit leaves the six-digit pin as it is and returns no effect.
        val (seven, none) = presenter.processAddPin(six, ConfirmAuthAction.AddPin(7))
        assertEquals("123456", seven.pin)
        assertNull(none)
    }

    @Test
    fun `a received SMS gives its first run of digits, a text without digits sends nothing`() {
        // Only the first digit run is taken: from "Code 4821, valid 5 min" the pin is "4821", not
        // including the later 5. The effect confirms it.
        val (state, send) = presenter.processParseSmsCode(start, ConfirmAuthAction.ParseSmsCode("Code 4821, valid 5 min"))
        calls.clear()
        send.run()
        assertEquals("4821", state.pin)
        assertEquals(listOf("confirm(4821)"), calls)

        // Text without any digit leaves the pin empty and yields no effect.
        val (empty, none) = presenter.processParseSmsCode(start, ConfirmAuthAction.ParseSmsCode("no code here"))
        assertEquals("", empty.pin)
        assertNull(none)
    }

    @Test
    fun `backspace takes the last digit and does nothing on an empty code`() {
        // Backspace drops only the last character, so "123" becomes "12". On an empty pin the
        // whole state comes back equal to start.
        assertEquals("12", presenter.processRemovePin(start.copy(pin = "123"), ConfirmAuthAction.RemovePin).first.pin)
        assertEquals(start, presenter.processRemovePin(start, ConfirmAuthAction.RemovePin).first)
    }

    @Test
    fun `a sent code starts the countdown, a failed one allows resending at once and resets the wallet's errors`() {
        // A Content result copies the given 60 seconds into timeRemaining and blocks resending.
        val sent = presenter.processUpdateLoginState(start, ConfirmAuthAction.UpdateLoginState(LceStateGeneric.Content(Unit), 60L)).first
        assertEquals(60L, sent.timeRemaining)
        assertEquals(false, sent.canResend)

        // While loading, resending is blocked as well.
        val loading = presenter.processUpdateLoginState(start, ConfirmAuthAction.UpdateLoginState(LceStateGeneric.Loading(), 60L)).first
        assertEquals(false, loading.canResend)

        // An Error result clears the timer to 0 and allows resending at once. Its effect only
        // resets the wallet's errors.
        val (failed, effect) = presenter.processUpdateLoginState(start, ConfirmAuthAction.UpdateLoginState(LceStateGeneric.Error(RuntimeException()), 60L))
        calls.clear()
        effect.run()
        assertEquals(0L, failed.timeRemaining)
        assertEquals(true, failed.canResend)
        assertEquals(listOf("resetErrors()"), calls)

        // The countdown's last tick lets the member ask again.
        assertEquals(false, presenter.processUpdateTimer(sent, ConfirmAuthAction.UpdateTimer(1L)).first.canResend)
        // The state after sending starts with resending blocked, so only a tick of 0 flips it; 1
        // leaves it blocked.
        assertEquals(true, presenter.processUpdateTimer(sent, ConfirmAuthAction.UpdateTimer(0L)).first.canResend)
    }
}
