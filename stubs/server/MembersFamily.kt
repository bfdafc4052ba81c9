/*
 * Stand-in for the app's servers (see StandInServer): the family (shared) account and the
 * notification centre on SmartKit (toolbox.example/v1/user/shared/...). It is not their code: it is
 * written from the app's callers (SmartKitApi's shared-account calls, MiddlewareServerImpl, the
 * shared-account repository and its mappers). The accounts and invitations start from family.json,
 * the messages from notifications.json.
 */
package stubs.server

object MembersFamily : Api(Members.smartKitHosts, "/v1/") {

    private fun accounts(state: State) = state.objs("family", "accounts")
    private fun invitations(state: State) = state.objs("family", "invitations")

    /** The family account that holds [member], if any. */
    private fun accountOf(state: State, member: Obj): Obj? =
        accounts(state).firstOrNull { account -> (account["members"] as List<*>).any { it.toString() == member.str("id") } }

    private fun memberCount(state: State, member: Obj): Int = (accountOf(state, member)?.get("members") as? List<*>)?.size ?: 1

    private fun awaiting(invitation: Obj) = invitation["status"] == "AWAITING_TARGET" || invitation["status"] == "AWAITING_CODE"

    /** Whether an invitation names [member]: by phone or by one of the member's cards. */
    private fun names(invitation: Obj, member: Obj) =
        invitation["phone"] == member["phone"] || member.objs("cards").any { Members.printedNumber(it) == invitation["card_number"] }

    private fun byPhoneOrCard(state: State, phone: String?, card: String?): Obj? =
        phone?.takeIf { it.isNotBlank() }?.let { state.member(it) }
            ?: card?.takeIf { it.isNotBlank() }?.let { number -> state.members.firstOrNull { m -> m.objs("cards").any { Members.printedNumber(it) == number } } }

    /** The member's account as user/general answers it (AccountNM). */
    fun account(state: State, member: Obj): Map<String, Any?> {
        val account = accountOf(state, member)
        val shared = memberCount(state, member) > 1
        return mapOf(
            "id" to (account?.str("id") ?: "account-${member.str("id")}"),
            "state" to if (shared) "SHARED" else "SINGLE",
            "is_owner" to (shared && account?.str("owner") == member.str("id")),
            "members" to memberCount(state, member),
            "invitations_sent" to invitations(state).count { it.str("from") == member.str("id") && awaiting(it) },
            "share_check_details" to (account?.get("share_check_details") == true),
            "is_master_account_ready" to shared
        )
    }

    /** Why [member] may not invite anyone now, or null when they may. */
    fun inviteLimit(state: State, member: Obj): String? {
        val account = accountOf(state, member)
        return when {
            account != null && memberCount(state, member) > 1 && account.str("owner") != member.str("id") ->
                "Приглашать участников может только владелец семейного аккаунта"
            memberCount(state, member) >= state.data.obj("family").int("max_members") ?: 4 ->
                "В семейном аккаунте уже максимум участников"
            else -> null
        }
    }

    /** Why [target] may not join [member]'s account, or null when they may. */
    private fun targetLimit(state: State, member: Obj, target: Obj?): String? = when {
        target === member -> "Нельзя пригласить себя"
        target != null && memberCount(state, target) > 1 -> "Участник уже состоит в семейном аккаунте"
        else -> inviteLimit(state, member)
    }

    /** The member's messages in the notification centre. */
    fun notifications(state: State, member: Obj): List<Obj> =
        state.objs("notifications", "notifications").filter { it.str("receiver") == member.str("id") }

    /** [target] joins the account of [owner]; an account is opened for the owner on the first member. */
    private fun join(state: State, owner: Obj, target: Obj) {
        accounts(state).forEach { (it["members"] as MutableList<*>).removeAll { id -> id.toString() == target.str("id") } }
        accounts(state).removeAll { (it["members"] as List<*>).isEmpty() }
        val account = accountOf(state, owner) ?: linkedMapOf<String, Any?>(
            "id" to "fa-${owner.str("id")}", "owner" to owner.long("id"),
            "members" to arrayListOf<Any?>(owner.long("id")), "share_check_details" to false
        ).also { accounts(state) += it }
        @Suppress("UNCHECKED_CAST")
        (account["members"] as MutableList<Any?>) += target.long("id")
    }

    /** An invitation as the app reads it (InvitationNM): an incoming one names its sender, an outgoing one its invitee. */
    private fun invitationOf(state: State, invitation: Obj, incoming: Boolean): Map<String, Any?> = mapOf(
        "id" to invitation["id"],
        "status" to invitation["status"],
        "at" to invitation["at"],
        "target" to if (incoming) state.memberById(invitation["from"])?.str("phone").orEmpty()
        else invitation.str("phone")?.takeIf { it.isNotBlank() } ?: invitation.str("card_number").orEmpty()
    )

    private fun find(state: State, id: String?): Obj? = invitations(state).firstOrNull { it["id"] == id }

    init {
        get("user/shared/members") {
            Members.signedIn(this) { member ->
                val ids = (accountOf(state, member)?.get("members") as? List<*>) ?: listOf(member["id"])
                val owner = accountOf(state, member)?.str("owner")
                json(mapOf("members" to ids.mapNotNull { state.memberById(it) }.map {
                    mapOf(
                        "id" to it.str("id"),
                        "card_number" to it.objs("cards").firstOrNull()?.str("number"),
                        "is_main" to ((owner ?: member.str("id")) == it.str("id")),
                        "is_my_card" to (it === member),
                        "full_name" to Members.fullName(it),
                        "phone_number" to it.str("phone")
                    )
                }))
            }
        }

        post("user/shared/members/check") {
            Members.signedIn(this) { member ->
                val target = byPhoneOrCard(state, query("phone"), query("card_number"))
                if (target == null && query("phone").isNullOrBlank()) return@signedIn Members.error("CardNotFound", "Карта не найдена")
                targetLimit(state, member, target)
                    ?.let { Members.error("InviteRefused", it) } ?: json(emptyMap<String, Any?>())
            }
        }

        // A member who uses the app waits for the invitation in the centre; anyone else gets an SMS code
        // that the inviting member enters.
        post("user/shared/invitation/sms") {
            Members.signedIn(this) { member ->
                val phone = query("phone").orEmpty()
                val card = query("card_number").orEmpty()
                val target = byPhoneOrCard(state, phone, card)
                targetLimit(state, member, target)?.let { return@signedIn Members.error("InviteRefused", it) }
                if (target == null && phone.isBlank()) return@signedIn Members.error("CardNotFound", "Карта не найдена")
                val invitation = linkedMapOf<String, Any?>(
                    "id" to "inv-${state.nextId()}", "from" to member.long("id"), "phone" to (target?.str("phone") ?: phone),
                    "card_number" to card, "status" to if (target != null) "AWAITING_TARGET" else "AWAITING_CODE",
                    "at" to Members.now()
                )
                invitations(state) += invitation
                if (target != null) {
                    state.objs("notifications", "notifications") += linkedMapOf<String, Any?>(
                        "id" to "n-${state.nextId()}", "receiver" to target.long("id"), "sent" to invitation["at"],
                        "read" to false, "type" to "INVITATION",
                        "custom_fields" to linkedMapOf<String, Any?>("pairs" to linkedMapOf<String, Any?>(
                            "ID" to invitation["id"], "STATUS" to invitation["status"],
                            "TARGET" to member.str("phone"), "INCOMING" to "true"
                        ))
                    )
                } else {
                    state.sendSms(phone)
                }
                json(mapOf("result" to if (target != null) "0" else "1", "invitation_id" to invitation["id"]))
            }
        }

        post("user/shared/invitation/sms/resend") {
            Members.signedIn(this) { member ->
                val invitation = find(state, query("id"))
                    ?.takeIf { it.str("from") == member.str("id") && it["status"] == "AWAITING_CODE" }
                    ?: return@signedIn Members.error("InvitationNotFound", "Приглашение не найдено")
                state.sendSms(invitation.str("phone")!!)
                empty()
            }
        }

        // The inviting member confirms with the invitee's SMS code, or the invited member accepts.
        post("user/shared/invitation/accept") {
            Members.signedIn(this) { member ->
                val invitation = find(state, query("id"))?.takeIf(::awaiting)
                    ?: return@signedIn Members.error("InvitationNotFound", "Приглашение не найдено или уже недействительно")
                val owner = state.memberById(invitation["from"])!!
                val target = when (invitation["status"]) {
                    "AWAITING_CODE" -> {
                        val phone = invitation.str("phone")!!
                        if (owner !== member || query("code") != state.sms[phone]) {
                            return@signedIn Members.error("WrongCode", "Неверный код подтверждения")
                        }
                        state.sms.remove(phone)
                        state.member(phone) ?: linkedMapOf<String, Any?>(
                            "id" to state.nextId(), "phone" to phone, "points" to 0L,
                            "level" to Members.levels(state).firstOrNull()?.str("name"), "cards" to ArrayList<Obj>()
                        ).also { state.members += it }
                    }
                    else -> member.takeIf { names(invitation, it) }
                        ?: return@signedIn Members.error("InvitationNotFound", "Приглашение адресовано другому участнику")
                }
                targetLimit(state, owner, target)?.let { return@signedIn Members.error("InviteRefused", it) }
                join(state, owner, target)
                invitation["status"] = "ACCEPTED"
                // the invitation's message in the centre shows the new status
                state.objs("notifications", "notifications").map { it.obj("custom_fields").obj("pairs") }
                    .filter { it["ID"] == invitation["id"] }.forEach { it["STATUS"] = "ACCEPTED" }
                empty()
            }
        }

        get("user/shared/invitations/incoming") {
            Members.signedIn(this) { member ->
                val statuses = query("filter")?.split(',')?.filter { it.isNotBlank() }
                json(mapOf("invitations" to invitations(state)
                    .filter { names(it, member) && (statuses == null || it["status"] in statuses) }
                    .map { invitationOf(state, it, incoming = true) }))
            }
        }

        get("user/shared/invitations/outgoing") {
            Members.signedIn(this) { member ->
                json(mapOf("invitations" to invitations(state).filter { it.str("from") == member.str("id") }
                    .map { invitationOf(state, it, incoming = false) }))
            }
        }

        get("user/shared/invitation") {
            Members.signedIn(this) { member ->
                val invitation = find(state, query("id"))
                    ?: return@signedIn Members.error("InvitationNotFound", "Приглашение не найдено", 404)
                when {
                    names(invitation, member) -> json(invitationOf(state, invitation, incoming = true))
                    invitation.str("from") == member.str("id") -> json(invitationOf(state, invitation, incoming = false))
                    else -> Members.error("InvitationNotFound", "Приглашение не найдено", 404)
                }
            }
        }

        get("user/shared/notifications") {
            Members.signedIn(this) { member ->
                json(mapOf("notifications" to notifications(state, member).map { n ->
                    mapOf("id" to n["id"], "receiver" to n.str("receiver"), "sent" to n["sent"], "read" to n["read"],
                        "type" to n["type"], "custom_fields" to n["custom_fields"])
                }))
            }
        }

        delete("user/shared/notifications") {
            Members.signedIn(this) { member ->
                val id = query("id")
                if (state.objs("notifications", "notifications").removeAll { it["id"] == id && it.str("receiver") == member.str("id") }) empty()
                else Members.error("NotificationNotFound", "Уведомление не найдено", 404)
            }
        }
    }
}
