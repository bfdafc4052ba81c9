package ru.ralvodex.dallavik

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yandex.div.core.view2.Div2View
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.prepareHost

/**
 * Host example (README): starts the stand-in of the app's servers (stubs/server, from its data
 * folder or the one the setting stubs.server.data names), then SparApplication and MainActivity
 * under Robolectric, the app's host here; prints the first screen, then opens the promotions tab
 * as a guest does and prints what it shows.
 * Run: mvn -B test -Dtest=AppStartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStartExample {

    @Test
    fun start() {
        LocalServer.start()
        prepareHost()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val router = activity.router!!
        println("route: " + router.currentRouteName() + ", screen: " + router.topController.javaClass.simpleName)
        printTexts(activity.window.decorView, "")

        // The guest tabs; a tap on one selects it.
        val tabs = activity.findViewById<BottomNavigationView>(R.id.unauthorized_main_bottom_navigation)
        println("tabs: " + (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title })
        tabs.selectedItemId = R.id.unauthorized_tabs_sale
        settle()
        println("tab: " + tabs.menu.findItem(tabs.selectedItemId).title + ", screen: " +
            router.topController.childRouters.first().backstack.last().controller.javaClass.simpleName)
        printTexts(activity.window.decorView, "")
    }

    private fun settle() = repeat(40) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The views shown and their texts; a list's items as its adapter binds them (the host draws no
     * frames); a server-made (DivKit) card, which this build does not draw, with the texts it holds.
     */
    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
            ?: (view as? Div2View)?.divData?.let { "card ${it.logId}: " + texts(it.json).joinToString(" | ") }
        println("$indent${view.javaClass.simpleName}" + (text?.let { ": $it" } ?: ""))
        if (view is RecyclerView) boundItems(view).forEach { printTexts(it, "$indent  ") }
        else if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), "$indent  ")
    }

    private fun texts(json: Any?): List<String> = when (json) {
        is JSONObject -> json.keys().asSequence().toList().flatMap { key ->
            if (key == "text" && json.get(key) is String) listOf(json.getString(key)) else texts(json.get(key))
        }
        is JSONArray -> (0 until json.length()).flatMap { texts(json.get(it)) }
        else -> emptyList()
    }
}
