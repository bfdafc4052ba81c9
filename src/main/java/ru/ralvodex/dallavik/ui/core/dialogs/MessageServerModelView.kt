/*
 * Shows a server message with a title, a description and one button, all inflated into this
 * CoordinatorLayout. Callers fill it through setters, and each setter looks up its child view by
 * id on every call.
 */
package ru.ralvodex.dallavik.ui.core.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.ProgressButton

class MessageServerModelView @JvmOverloads constructor (
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : CoordinatorLayout(context, attributeSet, defStyleInt) {

    init {
        // Adds the layout's views as children of this view, so the lookups in the setters can find
        // them.
        View.inflate(context, R.layout.message_server, this)
    }

    fun setDescription(description: String) {
        findViewById<TextView>(R.id.message_server_description).text = description
    }

    fun setPositiveClickListener(onClickListener: View.OnClickListener?) {
        findViewById<ProgressButton>(R.id.message_server_button).setOnClickListener(onClickListener)
        // The same listener also goes on the whole view, so a tap anywhere acts like the button.
        // Passing null clears both listeners.
        setOnClickListener(onClickListener)
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.message_server_title).text = title
    }
}
