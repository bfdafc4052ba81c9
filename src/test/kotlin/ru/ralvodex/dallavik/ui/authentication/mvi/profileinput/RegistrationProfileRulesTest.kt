/*
 * Calls ProfileInputPresenter's process methods directly, with no Android views. Each method takes
 * a state and an action and returns a pair. The first part is the next state; the second is an
 * optional function to run, or null when nothing follows. Invoking that function records which
 * router method produced it.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric

/** Rules of the registration profile: name input, when the profile may be sent, and where a saved profile leads. */
class RegistrationProfileRulesTest {

    /**
     * Names of the proxied methods whose returned function was invoked, in call order.
     */
    private val routed = mutableListOf<String>()

    /**
     * A dynamic proxy for interface T. Methods returning a CharSequence give an empty string, and
     * methods returning Function0 give a function that appends the method's name to routed when
     * invoked. Every other method returns null.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when {
            CharSequence::class.java.isAssignableFrom(m.returnType) -> ""
            m.returnType == Function0::class.java -> { -> routed += m.name; Unit }
            else -> null
        }
    } as T

    /**
     * Six proxies stand in for the presenter's collaborators, so a routing call shows up in routed
     * only when its returned function is invoked.
     */
    private val presenter = ProfileInputPresenter(none(), none(), none(), none(), none(), none(), ProfileInputKey(0))

    @Test
    fun `a typed name is trimmed and capitalised and allows sending the profile`() {
        val start = presenter.createInitialState()
        assertFalse(presenter.processValidateProfile(start, ValidateProfile).first.isAllowSend)
        // The name "  dilnoza " is trimmed and its first letter raised, giving "Dilnoza" with no
        // error text, which then allows sending.
        val named = presenter.processUpdateFirstName(start, UpdateFirstName("  dilnoza ")).first
        assertEquals("Dilnoza", named.firstNameParams.name)
        assertNull(named.firstNameParams.errorText)
        assertTrue(presenter.processValidateProfile(named, ValidateProfile).first.isAllowSend)
    }

    @Test
    fun `a saved profile leads to the member tabs, a failed save stays on the form`() {
        val start = presenter.processUpdateOnboardingState(presenter.createInitialState(), UpdateOnboardingState(0)).first
        // A failed save gives no follow-up function, so nothing is routed and the form stays.
        assertNull(presenter.processUpdateSaveLceState(start, UpdateSaveLceState(LceStateGeneric.Error(IllegalStateException("bad")))).second)
        presenter.processUpdateSaveLceState(start, UpdateSaveLceState(LceStateGeneric.Content(Unit))).second!!.invoke()
        // a first registration clears the sign-in screens under the tabs
        assertEquals(listOf("pushAndRemoveUntil"), routed)
        routed.clear()
        // Onboarding state 2 instead of 0 makes a saved profile call setRoot rather than
        // pushAndRemoveUntil.
        val onboarded = presenter.processUpdateOnboardingState(start, UpdateOnboardingState(2)).first
        presenter.processUpdateSaveLceState(onboarded, UpdateSaveLceState(LceStateGeneric.Content(Unit))).second!!.invoke()
        assertEquals(listOf("setRoot"), routed)
    }
}
