/*
 * Runs MainActivity under Robolectric with a signed-in member whose root screen is the tab shell
 * on the profile tab. The tests check how the shell reacts to the popup LocalServer answers at
 * /api/popup, to links passed to DeeplinksModel, and to keyboard status set on KeyboardModel. The
 * router's route names and shownTab tell which screen or tab ends up on top.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.DEEPLINK_APPSTORE
import ru.ralvodex.dallavik.domain.entities.DEEPLINK_NOTIFICATION_CENTER
import ru.ralvodex.dallavik.domain.keyboard.KEYBOARD_CLOSED
import ru.ralvodex.dallavik.domain.keyboard.KEYBOARD_OPENED
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.visibleTextViews
import ru.ralvodex.dallavik.R as AppR
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of the member's tab shell (AuthorizedTabsPresenter): the launch popup, links to tabs and screens, the keyboard. */
@RunWith(RobolectricTestRunner::class)
class AuthorizedTabsRulesTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    /**
     * The member's tab shell as the only screen, opened on the profile tab (the card tab puts the
     * wallet agreement over the tabs first).
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn()
        // setRoot's returned function is invoked at once, making the tab shell the router's root;
        // settle(40) runs before the activity is returned.
        activity.router!!.setRoot(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE), null)()
        settle(40)
        return activity
    }

    /**
     * Reads the tab shown inside the shell. The top controller must have exactly one child router,
     * and the last controller on that router's stack is taken as the selected tab.
     */
    private fun shownTab(activity: MainActivity) =
        activity.router!!.topController.childRouters.single().backstack.last().controller.javaClass.simpleName

    /**
     * Both popup tests use this body and change only IsShow. Its TransitionUrl promo/list is the
     * link the popup's button follows.
     */
    private fun popup(isShow: Boolean) = LocalServer.answer("/api/popup", """{"PopupId":"p1","Heading":"Weekend sale",
        "Description":"Twice the points","ButtonText":"See offers","TransitionUrl":"promo/list","UrlType":1,
        "IsShow":$isShow}""")

    @Test
    fun `a popup the server asks to show opens over the tabs and its button follows its link`() {
        popup(isShow = true)
        val activity = start()

        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("Weekend sale", dialog.findViewById<TextView>(R.id.on_top_popup_header).text.toString())
        // The single popup request must carry session-7 in its X-Session-id header.
        assertEquals("session-7", LocalServer.requestsTo("/api/popup").single().getHeader("X-Session-id"))

        dialog.findViewById<TextView>(R.id.on_top_popup_action).performClick()
        settle(30)
        assertTrue(!dialog.isShowing)
        // Following promo/list closes the dialog and selects the sale list tab inside the shell.
        assertEquals("SaleListController", shownTab(activity))
    }

    @Test
    fun `a popup the server does not ask to show stays hidden`() {
        popup(isShow = false)
        start()
        // The popup is still requested exactly once, but with IsShow false no dialog is created.
        assertEquals(1, LocalServer.requestsTo("/api/popup").size)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun `links select their tab or open their screen, an unknown link the bad-link screen, the store link the store`() {
        val activity = start()
        val deeplinks = activity.scope!!.getInstance(DeeplinksModel::class.java)
        // Starts a pending link, calls settle(20) and returns the route name then on top.
        val follow = { link: String -> deeplinks.startPending(link); settle(20); activity.router!!.currentRouteName() }

        assertEquals(SparRoute.AuthorizedTabs.path, follow("promo/list"))
        assertEquals("SaleListController", shownTab(activity))
        assertEquals(SparRoute.PurchaseList().path, follow("shoppinglist"))
        // Screens pushed over the tabs are popped after their check, so the next link starts from
        // the tab shell.
        activity.router!!.pop()()
        assertEquals(SparRoute.Map().path, follow("store"))
        activity.router!!.pop()()
        assertEquals(SparRoute.BadDeeplink.path, follow("no/such/screen"))
        // the bad-link screen says the link is not supported
        val badLink = activity.router!!.topController.view!!
        // The single text equal to the not-supported string must be laid out apart from the
        // toolbar and the action button.
        assertApart(visibleTextViews(badLink).single { it.text == activity.getString(AppR.string.deeplink_not_supported) },
            badLink.findViewById(AppR.id.badlink_controller_toolbar), badLink.findViewById(AppR.id.badlink_controller_action))
        assertEquals(SparRoute.NotificationCenter.path, follow(DEEPLINK_NOTIFICATION_CENTER))
        activity.router!!.pop()()
        assertEquals(SparRoute.AuthorizedTabs.path, follow("onlinestore/catalog"))
        assertEquals("CatalogController", shownTab(activity))

        // The store link leaves the app for the store page (a device has a browser for https links).
        val browser = ComponentName("org.example.browser", "Browser")
        // A browser activity with an https VIEW filter is added to the shadow package manager so
        // the store link's intent can resolve. The started intent's data must then begin with the
        // store address in the assertion.
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        follow(DEEPLINK_APPSTORE)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/apps/"))
    }

    @Test
    fun `the bottom tabs hide while the keyboard is open and come back when it closes`() {
        val activity = start()
        // What MainActivity reports from its keyboard observer.
        val keyboard = activity.scope!!.getInstance(KeyboardModel::class.java)
        val tabs = { activity.findViewById<View>(ru.ralvodex.dallavik.R.id.authorized_main_bottom_navigation).visibility }
        assertEquals(View.VISIBLE, tabs())

        // Opening the keyboard must set the bottom bar to GONE, not INVISIBLE; closing it must set
        // the bar back to VISIBLE.
        keyboard.setKeyboardStatus(KEYBOARD_OPENED)
        settle(5)
        assertEquals(View.GONE, tabs())
        keyboard.setKeyboardStatus(KEYBOARD_CLOSED)
        settle(5)
        assertEquals(View.VISIBLE, tabs())
    }
}
