package ru.ralvodex.dallavik.ui.profile.mvi

import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.assertGap
import ru.ralvodex.dallavik.testing.frameOf
import ru.ralvodex.dallavik.testing.inOneRow
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit.MILLISECONDS
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.ui.core.items.ProfileIconTextButtonModel_
import ru.ralvodex.dallavik.ui.profile.mvi.main.EVENT_ADD_LOYALTY_CARD
import ru.ralvodex.dallavik.ui.profile.mvi.main.EVENT_ABOUT_APP
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.profile.mvi.main.EVENT_GOTO_TRANSFER_BONUSES
import ru.ralvodex.dallavik.ui.profile.mvi.main.EVENT_SHOW_CALSALIO
import ru.ralvodex.dallavik.ui.profile.mvi.main.ServicesProvider
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Job 54: a member opens the profile ("services") tab page. The member signs in after the start, since a
 * member's first tab (the card) goes on to the wallet agreement screen, which is outside this part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `the profile tab page shows the services hub and loads the member`() {
        // the banners come late, after the tab's content is shown
        LocalServer.answer("/user/banners") { MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"banners":[{"Id":5,"Name":"Autumn sale","Text":"-30% on fruit","UrlType":0}]}""").setBodyDelay(1500, MILLISECONDS) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn(userId = 7, sessionId = "session-7")
        LocalServer.requests.clear()
        activity.router!!.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(80)

        val tabs = activity.router!!.topController
        // the services hub: its edit button and its list apart on the page
        assertApart(activity.findViewById(R.id.profile_header_edit_button), activity.findViewById(R.id.profile_recycler_view))
        // its banner as wide as the page, not a share of a list as narrow as its banners
        assertTrue(activity.findViewById<ViewGroup>(R.id.banners_list).getChildAt(0).width * 2 > activity.findViewById<View>(R.id.banners_recycler_view).width)
        // and no close mark on it, as on the card home
        assertFalse(activity.findViewById<View>(R.id.banner_close).isShown)
        // it is laid out at its size; its words (in the code's default colour) lie on its picture and read on its placeholder
        ScreenReading.frames()
        val image = activity.findViewById<ImageView>(R.id.banner_image)
        assertApart(image)
        listOf(R.id.banner_header, R.id.banner_text).map { activity.findViewById<TextView>(it) }.forEach {
            assertApart(it)
            assertTrue(frameOf(image).contains(frameOf(it)) && readsOn(it.currentTextColor, image.background))
        }
        // all its tiles lie apart within the window's width; "История покупок" takes a touch
        val thumbs = activity.findViewById<RecyclerView>(R.id.thumbs_recycler_view)
        val tiles = thumbs.children.toList()
        assertEquals(thumbs.adapter!!.itemCount, tiles.size)
        assertApart(*tiles.toTypedArray())
        tiles.forEach { val at = IntArray(2).also(it::getLocationInWindow); assertTrue(at[0] >= 0 && at[0] + it.width <= activity.window.decorView.width) }
        assertTrue(takesTouch(tiles.single { "История покупок" in visibleTexts(it) }))
        // its rows lie on the screen, above the tabs' bar: each takes a touch
        val rows = activity.findViewById<ViewGroup>(R.id.profile_recycler_view).children
            .filter { visibleTexts(it).any { text -> text == "О приложении" || text == "Выйти" } }.toList()
        assertEquals(2, rows.size)
        rows.forEach {
            assertTrue(visibleTexts(it).toString(), takesTouch(it))
            assertApart(it.findViewById(R.id.chevron))
            // the chevron stands at the row's end, on its text's line
            val (text, chevron) = listOf(R.id.icon_text_text, R.id.chevron).map { id -> it.findViewById<View>(id) }
            assertTrue(chevron.left >= text.right && inOneRow(text, chevron))
            // its icon and words lie apart, with a gap between them
            assertGap(it.findViewById(R.id.icon_text_icon), text, 8)
        }
        assertEquals("AuthorizedTabsController", tabs.javaClass.simpleName)
        assertEquals("ProfileController", tabs.childRouters.single().backstack.last().controller.javaClass.simpleName)
        val user = LocalServer.requestsTo("/user/general")
        assertTrue(user.isNotEmpty())
        assertTrue(user.all { it.path!!.contains("session_id=session-7") && it.path!!.contains("user_id=7") })
        // "О приложении" shows the app's logo
        tap(rows.first { "О приложении" in visibleTexts(it) })
        settle(20)
        val logo = activity.findViewById<ImageView>(R.id.logo_image_view)
        assertApart(logo)
        assertTrue(logo.drawable != null)
    }

    @Test
    fun `a failed load of the hub shows its error, whose retry loads the member again`() {
        LocalServer.answer("/v1/user/general", "{}", 500)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn(userId = 7, sessionId = "session-7")
        activity.router!!.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)

        val hub = activity.router!!.topController.childRouters.single().backstack.last().controller.view!!
        val retry = hub.findViewById<View>(R.id.error_button)
        assertApart(retry)
        // the error says in words what happened, above its retry
        val title = hub.findViewById<android.widget.TextView>(R.id.error_title)
        assertTrue(title.text.isNotBlank())
        assertApart(title, retry)
        assertTrue(takesTouch(retry))
        LocalServer.requests.clear()
        retry.performClick()
        settle(20)
        assertTrue(LocalServer.requestsTo("/user/general").isNotEmpty())
    }

    @Test
    fun `the bonus transfer and Scan & Go tiles show only where they are enabled`() {
        val texts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DynamicResourceReader::class.java)) { _, _, _ -> "" }
        val services = ServicesProvider(texts as DynamicResourceReader)
        val tiles = { transfer: Boolean, scanGo: Boolean -> services.createIconTextVerticalModel(transfer, scanGo).map { it.event } }
        assertTrue(EVENT_GOTO_TRANSFER_BONUSES in tiles(true, false))
        assertFalse(EVENT_GOTO_TRANSFER_BONUSES in tiles(false, true))
        assertTrue(EVENT_SHOW_CALSALIO in tiles(false, true))
        assertFalse(EVENT_SHOW_CALSALIO in tiles(true, false))
    }

    @Test
    fun `a member whose card is bound is not offered to link a plastic card`() {
        LocalServer.answer("/v1/user/general", """{"Id":"7","FirstName":"Aziza"}""")
        LocalServer.answer("/v1/user/loyalty/", """{"data":{"cards":[{"id":"c1","number":"2900123456785","is_virtual":false,
            "status_code":"1","balance":"1250"}]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn()
        activity.router!!.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)

        val adapter = activity.findViewById<RecyclerView>(R.id.profile_recycler_view).adapter as EpoxyControllerAdapter
        assertApart(activity.findViewById(R.id.profile_recycler_view))
        val items = (0 until adapter.itemCount).map { adapter.getModelAtPosition(it).id() }
        assertTrue(items.contains(ProfileIconTextButtonModel_().id(EVENT_ABOUT_APP).id()))
        assertFalse(items.contains(ProfileIconTextButtonModel_().id(EVENT_ADD_LOYALTY_CARD).id()))
    }
}
