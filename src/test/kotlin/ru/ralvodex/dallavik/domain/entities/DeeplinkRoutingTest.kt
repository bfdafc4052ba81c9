package ru.ralvodex.dallavik.domain.entities

import org.junit.Assert.assertEquals
import org.junit.Test

/** Rule under push and app links: a link, plain or wrapped as a push's LinkData, reaches its own screen. */
class DeeplinkRoutingTest {

    @Test
    fun `plain and push-wrapped links reach their own screens, not the wallet FAQ`() {
        assertEquals(Deeplink.Purchases, "shoppinglist".toLinkMapper())
        assertEquals(Deeplink.SaleListLink.Root, "promo/list".toLinkMapper())
        assertEquals(Deeplink.SaleListLink.Root, LinkData("promo", mapOf("id" to "p1")).toJson().toLinkMapper())
    }
}
