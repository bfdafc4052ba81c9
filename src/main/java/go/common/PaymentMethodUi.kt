/*
 * Holds what the UI shows for one payment method: its type, name, two drawable resources, and
 * flags for icon visibility, removal, loading, enabled and selected.
 */
package go.common

import androidx.annotation.DrawableRes
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

data class PaymentMethodUi(
	val type: PaymentMethod,
	val name: String,
	@DrawableRes val listIconRes: Int = 0,
	@DrawableRes val previewIconRes: Int,
	val isListIconVisible: Boolean,
	val canRemoved: Boolean,
	val isEnabledRemove: Boolean,
	val isLoading: Boolean,
	val isEnabled: Boolean = true,
	val isSelected: Boolean = false
)
