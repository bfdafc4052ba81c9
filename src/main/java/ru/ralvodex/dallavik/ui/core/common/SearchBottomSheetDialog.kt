/*
 * A bottom-sheet search dialog that shows a text field, an Epoxy list, a message view and a
 * ProgressButton. Edits to the field go through a LockableTextWatcherImpl to searchInputListener.
 * setText locks that watcher around changes made from code. Initialization order matters: the
 * content view is set first, then the views are looked up, then the watcher, expanded state and
 * listeners are attached. Each lookup is nullable, so every use is null-safe.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import ui.listeners5.BottomSheetLayoutListener
import ui.listeners5.BottomSheetShowListener
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.LockableTextWatcherImpl
import timber.log.Timber

class SearchBottomSheetDialog(
    val view: View,
    val activity: Activity,
    buttonTitle: String,
    private val searchInputListener: (String) -> Unit,
    buttonClickLister: View.OnClickListener
) : BottomSheetDialog(activity) {

    /**
     * Created before the content view exists, so it can be attached once searchInput has been
     * looked up below.
     */
    val textWatcher = LockableTextWatcherImpl { searchInputListener(it) }

    init {
        // Must come before the findViewById lookups below, because property initializers and init
        // blocks run in source order.
        this.setContentView(R.layout.view_address_search_dialog)

        findViewById<ProgressButton>(R.id.button)?.apply {
            text = buttonTitle
            setOnClickListener(buttonClickLister)
        }
    }

    // Looked up after the content view is set
    val root = findViewById<ConstraintLayout>(R.id.root)
    val list = findViewById<EpoxyRecyclerView>(R.id.list)
    val messageView = findViewById<MaterialTextView>(R.id.message_view)
    /**
     * Null if the layout has no such id; setText, setSelection and the second init all tolerate
     * that.
     */
    val searchInput = findViewById<AppCompatEditText>(R.id.appCompatEditText)

    init {
        searchInput?.addTextChangedListener(textWatcher)

        // Opens the sheet fully expanded instead of at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setOnShowListener(BottomSheetShowListener(this))
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
    }

    companion object {
        const val defaultFlags = 0
    }

    /**
     * The message is optional in every state; Success is the only state that hides the message
     * view.
     */
    sealed class MessageState {
        abstract val message: String?

        data class Error(override val message: String?) : MessageState()
        data class Empty(override val message: String?) : MessageState()
        data class NothingFound(override val message: String?) : MessageState()
        data class Success(override val message: String?) : MessageState()
    }

    fun setMessageState(messageState: MessageState) {
        messageView?.isVisible = messageState !is MessageState.Success

        // Error and NothingFound share one icon, and Success uses 0, which means no drawable.
        val icon = when (messageState) {
            is MessageState.Error -> R.drawable.ic_search_no_content
            is MessageState.Empty -> R.drawable.ic_go_address_search
            is MessageState.NothingFound -> R.drawable.ic_search_no_content
            is MessageState.Success -> 0
        }

        // Only the top slot is set, so the icon sits above the message text.
        messageView?.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        messageView?.text = messageState.message
    }

    fun setModels(models: List<EpoxyModel<*>>) {
        list?.setModels(models)
    }

    /**
     * A null selection does nothing. An exception from setSelection, such as an index beyond the
     * text length, is logged at debug level and not rethrown.
     */
    fun setSelection(selection: Int?) {
        selection?.let {
            try {
                searchInput?.setSelection(selection)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    fun setText(text: String) {
        val currentText = searchInput?.text?.toString()?.trim()

        // Texts are compared after trimming, so a new text of "abc" leaves a field holding "abc "
        // untouched, cursor included.
        if (currentText == text.trim()) return

        // The lock is held only for the setText and setSelection calls below, so the edit made
        // here happens while the watcher is locked.
        textWatcher.lock()
        // A cursor at 0 moves to the end, and any other cursor is clamped to the new length. With
        // new text "abc", cursor 0 becomes 3, cursor 2 stays 2 and cursor 10 becomes 3.
        val selection = if (searchInput?.selectionEnd == 0) text.length else minOf(searchInput?.selectionEnd ?: 0, text.length)
        searchInput?.setText(text)
        searchInput?.setSelection(selection)
        textWatcher.unlock()
    }
}
