/*
 * Contract that reads texts by id, with overloads that fill placeholders from key-value pairs or
 * from a single key and value.
 */
package ru.ralvodex.base.domain.core.util.resources

import android.content.res.Resources
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.kdpay.DynamicTextIds

interface DynamicResourceReader {

    /**
     * Exposes the underlying Android Resources next to the text lookups.
     */
    val resources: Resources

    fun getTextById(defaultTextId: DefaultDynamicTextIds): CharSequence

    fun getTextById(
        defaultTextId: DefaultDynamicTextIds,
        vararg keyToValue: Pair<String, String>
    ): CharSequence

    fun getTextById(
        defaultTextId: DefaultDynamicTextIds,
        replacementKey: String,
        replacementValue: String
    ): CharSequence

    /**
     * Only this overload takes DynamicTextIds; the replacement overloads accept only
     * DefaultDynamicTextIds.
     */
    fun getTextById(id: DynamicTextIds): CharSequence
}
