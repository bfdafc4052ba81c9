/*
 * Reports each change of the amount field as a number string: the text goes through
 * formatDecimalPoint and a BigDecimal parse, and text that does not parse is reported as empty.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views

import android.text.Editable
import android.text.TextWatcher
import ru.ralvodex.dallavik.ui.card.mvi.utils.formatDecimalPoint

class BonusesTextChangedWatcher (
    val onTextChanged: (String) -> Unit
    )
    : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val formattedStr = (s?.toString() ?: "").formatDecimalPoint()
            // BigDecimal keeps the scale, so "1.50" stays "1.50".
            val value = formattedStr.toBigDecimalOrNull()?.toString() ?: ""
            onTextChanged.invoke(value)
        }
    }
