/*
 * Combines a product loading state with a flag into FullProductInfo, converting the state to its
 * UI form through the presenter's resourceReader. The first argument must be the LceStateGeneric
 * and the second the Boolean, or the casts throw.
 */
package app.ui.click2

import com.selsalix.ui_price_checker.shop_scan.FullProductInfo
import com.selsalix.ui_price_checker.shop_scan.SAGScannerPresenter
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import com.selsalix.domain_price_checker.shop_scan.Product

class FullProductInfoCombiner(private val presenter: SAGScannerPresenter) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        return FullProductInfo(
            (t1 as LceStateGeneric<Product, Throwable>).toLceStateUi(presenter.resourceReader),
            t2 as Boolean
        )
    }
}
