/*
 * Stand-in for the app's servers (see StandInServer): sign-in, the member's profile, settings, support,
 * loyalty balance and the family account (SmartKit, Middleware, SparApi).
 * It is not their code: it is written from the app's callers (SmartKitApi, MiddlewareApi and SparApi,
 * the models they read, the repositories and mappers). This file holds sign-in, the profile with its
 * forms and settings, and the loyalty balance; MembersFamily.kt the family account and the
 * notification centre; MembersSupport.kt support, the start-up config, texts and version checks.
 */
package stubs.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.mockwebserver.MockResponse

/** The API groups of this part, in the order they are asked. */
val memberApis: List<Api> = listOf(MembersSmartKit, MembersFamily, MembersSupport, MembersMiddleware, MembersSpar)

/** What the member calls of this part share: who is asking, and the member as the app reads it. */
internal object Members {
    val smartKitHosts = setOf("toolbox.example", "toolbox-test.example")
    val middlewareHosts = setOf("api.loyalty.example", "api.staging.loyalty.example")
    val sparHosts = setOf("account.example")

    private val at = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** Now, as the middleware writes its times. */
    fun now(): String = LocalDateTime.now().format(at)

    /** The member of the session the call carries (SmartKit's cookie or query, the middleware's header, SparApi's body). */
    fun of(call: Call): Obj? = with(call) {
        (cookie("session_id") ?: header("X-Session-id") ?: query("session_id") ?: body.str("SessionId"))
            ?.let { state.sessions[it] }
    }

    /** The error body that SmartKit and the middleware send and the app's error converters read. */
    fun error(code: String, description: String, status: Int = 400): MockResponse =
        json(mapOf("error" to mapOf("code" to code, "description" to description, "user_message" to description)), status)

    /** A session the server does not know: SmartKit and the middleware answer 401, which ends the app's session. */
    fun unknownSession(): MockResponse = error("SessionNotFound", "Идентификатор сессии устарел или некорректный", 401)

    /** Runs [answer] for the caller's member, or answers that the session is unknown. */
    fun signedIn(call: Call, answer: (Obj) -> MockResponse): MockResponse = of(call)?.let(answer) ?: unknownSession()

    fun levels(state: State): List<Obj> = state.objs("members", "levels").sortedBy { it.long("from") }

    /** The level after the member's, or null at the top. */
    fun nextLevel(state: State, member: Obj): Obj? = levels(state).let { levels ->
        levels.getOrNull(levels.indexOfFirst { it["name"] == member["level"] } + 1)
    }

    fun fullName(member: Obj): String = listOfNotNull(member.str("first_name"), member.str("last_name"))
        .filter { it.isNotBlank() }.joinToString(" ")

    /** Card statuses as the app's codes (toStatusCode): 1 new, 2 active, 3 blocked, 5 closed, 6 over. */
    private val statusCodes = mapOf("new" to "1", "active" to "2", "blocked" to "3", "closed" to "5", "over" to "6")

    fun cardStatus(card: Obj): String = statusCodes[card.str("status")] ?: "0"

    /** The 8 digits printed on the card that the app's card fields take (its EAN-13 without the prefix and the check digit). */
    fun printedNumber(card: Obj): String = card.str("number").orEmpty().dropLast(1).takeLast(8)

    /** The member's points as the app reads a balance ("1250.00": the card home shows only a balance with a fraction). */
    fun balance(member: Obj): String = String.format(Locale.ROOT, "%.2f", member.double("points") ?: 0.0)

    /** The member's cards as the card home reads them (CardNM): the member's points are each card's balance. */
    fun cards(member: Obj): List<Map<String, Any?>> = member.objs("cards").map { card ->
        mapOf(
            "id" to card.str("number"),
            "number" to card.str("number"),
            "is_virtual" to (card["virtual"] == true),
            "status_code" to cardStatus(card),
            "balance" to balance(member),
            "active_balance" to balance(member),
            "nearest_write_off" to card["nearest_write_off"],
            "level" to mapOf("name" to member.str("level"))
        )
    }

    /** The app's gender codes: 1 male, 2 female, 0 unset. */
    fun genderCode(member: Obj): Int = when (member.str("gender")) { "male" -> 1; "female" -> 2; else -> 0 }

    fun birthDate(member: Obj): String? = member.str("birth_date")?.takeIf { it.isNotBlank() }?.let { "${it}T00:00:00" }
}

/** SmartKit (toolbox.example/v1/): sign-in by SMS code, the member, the profile and its forms, the loyalty balance. */
object MembersSmartKit : Api(Members.smartKitHosts, "/v1/") {

    /** Logins that wait for their SMS code: session id to the phone and the member id it will have. */
    private fun logins(state: State) = state.objs("members", "logins")

    /** The codes a login may take; the last wrong one ends it until a new code is asked for. */
    private const val CONFIRM_ATTEMPTS = 3

    init {
        // The phone gets a code; the session in X-Session-id is open once user/confirm takes that code.
        post("login/") {
            val phone = body.obj("data").obj("user").str("phone")
                ?: return@post json(mapOf("detail" to "Не указан номер телефона"), 400)
            val id = state.member(phone)?.long("id") ?: state.nextId()
            val session = "session-${state.nextId()}"
            logins(state).removeAll { it["phone"] == phone }
            logins(state) += linkedMapOf<String, Any?>("session" to session, "phone" to phone, "member" to id)
            state.sendSms(phone)
            json(mapOf("data" to mapOf("user" to mapOf("id" to id)))).setHeader("X-Session-id", session)
        }

        // A new phone becomes a member here; one without a name still has to fill in the profile.
        post("user/confirm") {
            val login = logins(state).firstOrNull { it["session"] == cookie("session_id") }
                ?: return@post json(mapOf("detail" to "Сессия входа не найдена"), 401)
            val phone = login.str("phone")!!
            // The refusals carry the messages that the app's code screen tells apart (OtpConfirmationController).
            val attempts = (login.long("attempts") ?: 0) + 1
            if (attempts > CONFIRM_ATTEMPTS || body.obj("data").str("code") != state.sms[phone]) {
                login["attempts"] = attempts
                val detail = if (attempts < CONFIRM_ATTEMPTS) "Incorrect code" else "The code entry attempts have been exceed"
                return@post json(mapOf("detail" to detail), 400)
            }
            state.sms.remove(phone)
            logins(state).remove(login)
            val member = state.member(phone) ?: linkedMapOf<String, Any?>(
                "id" to login.long("member"), "phone" to phone, "points" to 0L,
                "level" to Members.levels(state).firstOrNull()?.str("name"), "cards" to ArrayList<Obj>()
            ).also { state.members += it }
            state.sessions[login.str("session")!!] = member
            val required = if (member.str("first_name").isNullOrBlank()) listOf("profile") else emptyList()
            json(mapOf("data" to mapOf("status" to "ok", "required_screens" to required)))
        }

        post("logout") {
            Members.signedIn(this) { _ ->
                state.sessions.remove(cookie("session_id"))
                empty()
            }
        }

        // The member as a whole: cards, family account, unread messages, features, and the profile's own fields.
        post("user/general") {
            Members.signedIn(this) { member ->
                json(linkedMapOf(
                    "cards" to Members.cards(member),
                    "account" to MembersFamily.account(state, member),
                    "unread_notifications" to MembersFamily.notifications(state, member).count { it["read"] != true },
                    "available_features" to mapOf(
                        "transfer_bonuses" to if (member.objs("cards").any { it["status"] == "active" }) 1 else 0
                    ),
                    "Id" to member.str("id"),
                    "FirstName" to member.str("first_name"),
                    "LastName" to member.str("last_name"),
                    "BirthDate" to Members.birthDate(member),
                    "GenderCode" to Members.genderCode(member),
                    "MobilePhone" to member.str("phone"),
                    "EmailAddress" to member.str("email"),
                    "ActiveBalance" to Members.balance(member),
                    "LevelName" to member.str("level"),
                    "LevelExternalId" to member.str("level_external_id"),
                    "AllowEReciept" to (member["allow_e_receipt"] == true)
                ))
            }
        }

        // The profile's edits (ProfileRepositoryImpl.updateProfile); fields the app leaves null stay.
        post("Contact/Update") {
            val member = body.str("SessionId")?.let { state.sessions[it] } ?: return@post Members.unknownSession()
            val entity = body.obj("Entity")
            entity.str("FirstName")?.let { member["first_name"] = it }
            entity.str("LastName")?.let { member["last_name"] = it }
            entity.str("EmailAddress")?.let { member["email"] = it }
            entity.str("BirthDate")?.let { member["birth_date"] = it.take(10) }
            when (entity.int("GenderCode")) { 1 -> member["gender"] = "male"; 2 -> member["gender"] = "female" }
            (entity["AllowEReciept"] as? Boolean)?.let { member["allow_e_receipt"] = it }
            json(mapOf("value" to member.str("id")))
        }

        // The cards of the card home, with the member's points.
        get("user/loyalty/") {
            Members.signedIn(this) { member -> json(mapOf("data" to mapOf("cards" to Members.cards(member)))) }
        }

        // The level block of the card home: the level, the points, and what the next level still needs.
        get("user/loyalty/progress") {
            Members.signedIn(this) { member ->
                val points = member.long("points") ?: 0
                val next = Members.nextLevel(state, member)
                val target = next?.let {
                    listOf(
                        mapOf("name" to "left", "value" to "До уровня ${it.str("name")}", "type" to "regular"),
                        mapOf("name" to "right", "value" to ((it.long("from") ?: 0) - points).coerceAtLeast(0).toString())
                    )
                } ?: listOf(
                    mapOf("name" to "left", "value" to "Высший уровень", "type" to "regular"),
                    mapOf("name" to "right", "value" to "")
                )
                json(mapOf("data" to mapOf("params" to listOf(
                    mapOf("name" to "title", "value" to "Уровень ${member.str("level")}"),
                    mapOf("name" to "description", "value" to "$points баллов"),
                    // The block's button opens the loyalty status page (the app's loyalty info link).
                    mapOf("name" to "right_upper", "value" to "Подробнее",
                        "on_click" to mapOf("action_type" to "deep_link", "value" to "v1/loyalty/status/description")),
                    mapOf("name" to "progress_bar", "type" to "base"),
                    mapOf("name" to "status", "items" to listOf(
                        mapOf("index" to 0, "params" to listOf(
                            mapOf("name" to "left", "value" to "Баллы", "type" to "regular"),
                            mapOf("name" to "right", "value" to points.toString())
                        )),
                        mapOf("index" to 1, "params" to target)
                    ))
                ))))
            }
        }

        // The loyalty rules (a DivKit layout under data): the levels, the member's marked.
        get("user/loyalty/status/info") {
            Members.signedIn(this) { member ->
                val rows = Members.levels(state).map { level ->
                    val mark = if (level["name"] == member["level"]) " (ваш уровень)" else ""
                    mapOf("type" to "text", "text" to "${level.str("name")}: от ${level.long("from")} баллов$mark")
                }
                json(mapOf("data" to mapOf("card" to mapOf(
                    "log_id" to "loyalty_levels",
                    "states" to listOf(mapOf("state_id" to 0, "div" to mapOf("type" to "container", "items" to rows)))
                ))))
            }
        }

        // The profile status the middleware keeps (MiddlewareProfileStatusInfoNM).
        get("user/profile/status") {
            Members.signedIn(this) { member ->
                val levels = Members.levels(state)
                val next = Members.nextLevel(state, member)
                json(linkedMapOf(
                    "ID" to member.str("id"),
                    "FirstName" to member.str("first_name"),
                    "LastName" to member.str("last_name"),
                    "GenderCode" to Members.genderCode(member),
                    "BirthDate" to Members.birthDate(member),
                    "EmailAddress" to member.str("email"),
                    "MobilePhone" to member.str("phone"),
                    "CurrentLevelName" to member.str("level"),
                    "NextLevelName" to next?.str("name"),
                    "CurrentToNextLevelAccumulation" to next?.let { (it.long("from") ?: 0) - (member.long("points") ?: 0) },
                    "ActiveBalance" to Members.balance(member),
                    "VIP" to (member["vip"] == true),
                    "LevelExternalId" to member.str("level_external_id"),
                    "FirstLevelName" to levels.getOrNull(0)?.str("name"),
                    "FirstLevelAccumulation" to levels.getOrNull(0)?.long("from"),
                    "SecondLevelName" to levels.getOrNull(1)?.str("name"),
                    "SecondLevelAccumulation" to levels.getOrNull(1)?.long("from"),
                    "LastLevelName" to levels.lastOrNull()?.str("name"),
                    "LastLevelAccumulation" to levels.lastOrNull()?.long("from"),
                    "Summ" to member.long("points")
                ))
            }
        }

        // The profile forms ("intro" at registration, "settings"): each field shows the member's value or its draft.
        get("user/settings") {
            Members.signedIn(this) { member ->
                val scenarios = query("scenarios").orEmpty().split(',')
                val form = MembersForms.form(state, scenarios.firstOrNull { MembersForms.has(state, it) } ?: "settings")
                    ?: return@signedIn Members.error("FormNotFound", "Анкета не найдена", 404)
                val push = member.obj("push")
                json(mapOf("data" to mapOf(
                    "profile" to MembersForms.answer(form, member),
                    "notification" to mapOf("push" to mapOf(
                        "schedule" to mapOf("from_time" to push.str("from_time"), "to_time" to push.str("to_time")),
                        "version" to (push.long("version") ?: 1)
                    ))
                )))
            }
        }

        // A draft keeps the valid values; a commit checks the form's fields and writes its values to the member.
        post("user/form/commit") {
            Members.signedIn(this) { member ->
                val values = body.obj("data").objs("fields").associate { it.int("id")!! to it.str("value").orEmpty() }
                MembersForms.send(state, member, query("type"), values, commit = query("action") == "commit")
            }
        }

        // The push schedule; user/settings and user/settings/app read it back.
        post("user/settings/notification") {
            Members.signedIn(this) { member ->
                val schedule = body.obj("data").obj("push").obj("schedule")
                val push = member.obj("push")
                push["from_time"] = schedule.str("from_time")
                push["to_time"] = schedule.str("to_time")
                push["version"] = (push.long("version") ?: 1) + 1
                json(mapOf("data" to mapOf("status" to "ok")))
            }
        }

        // The quiet hours are the hours outside the push schedule.
        get("user/settings/app") {
            Members.signedIn(this) { member ->
                val push = member.obj("push")
                json(mapOf(
                    "sleep_start" to (push.str("to_time") ?: "22:00"),
                    "sleep_end" to (push.str("from_time") ?: "09:00"),
                    "allow_notifications" to if (push["allowed"] == false) 0 else 1
                ))
            }
        }

        // The app's device, as each start reports it.
        post("startapp/") {
            Members.signedIn(this) { member ->
                val device = body.obj("data").obj("device")
                member.objs("devices").run {
                    removeAll { it["app_installation_id"] == device["app_installation_id"] }
                    add(device)
                }
                empty()
            }
        }

        // A push's delivery and its tap, as the app reports them.
        post("user/push/info") {
            Members.signedIn(this) { member ->
                val push = body.obj("data").obj("push")
                member.objs("push_reports") += linkedMapOf<String, Any?>("msg_id" to push["msg_id"], "status" to push["status"])
                empty()
            }
        }

        // A phone or card that a transfer or an invitation names must be another member's.
        post("user/contact/check") {
            Members.signedIn(this) { member ->
                val other = query("phone")?.let { state.member(it) }
                    ?: query("card_number")?.let { number -> state.members.firstOrNull { m -> m.objs("cards").any { Members.printedNumber(it) == number } } }
                when {
                    other == null -> Members.error("ContactNotFound", "Участник программы не найден")
                    other === member -> Members.error("SelfContact", "Нельзя указать себя")
                    else -> empty()
                }
            }
        }
    }
}

/** The profile forms of forms.json (by type); a field's "member_field" names the member's value it shows and sets. */
internal object MembersForms {

    fun has(state: State, type: String): Boolean = form(state, type) != null

    fun form(state: State, type: String): Obj? = state.data.obj("forms")[type] as? Obj

    private fun valueOf(field: Obj, member: Obj): String? =
        member.obj("form_draft")[field.str("id")]?.toString() ?: field.str("member_field")?.let { member.str(it) }

    /** The form as FormResponse, with the member's values; a radio group marks the member's choice. */
    fun answer(form: Obj, member: Obj): Map<String, Any?> = mapOf(
        "form" to mapOf(
            "title" to form["title"],
            "page_count" to form.objs("pages").size,
            "type" to form["type"],
            "pages" to form["pages"],
            "groups" to form["groups"],
            "fields" to form.objs("fields").map { field ->
                val value = valueOf(field, member)
                LinkedHashMap(field).apply {
                    remove("member_field")
                    this["value"] = value
                    field["choices"]?.let { _ ->
                        this["choices"] = field.objs("choices").map { LinkedHashMap(it).apply { this["selected"] = it["value"] == value } }
                    }
                }
            }
        ),
        "request_id" to member.long("id"),
        "version" to (member.long("form_version") ?: 1)
    )

    /** The rule of [field] that [value] breaks, as its error code and the message under the field; null if none. */
    private fun broken(field: Obj, value: String?, commit: Boolean): Pair<String, String>? {
        val min = field.long("min_length")
        val max = field.long("max_length")
        return when {
            // The app leaves blank values out, so only a commit can tell a required field is missing.
            value.isNullOrBlank() -> if (commit && field["is_required"] == true) "required" to "Заполните поле" else null
            min != null && value.length < min -> "min_length" to "Не короче $min символов"
            max != null && value.length > max -> "max_length" to "Не длиннее $max символов"
            else -> null
        }
    }

    /** A draft or a commit of [values] (field id to value) to the form of [type], checked against its fields' rules. */
    fun send(state: State, member: Obj, type: String?, values: Map<Int, String>, commit: Boolean): MockResponse {
        val form = type?.let { form(state, it) } ?: return Members.error("FormNotFound", "Анкета не найдена", 404)
        val fields = form.objs("fields")
        val version = member.long("form_version") ?: 1
        val broken = fields.mapNotNull { field -> broken(field, values[field.int("id")], commit)?.let { field.int("id") to it } }
        if (broken.isNotEmpty()) {
            return json(mapOf("data" to mapOf(
                "request_id" to member.long("id"), "status" to "error", "version" to version,
                "details" to broken.map { (id, error) ->
                    mapOf("field_id" to id, "error_code" to error.first, "description" to error.first, "user_message" to error.second)
                }
            )), 400)
        }
        val carried = fields.filter { it.int("id") in values.keys }
        if (!commit) {
            val draft = member.obj("form_draft")
            carried.forEach { draft[it.str("id")!!] = values[it.int("id")] }
            return json(mapOf("data" to mapOf("request_id" to member.long("id"), "status" to "ok", "version" to version)))
        }
        carried.filter { it["immutable"] != true }.forEach { field ->
            field.str("member_field")?.let { member[it] = values[field.int("id")] }
        }
        member.obj("form_draft").clear()
        member["form_version"] = version + 1
        return json(mapOf("data" to mapOf("request_id" to member.long("id"), "status" to "ok", "version" to version + 1)))
    }
}

/** The middleware (api.loyalty.example/api/): the member's popup and the family account's limit. */
object MembersMiddleware : Api(Members.middlewareHosts, "/api/") {
    init {
        // A popup of launch.json that this member has not seen yet (a popup without "members" is for everyone).
        get("popup") {
            Members.signedIn(this) { member ->
                val seen = member.objs("popups_seen")
                val popup = state.objs("launch", "popups").firstOrNull { popup ->
                    popup["id"] !in seen.map { it["id"] } &&
                        (popup["members"] as? List<*>)?.any { it.toString() == member.str("id") } != false
                }
                popup?.let { seen += linkedMapOf<String, Any?>("id" to it["id"]) }
                json(mapOf(
                    "PopupId" to popup?.str("id"), "Heading" to popup?.str("heading"),
                    "Description" to popup?.str("description"), "ImageUrl" to popup?.str("image_url"),
                    "ButtonText" to popup?.str("button_text"), "TransitionUrl" to popup?.str("url").orEmpty(),
                    "UrlType" to popup?.int("url_type"), "IsShow" to (popup != null)
                ))
            }
        }

        // Whether the member may invite another member into the family account.
        post("self-limit") {
            Members.signedIn(this) { member -> MembersFamily.inviteLimit(state, member)?.let { Members.error("Limit", it) } ?: empty() }
        }
    }
}

/** SparApi (account.example/CustomerOfficeService/): password login and recovery, the app entry time. */
object MembersSpar : Api(Members.sparHosts, "/CustomerOfficeService/") {

    /** Recovery tokens (registration's password step takes them too): token to the phone whose password it may set. */
    private fun recoveries(state: State) = state.objs("members", "recoveries")

    /** Sets the password of the phone that [token] was given for, and opens the member's session. */
    private fun Call.setPassword(token: String?, password: String?): MockResponse {
        val recovery = recoveries(state).firstOrNull { it["token"] == token }
            ?: return Members.error("InvalidToken", "Срок действия ссылки истёк")
        val member = state.member(recovery.str("phone"))!!
        recoveries(state).remove(recovery)
        member["password"] = password
        return json(mapOf("SessionId" to state.openSession(member), "Id" to member.str("id")))
    }

    /** The legacy service answers an unknown session in its error body (SparErrorConverter reads it). */
    private fun noSession() = Members.error("SessionNotFound", "Сессия не найдена")

    init {
        // The password that is set is the one checked; a wrong one is refused with the message the app shows.
        post("Contact/Login") {
            val member = state.member(body.str("PhoneOrEmail"))
            if (member == null || member.str("password").isNullOrEmpty() || member.str("password") != body.str("Password")) {
                return@post Members.error("InvalidCredentials", "Неверный номер телефона или пароль")
            }
            json(mapOf("SessionId" to state.openSession(member), "Id" to member.str("id")))
        }

        // Sends a code to a member's phone; the token it answers lets Contact/Password set a new password.
        post("Contact/PasswordRecovery") {
            val phone = body.str("PhoneOrEmail")
            if (state.member(phone) == null) return@post Members.error("ContactNotFound", "Номер телефона не зарегистрирован")
            val token = "recovery-${state.nextId()}"
            recoveries(state) += linkedMapOf<String, Any?>("token" to token, "phone" to phone)
            state.sendSms(phone!!)
            json(mapOf("value" to token))
        }

        post("Contact/Password") { setPassword(body.str("Token"), body.str("Password")) }

        // Registration's password step (SendRegistrationPasswordRequestNM): the same token, in its own keys.
        post("Contact/Registration/Password") { setPassword(body.str("token"), body.str("password")) }

        // The time the member entered the app, kept as the contact's extended attribute.
        post("Contact/ExtendedAttribute") {
            val member = Members.of(this) ?: return@post noSession()
            val attribute = body.obj("ExtendedAttribute")
            member.obj("attributes")[attribute.str("Key") ?: "unknown"] = attribute.str("DateTime")
            json(mapOf("value" to attribute.str("DateTime")))
        }
    }
}
