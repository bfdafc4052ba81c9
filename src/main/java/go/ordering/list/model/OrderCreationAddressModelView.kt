/*
 * Shows an address row whose entrance, flat and floor fields can be edited, and reports every edit
 * back through one callback. Epoxy pushes the props into the fields, keeping the cursor in place.
 * It then calls setup, which attaches a text watcher to each field, but only on the first bind.
 * Each watcher reads all three fields and always passes them to the stored listener in the order
 * flat, entrance, floor. The listener is looked up on each edit, so swapping it never needs the
 * watchers re-attached.
 */
package go.ordering.list.model

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT

import kotlin.math.min

import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderCreationAddressElementBinding

@ModelView(
    autoLayout = MATCH_WIDTH_WRAP_HEIGHT
)
class OrderCreationAddressModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOrderCreationAddressElementBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Called with flat, entrance and floor in that order, whichever field changed; null means
     * edits are ignored.
     */
    private var textChangeListener: ((String, String, String) -> Unit)? = null

    /**
     * setup runs after every bind, so without this flag each rebind would add three more watchers
     * and one keystroke would call the listener several times.
     */
    private var watchersAttached = false

    @ModelProp
    fun setAddress(address: String) {
        binding.address.setText(address)
    }

    @ModelProp
    fun setEntrance(entrance: String?) {
        // A null prop leaves the field's current text untouched; once the watchers exist, setText
        // below also fires them, so the listener sees the pushed value.
        entrance?.let {
            // Keep the cursor where it was, or put it at the end when it was at the start
            val position = if (binding.entrance.selectionEnd == 0) {
                it.length
            } else {
                min(binding.entrance.selectionEnd, it.length)
            }
            binding.entrance.setText(it)
            binding.entrance.setSelection(position)
        }
    }

    @ModelProp
    fun setFlat(flat: String?) {
        // Same cursor rule as setEntrance: a null prop keeps the text, and an empty field moves
        // the cursor to the end of the new text.
        flat?.let {
            val position = if (binding.flat.selectionEnd == 0) {
                it.length
            } else {
                min(binding.flat.selectionEnd, it.length)
            }
            binding.flat.setText(it)
            binding.flat.setSelection(position)
        }
    }

    @ModelProp
    fun setFloor(floor: String?) {
        // Same cursor rule as setEntrance, applied to the floor field.
        floor?.let {
            val position = if (binding.floor.selectionEnd == 0) {
                it.length
            } else {
                min(binding.floor.selectionEnd, it.length)
            }
            binding.floor.setText(it)
            binding.floor.setSelection(position)
        }
    }

    @ModelProp
    fun setLoading(isLoading: Boolean) {
        // INVISIBLE keeps the address's space in the layout while the placeholder shows, and the
        // placeholder is GONE otherwise so it takes no room.
        binding.address.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.placeholder.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    @AfterPropsSet
    fun setup() {
        if (watchersAttached) return
        watchersAttached = true
        binding.flat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends this field's new text together with the other two fields as they currently
                // read.
                textChangeListener?.invoke(
                    s.toString(),
                    binding.entrance.text.toString(),
                    binding.floor.text.toString()
                )
            }
        })

        binding.entrance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.invoke(
                    binding.flat.text.toString(),
                    s.toString(),
                    binding.floor.text.toString()
                )
            }
        })

        binding.floor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.invoke(
                    binding.flat.text.toString(),
                    binding.entrance.text.toString(),
                    s.toString()
                )
            }
        })
    }

    @CallbackProp
    fun setListener(listener: ((String, String, String) -> Unit)?) {
        // Only stored; the watchers from setup read this field at each edit.
        textChangeListener = listener
    }
}
