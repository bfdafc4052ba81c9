/*
 * A predicate that accepts an EditText only when its id is in the given list.
 */
package wallet.forms.filter

import com.galnedex.wallet.domain.forms.EditText

class ContainsIdFilter(private val ids: List<Int>) : (EditText) -> Boolean {

	override fun invoke(text: EditText) = ids.contains(text.id)

}
