/*
 * Runs ConductorAppRouter under Robolectric on a real Activity whose content is one FrameLayout
 * with containerId. The router maps each TestRoute to a PlainKey carrying its path, and the
 * asserts compare route names against those paths. push, pop, popTo and pushAndRemoveUntil return
 * a function that must be invoked to take effect. idle() then drains the main looper so
 * Conductor's changes land before the back stack is read.
 */
package ru.ralvodex.base.ui.mvi.core.routing

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bluelinelabs.conductor.Controller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import android.os.Looper

/**
 * The screen is an empty View in the container's context, just enough for Conductor to attach a
 * controller.
 */
class PlainController(args: Bundle? = null) : Controller(args) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        View(container.context)
}

/**
 * The parcel holds only the name; createController ignores the name and always returns a fresh
 * PlainController.
 */
class PlainKey(private val name: String) : ScreenKey() {
    override fun createController(): Controller = PlainController()
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}

enum class TestRoute(override val path: String) : Route { HOME("/home"), LIST("/list"), DETAIL("/detail"), LOGIN("/login") }

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConductorAppRouterTest {

    /**
     * This id is given to the FrameLayout and also passed to attachTo; the two must match for the
     * router to find its container.
     */
    private val containerId = 0x7f0a0001
    private lateinit var router: ConductorAppRouter<TestRoute>

    @Before
    fun attach() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        router = ConductorAppRouter { route -> PlainKey(route.path) }
        // Null saved state makes HOME the single root screen.
        router.attachTo(activity, containerId, null, TestRoute.HOME)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `attach starts at the initial root, push and pop move along the back stack`() {
        assertEquals("/home", router.currentRouteName())
        router.push(TestRoute.LIST, null, true)()
        router.push(TestRoute.DETAIL, null, true)()
        idle()
        assertEquals("/detail", router.currentRouteName())
        assertEquals("/list", router.previousRouteName())
        router.pop()()
        idle()
        assertEquals("/list", router.currentRouteName())
        assertTrue(router.contains(TestRoute.HOME))
        assertFalse(router.contains(TestRoute.DETAIL))
    }

    @Test
    fun `pushing the route on top again opens no second screen unless duplicates are allowed`() {
        router.push(TestRoute.LIST, null, true)()
        // With LIST already on top, a second plain push is dropped, so the screen below stays
        // HOME.
        router.push(TestRoute.LIST, null, true)()
        idle()
        assertEquals("/home", router.previousRouteName())
        // With duplicates allowed, a second LIST goes on top, so the previous route becomes
        // "/list".
        router.pushAllowingDuplicate(TestRoute.LIST, null, true, true)()
        idle()
        assertEquals("/list", router.previousRouteName())
    }

    @Test
    fun `replaceRoot leaves the new route alone on the back stack`() {
        router.push(TestRoute.LIST, null, true)()
        // replaceRoot is not invoked as a function; the idle that follows is enough for the change
        // to land.
        router.replaceRoot(TestRoute.LOGIN)
        idle()
        assertEquals("/login", router.currentRouteName())
        assertEquals(null, router.previousRouteName())
        assertFalse(router.contains(TestRoute.HOME))
    }

    @Test
    fun `back pops a pushed screen and is left to the activity on the root`() {
        router.push(TestRoute.LIST, null, true)()
        idle()
        assertTrue(router.handleBack())
        idle()
        assertEquals("/home", router.currentRouteName())
        // On the root, handleBack returns false so the activity handles back, and the stack is
        // left untouched.
        assertFalse(router.handleBack())
        assertEquals("/home", router.currentRouteName())
    }

    @Test
    fun `popTo and pushAndRemoveUntil keep the screens below their mark`() {
        router.push(TestRoute.LIST, null, true)()
        router.push(TestRoute.DETAIL, null, true)()
        router.popTo(TestRoute.HOME)()
        idle()
        assertEquals("/home", router.currentRouteName())
        router.push(TestRoute.LIST, null, true)()
        router.push(TestRoute.DETAIL, null, true)()
        // The predicate tests route names: the screens above "/home" are removed and LOGIN is
        // pushed directly on top of it.
        router.pushAndRemoveUntil(TestRoute.LOGIN, null) { it == "/home" }()
        idle()
        assertEquals("/login", router.currentRouteName())
        assertEquals("/home", router.previousRouteName())
    }
}
