package ru.ralvodex.dallavik.ui.sale.mvi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.div.core.view2.Div2View
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.testing.settle

/** What the promotion, history, stories and shopping-list job tests read off the screens. */
object ScreenReading {

    /** Starts the app; a member lands on the tabs (the card screen may push the wallet's agreement: back to the tabs). */
    fun start(member: Boolean): MainActivity = launch(member).get()

    /** As [start], keeping the activity's controller, so that a test can close the app. */
    fun launch(member: Boolean): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(40)
        if (member) {
            controller.get().router!!.popToRoot()()
            settle(5)
        }
        return controller
    }

    /** Lets the main looper's clock run, so posted frames (layout, debounced clicks) happen. */
    fun frames(rounds: Int = 10) = repeat(rounds) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The controller on top of the tab shell's child router. */
    fun shownTab(activity: MainActivity) =
        activity.router!!.topController.childRouters.first().backstack.last().controller

    /** Lays [list] out over its parent's area, as the real (match_parent) layouts would. */
    private fun layOut(list: RecyclerView) {
        val parent = list.parent as View
        list.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, parent.width, parent.height)
    }

    /**
     * What [pick] finds in the views shown under [view]. The stand-in layouts size lists by their
     * content, so each list is laid out over its parent's area and scrolled through item by item, as
     * the user would; a list inside a list is read as it is.
     */
    private fun <T> collect(view: View, pick: (View) -> T?): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View, inList: Boolean) {
            if (!v.isShown) return
            pick(v)?.let { found += it }
            if (v is RecyclerView && !inList) {
                for (position in 0 until (v.adapter?.itemCount ?: 0)) {
                    v.scrollToPosition(position)
                    layOut(v)
                    (0 until v.childCount).forEach { walk(v.getChildAt(it), true) }
                }
            } else if (v is ViewGroup) {
                (0 until v.childCount).forEach { walk(v.getChildAt(it), inList || v is RecyclerView) }
            }
        }
        walk(view, false)
        return found.distinct()
    }

    /** Every view shown on the screen. */
    fun shown(activity: MainActivity): List<View> = collect(activity.window.decorView) { it }

    /** Runs [check] on each shown view while it is shown (a list's rows while the list shows them). */
    fun forEachShown(activity: MainActivity, check: (View) -> Unit) { collect<Unit>(activity.window.decorView) { check(it); null } }

    /** Taps the first view shown that [matches], while it is on the screen; false if none is. */
    fun tap(activity: MainActivity, matches: (View) -> Boolean): Boolean {
        var tapped = false
        collect(activity.window.decorView) { if (!tapped && matches(it)) tapped = it.performClick() || true; null }
        return tapped
    }

    /** The texts shown on the screen. */
    fun texts(activity: MainActivity): List<String> =
        collect(activity.window.decorView) { (it as? TextView)?.text?.toString()?.takeIf(String::isNotEmpty) }

    /** The views shown on the screen that hold [text]. */
    fun viewsWith(activity: MainActivity, text: String): List<TextView> =
        collect(activity.window.decorView) { (it as? TextView)?.takeIf { v -> v.text.toString() == text } }

    /** The log ids of the server-made (DivKit) cards in the shown views. */
    fun cards(activity: MainActivity): List<String> =
        collect(activity.window.decorView) { (it as? Div2View)?.divData?.logId }

    /** The views shown that draw the DivKit card [logId]. */
    fun cardView(activity: MainActivity, logId: String): Div2View =
        collect(activity.window.decorView) { (it as? Div2View)?.takeIf { v -> v.divData?.logId == logId } }.first()

    /** A DivKit card with [logId] showing [text]. */
    fun divCard(logId: String, text: String) =
        """{"card":{"log_id":"$logId","states":[{"state_id":0,"div":{"type":"text","text":"$text"}}]}}"""

    fun json(body: String): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
