/*
 * Resolves user-facing text by an id key. Text stored in the dynamic text database under that id
 * wins and is parsed as HTML. Otherwise it uses a string resource whose name equals the id. The
 * overloads that take replacements fill placeholders either by regex on the database text or as
 * positional format arguments on the resource.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.kdpay.DynamicTextIds

class AndroidDynamicResourceReader(
    private val context: Context,
    private val dynamicTextDatabase: DynamicTextDatabase
) : DynamicResourceReader {

    override val resources: Resources = context.resources

    private fun getSpannedTextById(id: String): Spanned? {
        return dynamicTextDatabase.dynamicTextDao.fetchById(id)?.text?.let {
            // Newlines become <br/> before parsing because HTML parsing would fold plain line
            // breaks into spaces.
            Html.fromHtml(it.replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
        }
    }

    private fun getStringById(id: String, vararg args: String): String {
        val resourceId = resources.getIdentifier(id, "string", context.packageName)
        // A resource lookup returns 0 when no string of that name exists, and the text is then
        // empty rather than an exception.
        return if (resourceId != 0) {
            resources.getString(resourceId, *args)
        } else {
            ""
        }
    }

    override fun getTextById(dynamicTextIds: DynamicTextIds): CharSequence {
        return getSpannedTextById(dynamicTextIds.id) ?: getStringById(dynamicTextIds.id)
    }

    override fun getTextById(dynamicTextIds: DefaultDynamicTextIds): CharSequence {
        return getSpannedTextById(dynamicTextIds.id) ?: getStringById(dynamicTextIds.id)
    }

    override fun getTextById(dynamicTextIds: DefaultDynamicTextIds, replacementKey: String, replacementValue: String): CharSequence {
        // The key is read as a regex pattern, while the value is escaped so "$" or "\" in it stay
        // literal. Replacing on the Spanned returns a plain String, so styling from the HTML is
        // lost.
        val regex = replacementKey.toRegex()
        return getSpannedTextById(dynamicTextIds.id)?.replace(regex, Regex.escapeReplacement(replacementValue)) ?: getStringById(dynamicTextIds.id, replacementValue)
    }

    override fun getTextById(dynamicTextIds: DefaultDynamicTextIds, vararg replacements: Pair<String, String>): CharSequence {
        return getSpannedTextById(dynamicTextIds.id)?.let { spanned ->
            var result: CharSequence = spanned
            // Pairs are applied in order, so a later pattern also sees text put in by an earlier
            // one.
            replacements.forEach { (from, to) ->
                val regex = from.toRegex()
                result = result.replace(regex, Regex.escapeReplacement(to))
            }
            result
        } ?: getStringById(dynamicTextIds.id, *replacements.map { it.second }.toTypedArray())
    }
}
