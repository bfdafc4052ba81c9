/*
 * Turns a regex match into bracketed text, replacing N with 0 and X with A.
 */
package wallet.forms.filter

import kotlin.text.MatchResult

object MatchNormalizer : ((MatchResult) -> CharSequence) {

	override fun invoke(match: MatchResult): CharSequence {
		val text = match.value.replace('N', '0').replace('X', 'A')

		return "[$text]"
	}

}
