/*
 * Calls SendMessagePresenter's reducer methods directly, with no view, server or threads. Each
 * process call takes a state and an intent and returns a pair whose first element is the next
 * state. States are chained by hand, each step starting from the previous result. Every dependency
 * is a dynamic proxy from none(), so only the state logic runs.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme
import ru.ralvodex.dallavik.domain.entities.profile.Profile

/** Rules of the support form: when a message may be sent, and how the send's outcome shows. */
class SupportMessageRulesTest {

    /**
     * Builds a Proxy for interface T. Its methods return "" when the return type is a CharSequence
     * and null otherwise. T must be an interface or newProxyInstance throws
     * IllegalArgumentException, and a call returning a primitive would fail when null is unboxed.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (CharSequence::class.java.isAssignableFrom(m.returnType)) "" else null
    } as T

    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own
     * presenter.
     */
    private val presenter = SendMessagePresenter(none(), none(), none(), none(), none(), none(), none(),
        SendMessageScreen.Params(true, SendMessageTheme.NONE, null, null), none(), none())

    @Test
    fun `a message needs a topic, a name, a text and the whole masked phone`() {
        var state = presenter.createInitialState()
        state = presenter.processChangedFirstNameState(state, ChangedFirstNameState("Anna")).first
        state = presenter.processChangedTextState(state, ChangedTextState("Where is my order?")).first
        // The phone has spaces around the masked number, and the test expects it to count as
        // complete once a topic is chosen.
        state = presenter.processChangedPhoneState(state, ChangedPhoneState(" +998 (90) 123-45-67 ")).first
        // no topic chosen yet
        assertFalse(state.enableSendButton)
        // the topics' placeholder row chooses nothing
        assertEquals(state, presenter.processChangedMessageThemeState(state, ChangedMessageThemeState(0)).first)
        state = presenter.processChangedMessageThemeState(state, ChangedMessageThemeState(3)).first
        assertTrue(state.enableSendButton)
        // Each negative check starts from the enabled state and breaks only one field: a cut-off
        // phone, a text of spaces only, or an empty name.
        assertFalse(presenter.processChangedPhoneState(state, ChangedPhoneState("+998 (90) 123-45")).first.enableSendButton)
        assertFalse(presenter.processChangedTextState(state, ChangedTextState("   ")).first.enableSendButton)
        assertFalse(presenter.processChangedFirstNameState(state, ChangedFirstNameState("")).first.enableSendButton)
    }

    @Test
    fun `a failed send shows the error's message and a successful one leads on`() {
        val start = presenter.createInitialState()
        // The error's exception message becomes state.error, and loading is off afterwards.
        val failed = presenter.processUpdateSendMessageState(start, UpdateSendMessageState(LceStateGeneric.Error(IllegalStateException("Server is busy")))).first
        assertEquals("Server is busy", failed.error)
        assertFalse(failed.isLoading)
        // Content arriving after a failure clears the error.
        val sent = presenter.processUpdateSendMessageState(failed, UpdateSendMessageState(LceStateGeneric.Content(Unit))).first
        assertTrue(sent.isContent)
        assertEquals(null, sent.error)
    }

    @Test
    fun `the member's profile fills the form's phone and name`() {
        val profile = Profile(firstName = "Anna", phone = "+998901234567", email = "anna@mail.example")
        // The profile's phone is stored as given, without the form's mask, and the first name
        // fills the name field.
        val state = presenter.processUpdateProfile(presenter.createInitialState(), UpdateProfile(profile)).first
        assertEquals("+998901234567", state.phone)
        assertEquals("Anna", state.firstName)
    }
}
