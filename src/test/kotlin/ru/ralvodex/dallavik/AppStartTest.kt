/*
 * Starts MainActivity against LocalServer after prepareHost, then checks which root route the
 * router reaches for a guest and for a signed-in member. The guest test drives the lifecycle in
 * steps. Right after create the router is already on Splash, and it reaches the guest tabs only
 * once the activity is started, resumed and visible and the main looper has drained.
 */
package ru.ralvodex.dallavik

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** The program's start: SparApplication, then MainActivity, for a guest and for a member. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a guest sees the splash first and then the guest tabs`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val router = controller.get().router!!
        assertEquals(SparRoute.Splash.path, router.currentRouteName())

        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SparRoute.UnauthorizedTabs.path, router.currentRouteName())
        val tabs = controller.get().findViewById<BottomNavigationView>(R.id.unauthorized_main_bottom_navigation).menu
        // The expected titles are the guest tab labels in menu order.
        assertEquals(listOf("Войти", "Акции", "Магазины", "Помощь"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }

    @Test
    fun `a member who signed in earlier gets the member tabs as the root`() {
        // The session must exist before the activity is built so the start sees a member.
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertTrue(activity.router!!.contains(SparRoute.AuthorizedTabs))
        // Starting as a member requests the loyalty data from the local server.
        assertTrue(LocalServer.requestsTo("/v1/user/loyalty/").isNotEmpty())
    }
}
