/*
 * Row view for one account member, laid out by Epoxy to full width and content height. Epoxy
 * supplies the member through setModel and the click callback through setClickListener. The click
 * handler reads the stored member when the click happens, not when it is registered, so it always
 * reports the member currently bound.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.members.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ItemMembersViewBinding

@ModelView(
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class MemberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemMembersViewBinding = ItemMembersViewBinding.inflate(
            LayoutInflater.from(context), this)

    /**
     * Read by the click handler, so a click before setModel has run would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var member: MemberModel

    init {
        // The same dp16 padding is applied to all four sides.
        setBackgroundResource(R.color.white)
        val backgroundPadding = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(backgroundPadding, backgroundPadding, backgroundPadding, backgroundPadding)
    }

    @CallbackProp
    fun setClickListener(listener: ((model: MemberModel) -> Unit)?) {
        // A null callback removes the listener entirely, instead of installing one that does
        // nothing.
        setOnClickListener(
                if (listener == null) null
                else View.OnClickListener { listener(member) }
        )
    }

    @ModelProp
    fun setModel(model: MemberModel) {
        member = model

        binding.itemMembersViewCard.apply {
            // The current user's own card gets the red card icon and a fixed label. Any other
            // member has the icon cleared, so a recycled row cannot keep it.
            if (member.isMyCard) {
                setImageResource(R.drawable.ic_card_red)
                binding.itemMembersViewName.text = context.getText(R.string.member_view_my_card)
            } else {
                setImageDrawable(null)
                // Names are trimmed, so "  " falls back to the generic member label, and " Ann "
                // shows as "Ann".
                binding.itemMembersViewName.text = if (member.memberName.trim().isBlank()) {
                    context.getString(R.string.shared_account_member)
                } else member.memberName.trim()
            }
        }
        binding.itemMembersViewGroupCard.visibility = if (member.isMyCard) View.VISIBLE else View.GONE
        binding.itemMembersViewCardNumber.text = member.cardNumber
        binding.itemMembersViewIsMainCard.visibility = if (member.isMainCard) View.VISIBLE else View.GONE
        binding.itemMembersViewPhone.text = member.phoneNumber
    }
}
