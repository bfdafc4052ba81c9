/*
 * Merges two stream values into one result, with kind choosing the branch and the expected input
 * types. Kind 0 wraps a scanned code string and a scan-mode flag. Kind 1 builds a sorted Sales
 * value from stored sale rows and set rows. Any other kind wraps a wallet account result into a
 * server update message. Inputs are cast per branch, so mismatched values throw
 * ClassCastException.
 */
package app.ui.click2

import com.selsalix.ui_price_checker.shop_scan.QrOrCodeScanned
import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.data.storage.db.models.SetDB
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomainModel
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.UpdateMessageServer

// Rx combiner that merges two emissions into one value; the result type is selected by kind.
class PairMerger(val kind: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(v1: Any, v2: Any): Any? {
        when (this.kind) {
            0 -> {
                val tempQrCodeRaw = v1 as String
                val tempIsScanGo = v2 as Boolean
                return QrOrCodeScanned(
                    qr = tempQrCodeRaw,
                    isScanGo = tempIsScanGo
                )
            }
            1 -> {
                val tempAllSales = v1 as List<SaleDB>
                val tempAllSets = v2 as List<SetDB>
                // The sets are added first, and the sales are added to the value that addSets
                // returns.
                var tempSales = Sales().addSets(
                    sets = tempAllSets.map {
                        it.toDomainModel()
                    }
                )
                // sort is called once, after both lists have been added, so it applies to the
                // combined result.
                return tempSales.addSales(
                    sales = tempAllSales.map {
                        it.toDomainModel()
                    }
                ).sort()
            }
            else -> {
                val tempWalletAccountResult = v1 as WalletAccountResult
                val tempVersionInfo = v2 as VersionInfo
                // Only the wallet result is placed in the message.
                return UpdateMessageServer(
                    wallet = tempWalletAccountResult
                )
            }
        }
    }
}
