/*
 * Spinner adapter whose first item acts as a hint. The hint is drawn grey in the closed spinner
 * and is left out of the drop-down as an empty view.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

class HintedSpinnerAdapter<T>(
    context: Context,
    @LayoutRes private val layoutResource: Int,
    private val items: List<T>
) : ArrayAdapter<T>(context, layoutResource, items) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val dropView =
            if (position == 0) {
                // A plain View has no text1 child, so the hint row shows nothing in the drop-down
                // list.
                View(parent.context)
            } else {
                val inflater = LayoutInflater.from(parent.context)
                inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            }
        dropView.findViewById<TextView?>(android.R.id.text1)?.text = items[position].toString()
        return dropView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context = parent.context
        // Reuses a recycled view when one is given; the layout must contain android.R.id.text1, or
        // the cast below throws.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        return (view.findViewById<View>(android.R.id.text1) as TextView).also {
            it.text = items[position].toString()

            if (position == 0) {
                it.setTextColor(Color.GRAY)
            }
        }
    }
}
