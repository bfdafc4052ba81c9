/*
 * Checks under Robolectric that each guest bottom tab swaps the screen held by the top
 * controller's first child router, read as the class name of that router's topmost controller.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.testing.prepareHost

/** A guest moves between the bottom tabs: sign-in, promotions, shops and help. */
@RunWith(RobolectricTestRunner::class)
class GuestTabsTest {

    @Before
    fun host() = prepareHost()

    /**
     * Twenty rounds of a 50 ms sleep and a main-looper idle, about one second in all, so work that
     * other threads post to the main thread also gets run.
     */
    private fun settle() = repeat(20) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `each bottom tab opens its own screen`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val tabs = activity.router!!.topController
        fun shown() = tabs.childRouters.first().backstack.last().controller.javaClass.simpleName
        assertEquals("WelcomeController", shown())

        val navigation = activity.findViewById<BottomNavigationView>(R.id.unauthorized_main_bottom_navigation)
        val expected = mapOf(
            R.id.unauthorized_tabs_sale to "SaleListController",
            R.id.unauthorized_tabs_help to "HelpController",
            R.id.unauthorized_tabs_login to "WelcomeController"
        )
        // mapOf keeps this order, so the last step goes back to the login tab and checks that the
        // welcome screen returns.
        for ((item, screen) in expected) {
            navigation.selectedItemId = item
            settle()
            assertEquals(screen, shown())
        }
    }
}
