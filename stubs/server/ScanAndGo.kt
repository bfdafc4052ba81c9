/*
 * Stand-in for the app's servers (see StandInServer): Scan & Go and the price checker (ScanGoApi, SAGApi),
 * and the bank's page that a Scan & Go order opens. Written from the app's callers, not from any published
 * server. Start data: data/scango.json (shops and the services they offer, products with their codes, the
 * shops' prices, payment methods, the members' bound cards and coupons); the loyalty card, points, level and
 * e-mail are the member's own in members.json. Buckets, their items and orders are kept for the run.
 */
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import okhttp3.mockwebserver.MockResponse

private val checkoutHosts = setOf("checkout.example", "staging-one.example")

/** The API groups of this part, in the order they are asked. */
val scanAndGoApis: List<Api> = listOf(ScanGoShopsStandIn, ScanGoBucketsStandIn, ScanGoBankPage)

/** SAGApi: the shops of a service, the manual code setting and a product's price card by its code. */
private object ScanGoShopsStandIn : Api(checkoutHosts, "/api/") {
    init {
        get("shops") {
            json(state.scanGo("shops").filter { service() in it.strs("services") }
                .map { shop -> shop.filterKeys { it != "services" } })
        }
        get("settings/manual-code") { json(state.scanGoData.obj("manualCode")) }
        get("shops/products") {
            val shop = state.shop(query("shopId"), service()) ?: return@get scanGoError(404, "ShopNotFound", "Магазин не найден")
            val product = state.scanGo("products").firstOrNull { query("code") in it.strs("codes") }
            json(product?.let { state.priceCard(shop, it) } ?: return@get scanGoError(404, "ProductNotFound", "Товар не найден"))
        }
    }

    private fun Call.service() = if (query("priceChecker") == "true") "priceChecker" else "scanAndGo"
}

/** ScanGoApi: the member's buckets and items, the loyalty card and bonuses on a bucket, and its payment. */
private object ScanGoBucketsStandIn : Api(checkoutHosts, "/api/") {
    init {
        get("buckets") {
            signedIn { member -> json(state.buckets(member).sortedByDescending { it.long("id") }.map { mapOf("bucket" to bucketJson(it)) }) }
        }
        post("buckets") {
            signedIn { member ->
                val shop = state.shop(query("shopId"), "scanAndGo") ?: return@signedIn scanGoError(404, "ShopNotFound", "Магазин не найден")
                if (state.buckets(member).none { it["completeTime"] == null && it["shopId"] == shop["id"] }) newBucket(member, shop)
                empty()
            }
        }
        post("buckets/{bucketId}/clone") {
            ownBucket { member, old ->
                val shop = state.shop(query("shopId"), "scanAndGo") ?: return@ownBucket scanGoError(404, "ShopNotFound", "Магазин не найден")
                close(old, "CANCELLED")
                val bucket = newBucket(member, shop)
                old.objs("items").forEach { item ->
                    val product = state.product(item.obj("realPrice")["productId"])
                    val price = product?.let { state.priceCard(shop, it) } ?: return@forEach
                    bucket.objs("items") += item(item.str("code").orEmpty(), item["weight"], price)
                }
                json(mapOf("bucketId" to bucket["id"], "items" to bucket["items"]))
            }
        }
        post("buckets/{bucketId}/block") { ownBucket { _, bucket -> bucket["isBlocked"] = true; empty() } }
        get("buckets/{bucketId}/items") { ownBucket { _, bucket -> json(bucket.objs("items")) } }
        post("buckets/{bucketId}/items") {
            changeable { _, bucket ->
                val shop = state.shop(bucket["shopId"], "scanAndGo")
                val price = state.product(query("productId"))?.let { product -> shop?.let { state.priceCard(it, product) } }
                    ?: return@changeable scanGoError(404, "ProductNotFound", "Товар не найден")
                bucket.objs("items") += item(query("code").orEmpty(), query("weight")?.toDouble(), price)
                empty()
            }
        }
        delete("buckets/{bucketId}/items/{itemId}") {
            changeable { _, bucket ->
                if (bucket.objs("items").removeAll { it.str("itemId") == param("itemId") }) empty()
                else scanGoError(404, "ItemNotFound", "Товар не найден в корзине")
            }
        }
        delete("buckets/{bucketId}/products/{productId}") {
            changeable { _, bucket ->
                bucket.objs("items").removeAll { it.obj("realPrice").str("productId") == param("productId") }
                empty()
            }
        }
        delete("buckets/{bucketId}/items") { changeable { _, bucket -> bucket.objs("items").clear(); empty() } }
        get("prices") {
            signedIn {
                val shop = state.shop(query("shopId"), "scanAndGo") ?: return@signedIn scanGoError(404, "ShopNotFound", "Магазин не найден")
                val price = state.product(query("productId"))?.let { state.priceCard(shop, it) }
                    ?: return@signedIn scanGoError(404, "ProductNotFound", "Товар не найден")
                json(price.filterKeys { it in setOf("productId", "name", "unit", "price", "originalPrice") })
            }
        }
        get("manzana/cards") {
            signedIn { member -> json(mapOf("card" to activeCards(member).map { mapOf("cardNumber" to it["number"]) })) }
        }
        get("manzana/balance") {
            signedIn { member ->
                if (activeCards(member).none { it.str("number") == query("cardNumber") }) return@signedIn scanGoError(404, "CardNotFound", "Карта не найдена")
                json(mapOf(
                    "card" to mapOf("type" to "bonus", "currentLevel" to member["level"], "balance" to member.double("points")),
                    "coupons" to coupons(member).map { coupon ->
                        coupon.filterKeys { it != "memberId" && it != "discount" } + ("contactId" to member.str("id"))
                    }
                ))
            }
        }
        post("manzana/buckets/{bucketId}/price") {
            changeable { member, bucket ->
                val cardNumber = query("cardNumber")
                if (activeCards(member).none { it.str("number") == cardNumber }) return@changeable scanGoError(404, "CardNotFound", "Карта не найдена")
                val numbers = request.requestUrl?.queryParameterValues("coupons").orEmpty().filterNotNull()
                val held = coupons(member).map { it.str("number") }
                bucket["friendCardId"] = cardNumber
                bucket["coupons"] = numbers.filter { it in held }
                bucket["payByBonus"] = query("payByBonus")?.toDouble() ?: 0.0
                price(bucket, member)
                json(mapOf(
                    "bucket" to bucketJson(bucket),
                    "items" to bucket.objs("items").mapIndexed { index, item ->
                        mapOf("positionNumber" to (index + 1).toString(), "articleName" to item.obj("realPrice")["name"], "quantity" to quantity(item))
                    },
                    "coupons" to numbers.map { number ->
                        if (number in held) mapOf("number" to number, "applicabilityCode" to "1", "applicabilityMessage" to "")
                        else mapOf("number" to number, "applicabilityCode" to "0", "applicabilityMessage" to "На карте нет такого купона")
                    }
                ))
            }
        }
        get("payment/methods") { signedIn { json(state.scanGo("paymentMethods")) } }
        get("payment/user") { signedIn { member -> json(mapOf("email" to member.str("email").orEmpty())) } }
        get("payment/buckets/{bucketId}/cards") {
            ownBucket { member, _ ->
                json(mapOf("status" to "OK", "message" to "", "cards" to bindings(member).map { binding -> binding.filterKeys { it != "memberId" } }))
            }
        }
        put("payment/buckets/{bucketId}/cards/unbind") {
            ownBucket { member, _ ->
                val binding = bindings(member).firstOrNull { it.str("bindingId") == body.str("bindingId") }
                    ?: return@ownBucket scanGoError(404, "BindingNotFound", "Карта не найдена")
                state.scanGo("cardBindings").remove(binding)
                empty()
            }
        }
        post("payment/buckets/{bucketId}/order") {
            ownBucket { member, bucket ->
                if (bucket["completeTime"] != null) return@ownBucket scanGoError(400, "BucketClosed", "Корзина закрыта")
                if (bucket.objs("items").isEmpty()) return@ownBucket scanGoError(400, "BucketEmpty", "Корзина пуста")
                if (state.scanGo("paymentMethods").none { it["payMethod"] == query("payMethod") && it["isEnabled"] == true }) {
                    return@ownBucket scanGoError(400, "PayMethodUnavailable", "Этот способ оплаты недоступен")
                }
                if (query("saveEmail") == "true") member["email"] = query("email")
                price(bucket, member)
                bucket.putAll(mapOf("isBlocked" to true, "status" to "PAYMENT", "payMethod" to query("payMethod"), "email" to query("email")))
                // The message is the address of the bank's page (ScanGoBankPage) on this host.
                val host = (header("Host") ?: header(":authority"))!!.substringBefore(':')
                bucket["order"] = linkedMapOf<String, Any?>(
                    "bucketId" to bucket["id"], "depositedAmount" to 0.0, "message" to "https://$host/pay/${bucket["id"]}",
                    "refunds" to ArrayList<Any?>(), "status" to "WAIT"
                )
                json(bucket["order"])
            }
        }
        get("payment/buckets/{bucketId}/order") {
            ownBucket { _, bucket -> bucket["order"]?.let { json(it) } ?: scanGoError(404, "OrderNotFound", "Для этой корзины нет заказа") }
        }
    }

    /** [answer] for the member of the call's session; an unknown session gets 401, which signs the app out. */
    private fun Call.signedIn(answer: Call.(Obj) -> MockResponse): MockResponse =
        state.sessions[query("session_id")]?.let { answer(it) } ?: empty(401)

    /** [answer] for the member's bucket `{bucketId}`. */
    private fun Call.ownBucket(answer: Call.(Obj, Obj) -> MockResponse): MockResponse = signedIn { member ->
        state.buckets(member).firstOrNull { it.str("id") == param("bucketId") }?.let { answer(member, it) }
            ?: scanGoError(404, "BucketNotFound", "Корзина не найдена")
    }

    /** [answer] for the member's bucket while it may change: not yet locked for payment, nor closed. */
    private fun Call.changeable(answer: Call.(Obj, Obj) -> MockResponse): MockResponse = ownBucket { member, bucket ->
        // The app knows this text and does not show it (the bonuses screen of a bucket being paid).
        if (bucket["isBlocked"] == true || bucket["completeTime"] != null) {
            scanGoError(400, "BucketBlocked", "Корзина сформирована и защищена от модификации.")
        } else answer(member, bucket)
    }

    private fun Call.newBucket(member: Obj, shop: Obj): Obj = linkedMapOf<String, Any?>(
        "id" to state.nextId(), "userId" to member["id"], "shopId" to shop["id"], "status" to "NEW",
        "createTime" to now(), "completeTime" to null, "isBlocked" to false, "items" to ArrayList<Obj>()
    ).also { state.scanGo("buckets") += it }

    private fun Call.item(code: String, weight: Any?, price: Obj): Obj =
        linkedMapOf("itemId" to state.nextId(), "code" to code, "weight" to weight, "realPrice" to price)

    private fun activeCards(member: Obj) = member.objs("cards").filter { it["status"] == "active" }

    private fun Call.coupons(member: Obj) =
        state.scanGo("coupons").filter { it["memberId"] == member["id"] && it["isActive"] == true }

    private fun Call.bindings(member: Obj) = state.scanGo("cardBindings").filter { it["memberId"] == member["id"] }

    /**
     * The bucket's sums from its items' price cards: the full sum, the discount (prices and coupons), the
     * bonuses paid (as asked, up to the member's points and the sum) and what is left to pay.
     */
    private fun Call.price(bucket: Obj, member: Obj) {
        val items = bucket.objs("items")
        val full = items.sumOf { money(it.obj("realPrice").double("originalPrice")!! * quantity(it)) }
        val discounted = items.sumOf { money(it.obj("realPrice").double("price")!! * quantity(it)) }
        val couponOff = coupons(member).filter { it["number"] in bucket.strs("coupons") }.sumOf { it.double("discount") ?: 0.0 }
        val toPay = maxOf(discounted - couponOff, 0.0)
        val bonuses = minOf(bucket.double("payByBonus") ?: 0.0, member.double("points") ?: 0.0, toPay)
        bucket["amountPaid"] = money(full)
        bucket["discountAmount"] = money(full - toPay)
        bucket["payByBonus"] = money(bonuses)
        bucket["provisionalAmount"] = money(toPay - bonuses)
    }

    private fun quantity(item: Obj): Double = item.double("weight") ?: 1.0

    private fun bucketJson(bucket: Obj) = bucket.filterKeys { it != "items" && it != "order" }
}

/**
 * The bank's page of a Scan & Go order (the address that creating the order answers): it shows the sum to
 * pay, and its button pays it. Paying closes the bucket, takes the bonuses paid from the member's points and
 * uses up the coupons applied; the order's status then reads SUCCESS.
 */
private object ScanGoBankPage : Api(checkoutHosts, "/pay/") {
    init {
        get("{bucketId}") {
            waiting { bucket, _ ->
                page("<p>To pay: ${bucket["provisionalAmount"]}</p><form method=\"post\"><button type=\"submit\">Pay</button></form>")
            }
        }
        post("{bucketId}") {
            waiting { bucket, order ->
                order["status"] = "SUCCESS"
                order["depositedAmount"] = bucket["provisionalAmount"]
                close(bucket, "PAID")
                val member = state.memberById(bucket["userId"])!!
                val points = member.double("points")!! - bucket.double("payByBonus")!!
                member["points"] = if (points % 1.0 == 0.0) points.toLong() else points
                state.scanGo("coupons").filter { it["memberId"] == member["id"] && it["number"] in bucket.strs("coupons") }
                    .forEach { it["isActive"] = false }
                page("<p>Paid: ${bucket["provisionalAmount"]}</p>")
            }
        }
    }

    private fun Call.waiting(answer: Call.(Obj, Obj) -> MockResponse): MockResponse {
        val bucket = state.scanGo("buckets").firstOrNull { it.str("id") == param("bucketId") && it["completeTime"] == null }
        val order = bucket?.get("order") as? Obj
        return if (bucket != null && order?.get("status") == "WAIT") answer(bucket, order) else page("<p>Нет заказа для оплаты</p>", 404)
    }

    private fun page(body: String, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")
}

private val State.scanGoData: Obj get() = data.getOrPut("scango") { LinkedHashMap<String, Any?>() } as Obj

private fun State.scanGo(key: String): MutableList<Obj> = objs("scango", key)

private fun State.buckets(member: Obj) = scanGo("buckets").filter { it["userId"] == member["id"] }

/** The shop [id] if it offers [service] ("scanAndGo" or "priceChecker"). */
private fun State.shop(id: Any?, service: String): Obj? =
    scanGo("shops").firstOrNull { it.str("id") == id?.toString() && service in it.strs("services") }

private fun State.product(id: Any?): Obj? = scanGo("products").firstOrNull { it.str("id") == id?.toString() }

/** The product's price card in [shop], or null where the shop does not sell it. */
private fun State.priceCard(shop: Obj, product: Obj): Obj? {
    val price = scanGo("prices").firstOrNull { it["shopId"] == shop["id"] && it["productId"] == product["id"] } ?: return null
    val now = price.double("price")!!
    val before = price.double("originalPrice") ?: now
    return linkedMapOf(
        "productId" to product["id"], "name" to product["name"], "unit" to product["unit"], "price" to now,
        "originalPrice" to before, "discount" to if (before > now) money((before - now) / before * 100) else null,
        "isAlcohol" to (product["isAlcohol"] == true), "isMarked" to (product["isMarked"] == true)
    )
}

private fun Obj.strs(key: String): List<String> = (this[key] as? List<*>).orEmpty().map { it.toString() }

private fun close(bucket: Obj, status: String) {
    bucket["status"] = status
    bucket["completeTime"] = now()
}

private fun now() = LocalDateTime.now().withNano(0).toString()

private fun money(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_EVEN).toDouble()

/** An error as the app's error converter reads it (`error.code`, `error.description`). */
private fun scanGoError(code: Int, errorCode: String, description: String): MockResponse =
    json(mapOf("error" to mapOf("code" to errorCode, "description" to description)), code)
