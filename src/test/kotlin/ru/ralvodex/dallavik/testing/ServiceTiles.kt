/*
 * Drives the main activity's services tab through its views and Epoxy models, letting the looper
 * settle after each click.
 */
package ru.ralvodex.dallavik.testing

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.ui.core.views.IconTextVerticalModel_

/**
 * Taps the member's "services" tab and its service tile with [icon].
 */
fun openServiceTile(activity: MainActivity, @DrawableRes icon: Int) {
    activity.findViewById<View>(R.id.authorized_tabs_4).performClick()
    settle(40)
    val tiles = activity.findViewById<RecyclerView>(R.id.thumbs_recycler_view).adapter as EpoxyControllerAdapter
    (0 until tiles.itemCount).map { tiles.getModelAtPosition(it) as IconTextVerticalModel_ }
        .single { it.model().iconId == icon }.clickListener()!!.invoke()
    settle(40)
}
