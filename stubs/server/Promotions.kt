/*
 * Stand-in for the app's servers (see StandInServer): promotions, stories, stores and the shopping list (SmartKit, KdPay, Middleware).
 * It is not their code: it is written from the app's callers (KdPayApi, SmartKitApi and MiddlewareApi,
 * the models they read, SaleRepositoryImpl, StoriesRepositoryImpl and the mappers). This file holds
 * the promotions, their categories and sets, the member's favourites and the printed catalogues;
 * PromotionsStories.kt the stories; PromotionsLists.kt the stores and the shopping list;
 * PromotionsPersonal.kt the member's personal offers. Their start
 * data: data/promotions.json, data/stories.json, data/stores.json and data/shopping_list.json.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

/** The API groups of this part, in the order they are asked. */
val promotionApis: List<Api> =
    listOf(PromotionsKdPay, StoriesKdPay, PersonalKdPay, PromotionsMiddleware, PersonalMiddleware, PromotionsSmartKit)

/** What the calls of this part share: who is asking, and the errors the app reads. */
internal object PromotionCalls {
    val kdPayHosts = setOf("smart-api.r-proc.net")
    val smartKitHosts = setOf("toolbox.example", "toolbox-test.example")
    val middlewareHosts = setOf("api.loyalty.example", "api.staging.loyalty.example")

    /** KdPay names the buyer by the SmartKit user id (buyer_id); a guest sends 0, which is no member. */
    fun buyer(call: Call): Obj? = call.state.memberById(call.query("buyer_id"))

    /** The member of SmartKit's Cookie session or the middleware's X-Session-id header. */
    fun member(call: Call): Obj? =
        (call.cookie("session_id") ?: call.header("X-Session-id"))?.let { call.state.sessions[it] }

    /** The error body that KdPay, SmartKit and the middleware send ({"error": {"code", "description"}}). */
    fun error(code: String, description: String, status: Int): MockResponse =
        json(mapOf("error" to mapOf("code" to code, "description" to description, "user_message" to description)), status)

    /** A session or buyer the server does not know: 401 (on SmartKit and the middleware it ends the app's session). */
    fun unknown(): MockResponse = error("SessionNotFound", "Сессия не найдена", 401)

    /** Runs [answer] for the caller's member, or answers 401. */
    fun signedIn(member: Obj?, answer: (Obj) -> MockResponse): MockResponse = member?.let(answer) ?: unknown()
}

/** KdPay's promotions: the list by category or set, one promotion, the categories, sets, catalogue and favourites. */
object PromotionsKdPay : Api(PromotionCalls.kdPayHosts, "/v2/") {

    private fun State.promotions() = objs("promotions", "promotions")

    /** The member's favourites: member, promotion and the version that each change raises. */
    private fun State.favourites() = objs("promotions", "favorites")

    private fun State.favourite(member: Obj?, promotion: Obj): Obj? = member?.let {
        favourites().firstOrNull { it.long("member") == member.long("id") && it.long("promotion") == promotion.long("id") }
    }

    /**
     * A promotion as the list and the details read it (PromotionItemsNMItem). Its DivKit card shows
     * the title and the text; a member's card also holds the favourite star: a state whose two states
     * carry the action "change_favourite_state" (its url ends in the state it sets), the one shown
     * named by the variable "default_state_button", which the app rewrites too.
     */
    private fun State.item(promotion: Obj, member: Obj?): Obj {
        val favourite = favourite(member, promotion)
        val marked = favourite?.get("status") == "add"
        val texts = listOfNotNull(promotion.str("title"), promotion.str("text"))
            .map { mapOf("type" to "text", "text" to it) }
        val star = if (member == null) emptyList() else listOf(mapOf(
            "type" to "state", "id" to "button", "default_state_id" to "@{default_state_button}",
            "states" to listOf("first" to "second", "second" to "first").map { (shown, next) ->
                mapOf("state_id" to shown, "div" to mapOf(
                    "type" to "text", "text" to if (shown == "second") "★" else "☆",
                    "actions" to listOf(mapOf("log_id" to "change_favourite_state",
                        "url" to "div-action://set_state?state_id=0/button/$next"))))
            }))
        val card = linkedMapOf<String, Any?>("log_id" to "promo-${promotion.str("id")}")
        if (member != null) card["variables"] = listOf(mapOf("name" to "default_state_button", "type" to "string",
            "value" to if (marked) "second" else "first"))
        card["states"] = listOf(mapOf("state_id" to 0, "div" to mapOf("type" to "container", "items" to texts + star)))
        return linkedMapOf(
            "id" to promotion.long("id"),
            "data" to mapOf("card" to card),
            "version" to (promotion.long("version") ?: 1),
            "favorite_version" to (favourite?.long("version") ?: 0),
            "is_favorite" to marked
        )
    }

    private fun items(list: List<Map<String, Any?>>) = json(mapOf("data" to mapOf("items" to list)))

    init {
        get("promotion/items") {
            val category = query("category_id")?.toLongOrNull()
            val set = query("collection_id")?.toLongOrNull()
            val member = PromotionCalls.buyer(this)
            items(state.promotions()
                .filter { category == null || it.long("category") == category }
                .filter { set == null || (it["collections"] as? List<*>).orEmpty().any { id -> (id as? Number)?.toLong() == set } }
                .map { state.item(it, member) })
        }
        get("promotion/item") {
            val promotion = state.promotions().firstOrNull { it.str("id") == query("promotion_id") }
                ?: return@get PromotionCalls.error("PromotionNotFound", "Акция не найдена", 404)
            json(mapOf("data" to mapOf("item" to state.item(promotion, PromotionCalls.buyer(this)))))
        }
        get("promotion/favorites") {
            PromotionCalls.signedIn(PromotionCalls.buyer(this)) { member ->
                items(state.promotions().filter { state.favourite(member, it)?.get("status") == "add" }
                    .map { state.item(it, member) })
            }
        }
        // The status ("add" or "remove") and the version the app knows come in the query.
        post("promotion/favorite/status") {
            PromotionCalls.signedIn(PromotionCalls.buyer(this)) { member ->
                val status = query("status")
                val promotion = state.promotions().firstOrNull { it.str("id") == query("promotion_id") }
                when {
                    status != "add" && status != "remove" -> PromotionCalls.error("BadStatus", "Неизвестный статус", 400)
                    promotion == null -> PromotionCalls.error("PromotionNotFound", "Акция не найдена", 404)
                    else -> {
                        val favourite = state.favourite(member, promotion) ?: linkedMapOf<String, Any?>(
                            "member" to member.long("id"), "promotion" to promotion.long("id"), "version" to 0L
                        ).also { state.favourites() += it }
                        favourite["status"] = status
                        favourite["version"] = (favourite.long("version") ?: 0) + 1
                        json(mapOf("data" to mapOf("status" to status, "favorite_version" to favourite.long("version"))))
                    }
                }
            }
        }
        get("promotion/categories") {
            json(mapOf("data" to mapOf("categories" to state.objs("promotions", "categories")
                .map { mapOf("id" to it.long("id"), "name" to it.str("name")) })))
        }
        get("promotion/collections") {
            json(mapOf("data" to mapOf("collections" to state.objs("promotions", "collections")
                .map { mapOf("id" to it.long("id"), "image_url" to it.str("image_url"), "title_url" to it.str("title_url")) })))
        }
        // This week's printed catalogue, a document the app opens in a web page.
        get("promotion/catalog") {
            val catalog = (state.data["promotions"] as? Obj)?.get("catalog") as? Obj
            json(mapOf("data" to mapOf("catalog" to catalog?.let { mapOf("url" to it.str("url")) })))
        }
    }
}

/** The middleware's weekly catalogue: its pages, for a member. */
object PromotionsMiddleware : Api(PromotionCalls.middlewareHosts, "/api/") {
    init {
        get("catalog/weekly") {
            PromotionCalls.signedIn(PromotionCalls.member(this)) {
                json(mapOf("pictures" to state.objs("promotions", "weekly")
                    .map { mapOf("pic_number" to it.long("page"), "pic_url" to it.str("url").orEmpty()) }))
            }
        }
    }
}
