package ru.ralvodex.dallavik.ui.purchases.mvi.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import main.views.PurchaseItem
import main.views.SearchHeader
import main.views.SearchItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap as tapAt
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.purchases.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.shown
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.tap
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.texts
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.start
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.shownTab
import ru.ralvodex.dallavik.ui.authorized.mvi.R as TabsR

/** Job 22: a member keeps a shopping list: the server's list shows, a suggestion found by name is added, an item deleted. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListJobsTest {

    /** Whether this view is part of a row of type [T]. */
    private inline fun <reified T> View.inside() = generateSequence(parent) { it.parent }.any { it is T }

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
    }

    @Test
    fun `the shopping list shows the member's list, adds a suggestion and deletes an item`() {
        LocalServer.answer("/purchase/list/my", """[{"id":1,"name":"Milk"},{"id":2,"name":"Rye bread"}]""")
        LocalServer.answer("/purchase/list/names", """{"data":{"suggestions":[{"id":3,"value":"Rye flour"},{"id":4,"value":"Oat milk"}]}}""")
        val activity = start(member = true)
        activity.findViewById<BottomNavigationView>(TabsR.id.authorized_main_bottom_navigation).selectedItemId =
            TabsR.id.authorized_tabs_5
        settle(30)
        frames()
        assertApart(activity.findViewById(R.id.purchases_controller_name), activity.findViewById(R.id.purchases_controller_list))
        assertTrue(takesTouch(activity.findViewById(R.id.purchases_controller_fab_add)))

        assertEquals("PurchasesController", shownTab(activity).javaClass.simpleName)
        assertEquals("7", LocalServer.requestsTo("/purchase/list/my").first().requestUrl!!.queryParameter("user_id"))
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Milk", "Rye bread")))
        // the empty list's placeholder does not show over a list with items
        assertTrue(activity.getString(R.string.MA_snacks_goodslist_empty) !in texts(activity))
        // nor does a spinner that nothing stops
        assertTrue(!activity.findViewById<View>(R.id.purchases_controller_progress_bar).isShown)
        // the count badge reads on its own colour, short of the window's edge
        val badge = activity.findViewById<android.widget.TextView>(R.id.purchases_basket_count)
        assertTrue(badge.text == "2" && readsOn(badge.currentTextColor, badge.background))
        assertTrue(IntArray(2).also(badge::getLocationInWindow)[0] + badge.width < activity.window.decorView.width)

        // The add button opens the search row; what is typed there asks for suggestions.
        activity.findViewById<View>(R.id.purchases_controller_fab_add).performClick()
        settle(10)
        frames()
        shown(activity).filterIsInstance<EditText>().first { it.inside<SearchHeader>() }.setText("Rye")
        settle(20)
        frames()
        assertEquals("Rye", LocalServer.requestsTo("/purchase/list/names").last().requestUrl!!.queryParameter("value"))
        assertTrue(texts(activity).toString(), "Rye flour" in texts(activity) && "Oat milk" !in texts(activity))

        assertTrue(tap(activity) { it is EditText && it.text.toString() == "Rye flour" && it.inside<SearchItem>() })
        settle(20)
        frames()
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Milk", "Rye bread", "Rye flour")))

        // A tap at a closed row's right end reaches its front and keeps the item; a swipe to the left
        // reveals the delete action under the row, whose tap takes the item off the list.
        val milk = shown(activity).filterIsInstance<PurchaseItem>().first { it.binding.itemPurchaseName.text.toString() == "Milk" }
        val at = { IntArray(2).also { milk.getLocationInWindow(it) } }
        tapAt(milk, at()[0] + milk.width - 10f)
        settle(20)
        assertTrue(texts(activity).toString(), "Milk" in texts(activity))
        frames()
        val (right, y) = at()[0] + milk.width - 10f to at()[1] + milk.height / 2f
        val down = SystemClock.uptimeMillis()
        (0..6).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 6 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            milk.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action, right - step * milk.width / 6f, y, 0))
        }
        settle(5)
        tapAt(milk.binding.itemPurchaseDelete)
        settle(20)
        frames()
        assertTrue(texts(activity).toString(), "Milk" !in texts(activity) && "Rye flour" in texts(activity))

        // The list's menu: its four items lie one under another, each taking a touch.
        activity.findViewById<View>(R.id.purchases_controller_menu).performClick()
        settle(10)
        frames()
        val menu = ShadowDialog.getLatestDialog()
        val items = listOf(R.id.purchases_bottom_menu_hide_purchased_button, R.id.purchases_bottom_menu_show_hidden_button,
            R.id.purchases_bottom_menu_clear_purchased_button, R.id.purchases_bottom_menu_close_button).map { menu.findViewById<View>(it) }
        assertApart(*items.toTypedArray())
        assertEquals(1, items.map { it.left }.distinct().size)
        assertTrue(items.all(::takesTouch))
    }
}
