/*
 * Each test starts the server and host, builds MainActivity, signs in and opens the profile tab.
 * It then delivers a rate link as a new DEEPLINKS intent carrying the link's JSON, and checks the
 * controller on top. The first two tests read the rate controller's last view state: a whole
 * amount is passed on, while an amount with a fraction becomes 0 and the other amount still comes
 * through. The third sets the texts, member data and loyalty answers first. It then checks the
 * level, the info text, the balance line filled from the server's template, and that the screen's
 * parts do not overlap.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.LinkData
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.apprate.mvi.apprate.AppRateController
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Job 57: the monthly "rate" link (a push's link with last month's bonus and discount) opens the rate screen. */
@RunWith(RobolectricTestRunner::class)
class AppRateJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `the rate link opens the rate screen with last month's bonus and discount`() {
        // signIn runs after the activity is set up and settled, and before the authorized profile
        // page is pushed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        signIn()
        val router = controller.get().router!!
        // The trailing call invokes what push returns, which makes the move to the profile tab.
        router.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)

        val link = LinkData("rate", mapOf("message_id_guid" to "m-1", "last_month_bonus" to "120", "last_month_discount" to "30"))
        // newIntent delivers the intent to the already running activity rather than starting
        // another.
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", link.toJson()))
        settle(40)

        assertEquals(SparRoute.AppRate.path, router.currentRouteName())
        val state = (router.topController as AppRateController).previousViewState!!
        assertEquals(120, state.lastMonthBonus)
        assertEquals(30, state.lastMonthDiscount)
    }

    @Test
    fun `a rate link with an amount that is not a whole number still opens the rate screen`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        signIn()
        val router = controller.get().router!!
        router.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)

        // Trace: "120.50" is not a whole number, so the bonus in the state becomes 0, while "30"
        // still gives a discount of 30.
        val link = LinkData("rate", mapOf("message_id_guid" to "m-3", "last_month_bonus" to "120.50", "last_month_discount" to "30"))
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", link.toJson()))
        settle(40)

        assertEquals(SparRoute.AppRate.path, router.currentRouteName())
        val state = (router.topController as AppRateController).previousViewState!!
        assertEquals(0, state.lastMonthBonus)
        assertEquals(30, state.lastMonthDiscount)
    }

    /** The member's gender and level come from the member data; a man's month line is the server's text. */
    @Test
    fun `a man's month line is the server's text with last month's bonus and discount`() {
        val expireAt = System.currentTimeMillis() / 1000 + 3600
        // The template string puts a literal dollar sign in the value, so it holds the positional
        // arguments %1$s and %2$s. These are filled with the formatted bonus and the formatted
        // discount, in that order.
        LocalServer.answer("/v1/texts", """{"data":{"expire_at":$expireAt,"texts":[{"id":"MA.push.results.status_description",
            "value":"Бонусы: %1${'$'}s, экономия: %2${'$'}s"}]}}""")
        // The member data gives the level name shown on the screen and the gender code that
        // selects the server's month line.
        LocalServer.answer("/v1/user/general", """{"Id":"8","FirstName":"Bekzod","GenderCode":1,"ActiveBalance":"300",
            "LevelName":"Bronze","LevelExternalId":"buddy"}""")
        LocalServer.answer("/v1/user/loyalty/", """{"data":{"cards":[]}}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The id 8 matches the Id in the member data answered above.
        signIn(userId = 8, sessionId = "session-8")
        val router = controller.get().router!!
        router.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)
        val link = LinkData("rate", mapOf("message_id_guid" to "m-2", "last_month_bonus" to "120", "last_month_discount" to "30"))
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", link.toJson()))
        settle(40)

        val screen = (router.topController as AppRateController).view!!
        assertEquals("Bronze", screen.findViewById<TextView>(R.id.level).text.toString())
        assertTrue(controller.get().getString(R.string.apprate_info) in ru.ralvodex.dallavik.testing.visibleTexts(screen))
        assertEquals("Бонусы: ${120.formatAsMoney()}, экономия: ${30.formatAsMoney()}",
            screen.findViewById<TextView>(R.id.balance).text.toString())
        // assertApart fails on any view without a size, so the screen is given its frames first.
        ScreenReading.frames()
        assertApart(screen.findViewById(R.id.btn_close), screen.findViewById(R.id.level), screen.findViewById(R.id.balance),
            screen.findViewById(R.id.info), screen.findViewById(R.id.btn_ok))
    }
}
