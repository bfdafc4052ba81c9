package ru.ralvodex.dallavik

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.testing.prepareHost

/**
 * Host example (README): starts SparApplication and MainActivity under Robolectric, the app's host
 * here, and prints what the first screen shows.
 * Run: mvn -B test -Dtest=AppStartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStartExample {

    @Test
    fun start() {
        prepareHost()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val router = activity.router!!
        println("route: " + router.currentRouteName() + ", screen: " + router.topController.javaClass.simpleName)
        printTexts(activity.window.decorView, "")
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        println("$indent${view.javaClass.simpleName}" + (text?.let { ": $it" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), "$indent  ")
    }
}
