/*
 * Copies a version block's fields into caller-owned holders, the same five kinds of holder that
 * VersionResultCallable reads, so a result can be built after this runs.
 */
package app.wallet

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import ru.ralvodex.dallavik.data.network.models.update.VersionDataVersionBlock

class VersionBlockConsumer(
    private val status: Ref.ObjectRef<String>,
    private val actualVersion: Ref.ObjectRef<String>,
    private val actualDescription: Ref.ObjectRef<String>,
    private val currentDescription: Ref.ObjectRef<String>,
    private val url: Ref.ObjectRef<String>
) : Consumer<VersionDataVersionBlock> {

    override fun accept(t: VersionDataVersionBlock?) {
        // A null block leaves every holder untouched. A missing description or store link becomes
        // an empty string instead of null.
        t?.let { version ->
            status.element = version.current.status
            actualVersion.element = version.actual.value
            actualDescription.element = version.actual.description ?: ""
            currentDescription.element = version.current.description ?: ""
            url.element = version.actual.storeLink ?: ""
        }
    }
}
