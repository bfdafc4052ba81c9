/*
 * Stand-in for the app's servers (see StandInServer): the shops' carts (WestpowerApi, under the
 * online shop's mp_api and the Go shop's go_api, and SparGoApi's cart calls), and the online shop's
 * checkout, orders and payment (WestpowerApi). See Shops.kt for how the shops keep their data.
 */
package stubs.server

import java.time.LocalDate
import java.time.LocalTime

/** The cart of one shop: every change answers with the whole cart as it stands afterwards. */
class ShopsCartApi(prefix: String, file: String) : ShopsApi(SHOP_HOSTS, prefix, file) {
    init {
        get("cart") { asMember { json(cartJson(it)) } }
        post("cart/products") {
            asMember { member ->
                body.objs("items").forEach { setQuantity(cart(member), it["product_id"], it.double("quantity") ?: 0.0, it.int("measure_unit_type")) }
                json(cartJson(member))
            }
        }
        put("cart/items") {
            // the list is the whole cart: a line left out is taken out
            asMember { member ->
                val cart = cart(member)
                val wanted = body.objs("items").associateBy { it.str("id") }
                lines(cart).removeAll { it.str("id") !in wanted }
                lines(cart).toList().forEach { line ->
                    wanted.getValue(line.str("id")).let { setQuantity(cart, line["product_id"], it.double("quantity") ?: 0.0, it.int("current_type")) }
                }
                json(cartJson(member))
            }
        }
        post("cart/coupons") {
            asMember { member ->
                val code = body.str("code")
                if (state.objs(file, "coupons").none { it["code"] == code }) return@asMember refuse("coupon_not_found", "Такого купона нет")
                coupons(cart(member)).apply { clear(); add(code) }
                json(cartJson(member))
            }
        }
        delete("cart/coupons/{code}") {
            asMember { member ->
                coupons(cart(member)).remove(param("code"))
                json(cartJson(member))
            }
        }
        post("cart/share") {
            asMember { member ->
                val id = state.nextId()
                state.objs(file, "shared") += mutableMapOf("id" to id, "lines" to lines(cart(member)).map { LinkedHashMap(it) })
                json(mapOf("id" to id))
            }
        }
        get("sharecarts/{id}") {
            state.objs(file, "shared").firstOrNull { it.str("id") == param("id") }
                ?.let { shared -> json(mapOf("items" to shared.objs("lines").mapNotNull { cartItem(it) })) } ?: empty(404)
        }
        put("cart/customer") {
            asMember { member ->
                val customer = mutableMapOf("full_name" to body["full_name"], "phone" to body["phone"], "email" to body["email"])
                cart(member)["customer"] = customer
                mine(member).objs("customers").apply { removeAll { it["phone"] == customer["phone"] }; add(0, customer) }
                json(cartJson(member))
            }
        }
        get("replacement-options") { json(mapOf("items" to state.objs(file, "replacement_options"))) }
        put("cart/replacement-option") {
            asMember { member ->
                if (replacement(body["type"]) == null) return@asMember refuse("no_such_option", "Такого варианта замены нет")
                cart(member)["replacement"] = body["type"]
                cart(member)["min_package"] = body.long("min_package")
                json(cartJson(member))
            }
        }
        put("cart/shipping/address") {
            // the address is looked up in the address book by its full text; the flat, entrance and floor come with it
            asMember { member ->
                val location = body.str("location").orEmpty()
                val known = state.objs("shop", "addresses").firstOrNull { address(it)!!["full_address"] == location }
                val address = LinkedHashMap(known ?: mapOf("full_address" to location)).apply {
                    listOf("flat", "entrance", "floor").forEach { key -> body[key]?.let { put(key, it) } }
                }
                cart(member)["address"] = address
                mine(member).objs("addresses").apply { removeAll { address(it)!!["full_address"] == location }; add(0, address) }
                json(cartJson(member))
            }
        }
    }
}

/** The online shop's checkout (WestpowerApi): delivery, contacts, orders and payment. */
object ShopsCheckoutApi : ShopsApi(SHOP_HOSTS, "/mp_api/v6/", "shop") {

    /** The bank's payment page for the order [id]: loading it pays the order. */
    fun payPage(id: String) = "https://shop.example/mp_api/v6/orders/$id/payment/form"

    init {
        get("shipping/addresses") { asMember { json(mapOf("items" to mine(it).objs("addresses").mapNotNull { a -> address(a) })) } }
        get("shipping/address/suggest") {
            val text = query("query").orEmpty().trim()
            json(mapOf("items" to state.objs(file, "addresses").mapNotNull { address(it) }
                .filter { text.isNotEmpty() && it.str("full_address")!!.contains(text, ignoreCase = true) }))
        }
        get("shipping/methods") { json(mapOf("items" to state.objs(file, "shipping_methods").mapNotNull { shippingMethod(it["type"]) })) }
        put("cart/shipping/method") {
            asMember { member ->
                shippingMethod(body["type"]) ?: return@asMember refuse("099", "Этот способ доставки недоступен")
                cart(member)["method"] = body["type"]
                json(cartJson(member))
            }
        }
        get("shipping/dates") {
            // the shop's time slots on each of its next days
            val days = data().long("shipping_days") ?: 1
            json(mapOf("items" to (1..days).flatMap { day ->
                state.objs(file, "shipping_slots").map { slot ->
                    val date = LocalDate.now().plusDays(day)
                    mapOf("start_date" to time(date.atTime(LocalTime.parse(slot.str("start")))),
                        "end_date" to time(date.atTime(LocalTime.parse(slot.str("end")))))
                }
            }))
        }
        put("cart/shipping/date") {
            asMember { member ->
                cart(member)["date"] = mapOf("start_date" to body["start_date"], "end_date" to body["end_date"])
                json(cartJson(member))
            }
        }
        get("shipping/stores") { json(mapOf("items" to state.objs(file, "stores"))) }
        put("cart/shipping/store") {
            asMember { member ->
                store(body["value"]) ?: return@asMember refuse("no_such_store", "Такого магазина нет")
                cart(member)["store"] = body["value"]
                json(cartJson(member))
            }
        }
        get("customers") {
            asMember { member -> json(mapOf("items" to (listOf(contact(member)) + mine(member).objs("customers")).distinctBy { it["phone"] })) }
        }

        get("payment/methods") { asMember { json(paymentMethods(it)) } }
        get("orders/{id}/payment/methods") { asMember { json(paymentMethods(it)) } }
        post("payment/cards/unbind") {
            asMember { member ->
                val removed = state.objs(file, "saved_cards")
                    .removeAll { it.str("member") == member.str("id") && it["binding_id"] == body["binding_id"] }
                if (removed) json(paymentMethods(member)) else empty(404)
            }
        }

        post("orders") { asMember { placeOrder(it, "A") } }
        get("orders") {
            asMember { member ->
                val (orders, pageable) = page(orders(member).map { order(it, listed = true) })
                json(mapOf("pageable" to pageable, "orders" to orders))
            }
        }
        get("orders/{id}") { asMember { member -> order(member, param("id"))?.let { json(order(it)) } ?: empty(404) } }
        delete("orders/{id}") { asMember { member -> order(member, param("id"))?.let { cancel(it) ?: json(order(it)) } ?: empty(404) } }
        post("orders/{id}/clone") { asMember { member -> order(member, param("id"))?.let { repeat(member, it); empty() } ?: empty(404) } }
        post("orders/{id}/estimation") { asMember { member -> order(member, param("id"))?.let { estimate(it, body); empty() } ?: empty(404) } }
        // the Go shop's orders are paid here too
        post("orders/{id}/pay") { asMember { pay(it, param("id"), payPage(param("id"))) } }
        get("orders/{id}/payment/status") {
            asMember { member ->
                anyOrder(member, param("id"))?.let { order ->
                    json(mapOf("type" to (order["payment"] ?: "in_progress"), "payment_amount" to toPay(order)))
                } ?: empty(404)
            }
        }
        get("orders/{id}/payment/form") {
            // the bank's page, opened without the app's session: it takes the payment and sends the
            // browser back to the return address the app gave with the order's payment method
            val order = anyOrder(null, param("id")) ?: return@get empty(404)
            if (order["payment"] == "in_progress") {
                order["payment"] = "paid"
                order["status"] = 200L
            }
            val back = ((order["payment_method"] as? Obj)?.get("attributes") as? Obj)?.str("return_url")
            back?.let { empty(302).setHeader("Location", it) } ?: empty()
        }
    }

    /**
     * An order as the online shop's list and detail read it (OrderNM, OrderDetailsResponseNM). The list shows the total
     * as it is; the detail's total is the goods less the discount plus the shipping method's price (which holds the
     * assembly), so the detail gets the goods' price and the delivery the order was placed with.
     */
    private fun Call.order(order: Obj, listed: Boolean = false): Obj {
        val (name, color) = STATUSES.getValue(order.long("status")!!)
        val store = store(order["store"])
        val assembly = order.double("assembly_price") ?: 0.0
        return mutableMapOf("id" to order["id"], "order_number" to order["number"], "datetime_create" to order["created"],
            "datetime_shipping" to order["date"], "total_price" to if (listed) toPay(order) else goods(order.objs("items")),
            "shipping_price" to order["shipping_price"], "discount_price" to order["discount"], "items_count" to order.objs("items").size,
            "shipping_address" to (address(order["address"] as? Obj) ?: store?.get("address")), "shipping_store" to store,
            "shipping_method" to shippingMethod(order["shipping_method"])?.plus(mapOf("assembly_price" to assembly,
                "price" to money((order.double("shipping_price") ?: 0.0) + assembly))),
            "status" to order["status"], "status_code" to order["status"],
            "status_name" to name, "status_color" to color, "payment_method" to (order["payment_method"] ?: mapOf("type" to "unknown")),
            "estimation" to (order["estimation"] ?: emptyMap<String, Any>()), "estimation_type" to estimationType(order),
            "replacement_option_type" to (replacement(order["replacement"]) ?: mapOf("type" to "none")), "currency" to "RUB",
            "customer" to customer(order), "items" to orderItems(order))
    }
}
