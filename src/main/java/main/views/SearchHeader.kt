/*
 * Turns the purchase row layout into an editable search field for an Epoxy list. On bind, Epoxy
 * calls setModel and the callback setters. setupSearchHeader refills the field from the model, and
 * suppressTextChanges keeps that refill from counting as typing. After that, the text watcher
 * copies each edit into `model`, reports it through nameChangedCallback and shows or hides the
 * confirm icon. Text ending in a line break sends the trimmed name to selectedCallback and clears
 * the field. The name field is also handed to keyboardToggleCallback on the first attach after
 * each detach.
 */
package main.views

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.click2.SecondaryControllerClickListener
import app.ui.listeners5.SearchHeaderEditorListener
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.purchases.mvi.R
import ru.ralvodex.dallavik.ui.purchases.mvi.databinding.ItemPurchaseBinding
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SearchHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    internal val binding: ItemPurchaseBinding
    /**
     * Set only by setModel and the text watcher, so setModel must run before any text change
     * reaches the watcher.
     */
    internal lateinit var model: PurchaseUM

    private var nameChangedCallback: ((String) -> Unit)? = null
    internal var selectedCallback: ((PurchaseUM) -> Unit)? = null
    private var keyboardToggleCallback: ((PurchasesScreen.KeyboardToggleData) -> Unit)? = null

    /**
     * True only while setupSearchHeader clears and refills the field, so those edits skip the
     * model update and callback; the line-break check below is not guarded by it.
     */
    private var suppressTextChanges: Boolean = false
    /**
     * Reset on detach, so a row that is detached and attached again hands the field to
     * keyboardToggleCallback again.
     */
    private var keyboardShown: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemPurchaseBinding.inflate(inflater, this)

        binding.itemPurchaseName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!suppressTextChanges) {
                    model = model.copy(name = s.toString())
                    nameChangedCallback?.invoke(s?.toString().orEmpty())
                    // Empty or whitespace-only text, such as "  ", hides the confirm icon.
                    val shouldShowConfirm = !s.toString().isBlank()
                    if (shouldShowConfirm) {
                        binding.itemPurchaseRenameConfirmIcon.visibility = View.VISIBLE
                    } else {
                        binding.itemPurchaseRenameConfirmIcon.visibility = View.GONE
                    }
                }
                // A trailing line break confirms the entered name
                if (!s.toString().isBlank() && s.toString().last() == '\n') {
                    model = model.copy(name = model.name.dropLast(1))
                    selectedCallback?.invoke(model)
                    model = model.copy(name = "")
                    // setText("") runs afterTextChanged again with suppression off, so the model
                    // name becomes "", nameChangedCallback receives "" and the icon is hidden; the
                    // blank text skips the line-break branch.
                    binding.itemPurchaseName.setText("")
                }
            }
        })

        binding.itemPurchaseName.setOnEditorActionListener(SearchHeaderEditorListener(this))
        binding.itemPurchaseRenameConfirmIcon.setOnClickListener(SecondaryControllerClickListener(this, 9))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!keyboardShown) {
            keyboardToggleCallback?.invoke(PurchasesScreen.KeyboardToggleData(binding.itemPurchaseName, true))
            keyboardShown = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyboardShown = false
    }

    @ModelProp
    fun setModel(model: PurchaseUM) {
        this.model = model

        binding.itemPurchaseLayout.setLockDrag(true)
        binding.itemPurchaseLayout.close(false)

        // setupSearchHeader disables the check again and also shows it, so it stays visible but
        // cannot be toggled.
        binding.itemPurchaseCheck.isEnabled = false

        setupSearchHeader(model)

        val resources = context.resources
        // setupSearchHeader always sets itemPurchaseTimeRemaining to GONE, so this always picks
        // purchase_height_normal.
        val height = resources.getDimensionPixelSize(if (binding.itemPurchaseTimeRemaining.visibility == View.VISIBLE) R.dimen.purchase_height_with_sale_time else R.dimen.purchase_height_normal)
        // Both the delete view and the main layout get the same height so the swipe layers line
        // up.
        binding.itemPurchaseDelete.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.itemPurchaseMainLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    /**
     * Epoxy may pass null here when the row is unbound; every call site uses ?. so events are then
     * dropped.
     */
    @CallbackProp
    fun setOnKeyboardToggleCallback(callback: ((PurchasesScreen.KeyboardToggleData) -> Unit)?) {
        this.keyboardToggleCallback = callback
    }

    @CallbackProp
    fun setOnNameChangedCallback(callback: ((String) -> Unit)?) {
        this.nameChangedCallback = callback
    }

    @CallbackProp
    fun setOnSelectedCallback(callback: ((PurchaseUM) -> Unit)?) {
        this.selectedCallback = callback
    }

    private fun setupSearchHeader(model: PurchaseUM) {
        binding.itemPurchaseLayout.setLockDrag(true)
        binding.itemPurchaseRenameConfirmIcon.setImageResource(R.drawable.ic_ok)
        binding.itemPurchaseRenameConfirmIcon.visibility = if (model.name.isBlank()) View.GONE else View.VISIBLE

        binding.itemPurchaseCheck.visibility = View.VISIBLE
        binding.itemPurchaseCheck.setActivated(false)
        binding.itemPurchaseCheck.setEnabled(false)

        // Clearing and appending inside the suppression window updates the field without feeding
        // the new text back into the model or nameChangedCallback.
        suppressTextChanges = true
        binding.itemPurchaseName.text?.clear()
        binding.itemPurchaseName.append(model.name)
        // Puts the cursor after the last character, e.g. position 5 for "bread".
        binding.itemPurchaseName.setSelection(model.name.length)
        suppressTextChanges = false
        binding.itemPurchaseName.setEnabled(true)
        // Clears only the strike-through bit and keeps the other paint flags.
        binding.itemPurchaseName.paintFlags = binding.itemPurchaseName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.itemPurchaseName.setTextColorByRes(R.color.textColorPrimary)

        binding.itemPurchaseSaleIcon.visibility = View.INVISIBLE
        binding.itemPurchaseTimeRemaining.visibility = View.GONE
    }

}
