/*
 * Runs under Robolectric with a plain Application, so the app's resources load without the app's
 * own Application class. The link tests map strings through toLinkMapper and compare the Deeplink
 * that comes back.
 */
package ru.ralvodex.dallavik.domain.entities

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkTest {

    @Test
    fun `the app's linked resources are loaded`() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Dallavik", context.getString(ru.ralvodex.dallavik.R.string.app_name))
    }

    @Test
    fun `links with ids map to their screens, case and spaces aside`() {
        // Surrounding spaces and capital letters do not change the match.
        assertEquals(Deeplink.Store.StoreById("42"), " Store/Id/42 ".toLinkMapper())
        assertEquals(Deeplink.CardLink.Games.Game("7"), "card/games/7".toLinkMapper())
        // A trailing slash with no id gives the root of the games section.
        assertEquals(Deeplink.CardLink.Games.Root, "card/games/".toLinkMapper())
    }

    @Test
    fun `an id that is not a number gives a bad link or falls through`() {
        assertEquals(Deeplink.BadDeeplink, "promo/personal/broadcasts/abc".toLinkMapper())
        // Here a non-numeric id only has to miss the product screen.
        assertTrue("onlinestore/products/abc".toLinkMapper() !is Deeplink.OnlineShop.Product)
    }

    @Test
    fun `a promotion link whose id is not a plain number is a bad link, not a crash`() {
        assertEquals(Deeplink.SaleListLink.SaleById(12), "promotions/item/id/12".toLinkMapper())
        // The same id followed by a trailing slash is not accepted.
        assertEquals(Deeplink.BadDeeplink, "promotions/item/id/12/".toLinkMapper())
    }
}
