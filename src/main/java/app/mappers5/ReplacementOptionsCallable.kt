/*
 * Creates a new ReplacementOptionsRequestNM from the three stored constructor values each time
 * call runs, and passes a null productId through unchanged.
 */
package app.mappers5

import java.util.concurrent.Callable
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionsRequestNM

/**
 * Callable that builds a replacement options request
 */

class ReplacementOptionsCallable(private val replacementOptionType: String, private val productId: String?, private val minPackage: String): Callable<Any>{
    override fun call(): Any {
        return ReplacementOptionsRequestNM(
            replacementOptionType, productId, minPackage
        )
    }
}
