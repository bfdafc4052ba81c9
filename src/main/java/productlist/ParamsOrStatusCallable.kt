package productlist

import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams

class ParamsOrStatusCallable(val value: Any?, val kind: Int) : Callable<Any?> {
    // kind 0 returns the params as they are, any other kind returns the status held by the reference
    override fun call(): Any? {
        return when (kind) {
            // Any kind other than 0 needs an ObjectRef value; a value of the wrong type fails the
            // cast.
            0 -> value as ProductListParams
            else -> (value as Ref.ObjectRef<*>).element as String?
        }
    }
}
