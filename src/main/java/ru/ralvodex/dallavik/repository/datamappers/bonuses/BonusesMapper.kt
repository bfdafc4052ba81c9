/*
 * Maps bonus network models to domain entities: transfer history lists, transfer results and
 * balances. Fields are copied unchanged. Only the transfer type string is converted, by enum name
 * lookup.
 */
package ru.ralvodex.dallavik.repository.datamappers.bonuses

import ru.ralvodex.dallavik.data.network.models.bonuses.BalanceNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesResponseNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferItemListNM
import ru.ralvodex.dallavik.domain.entities.bonuses.BalanceResponse
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem

fun TransferItemListNM.toDomainModel(): List<TransferItem> =
  this.items.map {
    // TransferItem.Type.valueOf needs the exact constant name, case included; any other type
    // string throws IllegalArgumentException, and the whole list fails.
    TransferItem(
        id = it.id,
        name = it.name,
        date = it.date,
        sum = it.sum,
        type = TransferItem.Type.valueOf(it.type)
    )
  }


fun TransferBonusesResponseNM.toDomainModel(): BonusesTransferResult =
  BonusesTransferResult(
      status = status,
      waitingConfirm = waitingConfirm,
      balance = balance,
      transferId = transfer_id
  )


fun BalanceNM.toDomainModel(): BalanceResponse =
    BalanceResponse(
        status = this.status,
        balance = this.balance
    )
