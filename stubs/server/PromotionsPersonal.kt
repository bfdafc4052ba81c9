/*
 * Stand-in for the app's servers (see StandInServer): the member's personal offers (Middleware, KdPay).
 * It is not their code: it is written from the app's callers (MiddlewareApi's sales call, MiddlewareSalesNM
 * and SaleNM; KdPayApi's personal promotions call, PersonalPromotionNM and BannerItemsNM; SaleRepositoryImpl
 * and the sale and banner mappers). Start data: the "personal" offers of data/promotions.json, each kept
 * for one member; the middleware lists it as a personal sale, KdPay as a banner of the personal offers screen.
 */
package stubs.server

/** The personal offers of [member]. */
private fun State.personalOffers(member: Obj) =
    objs("promotions", "personal").filter { it.long("member") == member.long("id") }

/** The middleware's sales: the member's personal ones (the promotions of everyone come from KdPay). */
object PersonalMiddleware : Api(PromotionCalls.middlewareHosts, "/api/") {
    init {
        get("sales") {
            PromotionCalls.signedIn(PromotionCalls.member(this)) { member ->
                json(mapOf("Campaigns" to emptyList<Any>(), "Sets" to emptyList<Any>(),
                    "Personal" to state.personalOffers(member).map {
                        mapOf("Id" to it.str("id"), "Priority" to (it.long("priority") ?: 0), "Name" to it.str("title"),
                            "Description" to it.str("text"), "CampaignStart" to it.str("start"),
                            "CampaignEnd" to it.str("end"), "CampaignType" to it.long("type"), "IsPersonal" to true)
                    }))
            }
        }
    }
}

/** KdPay's personal promotions: the banners of the member whose card the app names (loyalty_id). */
object PersonalKdPay : Api(PromotionCalls.kdPayHosts, "/v2/") {
    init {
        get("personal/promotions") {
            val member = PromotionCalls.buyer(this)
                ?.takeIf { it.objs("cards").any { card -> card.str("number") == query("loyalty_id") } }
            PromotionCalls.signedIn(member) { buyer ->
                val banners = state.personalOffers(buyer).map {
                    mapOf("id" to it.long("id"), "type" to "banner", "style" to "personal_promotion", "params" to listOf(
                        mapOf("name" to "title", "type" to "title", "value" to it.str("title")),
                        mapOf("name" to "text", "type" to "text", "value" to it.str("text")),
                        mapOf("name" to "footer", "type" to "text", "value" to it.str("footer"))))
                }
                json(mapOf("data" to mapOf("promotions" to mapOf("position_type" to "list", "items" to banners),
                    "backdrops" to emptyList<Any>())))
            }
        }
    }
}
