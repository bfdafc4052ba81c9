package ru.ralvodex.dallavik.repository.profile

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferConfirmRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferResendCodeRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.domain.entities.bonuses.BalanceResponse
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferMethod
import ru.ralvodex.dallavik.repository.datamappers.bonuses.toDomainModel

class BonusesRepositoryImpl @Inject constructor(
    private val middlewareServer: MiddlewareServer
) : BonusesRepository {

    override fun checkContact(cardNumber: String?, phone: String?): Completable {
        // MiddlewareServer takes the phone first and the card number second, the reverse of this
        // method's parameters, so the arguments are swapped here on purpose.
        return middlewareServer.checkContact(phone, cardNumber)
    }

    override fun sendTransfer(
        transferMethod: TransferMethod,
        transferValue: String,
        sum: Float
    ): Single<BonusesTransferResult> {
        // The transfer method is sent as its enum constant name, so renaming a TransferMethod
        // constant changes the value the server receives.
        return TransferBonusesRequestNM(transferValue, sum, transferMethod.name)
            .let { middlewareServer.sendTransfer(it) }
            .map { it.toDomainModel() }
    }

    override fun resendCode(transferId: String): Single<BonusesTransferResult> {
        return TransferResendCodeRequestNM(transferId)
            .let { middlewareServer.resendCode(it) }
            .map { it.toDomainModel() }
    }

    /**
     * The confirmation code and transfer id go in one request, and the mapped reply is a
     * BalanceResponse rather than a BonusesTransferResult.
     */
    override fun confirmTransfer(transferId: String, code: String): Single<BalanceResponse> {
        return TransferConfirmRequestNM(transferId, code)
            .let { middlewareServer.confirmTransfer(it) }
            .map { it.toDomainModel() }
    }

    override fun getTransfers(): Single<List<TransferItem>> {
        return middlewareServer.getTransfers()
            .map { it.toDomainModel() }
    }
}
