package ru.ralvodex.dallavik

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** The program's start: SparApplication, then MainActivity, with no signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun host() = prepareHost()

    @Test
    fun `a guest sees the splash first and then the guest tabs`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val router = controller.get().router!!
        assertEquals(SparRoute.Splash.path, router.currentRouteName())

        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SparRoute.UnauthorizedTabs.path, router.currentRouteName())
    }
}
