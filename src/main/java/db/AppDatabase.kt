/*
 * Declares the app's Room database: the entity list fixes which tables exist, the converters let
 * Room store column types it cannot persist directly, and each abstract DAO property is the entry
 * point for queries. Room generates the concrete subclass at build time; callers obtain an
 * instance through Room's builder and then reach tables only through these accessors. Schema
 * version, entities and converters must stay consistent with each other, because Room verifies the
 * schema when the database is opened.
 */
package db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.ralvodex.dallavik.data.storage.db.convertor.ButtonDataConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropButtonConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropElementConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropSuggestionConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsConverter
import ru.ralvodex.dallavik.data.storage.db.dao.BannerDao
import ru.ralvodex.dallavik.data.storage.db.dao.BonusesDao
import ru.ralvodex.dallavik.data.storage.db.dao.NotificationDao
import ru.ralvodex.dallavik.data.storage.db.dao.PartnersDao
import ru.ralvodex.dallavik.data.storage.db.dao.PersonalPromotionBackdropDao
import ru.ralvodex.dallavik.data.storage.db.dao.PersonalPromotionDao
import ru.ralvodex.dallavik.data.storage.db.dao.ProfileLevelsDao
import ru.ralvodex.dallavik.data.storage.db.dao.ProfileStatusInfoDao
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionCategoriesDao
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionCollectionsDao
import ru.ralvodex.dallavik.data.storage.db.dao.PromotionItemsDao
import ru.ralvodex.dallavik.data.storage.db.dao.PurchasesDao
import ru.ralvodex.dallavik.data.storage.db.dao.PurchasesOfflineDao
import ru.ralvodex.dallavik.data.storage.db.dao.SalesDao
import ru.ralvodex.dallavik.data.storage.db.dao.SetDao
import ru.ralvodex.dallavik.data.storage.db.dao.ShownSnacksDao
import ru.ralvodex.dallavik.data.storage.db.dao.ShownStoriesDao
import ru.ralvodex.dallavik.data.storage.db.dao.StoriesDao
import ru.ralvodex.dallavik.data.storage.db.dao.TicketsDao
import ru.ralvodex.dallavik.data.storage.db.dao.WalletAccountResultDao
import ru.ralvodex.dallavik.data.storage.db.models.BackdropDB
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB
import ru.ralvodex.dallavik.data.storage.db.models.BonusDB
import ru.ralvodex.dallavik.data.storage.db.models.NotificationDB
import ru.ralvodex.dallavik.data.storage.db.models.PartnerDB
import ru.ralvodex.dallavik.data.storage.db.models.ProfileInfoDB
import ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCategoryDB
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCollectionDB
import ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.data.storage.db.models.SetDB
import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB
import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.data.storage.db.models.StoryDB
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.data.storage.db.models.WalletBannersDb

/**
 * Each listed class becomes a table, and a DAO query naming a table that is not listed is rejected
 * at compile time. Any change to an entity's columns needs version raised, plus a migration or a
 * destructive fallback in the builder, or opening an existing database fails; with exportSchema
 * false no schema JSON is written to check those migrations against.
 */
@Database(
        entities = [
            PromotionCategoryDB::class,
            PromotionCollectionDB::class,
            PromotionItemDB::class,
            SaleDB::class,
            SetDB::class,
            ProfileLevelDB::class,
            ProfileInfoDB::class,
            NotificationDB::class,
            TicketDB::class,
            BannerDB::class,
            PurchaseDB::class,
            PurchaseOfflineDB::class,
            BonusDB::class,
            PartnerDB::class,
            WalletAccountResultDB::class,
            ShownSnackDB::class,
            StoryDB::class,
            WalletBannersDb::class,
            BackdropDB::class,
            ShownStoryDB::class
        ],
        version = 40,
        exportSchema = false
)
/**
 * Converters listed here apply to every entity and DAO of this database; Room chooses one by
 * matching the Kotlin type being read or written.
 */
@TypeConverters(Converters::class, KdPayPromotionsConverter::class,
        KdPayPromotionsBackdropElementConverter::class, KdPayPromotionsBackdropSuggestionConverter::class,
        KdPayPromotionsBackdropButtonConverter::class, ButtonDataConverter::class)
/**
 * Must stay abstract: Room's generated implementation supplies the body of every accessor below.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each abstract property compiles to a getter that Room's generated class implements; adding a
     * DAO means adding one such property whose queries touch only the listed entities.
     */
    abstract val promotionCategories: PromotionCategoriesDao
    abstract val promotionCollections: PromotionCollectionsDao
    abstract val promotionItems: PromotionItemsDao
    abstract val salesDao: SalesDao
    abstract val setDao: SetDao
    abstract val profileLevelsDao: ProfileLevelsDao
    abstract val profileStatusInfoDao: ProfileStatusInfoDao
    abstract val ticketsDao: TicketsDao
    abstract val bannersDao: BannerDao
    abstract val notificationDao: NotificationDao
    abstract val purchasesDao: PurchasesDao
    abstract val purchasesOfflineDao: PurchasesOfflineDao
    abstract val bonusesDao: BonusesDao
    abstract val partnersDao: PartnersDao
    abstract val walletAccountResultDao: WalletAccountResultDao
    abstract val shownSnacksDao: ShownSnacksDao
    abstract val storiesDao: StoriesDao
    abstract val shownStoriesDao: ShownStoriesDao
    abstract val personalPromotionBackdropDao: PersonalPromotionBackdropDao
    abstract val personalPromotionDao: PersonalPromotionDao
}
