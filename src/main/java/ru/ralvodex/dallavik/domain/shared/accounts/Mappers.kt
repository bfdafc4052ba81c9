package ru.ralvodex.dallavik.domain.shared.accounts

import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMemberNM
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationError
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel
import ru.ralvodex.dallavik.repository.datamappers.toNormalizedCardNumber

/**
 * A non-blank error_text is a refusal and throws [InvitationError] with that text; inside an Rx
 * operator this ends the stream with the error. On success the invitee, as entered, is the name;
 * a success without an invitation_id fails (NullPointerException).
 */
fun InvitationSendResponseNM.toInvitationResult(invitee: String): InvitationResult {
    if (!error_text.isNullOrBlank()) throw InvitationError(error_text)
    return InvitationResult(invitation_id!!, presense, invitee)
}

/**
 * A member without an id fails (NullPointerException). The card number is shown as its middle
 * digit groups (toNormalizedCardNumber). Other missing texts become empty strings, and missing
 * flags false.
 */
fun SharedAccountMemberNM.toMemberModel(): MemberModel = MemberModel(
    id = id!!,
    cardNumber = card_number.toNormalizedCardNumber().orEmpty(),
    phoneNumber = phone_number.orEmpty(),
    memberName = full_name.orEmpty(),
    isMyCard = is_my_card ?: false,
    isMainCard = is_main ?: false
)

fun AccountDB.toAccountModel(): AccountModel = AccountModel(
    id = id,
    state = toState(),
    isOwner = isOwner,
    members = members,
    invitationsSent = invitationsSent,
    shareCheckDetails = shareCheckDetails,
    isSharedAccountReady = is_master_account_ready
)
