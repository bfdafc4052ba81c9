package ru.ralvodex.dallavik.ui.help.mvi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.BuildConfig
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Job 56: a guest opens help from the bottom tab, reads "about app" and goes on to write to support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class HelpJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    private fun texts(view: View): List<TextView> =
        if (view.visibility != View.VISIBLE) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /** The row whose text is [text]: the clickable view around it. */
    private fun row(activity: MainActivity, text: String): View {
        var view: View = texts(activity.window.decorView).first { it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    @Test
    fun `a guest opens about app and the support form from the help tab`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<BottomNavigationView>(R.id.unauthorized_main_bottom_navigation)
            .selectedItemId = R.id.unauthorized_tabs_help
        settle()
        row(activity, "О приложении").performClick()
        settle()
        val router = activity.router!!
        assertEquals(SparRoute.AboutApp.path, router.currentRouteName())
        assertTrue(texts(activity.window.decorView).any { it.text.trim() == BuildConfig.VERSION_NAME })

        activity.onBackPressed()
        settle()
        row(activity, "Написать нам").performClick()
        settle()
        assertEquals(SparRoute.UnauthorizedSendMessage.path, router.currentRouteName())
    }
}
