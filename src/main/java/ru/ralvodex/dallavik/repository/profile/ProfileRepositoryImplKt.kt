package ru.ralvodex.dallavik.repository.profile

import ru.ralvodex.dallavik.domain.entities.getShortCardNumber
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

/**
 * The card's own balance wins over the profile balance. Discount, status and level always come
 * from the profile. A missing personal balance becomes "0.00".
 */
fun Profile.ProfileCard.toCard(
    profile: Profile
): Card =
        Card(
                number = getShortCardNumber(fullNumber),
                fullNumber = fullNumber,
                balance = balance ?: profile.balance,
                discount = profile.discount,
                status = profile.status,
                levelExternal = ProfileInfo.LevelExternal.getByItemName(profile.levelExternalId),
                isVirtual = isVirtual,
                statusCode = statusCode,
                cardId = cardId,
                bonusesTransfer = bonusesTransfer,
                personalBalance = personalBalance ?: "0.00",
                loyaltyLevel = loyaltyLevel,
                writeOffDate = writeOffDate,
                writeOffSum = writeOffSum
        )
