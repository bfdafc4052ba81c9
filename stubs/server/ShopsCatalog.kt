/*
 * Stand-in for the app's servers (see StandInServer): the shops' catalogues (CatalogApi for the
 * online shop, SparGoApi for the express Go shop), and the Go shop's own service, address and order
 * routes. See Shops.kt for how the shops keep their data.
 */
package stubs.server

/** What both catalogues answer alike: product lists, cards, barcodes, search, favourites, banners and ads. */
class ShopsCatalogApi(hosts: Set<String>, prefix: String, file: String) : ShopsApi(hosts, prefix, file) {
    init {
        post("catalog/products") {
            val id = body["category_id"]
            val category = category(id) ?: promo()?.takeIf { it.str("id") == id?.toString() }
                ?: promoCategories().firstOrNull { it.str("id") == id?.toString() } ?: return@post empty(404)
            val picked = (body["filter_subcategories"] as? List<*>).orEmpty()
            val found = if (picked.isEmpty()) productsIn(id) else picked.flatMap { productsIn(it) }
            // the member's filters (the price from-to, the brands) narrow what was found, the sorting orders it
            val asked = (body["filters"] as? List<*>).orEmpty().filterIsInstance<Obj>().associateBy { it.str("id") }
            val price = asked["price"]
            val brands = (asked["brand"]?.get("variant_ids") as? List<*>).orEmpty().map { it.toString() }
            val shown = found.filter { p ->
                (price == null || paid(p) in (price.double("min") ?: 0.0)..(price.double("max") ?: Double.MAX_VALUE)) &&
                    (brands.isEmpty() || p.str("brand") in brands)
            }
            val sorting = body.str("sorting") ?: "popular"
            val sorted = when (sorting) {
                "cheap" -> shown.sortedBy(::paid)
                "expensive" -> shown.sortedByDescending(::paid)
                else -> shown
            }
            val (products, pageable) = page(sorted.map { productItem(it) })
            json(mapOf("categories" to children(id).map { simpleCategory(it) }, "pageable" to pageable,
                "parent_title" to (category(category["parent"]) ?: promo()?.takeIf { category in promoCategories() })?.get("label"), "products" to products, "title" to category["label"],
                "filters" to filters(found, price, brands), "sorting" to mapOf("selected_id" to sorting, "default_selected_id" to "popular",
                    "variants" to SORTINGS.map { (key, label) -> mapOf("id" to key, "label" to label) })))
        }
        get("catalog/products/{id}") {
            val p = product(param("id")) ?: return@get empty(404)
            json(productItem(p).apply {
                remove("image"); remove("promotion_tag")
                putAll(mapOf("images" to listOfNotNull(p["image"]), "info" to p["info"], "properties" to p["properties"],
                    "promotion_tags" to listOfNotNull(p["promotion_tag"]), "contents_info" to p["contents_info"],
                    "recommended_products" to products().filter { it["category"] == p["category"] && it !== p }.map { productItem(it) }))
            })
        }
        get("catalog/barcode") {
            val code = query("barcode").orEmpty()
            // "072" is the code the app's barcode search reads as "no such product"
            products().firstOrNull { code in (it["barcodes"] as? List<*>).orEmpty() }?.let { json(productItem(it)) }
                ?: refuse("072", "Товара с таким штрихкодом нет")
        }
        get("catalog/search") {
            val text = query("query").orEmpty().trim()
            val found = if (text.isEmpty()) emptyList() else products().filter { it.str("name").orEmpty().contains(text, ignoreCase = true) }
            val (products, pageable) = page(found.map { productItem(it) })
            json(mapOf("content" to mapOf("products" to products,
                "categories" to categories().filter { text.isNotEmpty() && it.str("label").orEmpty().contains(text, ignoreCase = true) }
                    .map { simpleCategory(it) }), "pageable" to pageable))
        }
        get("favorites") {
            asMember { member ->
                val (items, pageable) = page(favorites(member).mapNotNull { product(it) }.map { productItem(it, member) })
                json(mapOf("items" to items, "pageable" to pageable))
            }
        }
        post("favorites") {
            asMember { member ->
                val p = product(body["product_id"]) ?: return@asMember empty(404)
                val favorites = favorites(member)
                favorites.removeAll { it.toString() == p.str("id") }
                if (body["favorite"] == true) favorites.add(0, p["id"])
                empty()
            }
        }
        get("banners") { json(mapOf("items" to state.objs(file, "banners"))) }
        get("ads/{id}") { state.objs(file, "ads").firstOrNull { it.str("id") == param("id") }?.let { json(it) } ?: empty(404) }
    }
}

/** The sortings a product list offers: by popularity (the data's order), by the price paid. */
private val SORTINGS = listOf("popular" to "Сначала популярные", "cheap" to "Сначала дешевле", "expensive" to "Сначала дороже")

/** What a product costs the member: its price less its own discount. */
private fun paid(p: Obj) = (p.double("price") ?: 0.0) - (p.double("discount") ?: 0.0)

/** The filters that [found] products allow: their prices' range, and their brands when they have any. */
private fun filters(found: List<Obj>, price: Obj?, brands: List<String>): List<Obj> {
    if (found.isEmpty()) return emptyList()
    val min = Math.floor(found.minOf(::paid))
    val max = Math.ceil(found.maxOf(::paid))
    return listOfNotNull(
        mutableMapOf("id" to "price", "type" to "range", "label" to "Цена", "min" to min, "max" to max,
            "min_selected" to (price?.double("min") ?: min), "max_selected" to (price?.double("max") ?: max)),
        found.mapNotNull { it.str("brand") }.distinct().sorted().takeIf { it.isNotEmpty() }?.let { names ->
            mutableMapOf("id" to "brand", "type" to "drop_down_multiple", "label" to "Бренд", "placeholder" to "Любой бренд",
                "selected" to brands, "variants" to names.map { mapOf("id" to it, "label" to it) })
        }
    )
}

/** The online shop's catalogue home (CatalogApi): the main categories with the promo, subcategories and promotions. */
object ShopsHomeApi : ShopsApi(CATALOG_HOSTS, "/mp_api/v6/", "shop") {
    init {
        get("catalog/categories") {
            val promo = promo()!!
            fun main(c: Obj, context: String) = mapOf("context" to context, "grid_image" to c["image"], "list_image" to c["image"],
                "id" to c["id"], "label" to c["label"], "alcohol" to c["alcohol"], "products_count" to productsIn(c["id"]).size)
            json(mapOf("categories" to categories().filter { it["parent"] == null }.map { main(it, context(it)) },
                "promo" to main(promo, "promotion"), "title" to data()["title"],
                "default_list_view_type" to data()["default_list_view_type"], "list_switcher_visible" to true))
        }
        get("catalog/categories/{id}") {
            val category = category(param("id")) ?: promo()?.takeIf { it.str("id") == param("id") } ?: return@get empty(404)
            // the promo lists the categories that hold its discounted products, each opening them as a promotion
            val categories = if (category === promo()) promoCategories().map { subCategory(it).apply { put("context", "promotion") } }
                else children(category["id"]).map { subCategory(it) }
            json(mapOf("categories" to categories, "title" to category["label"]))
        }
        get("catalog/promotions") {
            // each promotion shows the discounted products of its category (the promo category: all of them)
            val promotions = (data()["promotions"] as List<*>).mapNotNull { id -> (category(id) ?: promo()?.takeIf { it.str("id") == id.toString() }) }
                .map { c ->
                    mapOf("category_id" to c["id"], "label" to c["label"], "context" to if (c === promo()) "promotion" else context(c),
                        "products" to productsIn(c["id"]).filter(::discounted).map { productItem(it) })
                }
            json(mapOf("expanded" to false, "promotions" to promotions, "title" to data()["promotions_title"]))
        }
    }
}

/** The express Go shop's own routes (SparGoApi): services, start page, categories, availability, addresses, orders and payment. */
object ShopsGoApi : ShopsApi(SHOP_HOSTS, "/go_api/v1/", "go") {
    init {
        get("services") {
            json(mapOf("address" to (member()?.let { address(cart(it)["address"] as? Obj) } ?: emptyMap<String, Any>()),
                "services" to data()["services"]))
        }
        get("service") {
            val go = state.objs(file, "services").first { it["service_id"] == "go" }
            json(mapOf("requirements_url" to data()["requirements_url"], "minimal_requirements" to go["service_requirements"],
                "promotions_title" to data()["promotions_title"], "promotions" to products().filter(::discounted).map { productItem(it) },
                "promotion_categories" to (data()["promotion_categories"] as List<*>).mapNotNull { category(it) }.map { c ->
                    mapOf("id" to c["id"], "label" to c["label"], "context" to context(c), "subcategories" to children(c["id"]).map { subCategory(it) })
                }))
        }
        // the shop works, and delivers express, where the member's address lies in its cities
        get("service/available") { available() }
        get("service/express/available") { available() }
        get("catalog/categories") { json(categories().filter { it["parent"] == null }.map { simpleCategory(it) }) }
        get("shipping/addresses") { asMember { json(mine(it).objs("addresses").mapNotNull { a -> address(a) }) } }

        post("orders") { asMember { placeOrder(it, "G") } }
        get("orders") {
            asMember { member ->
                val active = query("active") == "true"
                val (orders, pageable) = page(orders(member).filter { (it.long("status")!! < 400L) == active }.map { order ->
                    mapOf("id" to order["id"], "order_number" to order["number"], "service_id" to "go", "status" to status(order),
                        "datetime_create" to order["created"], "datetime_shipping" to order["date"], "estimation" to order["estimation"],
                        "estimation_type" to estimationType(order))
                })
                json(mapOf("pageable" to pageable, "orders" to orders))
            }
        }
        get("orders/{id}") { asMember { member -> order(member, param("id"))?.let { json(goOrder(it)) } ?: empty(404) } }
        delete("orders/{id}") { asMember { member -> order(member, param("id"))?.let { cancel(it) ?: empty() } ?: empty(404) } }
        post("orders/{id}/clone") { asMember { member -> order(member, param("id"))?.let { repeat(member, it); empty() } ?: empty(404) } }
        post("orders/{id}/estimation") { asMember { member -> order(member, param("id"))?.let { estimate(it, body); empty() } ?: empty(404) } }
        post("orders/{id}/pay") { asMember { pay(it, param("id"), ShopsCheckoutApi.payPage(param("id"))) } }
        post("orders/{id}/pay/binding") { asMember { pay(it, param("id"), ShopsCheckoutApi.payPage(param("id"))) } }
    }

    private fun Call.available() = if (deliverable(member()?.let { cart(it)["address"] as? Obj })) empty()
        else refuse("address_out_of_zone", "Экспресс-доставка по этому адресу недоступна")

    private fun status(order: Obj): Obj {
        val (name, color) = STATUSES.getValue(order.long("status")!!)
        return mutableMapOf("status_code" to order["status"], "status_name" to name, "status_color" to color)
    }

    /** An order as the Go shop's detail reads it (GoOrderNM). */
    private fun Call.goOrder(order: Obj): Obj {
        val items = orderItems(order)
        return mutableMapOf("id" to order["id"], "order_number" to order["number"], "datetime_create" to order["created"],
            "total_price" to goods(items), "shipping_price" to (order["shipping_price"] ?: 0), "assembly_price" to (order["assembly_price"] ?: 0),
            "discount_price" to (order["discount"] ?: 0), "currency" to "RUB", "items_count" to items.size,
            "items_weight" to money(order.objs("items").sumOf { line ->
                val p = product(line["product_id"])
                (line.double("quantity") ?: 0.0) * if (p?.int("unit_type") == 1) 1.0 else p?.double("weight") ?: 0.0
            }),
            "status" to status(order), "datetime_shipping" to order["date"], "customer" to customer(order),
            "shipping_address" to address(order["address"] as? Obj), "description" to "",
            "replacement_option_type" to (replacement(order["replacement"]) ?: mapOf("type" to "none")),
            "payment_method" to order["payment_method"], "items" to items, "estimation" to order["estimation"],
            "estimation_type" to estimationType(order))
    }
}
