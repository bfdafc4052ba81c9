/*
 * Shows an update-required row whose two buttons report through the relay set by setCallbackRelay.
 * The action button sends EVENT_UPDATE with Unit, and the delete button sends EVENT_UPDATE_REQURED
 * with the row id.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ItemUpdateRequiredBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class UpdateRequiredView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemUpdateRequiredBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemUpdateRequiredBinding.inflate(layoutInflater,this)
        setBackgroundResource(R.color.white)
        // Set once here because its payload carries no per-row data; relay is read when clicked,
        // so it may be assigned later.
        binding.itemUpdateRequiredAction.setOnClickListener {
            relay?.accept(Pair(EVENT_UPDATE, Unit))
        }
    }

    @ModelProp
    fun setModel(id: String) {
        // Set again on every setModel because the listener captures id; a recycled row would
        // otherwise report the previous id.
        binding.itemUpdateRequiredDelete.setOnClickListener {
            relay?.accept(Pair(EVENT_UPDATE_REQURED, id))
        }
        binding.itemUpdateRequiredRoot.close(false)
    }

    @CallbackProp
    fun setCallbackRelay(relay: PublishRelay<Pair<Int, Any>>?) {
        this.relay = relay
    }

    var relay: PublishRelay<Pair<Int, Any>>? = null

    companion object {
        const val INITIAL_STATE = 0
    }
}
