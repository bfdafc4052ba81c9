/*
 * A FrameLayout that inflates the feedback layout into itself and exposes setters for its title,
 * description, image and button click listener. Each setter looks up its child by id on every call
 * instead of caching it. A setter fails if its id is missing from the layout or the view there has
 * a different type.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.R.id as IdResources
import ru.ralvodex.dallavik.ui.core.common.ProgressButton

class FeedbackFormView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attributeSet, defStyleInt) {

    init {
        // Inflating with this as root makes the layout's views children of this view, which the
        // setters rely on; running in init means they exist before any setter is called.
        View.inflate(context, R.layout.feedback_view, this)
    }

    fun setDescription(description: String) {
        findViewById<MaterialTextView>(IdResources.description).text = description
    }

    fun setFeedbackButtonClickListener(onClickListener: OnClickListener) {
        findViewById<ProgressButton>(IdResources.button).run {
            setOnClickListener(onClickListener)
        }
    }

    fun setTitle(title: String) {
        findViewById<MaterialTextView>(IdResources.title).text = title
    }

    fun setImage(@DrawableRes image: Int) {
        findViewById<AppCompatImageView>(IdResources.image).setImageResource(image)
    }
}
