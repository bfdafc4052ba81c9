/*
 * Exercises the plain mapping functions behind the shared family account: phone normalization,
 * deriving a SharedAccountState from a stored AccountDB, reading invitation status names, turning
 * a send-invitation answer into a result or an InvitationError, and mapping a member record to its
 * display model. Each test calls these extension functions directly on hand-built network or
 * storage models, with no server or DI scope involved.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMemberNM
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB
import ru.ralvodex.dallavik.domain.entities.account.AppPresence
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationError
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationStatus

/** Rules of the shared family account: invitee phones, account states, invitation answers and members. */
class SharedAccountRulesTest {

    @Test
    fun `an invitee's phone keeps only digits and the plus sign`() {
        // Spaces, brackets and dashes are dropped: "+998 (90) 123-45-67" becomes "+998901234567".
        assertEquals("+998901234567", "+998 (90) 123-45-67".toNormalizedPhone())
        // A null phone gives an empty string rather than null.
        assertEquals("", null.toNormalizedPhone())
    }

    @Test
    fun `the account's screen state follows ownership first, then sharing, then sent invitations`() {
        // isOwner wins over the stored state: "SHARED" with isOwner true gives OWNER, not SHARED.
        assertEquals(SharedAccountState.OWNER, AccountDB(state = "SHARED", isOwner = true).toState())
        assertEquals(SharedAccountState.SHARED, AccountDB(state = "SHARED").toState())
        assertEquals(SharedAccountState.SINGLE, AccountDB(state = "SINGLE").toState())
        // A SINGLE account with invitationsSent 2 becomes SINGLE_WITH_INVITATIONS, while the
        // SINGLE case above, built without invitationsSent, stays SINGLE.
        assertEquals(SharedAccountState.SINGLE_WITH_INVITATIONS, AccountDB(state = "SINGLE", invitationsSent = 2).toState())
        // toAccountModel follows the same rule: isOwner alone, with no state given, yields OWNER.
        assertEquals(SharedAccountState.OWNER, AccountDB(id = "a1", isOwner = true, members = 3).toAccountModel().state)
    }

    @Test
    fun `an invitation's status is read by its exact name and anything else is unknown`() {
        assertEquals(InvitationStatus.AWAITING_CODE, "AWAITING_CODE".toInvitationStatus())
        assertEquals(InvitationStatus.BURNED, "BURNED".toInvitationStatus())
        // Matching is case-sensitive, so lowercase "accepted" is UNKNOWN rather than ACCEPTED.
        assertEquals(InvitationStatus.UNKNOWN, "accepted".toInvitationStatus())
        assertEquals(InvitationStatus.UNKNOWN, null.toInvitationStatus())
        // incoming = true maps to outgoing false, and the date text is parsed into a date-time
        // whose year is then checked.
        val incoming = InvitationNM("i1", "ACCEPTED", "2024-03-01 10:00:00", "+998901111111").toDomainModel(incoming = true)
        assertEquals(InvitationStatus.ACCEPTED, incoming.status)
        assertFalse(incoming.outgoing)
        assertEquals(2024, incoming.at.year)
    }

    @Test
    fun `a sent invitation with an error text is refused, otherwise it tells whether the invitee uses the app`() {
        val refused = assertThrows(InvitationError::class.java) {
            // A non-blank error text throws InvitationError carrying that text, even though an
            // id-less answer with first field "1" would otherwise be a plain result.
            InvitationSendResponseNM("1", null, "Limit reached").toInvitationResult("+998901111111")
        }
        assertEquals("Limit reached", refused.errorText)
        // A blank error text counts as no error; first field "0" yields PRESENT, and the phone
        // passed in becomes the result's name.
        val present = InvitationSendResponseNM("0", "i7", "  ").toInvitationResult("+998901111111")
        assertEquals("i7", present.id)
        assertEquals(AppPresence.PRESENT, present.appPresence)
        assertEquals("+998901111111", present.name)
        // First field "1" with no error text yields ABSENT.
        assertEquals(AppPresence.ABSENT, InvitationSendResponseNM("1", "i8", null).toInvitationResult("x").appPresence)
        // A success must name the invitation it created.
        assertThrows(NullPointerException::class.java) { InvitationSendResponseNM("1", null, null).toInvitationResult("x") }
    }

    @Test
    fun `a member without a name or flags is shown with empty texts and as nobody's main card`() {
        // Null name and card become "", a null main-card flag reads as false, and the fourth
        // field, true, sets isMyCard.
        val member = SharedAccountMemberNM("m1", null, null, true, null, "+998902222222").toMemberModel()
        assertEquals("", member.memberName)
        assertEquals("", member.cardNumber)
        assertFalse(member.isMainCard)
        assertTrue(member.isMyCard)
        assertEquals("+998902222222", member.phoneNumber)
        // A card number is shown as its middle groups of digits.
        assertEquals("5678 9012", SharedAccountMemberNM("m2", "1234567890123456", null, null, null, null).toMemberModel().cardNumber)
    }
}
