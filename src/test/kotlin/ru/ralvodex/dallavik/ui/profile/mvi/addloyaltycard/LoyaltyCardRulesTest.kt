/*
 * Checks the add-card and scanner presenters' reducers without Android. Each process call takes a
 * state and an action and returns a pair: the next state and an optional effect, which the test
 * runs itself. Every dependency is a dynamic proxy from fake(), and each proxy writes the calls it
 * receives into the shared calls list. An effect is therefore judged by the text it leaves in that
 * list. Tests clear the list just before the effect they check, because building presenters and
 * earlier steps can also write to it.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.profile.LoyaltyCardModel
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.BarcodeScanned
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyPresenter
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.UpdateLceState as ScannerLceState

/** Rules of attaching a physical card (job 8): which numbers may be sent, the camera permission, the scanned number. */
class LoyaltyCardRulesTest {

    /**
     * Shared by every fake. A plain call is logged as "name(args)". When a Function0 that a fake
     * returned is later invoked, it is logged as "run name(args)".
     */
    private val calls = mutableListOf<String>()

    /**
     * Answers by method. hashCode gives 0 and equals gives true. A method returning Function0 gets
     * a lambda that logs only when run, so router.push(route) is recorded only once the effect
     * invokes what push returned. getLoyaltyCardNumber always emits "29005550", and text lookups
     * echo their first argument. Every other call is logged and returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            when {
                m.declaringClass == Any::class.java -> if (m.name == "hashCode") 0 else m.name == "equals"
                m.returnType == Function0::class.java -> { -> calls += "run ${m.name}(${a.joinToString()})"; Unit }
                m.name == "getLoyaltyCardNumber" -> Observable.just("29005550")
                m.name == "getTextById" || m.name == "getString" -> a[0].toString()
                else -> { calls += "${m.name}(${a.joinToString()})"; null }
            }
        } as T

    /**
     * The unchecked cast lets both presenters take the proxy as a fully typed router; its push and
     * pop come back as logging lambdas.
     */
    private val router = fake<Router<*, *>>() as Router<Route, RouteContext>
    private val presenter = AddLoyaltyCardPresenter(fake<AppSchedulers>(), fake<LoyaltyCardModel>(), router,
        fake<PermissionsPersistence>(), fake<DynamicResourceReader>(), fake<ResourceReader>(),
        AddLoyaltyCardScreen.Params(routedFromProfile = true), fake())
    /**
     * A single initial state shared by the tests; each case derives its variant with copy.
     */
    private val state = presenter.createInitialState()

    @Test
    fun `a card number may be sent with 8 or 13 digits only`() {
        // Only lengths 8 and 13 enable the button; 7, 12 and 14 digits leave it disabled. The
        // field still keeps exactly what was typed in every case.
        for ((number, enabled) in listOf("1234567" to false, "12345678" to true, "123456789012" to false,
                "1234567890123" to true, "12345678901234" to false)) {
            val next = presenter.processUpdateLoyaltyCard(state, UpdateLoyaltyCard(number)).first
            assertEquals(number, enabled, next.isButtonEnabled)
            assertEquals(number, next.cardNumber)
        }
        calls.clear()
        // The send effect calls the model directly, so the log holds the plain call with the
        // number and no "run" prefix.
        presenter.processAddLoyaltyCard(state.copy(cardNumber = "12345678"), AddLoyaltyCard).second!!()
        assertEquals(listOf("addLoyaltyCard(12345678)"), calls)
    }

    @Test
    fun `the number scanned meanwhile fills the field when the screen comes back, not on its first opening`() {
        // On the first init the typed text stays and isFirstScreenOpen turns false. Only the next
        // init, standing for the return to the screen, replaces it with the cached number the
        // model fake emits.
        val opened = presenter.processLoyaltyInit(state.copy(cardNumber = "typed"), LoyaltyInit).first
        assertFalse(opened.isFirstScreenOpen)
        assertEquals("typed", opened.cardNumber)
        assertEquals("29005550", presenter.processLoyaltyInit(opened, LoyaltyInit).first.cardNumber)
    }

    @Test
    fun `the camera is asked for once, then the settings dialog is offered, and a grant opens the scanner`() {
        calls.clear()
        // false means the camera was not asked for before: no settings dialog is shown, and the
        // effect stores that it now has been asked.
        val (first, store) = presenter.processCameraPermissionDenied(state, CameraPermissionDenied(false))
        assertFalse(first.isCameraPermissionSettingsDialogVisible)
        store!!()
        assertEquals(listOf("setCameraPermissionAsked(true)"), calls)
        // Once it has been asked, a denial shows the settings dialog instead.
        assertTrue(presenter.processCameraPermissionDenied(state, CameraPermissionDenied(true)).first.isCameraPermissionSettingsDialogVisible)

        calls.clear()
        // Granting hides an open settings dialog. Its effect pushes the scanner route and runs the
        // lambda that push returned, hence the "run" entry with null and true.
        val (granted, open) = presenter.processCameraPermissionGranted(
            state.copy(isCameraPermissionSettingsDialogVisible = true), CameraPermissionGranted)
        assertFalse(granted.isCameraPermissionSettingsDialogVisible)
        open!!()
        assertEquals(listOf("run push(${SparRoute.ScanLoyalty}, null, true)"), calls)
    }

    @Test
    fun `an attached card leads to the success screen, a failure shows an error`() {
        calls.clear()
        // Content clears loading, and its effect pushes the success route, which must be the last
        // logged call.
        val (done, next) = presenter.processUpdateLceState(state.copy(isLoading = true), UpdateLceState(LceStateGeneric.Content(Unit)))
        assertFalse(done.isLoading)
        next!!()
        assertEquals("run push(${SparRoute.LoyaltySuccess}, null, true)", calls.last())
        val failed = presenter.processUpdateLceState(state.copy(isLoading = true),
            UpdateLceState(LceStateGeneric.Error<Unit, Throwable>(RuntimeException("Card not found")))).first
        assertFalse(failed.isLoading)
        assertNotNull(failed.error)
    }

    @Test
    fun `a scanned barcode stops the scanner, is kept for the card field, and the scanner closes`() {
        val scanner = ScannerLoyaltyPresenter(fake<AppSchedulers>(), router, fake<DynamicResourceReader>(), fake<LoyaltyCardModel>())
        calls.clear()
        // A scan sets stopScanner. Its effect caches the number through the model and then runs
        // the router's pop, in that order; the effect itself yields null.
        val (stopped, back) = scanner.processBarcodeScanned(scanner.createInitialState(), BarcodeScanned("2900555000111"))
        assertTrue(stopped.stopScanner)
        assertNull(back!!())
        assertEquals(listOf("cacheLoyaltyCardNumber(2900555000111)", "run pop()"), calls)
        // An error clears stopScanner again.
        val failed = scanner.processUpdateLceState(stopped, ScannerLceState(LceStateGeneric.Error<Unit, Throwable>(RuntimeException("x")))).first
        assertFalse(failed.stopScanner)
    }
}
