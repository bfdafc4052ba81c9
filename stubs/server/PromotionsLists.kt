/*
 * Stand-in for the app's servers (see StandInServer): the store list and the member's shopping list (SmartKit).
 * It is not their code: it is written from the app's callers (SmartKitApi's salepoints and
 * purchase list calls, AllShopsResponseNM, the shops mapper and MiddlewareServerImpl). Start data:
 * data/stores.json and data/shopping_list.json. The app keeps the edits of its shopping list on the
 * device (MiddlewareServerImpl.updatePurchases sends none), so the server's list is what it starts from.
 */
package stubs.server

object PromotionsSmartKit : Api(PromotionCalls.smartKitHosts, "/v1/") {

    /** A store as the store list, map and details read it (AllShopsResponseNM.ShopNM); it needs no session. */
    private fun store(store: Obj): Obj = linkedMapOf(
        "id" to store.long("id"),
        "status" to (store.str("status") ?: "active"),
        "org" to mapOf("name" to store.str("name"), "partner_name" to store.str("partner"), "description" to store.str("description")),
        "geo" to mapOf("city_name" to store.str("city"), "address" to store.str("address"),
            "latitude" to store.double("latitude"), "longtitude" to store.double("longitude")),
        "contacts" to mapOf("phone" to store.str("phone")),
        "schedule" to mapOf("type" to "base",
            "intervals" to store.objs("hours").map { mapOf("open_time" to it.str("open"), "close_time" to it.str("close")) })
    )

    init {
        get("salepoints/info/") {
            json(mapOf("data" to mapOf("salepoints" to state.objs("stores", "stores").map(::store))))
        }
        // The member's shopping list, which the app takes the first time it shows the list.
        get("purchase/list/my") {
            PromotionCalls.signedIn(PromotionCalls.member(this)) { member ->
                json(state.objs("shopping_list", "lists").firstOrNull { it.long("member") == member.long("id") }
                    ?.objs("items").orEmpty().map { mapOf("id" to it.long("id"), "name" to it.str("name")) })
            }
        }
        // The names that hold what the member typed, as suggestions for the list.
        get("purchase/list/names") {
            PromotionCalls.signedIn(PromotionCalls.member(this)) {
                val typed = query("value").orEmpty().trim()
                json(mapOf("data" to mapOf("suggestions" to state.objs("shopping_list", "names")
                    .filter { typed.isNotEmpty() && it.str("value").orEmpty().contains(typed, ignoreCase = true) }
                    .map { mapOf("id" to it.long("id"), "value" to it.str("value")) })))
            }
        }
    }
}
