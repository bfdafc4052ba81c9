/*
 * Stand-in for the app's servers (see StandInServer): the online shop and the express Go shop: catalogue, favourites, cart, checkout, orders and payment (CatalogApi, WestpowerApi, SparGoApi).
 *
 * Each shop answers from its own data file: `shop` (the online shop: CatalogApi and WestpowerApi
 * under mp_api) and `go` (the express shop: SparGoApi, and WestpowerApi's cart calls under go_api).
 * What a member keeps in a shop (cart, favourites, contacts, addresses) lives under that file's
 * `by_member`, made on first use; orders, shared carts and stock are kept in the file itself. The
 * member is the one whose session the request's `session_id` names (AuthInterceptor); a request
 * without a known session gets 401, which the app takes for an expired session.
 */
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

/** The API groups of this part, in the order they are asked. */
val shopApis: List<Api> = listOf(
    ShopsHomeApi,
    ShopsCatalogApi(ShopsApi.CATALOG_HOSTS, "/mp_api/v6/", "shop"),
    ShopsCheckoutApi,
    ShopsCartApi("/mp_api/v6/", "shop"),
    ShopsGoApi,
    ShopsCatalogApi(ShopsApi.SHOP_HOSTS, "/go_api/v1/", "go"),
    ShopsCartApi("/go_api/v1/", "go")
)

/** What the shop routes share: the data file of one shop ([file]) and the answers built from it. */
abstract class ShopsApi(hosts: Set<String>, prefix: String, protected val file: String) : Api(hosts, prefix) {

    companion object {
        val CATALOG_HOSTS = setOf("api.store.example", "dev.store.example")
        val SHOP_HOSTS = setOf("shop.example", "shop-dev.example")

        /** Order statuses as the app reads their codes: 100-199 awaits payment, up to 299 can be cancelled, 400 is delivered. */
        val STATUSES = mapOf(
            100L to ("Ожидает оплаты" to "#FB8C00"), 200L to ("Принят" to "#1E88E5"),
            400L to ("Доставлен" to "#43A047"), 500L to ("Отменён" to "#E53935")
        )

        private val TIME = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        fun time(at: LocalDateTime): String = at.withNano(0).format(TIME)
        fun money(value: Double): Double = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /** The error body that the app's MiddlewareErrorConverter reads from a 400. */
    protected fun refuse(code: String, description: String): MockResponse =
        json(mapOf("error" to mapOf("code" to code, "description" to description)), 400)

    protected fun Call.data(): Obj = state.data.getOrPut(file) { LinkedHashMap<String, Any?>() } as Obj

    protected fun Call.member(): Obj? = query("session_id")?.let { state.sessions[it] }

    /** [answer] for the member of the request; an unknown session is refused with 401. */
    protected fun Call.asMember(answer: (Obj) -> MockResponse): MockResponse = member()?.let(answer) ?: empty(401)

    /** What [member] keeps in this shop. */
    protected fun Call.mine(member: Obj): Obj = data().obj("by_member").obj(member.str("id")!!)

    protected fun Call.products(): MutableList<Obj> = state.objs(file, "products")
    protected fun Call.product(id: Any?): Obj? = products().firstOrNull { it.str("id") == id?.toString() }
    protected fun Call.categories(): MutableList<Obj> = state.objs(file, "categories")
    protected fun Call.category(id: Any?): Obj? = categories().firstOrNull { it.str("id") == id?.toString() }
    protected fun Call.children(id: Any?): List<Obj> = categories().filter { it["parent"] != null && it.str("parent") == id?.toString() }
    protected fun Call.promo(): Obj? = data()["promo"] as? Obj
    /** The promo's categories: each category holding discounted products, under an id of its own (the promo's id times 1000 plus the category's). */
    protected fun Call.promoCategories(): List<Obj> = promo()?.let { promo ->
        products().filter(::discounted).mapNotNull { category(it["category"]) }.distinct().map { c ->
            mutableMapOf("id" to promo.long("id")!! * 1000 + c.long("id")!!, "label" to c["label"], "image" to c["image"],
                "alcohol" to c["alcohol"], "category" to c["id"])
        }
    }.orEmpty()
    protected fun Call.favorites(member: Obj): MutableList<Any?> = mine(member).getOrPut("favorites") { ArrayList<Any?>() } as MutableList<Any?>

    protected fun discounted(p: Obj) = (p.double("discount") ?: 0.0) > 0

    /** The products of a category and of its subcategories; the promo category holds the discounted products, a promo's category those of its category. */
    protected fun Call.productsIn(id: Any?): List<Obj> {
        if (promo()?.str("id") == id?.toString()) return products().filter(::discounted)
        promoCategories().firstOrNull { it.str("id") == id?.toString() }?.let { return productsIn(it["category"]).filter(::discounted) }
        val ids = generateSequence(setOf(id.toString())) { level ->
            categories().filter { it.str("parent") in level }.mapNotNull { it.str("id") }.toSet().ifEmpty { null }
        }.flatten().toSet()
        return products().filter { it.str("category") in ids }
    }

    /** A category opens its subcategories when it has any, else its products. */
    protected fun Call.context(category: Obj) = if (children(category["id"]).isEmpty()) "product" else "subcategory"

    protected fun Call.simpleCategory(c: Obj): Obj = mutableMapOf("context" to context(c), "id" to c["id"], "image" to c["image"],
        "label" to c["label"], "alcohol" to c["alcohol"], "parent" to category(c["parent"])?.get("label"))

    protected fun Call.subCategory(c: Obj): Obj = mutableMapOf("context" to context(c), "id" to c["id"], "image" to c["image"],
        "label" to c["label"], "products_count" to productsIn(c["id"]).size, "alcohol" to c["alcohol"])

    /** One page of [all] as the request's `page` (from 1) and `size` ask, and its pageable. */
    protected fun Call.page(all: List<Any>): Pair<List<Any>, Obj> {
        val number = query("page")?.toIntOrNull() ?: 1
        val size = query("size")?.toIntOrNull() ?: 30
        return all.drop((number - 1).coerceAtLeast(0) * size).take(size) to
            mutableMapOf("page_number" to number, "page_size" to size, "total_elements" to all.size)
    }

    /**
     * The product's units: its `unit_type` (pieces or weight), or each of its `unit_types` where the
     * data gives it both; the current one is [current] where a cart line keeps one of them. The step (the
     * product's own unit's while it is the current one, another's 1) is also the least quantity, the stock the most.
     */
    protected fun unit(p: Obj, current: Int? = null): Obj {
        val type = p.int("unit_type") ?: 0
        val types = (p["unit_types"] as? List<*>)?.map { (it as Number).toInt() } ?: listOf(type)
        val now = current?.takeIf { it in types } ?: type
        return mutableMapOf("current_type" to now, "units" to types.map { unit ->
            val step = if (unit == type && unit == now) p.double("step") ?: 1.0 else 1.0
            mapOf("type" to unit, "step" to step, "min_quantity" to step, "max_quantity" to (p.double("stock") ?: 0.0),
                "weight_by_step" to if (unit == 1) step else p.double("weight") ?: 0.0)
        })
    }

    protected fun price(p: Obj): Obj = mutableMapOf("value" to p["price"], "discount" to p["discount"])

    /** The price of one [type] (a piece of a product priced by weight costs its weight's price, a kilogram of one priced by the piece its pieces'). */
    protected fun price(p: Obj, type: Int): Obj {
        if (type == (p.int("unit_type") ?: 0)) return price(p)
        val per = (p.double("weight") ?: 1.0).let { if (type == 0) it else 1 / it }
        return mutableMapOf("value" to money(p.double("price")!! * per), "discount" to p.double("discount")?.let { money(it * per) })
    }

    protected fun Call.productItem(p: Obj, member: Obj? = member()): Obj = mutableMapOf("id" to p["id"], "image" to p["image"],
        "measure_unit" to unit(p), "name" to p["name"], "price" to price(p), "promotion_tag" to p["promotion_tag"],
        "alcohol" to p["alcohol"], "favorite" to (member != null && favorites(member).any { it.toString() == p.str("id") }),
        "integral_rating" to p["rating"])

    /* The cart: lines of product, quantity and unit; coupons; how, where and when it is delivered. */

    protected fun Call.cart(member: Obj): Obj =
        mine(member).getOrPut("cart") { mutableMapOf<String, Any?>("id" to state.nextId()) } as Obj

    protected fun Call.lines(cart: Obj): MutableList<Obj> = cart.objs("lines")

    @Suppress("UNCHECKED_CAST")
    protected fun coupons(cart: Obj): MutableList<Any?> = cart.getOrPut("coupons") { ArrayList<Any?>() } as MutableList<Any?>

    /** Sets the quantity of [productId]'s line in the unit [type] the app sends (a new line if there is none; none at 0), no more than the stock. */
    protected fun Call.setQuantity(cart: Obj, productId: Any?, quantity: Double, type: Int? = null) {
        val p = product(productId) ?: return
        val stock = p.double("stock") ?: 0.0
        val lines = lines(cart)
        val line = lines.firstOrNull { it.str("product_id") == p.str("id") }
        val wanted = if (stock > 0) quantity.coerceAtMost(stock) else quantity
        when {
            quantity <= 0 -> line?.let { lines.remove(it) }
            line != null -> { line["quantity"] = wanted; type?.let { line["unit_type"] = it } }
            else -> lines += mutableMapOf<String, Any?>("id" to state.nextId(), "product_id" to p["id"], "quantity" to wanted, "unit_type" to type)
        }
    }

    /** A cart line or an order's line as the app reads it (CartItemsNM), in the line's unit; an order keeps the price it was placed at. */
    protected fun Call.cartItem(line: Obj): Obj? {
        val p = product(line["product_id"]) ?: return null
        val unit = unit(p, line.int("unit_type"))
        return mutableMapOf("cart_product_unit" to unit, "image" to p["image"], "quantity" to line.double("quantity"),
            "price" to (line["price"] ?: price(p, unit["current_type"] as Int)), "product_id" to p["id"], "name" to p["name"], "id" to line["id"],
            "available" to ((p.double("stock") ?: 0.0) > 0 || line["price"] != null), "alcohol" to p["alcohol"])
    }

    /** What the goods of [items] (cart items, or an order's lines) cost after the products' own discounts. */
    protected fun goods(items: List<Obj>): Double = money(items.filter { it["available"] != false }.sumOf { item ->
        val price = item["price"] as Obj
        ((price.double("value") ?: 0.0) - (price.double("discount") ?: 0.0)) * (item.double("quantity") ?: 0.0)
    })

    /** The coupon's discount on [goods]. */
    protected fun Call.couponDiscount(cart: Obj, goods: Double): Double =
        state.objs(file, "coupons").firstOrNull { it["code"] in coupons(cart) }
            ?.let { money(goods * (it.double("percent") ?: 0.0) / 100) } ?: 0.0

    protected fun Call.shippingMethod(type: Any?): Obj? = state.objs(file, "shipping_methods").firstOrNull { it["type"] == type }
        ?.let { mutableMapOf("type" to it["type"], "name" to it["name"], "price" to it["price"], "available" to true) }

    protected fun Call.replacement(type: Any?): Obj? = state.objs(file, "replacement_options").firstOrNull { it["type"] == type }
    protected fun Call.store(id: Any?): Obj? = state.objs(file, "stores").firstOrNull { it["id"] == id }

    /** Whether the shop delivers to [address]: the Go shop only to its cities. */
    protected fun Call.deliverable(address: Obj?): Boolean {
        val cities = data()["delivery_cities"] as? List<*> ?: return address != null
        return address != null && address["city"] in cities
    }

    /** An address with its one-line forms. */
    protected fun address(a: Obj?): Obj? = a?.let {
        val street = listOfNotNull(it.str("street"), it.str("house")).joinToString(" ")
        LinkedHashMap(it).apply {
            putIfAbsent("full_address", listOfNotNull(it.str("city"), street.ifEmpty { null }).joinToString(", "))
            putIfAbsent("short_address", street.ifEmpty { it.str("full_address") })
        }
    }

    /** The member's own contact from the profile. */
    protected fun contact(member: Obj): Obj = mutableMapOf("full_name" to listOfNotNull(member.str("first_name"), member.str("last_name"))
        .joinToString(" "), "phone" to member.str("phone").orEmpty().removePrefix("+"), "email" to member.str("email").orEmpty())

    /** Who an order is for: the contact the cart had, else the member (the start data's orders). */
    protected fun Call.customer(order: Obj): Any? = order["customer"] ?: state.memberById(order["member"])?.let { contact(it) }

    /** The cart as the app reads it (ShoppingCartNM), its totals from the products' prices. */
    protected fun Call.cartJson(member: Obj): Obj {
        val cart = cart(member)
        val shop = data()
        val items = lines(cart).mapNotNull { cartItem(it) }
        val goods = goods(items)
        val method = shippingMethod(cart["method"])
        return mutableMapOf("id" to cart["id"], "currency" to "RUB", "min_total_price" to (shop["min_total_price"] ?: 0),
            "total_price" to goods, "discount_total_price" to couponDiscount(cart, goods),
            "shipping_price" to (method?.get("price") ?: shop["shipping_price"]), "assembly_price" to shop["assembly_price"],
            "products_limit" to shop["products_limit"], "weight_limit" to shop["weight_limit"],
            "delivery_available" to deliverable(cart["address"] as? Obj), "coupons" to coupons(cart),
            "shipping_method" to method, "replacement_option_type" to replacement(cart["replacement"]),
            "shipping_address" to address(cart["address"] as? Obj), "shipping_date" to cart["date"],
            "shipping_store" to store(cart["store"]), "items" to items,
            "customer" to (cart["customer"] ?: contact(member)),
            "package" to (shop["package"] as? Obj)?.let { it + mapOf("min_package" to (cart["min_package"] ?: it["min_package"])) })
    }

    /* Orders: placed from the cart, kept in the shop's file under `orders`. */

    protected fun Call.orders(member: Obj): List<Obj> =
        state.objs(file, "orders").filter { it.str("member") == member.str("id") }.sortedByDescending { it.long("id") }

    protected fun Call.order(member: Obj, id: String): Obj? = orders(member).firstOrNull { it.str("id") == id }

    /** An order of either shop: payment takes both (the Go shop pays through the online shop's routes too). */
    protected fun Call.anyOrder(member: Obj?, id: String): Obj? = listOf("shop", "go").asSequence()
        .flatMap { state.objs(it, "orders").asSequence() }
        .firstOrNull { it.str("id") == id && (member == null || it.str("member") == member.str("id")) }

    protected fun Call.orderItems(order: Obj): List<Obj> = order.objs("items").mapNotNull { cartItem(it) }

    /**
     * Turns the member's cart into an order (status 100, awaiting payment): every line must be in
     * stock, the delivery chosen and the total at least the shop's minimum. The stock goes down
     * and the cart empties.
     */
    protected fun Call.placeOrder(member: Obj, prefix: String): MockResponse {
        val cart = cart(member)
        val shop = data()
        val lines = lines(cart).filter { product(it["product_id"]) != null }
        if (lines.isEmpty()) return refuse("cart_empty", "Корзина пуста")
        lines.map { product(it["product_id"])!! to it.double("quantity")!! }.firstOrNull { (p, q) -> (p.double("stock") ?: 0.0) < q }
            ?.let { (p, _) -> return refuse("out_of_stock", "${p["name"]}: only ${p["stock"]} left") }
        val method = cart["method"]
        // the online shop asks how and when; the Go shop brings it to the address within the hour
        val online = (shop["shipping_methods"] as? List<*>).orEmpty().isNotEmpty()
        when {
            online && shippingMethod(method) == null -> return refuse("099", "Выберите способ получения заказа")
            method == "self" && store(cart["store"]) == null -> return refuse("no_store", "Выберите магазин для самовывоза")
            method != "self" && !deliverable(cart["address"] as? Obj) -> return refuse("address_out_of_zone", "Магазин не доставляет по этому адресу")
            online && cart["date"] == null -> return refuse("no_shipping_date", "Выберите время доставки")
        }
        val items = lines(cart).mapNotNull { cartItem(it) }
        val goods = goods(items)
        val discount = couponDiscount(cart, goods)
        if (goods - discount < (shop.double("min_total_price") ?: 0.0)) {
            return refuse("below_minimum", "Минимальная сумма заказа — ${shop["min_total_price"]} руб.")
        }
        val id = state.nextId()
        val now = LocalDateTime.now()
        val order = mutableMapOf<String, Any?>("id" to id, "member" to member["id"], "number" to "$prefix-$id", "created" to time(now),
            "status" to 100L, "items" to lines.zip(items) { line, item ->
                val p = product(line["product_id"])!!
                p["stock"] = money((p.double("stock") ?: 0.0) - line.double("quantity")!!)
                mutableMapOf("id" to line["id"], "product_id" to p["id"], "quantity" to line["quantity"], "unit_type" to line["unit_type"],
                    "price" to item["price"])
            }, "discount" to discount, "shipping_price" to (shippingMethod(method)?.get("price") ?: shop["shipping_price"]),
            "assembly_price" to shop["assembly_price"], "shipping_method" to method, "address" to cart["address"], "store" to cart["store"],
            "date" to (cart["date"] ?: shop.long("delivery_minutes")?.let {
                mapOf("start_date" to time(now), "end_date" to time(now.plusMinutes(it)))
            }), "customer" to (cart["customer"] ?: contact(member)), "replacement" to cart["replacement"],
            "min_package" to cart["min_package"])
        state.objs(file, "orders") += order
        lines(cart).clear()
        coupons(cart).clear()
        return json(mapOf("id" to id))
    }

    /** What the member pays for [order]: the goods at the prices it was placed at, less the coupon, plus delivery and assembly. */
    protected fun toPay(order: Obj): Double =
        money(goods(order.objs("items")) - (order.double("discount") ?: 0.0) + (order.double("shipping_price") ?: 0.0) +
            (order.double("assembly_price") ?: 0.0))

    protected fun estimationType(order: Obj) = when {
        order.long("status") != 400L -> "NONE"
        order["shipping_method"] == "self" -> "BUILD"
        else -> "DELIVERED"
    }

    /** Cancels [order] while it can be (status below 300): the stock comes back. */
    protected fun Call.cancel(order: Obj): MockResponse? {
        if (order.long("status")!! !in 100L..299L) return refuse("order_not_cancellable", "Заказ уже нельзя отменить")
        order["status"] = 500L
        order.objs("items").forEach { line -> product(line["product_id"])?.let { it["stock"] = money((it.double("stock") ?: 0.0) + line.double("quantity")!!) } }
        return null
    }

    /** Puts the order's lines back into the cart of its shop, on top of what is there. */
    protected fun Call.repeat(member: Obj, order: Obj) {
        val cart = cart(member)
        order.objs("items").forEach { line ->
            val had = lines(cart).firstOrNull { it.str("product_id") == line.str("product_id") }?.double("quantity") ?: 0.0
            setQuantity(cart, line["product_id"], had + line.double("quantity")!!)
        }
    }

    protected fun estimate(order: Obj, body: Obj) {
        order["estimation"] = mutableMapOf("delivery_quality" to body["delivery_quality"], "build_quality" to body["build_quality"],
            "assessment_comment" to body["assessment_comment"])
    }

    /** The saved cards of [member] as payment methods. */
    protected fun Call.savedCards(member: Obj): List<Obj> = state.objs("shop", "saved_cards").filter { it.str("member") == member.str("id") }
        .map { card -> mutableMapOf("type" to "binded_card", "attributes" to card.filterKeys { it != "member" }) }

    protected fun Call.paymentMethods(member: Obj): Obj = mutableMapOf("items" to state.objs("shop", "payment_methods") + savedCards(member))

    /**
     * Pays [id] with the method sent: a new card or the fast payment system goes through the bank's
     * page ([page], which settles it); a saved card, Google Pay or the wallet is paid at once; card
     * on delivery accepts the order unpaid.
     */
    protected fun Call.pay(member: Obj, id: String, page: String): MockResponse {
        val order = anyOrder(member, id) ?: return empty(404)
        if (order.long("status")!! !in 100L..199L) return refuse("order_not_payable", "Заказ не ожидает оплаты")
        val method = body["payment_method"] as? Obj ?: return refuse("no_payment_method", "Выберите способ оплаты")
        order["payment_method"] = method
        return when (method["type"]) {
            "card" -> json(mapOf("form_url" to page)).also { order["payment"] = "in_progress" }
            "sbp" -> json(mapOf("sbp_url" to page)).also { order["payment"] = "in_progress" }
            "card_on_delivery" -> json(emptyMap<String, Any>()).also { order["status"] = 200L }
            "binded_card" -> {
                val binding = (method["attributes"] as? Obj)?.get("binding_id")
                if (savedCards(member).none { (it["attributes"] as Map<*, *>)["binding_id"] == binding }) {
                    return refuse("card_not_found", "Сохранённая карта больше недоступна")
                }
                json(emptyMap<String, Any>()).also { order["payment"] = "paid"; order["status"] = 200L }
            }
            else -> json(emptyMap<String, Any>()).also { order["payment"] = "paid"; order["status"] = 200L }
        }
    }
}
