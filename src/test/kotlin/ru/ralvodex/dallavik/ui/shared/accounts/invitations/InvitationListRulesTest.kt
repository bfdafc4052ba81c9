/*
 * Checks which action a tap on an invitation's action produces for each status. It calls
 * processInvitationClick on the initial state and invokes the action that comes back.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.ZonedDateTime
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus

/** Rule of the family account's invitation list: what a tap on an invitation's action leads to, by its status. */
class InvitationListRulesTest {

    /**
     * Every dependency answers an empty string where text is expected and null everywhere else.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (CharSequence::class.java.isAssignableFrom(m.returnType)) "" else null
    } as T

    @Test
    fun `an invitation waiting for its target opens, one waiting for the code asks for it, an expired one is sent anew`() {
        val presenter = InvitationsPresenter(none(), none(), none(), none(), none(), InvitationsKey(null, null, null))
        val start = presenter.createInitialState()
        // Only the status changes between calls, so the action class depends on the status alone;
        // a null result means the tap does nothing.
        fun next(status: InvitationStatus) = presenter.processInvitationClick(start,
            InvitationClick(InvitationModel("i1", ZonedDateTime.now(), status, "+998901111111", false, ""))).second?.invoke()
        assertEquals(OpenInvitation::class, next(InvitationStatus.AWAITING_TARGET)!!::class)
        assertEquals(EnterCode::class, next(InvitationStatus.AWAITING_CODE)!!::class)
        assertEquals(ResendInvitation::class, next(InvitationStatus.EXPIRED)!!::class)
        // BURNED is resent just like EXPIRED, while ACCEPTED and REJECTED give no action at all.
        assertEquals(ResendInvitation::class, next(InvitationStatus.BURNED)!!::class)
        assertNull(next(InvitationStatus.ACCEPTED))
        assertNull(next(InvitationStatus.REJECTED))
    }
}
