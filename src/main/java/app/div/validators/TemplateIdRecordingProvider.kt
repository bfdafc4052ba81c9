/*
 * Wraps a template provider so that each lookup id is logged in requestedIds and then answered by
 * the wrapped provider.
 */
package app.div.validators

import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.templates.TemplateProvider

/** Delegates to [base] and remembers every template id that was requested. */
class TemplateIdRecordingProvider(
    base: TemplateProvider<out JsonTemplate<*>?>
) : TemplateProvider<JsonTemplate<*>?> {

    /**
     * Unchecked cast widening the out-projected base so get can return its result; generics are
     * erased, so nothing is checked at runtime here.
     */
    @Suppress("UNCHECKED_CAST")
    val baseProvider: TemplateProvider<JsonTemplate<*>?> =
        base as TemplateProvider<JsonTemplate<*>?>

    /**
     * Keeps ids in first-request order and holds each id once.
     */
    val requestedIds = linkedSetOf<String>()

    override fun get(templateId: String): JsonTemplate<*>? {
        // Logged before delegating, so the id is kept even if the lookup returns null or throws.
        requestedIds += templateId
        return baseProvider.get(templateId)
    }
}
