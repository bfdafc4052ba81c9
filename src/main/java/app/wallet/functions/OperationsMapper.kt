package app.wallet.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain

class OperationsMapper(val limit: Int?, val kind: Int) : Function<Any, Any?> {
    override fun apply(src: Any): Any? {
        when (kind) {
            0 -> {
                val original = src as Operations
                return when {
                    // A null limit returns the object itself. Otherwise copy keeps the first limit
                    // entries: limit 3 over 10 operations keeps 3, and a limit above the size
                    // keeps all of them.
                    limit == null -> original
                    else -> original.copy(operations = original.operations.take(limit))
                }
            }

            else -> {
                val operations = src as List<Nothing>
                return operations.toDomain(limit)
            }
        }
    }
}
