/*
 * An EditText that lets callers replace its text without firing their own change callback, and
 * that exposes pre-IME key events. One TextChangedWatcher is remembered so that
 * setTextWithoutTriggeringListener can detach it, set the text and reattach it.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText
import ru.ralvodex.dallavik.ui.core.views.textwatcher.TextChangedWatcher

open class CustomTextInputEditText : TextInputEditText {

    /**
     * Mapping textWatchers to use properly setTextWithoutTriggeringListener method
     */
    private var textChangedWatcher: TextChangedWatcher? = null

    /**
     * This is called on every key that passes through before the input method handles it.
     */
    private var keyPreImeListener: ((keyCode: Int, event: KeyEvent?) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // The listener's result is ignored, so the default handling always runs afterwards.
        keyPreImeListener?.invoke(keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }

    open fun setKeyPreImeListener(keyPreImeListener: (keyCode: Int, event: KeyEvent?) -> Unit) {
        this.keyPreImeListener = keyPreImeListener
    }

    /**
     * Only the most recent watcher is remembered, so only that one is detached by the methods
     * below.
     */
    fun setOnTextChangedListener(onTextChangedAction: (String) -> Unit) {
        val temp = TextChangedWatcher(onTextChangedAction)
        addTextChangedListener(temp)
        textChangedWatcher = temp
    }

    fun setTextWithoutTriggeringListener(newText: String?) {
        // Text that is already equal is left alone, which keeps the cursor where it is.
        if (this.text.toString() != newText) {
            textChangedWatcher?.let {
                removeTextChangedListener(it)
                setTextInternal(newText)
                addTextChangedListener(textChangedWatcher)
            } ?: setTextInternal(newText)
        }
    }

    private fun setTextInternal(text: String?) {
        setText(text)
        val textLength: Int = this.text?.length ?: 0
        // The cursor moves to the end of the new text, or to 0 when the text is null.
        setSelection(textLength)
    }

    fun removeOnTextChangedListener() {
        textChangedWatcher?.let { removeTextChangedListener(it) }
        textChangedWatcher = null
    }
}
