/*
 * Saves the user's card to preferences field by field under the keys below and rebuilds it from
 * them. setCard writes the fields and then pushes the card into a relay that was seeded at
 * construction with the stored card. card() therefore yields the last card set on this instance
 * or, if none was set, the one read at startup. currentCard re-reads preferences on every access.
 * clearCard removes the keys but sends nothing to the relay. The loyalty card number lives only in
 * memory.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.getShortCardNumber
import ru.ralvodex.dallavik.domain.entities.toInt
import ru.ralvodex.dallavik.domain.entities.toStatusCode
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

/**
 * currentCard, setCard and clearCard must use the same set of keys, so a new field needs changes
 * in all three.
 */
internal const val PREF_KEY_CARD_NUMBER = "card_number"
internal const val PREF_KEY_CARD_BALANCE = "card_balance"
internal const val PREF_KEY_CARD_STATUS = "card_status"
internal const val PREF_KEY_CARD_LEVEL_EXTERNAL = "card_level_external"
internal const val PREF_KEY_CARD_DISCOUNT = "card_discount"
internal const val PREF_KEY_CARD_VIRTUAL = "card_virtual"
internal const val PREF_KEY_CARD_CODE_STATE = "card_code_state"
internal const val PREF_KEY_CARD_ID = "card_id"
internal const val PREF_KEY_CARD_BONUSES_TRANSFER = "bonuses_transfer"
internal const val PREF_KEY_LOYALTY_NAME = "loyalty_name"
internal const val PREF_KEY_LOYALTY_TEXT_COLOR = "loyalty_text_color"
internal const val PREF_KEY_LOYALTY_BACKGROUND_IMAGE_URL = "loyalty_background_image_url"
internal const val PREF_KEY_LOYALTY_LEFT_DOWN_IMAGE_URL = "loyalty_left_down_image_url"
internal const val PREF_KEY_LOYALTY_WRITE_OFF_DATE = "write_off_date"
internal const val PREF_KEY_LOYALTY_WRITE_OFF_SUM = "write_off_sum"

class CardPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : CardPersistence {

    /**
     * currentCard has no backing field and preferences is a constructor property, so reading it
     * here works during construction.
     */
    private val cardChanges = BehaviorRelay.createDefault(currentCard)
    /**
     * Starts without a value and is never saved, so each new instance has no loyalty number.
     */
    private val loyaltyCardNumbers = BehaviorRelay.create<String>()

    /**
     * Removes all fifteen keys, so currentCard returns Card.EMPTY until setCard runs again.
     */
    override fun clearCard() {
        preferences.removeValue(PREF_KEY_CARD_NUMBER)
        preferences.removeValue(PREF_KEY_CARD_BALANCE)
        preferences.removeValue(PREF_KEY_CARD_STATUS)
        preferences.removeValue(PREF_KEY_CARD_LEVEL_EXTERNAL)
        preferences.removeValue(PREF_KEY_CARD_DISCOUNT)
        preferences.removeValue(PREF_KEY_CARD_VIRTUAL)
        preferences.removeValue(PREF_KEY_CARD_CODE_STATE)
        preferences.removeValue(PREF_KEY_CARD_ID)
        preferences.removeValue(PREF_KEY_CARD_BONUSES_TRANSFER)
        preferences.removeValue(PREF_KEY_LOYALTY_NAME)
        preferences.removeValue(PREF_KEY_LOYALTY_TEXT_COLOR)
        preferences.removeValue(PREF_KEY_LOYALTY_BACKGROUND_IMAGE_URL)
        preferences.removeValue(PREF_KEY_LOYALTY_LEFT_DOWN_IMAGE_URL)
        preferences.removeValue(PREF_KEY_LOYALTY_WRITE_OFF_DATE)
        preferences.removeValue(PREF_KEY_LOYALTY_WRITE_OFF_SUM)
    }

    override val currentCard: Card
        get() {
            val number: String? = preferences.getValue(PREF_KEY_CARD_NUMBER)
            val balance: String? = preferences.getValue(PREF_KEY_CARD_BALANCE)
            val status: String? = preferences.getValue(PREF_KEY_CARD_STATUS)
            val levelExternal: ProfileInfo.LevelExternal? = ProfileInfo.LevelExternal.getByItemName(preferences.getValue(PREF_KEY_CARD_LEVEL_EXTERNAL))
            val discount: String? = preferences.getValue(PREF_KEY_CARD_DISCOUNT)
            // setCard stores this flag as the text of a Boolean; toBoolean gives false for any
            // text other than "true" in any letter case.
            val isVirtual: Boolean? = preferences.getValue(PREF_KEY_CARD_VIRTUAL)?.toBoolean()
            val cardCodeState: String? = preferences.getValue(PREF_KEY_CARD_CODE_STATE)
            val cardId: String? = preferences.getValue(PREF_KEY_CARD_ID)
            // Stored with saveBoolean rather than as text, so it is read with getBoolean.
            val bonusesTransfer: Boolean? = preferences.getBoolean(PREF_KEY_CARD_BONUSES_TRANSFER)

            val loyaltyName: String? = preferences.getValue(PREF_KEY_LOYALTY_NAME)
            val loyaltyTextColor: String? = preferences.getValue(PREF_KEY_LOYALTY_TEXT_COLOR)
            val loyaltyBackgroundImageUrl: String? = preferences.getValue(PREF_KEY_LOYALTY_BACKGROUND_IMAGE_URL)
            val loyaltyLeftDownImageUrl: String? = preferences.getValue(PREF_KEY_LOYALTY_LEFT_DOWN_IMAGE_URL)
            val loyaltyLevel = Profile.LoyaltyLevel(loyaltyName, loyaltyTextColor, loyaltyBackgroundImageUrl, loyaltyLeftDownImageUrl)

            val writeOffDate = preferences.getValue(PREF_KEY_LOYALTY_WRITE_OFF_DATE)
            val writeOffSum = preferences.getValue(PREF_KEY_LOYALTY_WRITE_OFF_SUM)

            // Builds a Card only if number, balance, virtual flag and id are all stored; otherwise
            // it returns Card.EMPTY. For example, if the first setCard has a null cardId, the id
            // key is never written and the read returns Card.EMPTY.
            return when (listOf(number, balance, isVirtual, cardId).all { it != null }) {
                false -> Card.EMPTY
                // The status code is parsed from its stored integer text, and missing or
                // non-numeric text reaches toStatusCode as null; personalBalance is not stored and
                // is always "0.00".
                true -> Card(
                        shortNumber = getShortCardNumber(number!!),
                        fullNumber = number,
                        balance = balance ?: "0.00",
                        status = status,
                        levelExternal = levelExternal,
                        isVirtual = isVirtual!!,
                    cardStatusCode = cardCodeState?.toIntOrNull().toStatusCode(),
                    cardId = cardId!!,
                    bonusesTransfers = bonusesTransfer,
                    personalBalance = "0.00",
                    discount = discount,
                    loyaltyLevel = loyaltyLevel,
                    writeOffDate = writeOffDate,
                    writeOffSum = writeOffSum
                )
            }
        }

    /**
     * The number, balance, virtual flag and status code are always written, but a null optional
     * field leaves any earlier stored value in place. For example, saving a card with status "A"
     * and then a card with a null status reads back status "A".
     */
    override fun setCard(card: Card) {
        val fullNumber = card.fullNumber
        preferences.saveValue(PREF_KEY_CARD_NUMBER, fullNumber)
        preferences.saveValue(PREF_KEY_CARD_BALANCE, card.balance)
        card.status?.let { preferences.saveValue(PREF_KEY_CARD_STATUS, it) }
        card.levelExternal?.let { preferences.saveValue(PREF_KEY_CARD_LEVEL_EXTERNAL, it.itemName) }
        card.discount?.let { preferences.saveValue(PREF_KEY_CARD_DISCOUNT, it) }
        preferences.saveValue(PREF_KEY_CARD_VIRTUAL, card.isVirtual.toString())
        preferences.saveValue(PREF_KEY_CARD_CODE_STATE, card.cardStatusCode.toInt().toString())
        card.cardId?.let { preferences.saveValue(PREF_KEY_CARD_ID, it) }
        card.bonusesTransfers?.let { preferences.saveBoolean(PREF_KEY_CARD_BONUSES_TRANSFER, it) }
        val loyaltyLevel = card.loyaltyLevel
        // With a loyalty level, all four of its values are written; without one, the stored values
        // stay.
        if(loyaltyLevel != null) {
            preferences.saveValue(PREF_KEY_LOYALTY_NAME, loyaltyLevel.name)
            preferences.saveValue(PREF_KEY_LOYALTY_TEXT_COLOR, loyaltyLevel.textColor)
            preferences.saveValue(PREF_KEY_LOYALTY_BACKGROUND_IMAGE_URL, loyaltyLevel.backgroundImageUrl)
            preferences.saveValue(PREF_KEY_LOYALTY_LEFT_DOWN_IMAGE_URL, loyaltyLevel.leftDownImageUrl)
        }
        card.writeOffDate?.let { preferences.saveValue(PREF_KEY_LOYALTY_WRITE_OFF_DATE, it) }
        card.writeOffSum?.let { preferences.saveValue(PREF_KEY_LOYALTY_WRITE_OFF_SUM, it) }
        // card() then returns this exact object and does not re-read preferences, so values kept
        // from earlier saves do not appear in it.
        cardChanges.accept(card)
    }

    override fun setLoyaltyCard(number: String) {
        loyaltyCardNumbers.accept(number)
    }

    override fun card(): Single<Card> {
        // The relay is seeded, so it always has a value and this Single emits at once.
        return cardChanges.firstOrError()
    }

    override fun loyaltyCardNumber(): Single<String> {
        return loyaltyCardNumbers
                .first("")
    }

}
