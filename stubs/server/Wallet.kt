/*
 * Stand-in for the app's servers (see StandInServer): the wallet SDK's server (com/galnedex/wallet/data/network/api),
 * written from the SDK's Retrofit interfaces, the DTOs they read and the app's mappers. It keeps the wallet users of
 * data/wallet.json (phone, account status, balance, linked banks, operations and the parts each holds, identification form) and the sessions
 * that login and the SMS code open. Every answer is the SDK's envelope: {"data": ...} or {"error": {code, user_message}}.
 * The app only shows the payment QR; a till scans it: [WalletTill] is the till's side, on the same state.
 */
package stubs.server

import java.io.StringReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.util.Base64
import javax.crypto.Cipher
import okhttp3.mockwebserver.MockResponse
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter

private val walletHosts = setOf("wallet.example")

/** The API groups of this part, in the order they are asked. */
val walletApis: List<Api> = listOf(WalletUserApi, WalletAccountApi, WalletFormsApi)

/** The server's RSA key: the app encrypts the QR's payload with its public half (sent at the code confirmation). */
private val serverKeys: KeyPair by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

private const val SERVER_KEY_ID = 1

private val random = SecureRandom()

/** The public key as the SDK reads it (RSAKeyConverter): PKCS#1 in PEM armour. */
private val serverKeyPem: String by lazy {
    val pkcs1 = SubjectPublicKeyInfo.getInstance(serverKeys.public.encoded).parsePublicKey().encoded
    "-----BEGIN RSA PUBLIC KEY-----\n${Base64.getEncoder().encodeToString(pkcs1)}\n-----END RSA PUBLIC KEY-----"
}

private val State.wallet: Obj get() = data.obj("wallet")
private val State.walletUsers: MutableList<Obj> get() = wallet.objs("users")

/** Open wallet sessions: session id to {user_id, confirmed}. */
private val State.walletSessions: Obj get() = wallet.obj("sessions")

private fun ok(value: Any?): MockResponse = json(mapOf("data" to value))

private fun refusal(code: Int, errorCode: String, message: String): MockResponse =
    json(mapOf("error" to mapOf("code" to errorCode, "user_message" to message)), code)

/**
 * The wallet user of the request's session (Cookie session_id): an unknown session gets 401, which the SDK turns
 * into NotAuthorized (the app then signs the wallet out); one whose SMS code is not confirmed gets UserIsNotConfirmed.
 */
private fun Call.withUser(handle: (Obj) -> MockResponse): MockResponse {
    val session = state.walletSessions[cookie("session_id")] as? Obj
        ?: return refusal(401, "Unauthorized", "Войдите в кошелёк снова")
    if (session["confirmed"] != true) return refusal(403, "UserIsNotConfirmed", "Подтвердите телефон кодом из SMS")
    return handle(state.walletUsers.first { it.long("id") == session.long("user_id") })
}

private fun money(text: String?): BigDecimal = BigDecimal(text ?: "0").setScale(2, RoundingMode.HALF_UP)

private fun now(): Long = System.currentTimeMillis() / 1000

private fun State.bank(id: Long?): Obj? = wallet.objs("banks").firstOrNull { it.long("id") == id }

/** The account's banks: each bank of the data with its link to this account. */
private fun State.banksJson(user: Obj, type: String? = null): List<Map<String, Any?>> {
    val links = user.obj("account").objs("banks")
    return wallet.objs("banks").filter { type == null || it["type"] == type }.map { bank ->
        val link = links.firstOrNull { it.long("id") == bank.long("id") }
        mapOf(
            "id" to bank["id"], "type" to bank["type"], "name" to bank["name"], "image_link" to bank["image_link"],
            "instruction_url" to bank["instruction_url"], "is_linked" to (link != null),
            "is_default" to (link?.get("is_default") == true), "link_status" to link?.let { "success" }
        )
    }
}

private fun State.userJson(user: Obj): Map<String, Any?> {
    val account = user.obj("account")
    return mapOf(
        "account" to listOf(
            mapOf(
                "id" to account["id"], "status" to account["status"],
                "balance" to mapOf("sum" to account["balance"], "currency" to account["currency"]),
                "banks" to banksJson(user).filter { it["is_linked"] == true }
            )
        ),
        "forms" to user.objs("forms").map { form ->
            mapOf(
                "type" to form["type"], "request_id" to form["request_id"], "status" to form["status"],
                "is_required" to (form["is_required"] == true), "version" to form["version"]
            )
        }
    )
}

private fun State.operationJson(user: Obj, op: Obj): Map<String, Any?> {
    val walletName = "Кошелёк"
    val income = op["money_flow_direction"] == "income"
    val currency = mapOf("id" to user.obj("account")["currency"], "symbol" to wallet["currency_symbol"])
    // An operation's parts (a purchase's cashback, a top-up's bonus) are its children; it is their parent.
    fun related(ops: List<Obj>) = ops.map {
        mapOf("id" to it["id"], "type" to it["type"], "name" to it["name"], "image_url" to "", "amount" to it["amount"],
            "money_flow_direction" to it["money_flow_direction"], "merchant" to it["merchant"], "currency" to currency)
    }
    fun parts(of: Obj) = (of["parts"] as? List<*>).orEmpty().map { it.toString() }
    return mapOf(
        "id" to op["id"], "timestamp" to op["timestamp"], "type" to op["type"], "status" to op["status"],
        "name" to op["name"], "image_url" to "", "merchant" to op["merchant"],
        "from" to mapOf("name" to if (income) op["merchant"] else walletName),
        "to" to mapOf("name" to if (income) walletName else op["merchant"]),
        "amount" to op["amount"],
        "currency" to currency,
        "child_operations" to related(user.objs("operations").filter { it.str("id") in parts(op) }),
        "parent_operations" to related(user.objs("operations").filter { op.str("id") in parts(it) }),
        "money_flow_direction" to op["money_flow_direction"]
    )
}

/** Adds an operation of the account, newest first. */
private fun State.record(user: Obj, type: String, name: String, merchant: String?, amount: BigDecimal,
                         direction: String, cashback: BigDecimal? = null): Obj {
    val op: Obj = linkedMapOf(
        "id" to nextId(), "timestamp" to now(), "type" to type, "status" to "success", "name" to name,
        "merchant" to merchant, "amount" to amount.toPlainString(), "money_flow_direction" to direction,
        "cashback" to cashback?.toPlainString()
    )
    user.objs("operations").add(0, op)
    return op
}

/** Sign-in by SMS code, the account, its operations and cashback, the QR's one-time codes, FAQ and profile. */
object WalletUserApi : Api(walletHosts, "/api/") {
    init {
        // A phone with no wallet user registers one: an empty account whose identification form is still to fill.
        post("login") {
            val request = body.obj("data")
            val phone = request.str("phone_number") ?: return@post refusal(400, "BadRequest", "Укажите телефон")
            val user = state.walletUsers.firstOrNull { it["phone"] == phone } ?: linkedMapOf<String, Any?>(
                "id" to state.nextId(), "phone" to phone,
                "account" to linkedMapOf<String, Any?>(
                    "id" to state.nextId(), "status" to "prepared", "balance" to "0.00",
                    "currency" to state.wallet["currency"], "banks" to ArrayList<Obj>()
                ),
                "forms" to arrayListOf<Obj>(linkedMapOf("type" to "upread", "is_required" to true, "version" to 1L)),
                "operations" to ArrayList<Obj>()
            ).also { state.walletUsers += it }
            val session = "wallet-${state.nextId()}"
            state.walletSessions[session] = linkedMapOf<String, Any?>("user_id" to user["id"], "confirmed" to false)
            state.sendSms(phone, 6)
            ok(mapOf("user_id" to user["id"])).setHeader("Set-Cookie", "session_id=$session; Path=/")
        }

        // Only the code last sent to the user's phone, as typed (a string), opens the session; the app's key checks
        // the QR's signature.
        post("user/confirm") {
            val session = state.walletSessions[cookie("session_id")] as? Obj
            if (session == null || session.str("user_id") != query("id")) {
                return@post refusal(401, "Unauthorized", "Войдите в кошелёк снова")
            }
            val user = state.walletUsers.first { it.long("id") == session.long("user_id") }
            val request = body.obj("data")
            val sent = state.sms[user.str("phone")]
            val typed = request["phone_code"]
            if (sent == null || typed != sent) {
                return@post refusal(400, "WrongCode", "Неверный код")
            }
            state.sms.remove(user.str("phone"))
            session["confirmed"] = true
            user["device_key"] = request.str("public_key")
            ok(mapOf("public_key" to serverKeyPem, "server_key_id" to SERVER_KEY_ID, "user" to state.userJson(user)))
        }

        post("logout") {
            withUser {
                state.walletSessions.remove(cookie("session_id"))
                ok(mapOf("status" to "ok"))
            }
        }

        get("user") { withUser { ok(state.userJson(it)) } }

        // Without a confirmed session the preview holds no account.
        get("user/preview") {
            val session = state.walletSessions[cookie("session_id")] as? Obj
            val user = state.walletUsers.firstOrNull { session?.get("confirmed") == true && it.long("id") == session.long("user_id") }
            ok(user?.let { state.userJson(it) } ?: emptyMap<String, Any?>())
        }

        get("user/experiments") { ok(mapOf("experiments" to state.wallet["experiments"])) }

        get("user/info") {
            withUser { ok(mapOf("user" to mapOf("phone" to it["phone"]), "banners" to mapOf("position_type" to "list", "items" to emptyList<Any>()))) }
        }

        get("user/info/details") {
            withUser { user ->
                ok(mapOf("fields" to listOf(
                    mapOf("id" to 1, "label" to "Телефон", "value" to user["phone"]),
                    mapOf("id" to 2, "label" to "Номер счёта", "value" to user.obj("account").str("id"))
                )))
            }
        }

        get("user/faq") { withUser { ok(mapOf("items" to state.wallet["faq"])) } }

        // Newest first, 20 a page; the cursor is the index of the page's first operation.
        get("user/operations") {
            withUser { user ->
                val matching = user.objs("operations").filter { op ->
                    listOf("type" to "type", "status" to "status", "partner" to "merchant")
                        .all { (name, field) -> query(name) == null || op[field] == query(name) }
                }.sortedByDescending { it.long("timestamp") }
                val from = query("cursor")?.toIntOrNull() ?: 0
                val page = matching.drop(from).take(20)
                ok(mapOf(
                    "operations" to page.map { state.operationJson(user, it) },
                    "next_cursor" to (from + 20).takeIf { it < matching.size }?.toString(),
                    "prev_cursor" to (from - 20).takeIf { from > 0 }?.coerceAtLeast(0)?.toString()
                ))
            }
        }

        get("user/operation") {
            withUser { user ->
                user.objs("operations").firstOrNull { it.str("id") == query("id") && it["type"] == query("type") }
                    ?.let { ok(state.operationJson(user, it)) }
                    ?: refusal(404, "NotFound", "Операция не найдена")
            }
        }

        // The cashback gathered by the purchases of the month asked for (prev_month months back).
        get("user/cashback_info") {
            withUser { user ->
                val month = YearMonth.now().minusMonths(query("prev_month")?.toLongOrNull() ?: 0)
                val gathered = user.objs("operations").filter {
                    it["status"] == "success" && it["cashback"] != null &&
                        YearMonth.from(Instant.ofEpochSecond(it.long("timestamp")!!).atZone(ZoneId.systemDefault())) == month
                }.fold(BigDecimal.ZERO.setScale(2)) { sum, op -> sum + money(op.str("cashback")) }
                val texts = state.wallet.obj("cashback")
                ok(mapOf(
                    "collapsed" to (query("collapsed")?.toBoolean() ?: true),
                    "widgets" to listOf(
                        mapOf("name" to "header", "id" to 1, "collapsable" to false, "params" to listOf(
                            mapOf("name" to "text", "value" to texts["title"]), mapOf("name" to "right_element", "type" to "open"))),
                        mapOf("name" to "cashback_sum", "id" to 2, "collapsable" to true, "params" to listOf(
                            mapOf("name" to "text", "value" to texts["gathered"]),
                            mapOf("name" to "sum", "value" to gathered.toPlainString(), "currency" to state.wallet["currency_symbol"])))
                    )
                ))
            }
        }

        // A batch of one-time codes for the QR; a till accepts each once, until it expires.
        post("otp/codes") {
            withUser { user ->
                val count = body.obj("data").int("number_of_codes") ?: 1
                val expireAt = now() + 24 * 3600
                val codes = (1..count).map { "%08d".format(random.nextInt(100_000_000)) }
                codes.forEach { user.objs("otp").add(linkedMapOf("code" to it, "expire_at" to expireAt, "used" to false)) }
                ok(mapOf("code" to codes, "expire_at" to expireAt.toDouble()))
            }
        }
    }
}

/** The banks linked to the account, and the top-up that a link may carry. */
object WalletAccountApi : Api(walletHosts, "/api/") {
    init {
        get("account/banks") { withUser { ok(mapOf("banks" to state.banksJson(it, query("type")))) } }

        // The bank confirms the link at once; a sum given with it tops the account up from that bank.
        post("account/bank/link") {
            withUser { user ->
                val request = body.obj("data")
                val bank = state.bank(request.long("bank_id")) ?: return@withUser refusal(400, "BankNotFound", "Банк не найден")
                val sum = request.str("sum_for_binding")?.let(::money)
                val limits = state.wallet.obj("funding").obj("sum")
                if (sum != null && (sum < money(limits.str("min")) || sum > money(limits.str("max")))) {
                    return@withUser refusal(400, "WrongSum", "Сумма пополнения от ${limits["min"]} до ${limits["max"]}")
                }
                val account = user.obj("account")
                val links = account.objs("banks")
                if (links.none { it.long("id") == bank.long("id") }) {
                    links += linkedMapOf<String, Any?>("id" to bank["id"], "is_default" to links.isEmpty())
                }
                if (sum != null) {
                    account["balance"] = (money(account.str("balance")) + sum).toPlainString()
                    state.record(user, "refill", "Пополнение", bank.str("name"), sum, "income")
                }
                ok(mapOf("link" to mapOf("id" to state.nextId(), "expire_timeout" to 600)))
            }
        }

        delete("account/bank/link") {
            withUser { user ->
                val links = user.obj("account").objs("banks")
                val id = body.obj("data").obj("bank").long("id")
                val removed = links.firstOrNull { it.long("id") == id } ?: return@withUser refusal(400, "BankNotLinked", "Банк не привязан")
                links.remove(removed)
                if (removed["is_default"] == true) links.firstOrNull()?.set("is_default", true)
                ok(mapOf("status" to "ok"))
            }
        }

        post("account/bank") {
            withUser { user ->
                val links = user.obj("account").objs("banks")
                val id = body.obj("data").long("bank_id")
                if (links.none { it.long("id") == id }) return@withUser refusal(400, "BankNotLinked", "Банк не привязан")
                links.forEach { it["is_default"] = it.long("id") == id }
                ok(mapOf("banks" to state.banksJson(user)))
            }
        }

        get("user/funding/info") { withUser { ok(state.wallet["funding"]) } }
    }
}

/** The identification form: its fields, and the request that keeps the member's draft and commit. */
object WalletFormsApi : Api(walletHosts, "/api/") {
    private fun Obj.form(type: String?): Obj? = objs("forms").firstOrNull { it["type"] == type }

    init {
        get("form") {
            withUser { user ->
                val definition = state.wallet.obj("form")
                val request = user.form(query("type")) ?: return@withUser refusal(404, "NotFound", "Анкета не найдена")
                val values = request.obj("fields")
                ok(mapOf(
                    "form" to definition.filterKeys { it != "type" } + ("fields" to definition.objs("fields").map { it + ("value" to values[it.str("id")]) }),
                    "request_id" to request["request_id"], "version" to request["version"], "validation" to request["validation"]
                ))
            }
        }

        // A draft keeps what was typed; a commit checks the fields and hands the request on for checking.
        post("request") {
            withUser { user ->
                val request = user.form(query("form_type")) ?: return@withUser refusal(404, "NotFound", "Анкета не найдена")
                if (request["request_id"] == null) request["request_id"] = state.nextId()
                request["version"] = (request.long("version") ?: 0) + 1
                val values = request.obj("fields")
                body.obj("data").objs("fields").forEach { values[it.str("id")!!] = it.str("value") }
                val answer = mapOf("request_id" to request["request_id"], "version" to request["version"])
                if (query("action") == "draft") {
                    request["status"] = "draft"
                    return@withUser ok(answer + ("status" to "ok"))
                }
                val details = state.wallet.obj("form").objs("fields").mapNotNull { field ->
                    val value = values[field.str("id")]?.toString().orEmpty().trim()
                    val minLength = field.int("min_length") ?: 0
                    when {
                        value.isEmpty() && field["is_required"] == true -> "required" to "Заполните поле"
                        value.isNotEmpty() && value.length < minLength -> "min_length" to "Не меньше $minLength символов"
                        else -> null
                    }?.let { (code, message) ->
                        mapOf("field_id" to field["id"], "error_code" to code, "description" to code, "user_message" to message)
                    }
                }
                request["validation"] = details.takeIf { it.isNotEmpty() }
                if (details.isNotEmpty()) {
                    request["status"] = "draft"
                    return@withUser json(mapOf("data" to answer + mapOf("status" to "error", "details" to details)), 422)
                }
                request["status"] = "processing"
                ok(answer + ("status" to "ok"))
            }
        }
    }
}

/**
 * The till's side of a payment by the wallet's QR (the app shows the QR, a till scans it): reads the QR as the SDK
 * builds it (OtpInteratorImpl.generateQRString), takes [sum] from the account and records the purchase with its
 * cashback. Returns the operation; a QR or an account that can't pay throws IllegalStateException with the reason.
 */
object WalletTill {
    fun pay(qr: String, sum: String, merchant: String = "Магазин у дома"): Obj {
        val state = StandInServer.state
        return synchronized(state) {
            val scanned = Json.parse(qr) as Obj
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, serverKeys.private) }
            val payload = String(cipher.doFinal(Base64.getDecoder().decode(scanned.str("encrypted"))), Charsets.UTF_8)
            val (code, _, userId) = payload.split('.')
            val user = state.walletUsers.firstOrNull { it.str("id") == userId } ?: error("unknown wallet user")
            val otp = user.objs("otp").firstOrNull { it["code"] == code && it["used"] == false && it.long("expire_at")!! > now() }
                ?: error("the QR's code is used or unknown")
            val deviceKey = PEMParser(StringReader(user.str("device_key"))).use {
                JcaPEMKeyConverter().getPublicKey(it.readObject() as SubjectPublicKeyInfo)
            }
            val signed = Signature.getInstance("SHA256withRSA").run {
                initVerify(deviceKey)
                update(payload.toByteArray())
                verify(Base64.getDecoder().decode(scanned.str("sign")))
            }
            check(signed) { "the QR's signature is not the wallet's" }
            val account = user.obj("account")
            check(account["status"] == "prepared") { "the wallet is ${account["status"]}" }
            val amount = money(sum)
            val balance = money(account.str("balance"))
            check(balance >= amount) { "not enough money in the wallet" }
            otp["used"] = true
            account["balance"] = (balance - amount).toPlainString()
            val cashback = amount * money(state.wallet.obj("cashback").str("percent")) / BigDecimal(100)
            state.record(user, "purchase", "Оплата покупки", merchant, amount, "outcome", cashback.setScale(2, RoundingMode.HALF_UP))
        }
    }
}
