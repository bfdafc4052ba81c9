/*
 * Stand-in for the app's servers (see StandInServer): coupons and the showcase, games, banners, partner news, purchase
 * history and receipts with their ratings, bonus operations and transfers, loyalty card binding and blocking, levels'
 * descriptions and benefits, future purchases and favourite stock (SmartKit, SparApi, KdPay).
 * Written from the app's callers (SmartKitApi, SparApi and KdPayApi, the models and mappers that read
 * their answers); every answer is built from the run's state: members.json (points, cards) and
 * loyalty.json (coupons and the members' tickets, purchases, bonus operations, transfers, partners,
 * games, banners, news).
 */
package stubs.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

/** The API groups of this part, in the order they are asked. */
val loyaltyApis: List<Api> = listOf(LoyaltySmartKit, LoyaltySparApi, LoyaltyKdPay)

private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
private const val HISTORY_PAGE = 10
private const val SHOWCASE_SHORT = 5

private fun State.loyalty(key: String) = objs("loyalty", key)
private fun now(): String = LocalDateTime.now().format(DATE_TIME)
private fun Obj.owner(member: Obj) = this["member"].toString() == member["id"].toString()
private fun Obj.date(key: String): LocalDateTime? = str(key)?.let { runCatching { LocalDateTime.parse(it, DATE_TIME) }.getOrNull() }
private fun digits(text: String?) = text.orEmpty().filter(Char::isDigit)
private fun money(value: Double) = if (value % 1.0 == 0.0) value.toLong().toString() else "%.2f".format(java.util.Locale.ROOT, value)

/** The error body the app's error converters read: its description is what the app shows. */
private fun refuse(description: String, code: String = "BadRequest", status: Int = 400): MockResponse =
    json(mapOf("error" to mapOf("code" to code, "description" to description, "user_message" to description)), status)

/** Runs [handle] for the member of the session that the call names, or answers 401 (the app then signs the member out). */
private fun Call.asMember(session: String?, handle: Call.(Obj) -> MockResponse): MockResponse =
    session?.let { state.sessions[it] }?.let { handle(it) } ?: empty(401)

private fun Call.member(handle: Call.(Obj) -> MockResponse) = asMember(cookie("session_id"), handle)

private fun State.coupon(id: Any?): Obj? = loyalty("coupons").firstOrNull { it["id"] == id?.toString() }

/** A new EAN-13 number for a ticket. */
private fun State.ticketNumber(): String {
    val body = "29" + nextId().toString().padStart(10, '0')
    val sum = body.mapIndexed { i, c -> (c - '0') * if (i % 2 == 0) 1 else 3 }.sum()
    return body + (10 - sum % 10) % 10
}

private fun State.issueTicket(member: Obj, coupon: Obj): Obj =
    linkedMapOf<String, Any?>("id" to "t-${nextId()}", "member" to member["id"], "coupon" to coupon["id"],
        "number" to ticketNumber(), "status" to 3L).also { loyalty("tickets") += it }

/** A bonus operation of [member]: points gained (debet) or spent (credit). */
private fun State.bonusOperation(member: Obj, campaign: String, debet: Double = 0.0, credit: Double = 0.0) {
    loyalty("bonuses") += linkedMapOf<String, Any?>("Id" to "b-${nextId()}", "member" to member["id"], "CreatedDate" to now(),
        "Debet" to money(debet).takeIf { debet > 0 }, "Credit" to money(credit).takeIf { credit > 0 }, "CampaignName" to campaign)
}

private fun Obj.points() = double("points") ?: 0.0
private fun Obj.setPoints(value: Double) { this["points"] = if (value % 1.0 == 0.0) value.toLong() else value }
private fun Obj.shortName() = listOfNotNull(str("first_name"), str("last_name")?.take(1)?.let { "$it." }).joinToString(" ")

private fun State.memberByCard(number: String): Obj? =
    members.firstOrNull { m -> m.objs("cards").any { Members.printedNumber(it) == number && it.str("status") != "blocked" } }

private fun State.memberByPhone(phone: String): Obj? =
    digits(phone).takeIf { it.length >= 9 }?.let { d -> members.firstOrNull { digits(it.str("phone")).endsWith(d) } }

/** The showcase's fields of a coupon on sale. */
private val SHOWCASE_FIELDS = listOf("id", "type", "name", "title", "description", "price", "notifyAction", "partnerName",
    "image", "emissionId", "actualStart", "actualEnd")

private fun showcaseItem(coupon: Obj) = SHOWCASE_FIELDS.filter { coupon[it] != null }.associateWith { coupon[it] }

/** The coupon types of the app's TicketType names ("Spar", "Partner", "SparOnline"). */
private fun ticketTypeName(coupon: Obj) = when (coupon.str("type")) {
    "partner" -> "Partner"
    "sparonline" -> "SparOnline"
    else -> "Spar"
}

/** A purchase's cheque with its lines and the ratings kept for them. */
private fun cheque(purchase: Obj) = mapOf(
    "data" to mapOf("chequeLink" to purchase["chequeLink"], "fd" to purchase["fd"], "Date" to purchase["Date"]),
    "cheque" to purchase.objs("items").map { it + ("ChequeId" to purchase["Id"]) },
    "evaluation" to purchase["evaluation"],
    "OrgUnitOffline" to purchase["OrgUnitOffline"]
)

private fun allRated(purchase: Obj) =
    purchase.objs("items").filter { it["CanBeRated"] == true }.all { it["evaluation"] != null }

/** Whether [date] passes the history filter the app sends: a JSON list of {name, value} conditions. */
private fun passes(filter: String?, date: LocalDateTime?): Boolean {
    val conditions = runCatching { Json.parse(filter.orEmpty()) as List<*> }.getOrNull() ?: return true
    val today = LocalDate.now()
    return conditions.filterIsInstance<Map<*, *>>().all { condition ->
        val value = condition["value"]?.toString().orEmpty()
        val day = date?.toLocalDate() ?: return@all false
        when (condition["name"]) {
            "period" -> when (value) {
                "week" -> !day.isBefore(today.minusDays(6))
                "month" -> !day.isBefore(today.withDayOfMonth(1))
                "year" -> !day.isBefore(today.withDayOfYear(1))
                else -> true
            }
            "date_from" -> runCatching { !day.isBefore(LocalDate.parse(value)) }.getOrDefault(true)
            "date_to" -> runCatching { !day.isAfter(LocalDate.parse(value)) }.getOrDefault(true)
            else -> true
        }
    }
}

/** A history entry as the app shows it: a DivKit card of text lines. */
private fun historyCard(logId: String, lines: List<String>) = mapOf("card" to mapOf("log_id" to logId, "states" to listOf(
    mapOf("state_id" to 0L, "div" to mapOf("type" to "container", "orientation" to "vertical",
        "items" to lines.map { mapOf("type" to "text", "text" to it) })))))

/** SmartKit (toolbox.example/v1/): the member's loyalty calls, identified by the Cookie `session_id=...`. */
object LoyaltySmartKit : Api(setOf("toolbox.example"), "/v1/") {
    init {
        // A physical card from the store's stock is bound to the member's account.
        post("user/card/binding/") {
            member { m ->
                val number = (body["data"] as? Map<*, *>)?.let { it["card"] as? Map<*, *> }?.get("id")?.toString().orEmpty()
                when {
                    state.members.any { other -> other.objs("cards").any { it.str("number") == number } } ->
                        refuse("Карта $number уже привязана", "CardAlreadyBound")
                    number !in ((state.data["loyalty"] as Obj)["plastic_cards"] as List<*>).map { it.toString() } ->
                        refuse("Карты с номером $number нет", "CardNotFound", 404)
                    else -> {
                        m.objs("cards") += linkedMapOf<String, Any?>("number" to number, "status" to "active", "virtual" to false)
                        json(mapOf("data" to mapOf("status" to "ok")))
                    }
                }
            }
        }

        get("user/profile/benefits") {
            member { m ->
                val month = LocalDate.now().withDayOfMonth(1)
                val purchases = state.loyalty("purchases").filter { it.owner(m) }
                val thisMonth = purchases.filter { p -> p.date("Date")?.toLocalDate()?.isBefore(month) == false }
                fun List<Obj>.total(key: String) = sumOf { it.double(key) ?: 0.0 }
                json(mapOf(
                    "MonthDiscount" to thisMonth.total("Discount"), "MonthBonus" to thisMonth.total("Bonus"),
                    "MonthBenefit" to thisMonth.total("Discount") + thisMonth.total("Bonus"),
                    "TotalDiscount" to purchases.total("Discount"), "TotalBonus" to purchases.total("Bonus"),
                    "TotalBenefit" to purchases.total("Discount") + purchases.total("Bonus")))
            }
        }

        get("user/banners") {
            member { _ ->
                val type = query("type")
                json(mapOf("banners" to state.loyalty("banners").filter { type == null || it["type"] == type }.map { it - "type" }))
            }
        }

        get("user/games") { member { _ -> json(state.loyalty("games")) } }

        // The member's tickets of a list: Active (all running ones), Spar, Partner, SparOnline or Archive.
        get("user/coupons") {
            member { m ->
                val type = query("type") ?: "Active"
                val now = LocalDateTime.now()
                val tickets = state.loyalty("tickets").filter { it.owner(m) }.mapNotNull { t -> state.coupon(t["coupon"])?.let { t to it } }
                    .filter { (ticket, coupon) ->
                        val archived = ticket.int("status") == 6 || coupon.date("actualEnd")?.isBefore(now) == true
                        when (type) {
                            "Archive" -> archived
                            "Active", "All" -> !archived
                            else -> !archived && ticketTypeName(coupon) == type
                        }
                    }
                json(mapOf("tickets" to tickets.map { (ticket, coupon) ->
                    mapOf("Id" to ticket["id"], "Name" to coupon["title"], "StatusType" to ticket["status"], "TicketType" to 0L,
                        "ActualEnd" to coupon["actualEnd"], "Number" to ticket["number"], "Description" to coupon["description"],
                        "ImageUrl" to coupon["image"], "Type" to type)
                }))
            }
        }

        // A partner coupon is applied (the app names it by its ticket's number): its ticket shows as applied (status 5) from then on.
        post("user/coupon/apply") {
            member { m ->
                val ticket = state.loyalty("tickets").firstOrNull { it.owner(m) && it["number"] == query("coupon_id") }
                    ?: return@member refuse("Купон не найден", "CouponNotFound", 404)
                if (ticket.int("status") == 6) return@member refuse("Купон уже использован", "CouponBurned")
                ticket["status"] = 5L
                empty()
            }
        }

        // A coupon of an emission (a link or a campaign) is given to the member, once.
        get("user/coupon/emission") {
            member { m ->
                val coupon = state.loyalty("coupons").firstOrNull { it["emissionId"] == query("emission_id") }
                    ?: return@member refuse("Купон не найден", "EmissionNotFound", 404)
                val held = state.loyalty("tickets").any { it.owner(m) && it["coupon"] == coupon["id"] }
                if (!held) state.issueTicket(m, coupon)
                json(mapOf("Status" to if (held) "already_received" else "received"))
            }
        }

        get("user/coupon/info") { member { _ -> json((state.data["loyalty"] as Obj).obj("coupon_info")) } }

        // A coupon of the showcase is bought with the member's points.
        post("user/coupon/purchase") {
            member { m ->
                val coupon = state.coupon(query("coupon_id"))?.takeIf { it["price"] != null }
                    ?: return@member refuse("Этот купон не продаётся", "CouponNotFound", 404)
                val price = coupon.double("price") ?: 0.0
                if (price > m.points()) return@member refuse("Недостаточно баллов для этого купона", "InsufficientFunds")
                m.setPoints(m.points() - price)
                state.issueTicket(m, coupon)
                state.bonusOperation(m, "Купон: ${coupon.str("title")}", credit = price)
                json(mapOf("Status" to true))
            }
        }

        get("user/showcase") {
            member { _ ->
                val type = query("type")
                val page = query("page")?.toIntOrNull() ?: 1
                val size = query("page_size")?.toIntOrNull() ?: 10
                val items = state.loyalty("coupons").filter { it["price"] != null }
                    .filter { type == null || type == "All" || type == "Active" || ticketTypeName(it) == type }
                json(mapOf("items" to items.drop((page - 1) * size).take(size).map(::showcaseItem),
                    "pageable" to mapOf("page_number" to page, "page_size" to size, "total_elements" to items.size)))
            }
        }

        get("user/showcase/status") {
            member { _ ->
                val items = state.loyalty("coupons").filter { it["price"] != null }
                json(mapOf("items" to items.take(SHOWCASE_SHORT).map(::showcaseItem),
                    "pageable" to mapOf("page_number" to 1, "page_size" to SHOWCASE_SHORT, "total_elements" to items.size)))
            }
        }

        get("user/purchases/future") {
            member { m -> json(state.loyalty("future_purchases").filter { it.owner(m) }.map { it - "member" }) }
        }

        // A promotion is added to (action 1) or removed from (action 0) the member's favourites.
        post("user/favorite/stock") {
            member { m ->
                val favourites = state.loyalty("favorite_stock")
                val id = query("id")
                favourites.removeAll { it.owner(m) && it["id"] == id }
                if (query("action") == "1") favourites += linkedMapOf<String, Any?>("member" to m["id"], "id" to id, "type" to query("type"))
                json(mapOf("status" to true))
            }
        }

        get("user/history/filters") { member { _ -> json(mapOf("data" to mapOf("filters" to state.loyalty("history_filters")))) } }

        // The purchases or bonus operations of the member, newest first, a page per cursor.
        get("user/history") {
            member { m ->
                val filter = query("filter")
                val entries = when (query("type")) {
                    "bonuses" -> state.loyalty("bonuses").filter { it.owner(m) && passes(filter, it.date("CreatedDate")) }
                        .map { b ->
                            b.str("CreatedDate").orEmpty() to historyCard("bonus-${b["Id"]}", listOfNotNull(b.str("CampaignName"),
                                b.date("CreatedDate")?.toLocalDate()?.toString(), b.str("Debet")?.let { "+$it" }, b.str("Credit")?.let { "-$it" }))
                        }
                    else -> state.loyalty("purchases").filter { it.owner(m) && passes(filter, it.date("Date")) }
                        .map { p ->
                            p.str("Date").orEmpty() to historyCard("purchase-${p["Id"]}", listOf(p.str("OrgUnitName").orEmpty(),
                                p.date("Date")?.toLocalDate().toString(), money(p.double("Summ") ?: 0.0), "+" + money(p.double("Bonus") ?: 0.0)))
                        }
                }.sortedByDescending { it.first }
                val from = query("cursor")?.toIntOrNull() ?: 0
                val page = entries.drop(from).take(HISTORY_PAGE)
                json(mapOf("data" to mapOf(
                    "items" to page.mapIndexed { i, (date, card) -> mapOf("id" to from + i + 1, "created_at" to date, "data" to card) },
                    "prev_cursor" to from.takeIf { it > 0 }?.let { maxOf(0, it - HISTORY_PAGE).toString() },
                    "next_cursor" to (from + HISTORY_PAGE).takeIf { it < entries.size }?.toString())))
            }
        }

        // The member's receipts with what the rating screen needs (how many lines, whether all are rated).
        get("user/history/offline") {
            member { m ->
                val card = m.objs("cards").firstOrNull()?.str("number")
                json(mapOf("cheques" to state.loyalty("purchases").filter { it.owner(m) }.map { p ->
                    mapOf("Id" to p["Id"], "Date" to p["Date"], "OrgUnitName" to p["OrgUnitName"], "OrgUnitAddress" to p["OrgUnitAddress"],
                        "Summ" to p["Summ"], "Bonus" to p["Bonus"], "PaidByBonus" to p["PaidByBonus"], "Discount" to p["Discount"],
                        "SummDiscounted" to (p.double("Summ") ?: 0.0) - (p.double("Discount") ?: 0.0), "PartnerId" to p["PartnerId"],
                        "PartnerName" to state.loyalty("partners").firstOrNull { it["Id"] == p["PartnerId"] }?.get("Name"),
                        "CanViewDetails" to true, "IsMyCard" to true, "CardNumber" to card, "evaluation" to p["evaluation"],
                        "OrgUnitOffline" to p["OrgUnitOffline"], "ChequeItemCount" to p.objs("items").size, "AllRated" to allRated(p))
                }))
            }
        }

        fun Call.purchase(member: Obj, handle: (Obj) -> MockResponse): MockResponse =
            state.loyalty("purchases").firstOrNull { it.owner(member) && it["Id"] == query("cheque_id") }?.let(handle)
                ?: refuse("Чек не найден", "ChequeNotFound", 404)

        get("user/history/cheque") { member { m -> purchase(m) { json(cheque(it)) } } }

        // The member's rating of the service of a purchase, kept with it.
        post("user/history/cheque/evaluation") {
            member { m ->
                purchase(m) { p ->
                    p["evaluation"] = query("evaluation")?.toLongOrNull()
                    json(cheque(p))
                }
            }
        }

        // The member's rating of one product of a purchase, kept with its line.
        post("user/history/cheque/product/evaluation") {
            member { m ->
                purchase(m) { p ->
                    val line = p.objs("items").firstOrNull { it["code_1c"] == query("code_1c") && it["CanBeRated"] == true }
                        ?: return@purchase refuse("Этот товар нельзя оценить", "ProductNotFound", 404)
                    line["evaluation"] = query("evaluation")?.toLongOrNull()
                    json(cheque(p))
                }
            }
        }

        // A photo for a support message, kept for the run; the answer is where it lies.
        post("upload/image") {
            member { m ->
                val id = state.nextId()
                state.loyalty("uploads") += linkedMapOf<String, Any?>("id" to id, "member" to m["id"], "size" to request.bodySize)
                json(mapOf("data" to mapOf("url" to "https://toolbox.example/v1/upload/image/$id")))
            }
        }

        get("user/bonuses/transfers") {
            member { m ->
                json(mapOf("items" to state.loyalty("transfers").filter { it["status"] == "done" }
                    .filter { it["from"].toString() == m["id"].toString() || it["to"].toString() == m["id"].toString() }
                    .sortedByDescending { it.str("date") }
                    .map { t ->
                        val outgoing = t["from"].toString() == m["id"].toString()
                        val other = state.memberById(if (outgoing) t["to"] else t["from"])
                        mapOf("id" to t["id"], "name" to other?.shortName().orEmpty(), "date" to t["date"], "sum" to t["sum"],
                            "type" to if (outgoing) "outgoing" else "incoming")
                    }))
            }
        }

        // A transfer to a member named by phone or card waits for the code sent to the sender's phone.
        post("user/bonuses/transfer") {
            member { m ->
                val value = body.str("value").orEmpty()
                val sum = body.double("sum") ?: 0.0
                val recipient = if (body.str("method") == "phone") state.memberByPhone(value) else state.memberByCard(value)
                when {
                    recipient == null -> refuse("Участник не найден", "RecipientNotFound", 404)
                    recipient["id"] == m["id"] -> refuse("Нельзя отправить баллы себе", "SameMember")
                    sum <= 0 -> refuse("Сумма должна быть больше нуля", "InvalidSum")
                    sum > m.points() -> refuse("Недостаточно баллов", "InsufficientFunds")
                    else -> {
                        val transfer = linkedMapOf<String, Any?>("id" to "tr-${state.nextId()}", "from" to m["id"], "to" to recipient["id"],
                            "sum" to sum, "date" to now(), "status" to "waiting")
                        state.loyalty("transfers") += transfer
                        state.sendSms(m.str("phone").orEmpty())
                        json(mapOf("status" to true, "waitingConfirm" to true, "balance" to m.points() - sum, "transfer_id" to transfer["id"]))
                    }
                }
            }
        }

        fun Call.waiting(member: Obj): Obj? = state.loyalty("transfers")
            .filter { it["status"] == "waiting" && it["from"].toString() == member["id"].toString() }
            .let { list -> body.str("transfer_id")?.let { id -> list.firstOrNull { it["id"] == id } } ?: list.lastOrNull() }

        post("user/bonuses/transfer/resend") {
            member { m ->
                val transfer = waiting(m) ?: return@member refuse("Нет перевода, ожидающего код", "TransferNotFound", 404)
                state.sendSms(m.str("phone").orEmpty())
                json(mapOf("status" to true, "waitingConfirm" to true, "balance" to m.points() - (transfer.double("sum") ?: 0.0),
                    "transfer_id" to transfer["id"]))
            }
        }

        // The code from the SMS confirms the transfer: the points move from the sender's card to the recipient's.
        post("user/bonuses/transfer/confirm") {
            member { m ->
                val transfer = waiting(m) ?: return@member refuse("Нет перевода, ожидающего код", "TransferNotFound", 404)
                if (body.str("code") != state.sms[m.str("phone")]) return@member refuse("Неверный код", "InvalidCode")
                val sum = transfer.double("sum") ?: 0.0
                val recipient = state.memberById(transfer["to"]) ?: return@member refuse("Участник не найден", "RecipientNotFound", 404)
                if (sum > m.points()) return@member refuse("Недостаточно баллов", "InsufficientFunds")
                m.setPoints(m.points() - sum)
                recipient.setPoints(recipient.points() + sum)
                transfer["status"] = "done"
                transfer["date"] = now()
                state.bonusOperation(m, "Перевод: ${recipient.shortName()}", credit = sum)
                state.bonusOperation(recipient, "Перевод от ${m.shortName()}", debet = sum)
                json(mapOf("status" to true, "balance" to m.points()))
            }
        }
    }
}

/** SparApi (account.example/CustomerOfficeService/): the session and contact id travel in the query or the body. */
object LoyaltySparApi : Api(setOf("account.example"), "/CustomerOfficeService/") {
    init {
        get("Contact/Bonuses") {
            asMember(query("SessionId")) { m ->
                json(mapOf("value" to state.loyalty("bonuses").filter { it.owner(m) }.map { b ->
                    mapOf("Id" to b["Id"], "CreatedDate" to b["CreatedDate"], "ActualStart" to (b["ActualStart"] ?: b["CreatedDate"]),
                        "Debet" to b["Debet"], "Credit" to b["Credit"], "ChequeId" to b["ChequeId"], "CampaignName" to b["CampaignName"],
                        "PartnerId" to b["PartnerId"])
                }))
            }
        }

        get("Partner/List") {
            asMember(query("SessionId")) { _ ->
                val onlyActive = query("OnlyActive") == "true"
                json(mapOf("value" to state.loyalty("partners").filter { !onlyActive || it["active"] != false }
                    .map { mapOf("Id" to it["Id"], "Name" to it["Name"]) }))
            }
        }

        // The member's card (by its id or number) is blocked; the answer is the new status code (3).
        post("Card/Block") {
            asMember(body.str("SessionId")) { m ->
                val card = m.objs("cards").firstOrNull { (it["id"] ?: it["number"]).toString() == body.str("CardId") || it["number"] == body.str("CardId") }
                    ?: return@asMember refuse("Карта не найдена", "CardNotFound", 404)
                card["status"] = "blocked"
                json(mapOf("value" to "3"))
            }
        }
    }
}

/** KdPay (smart-api.r-proc.net/v2/): the loyalty levels' descriptions and the partners' news. */
object LoyaltyKdPay : Api(setOf("smart-api.r-proc.net"), "/v2/") {
    init {
        get("loyalty/status/description") {
            state.loyalty("statuses").firstOrNull { it["name"] == query("status") }
                ?.let { json(mapOf("data" to mapOf("status" to it))) } ?: empty(404)
        }

        // The general news, and a member's own ones when the member is named.
        get("raltalix/news") {
            val member = query("manzana_user_id")
            json(mapOf("data" to mapOf("news" to state.loyalty("news")
                .filter { it["member"] == null || it["member"].toString() == member }.map { it - "member" })))
        }
    }
}
