/*
 * Holds the sales and promotions state as one immutable State and exposes each of its fields as
 * its own Observable. Public methods only enqueue a Request through scheduleRequest. createCommand
 * turns each Request into an Observable of Actions, mostly by calling SaleRepository and wrapping
 * its stream into loading, content and error events. reduceState then folds each Action into a
 * copied State. Several requests write the same field, so whichever Action is reduced last decides
 * what that field's stream shows.
 */
package ru.ralvodex.dallavik.domain.sale

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.sale.Category
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCatalog
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCollection
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet
import ru.ralvodex.dallavik.domain.sale.entities.SalePage
import ru.ralvodex.dallavik.repository.sale.SaleRepository

/**
 * The model starts from State(), so every nullable field is null and category is ALL. The streams
 * that filter on null therefore stay silent until their first matching Action is reduced.
 * schedulers is used only by createCommand, for the findSale and findSet calls.
 */
class SaleModelImpl @Inject constructor(
    internal val saleRepository: SaleRepository,
    private val schedulers: AppSchedulers
) : ReactiveModel<SaleModelImpl.State, SaleModelImpl.Request, SaleModelImpl.Action>(
    State(), schedulers), SaleModel {

    /**
     * Receives the sale and action code of every favouriteSale call, right after both requests are
     * scheduled. Nothing here ties the emission to whether setFavourite or sendFavourite succeed.
     */
    override val favouriteRelay: PublishRelay<Pair<Sale, Int>> = PublishRelay.create()

    /**
     * FavouriteSale is enqueued before SendFavouriteSale. The first goes through setFavourite and
     * ends as UpdateSales, which also recomputes the personal sales. The second goes through
     * sendFavourite with no LCE wrapping. Both requests and the relay get the same action value
     * unchanged.
     */
    override fun favouriteSale(model: Sale, action: Int) {
        scheduleRequest(Request.FavouriteSale(model, action))
        scheduleRequest(Request.SendFavouriteSale(model, action))
        favouriteRelay.accept(Pair(model, action))
    }

    /**
     * Every field stream below follows this pattern. The filter drops States where the field was
     * never set, so the !! after it cannot throw. distinctUntilChanged compares by equals, so an
     * unrelated change such as a new currentPage does not re-emit the same catalog event.
     */
    override val promotionCatalog: Observable<LceStateGeneric<PromotionCatalog, Throwable>> = stateChanges
        .filter { it.promotionCatalog != null }
        .map { it.promotionCatalog!! }
        .distinctUntilChanged()

    override val promotionFavorites: Observable<LceStateGeneric<List<PromotionItem>, Throwable>> = stateChanges
        .filter { it.promotionFavourites != null }
        .map { it.promotionFavourites!! }
        .distinctUntilChanged()

    /**
     * The Int is the promotionId copied from the SetPromotionFavouriteStatus request, so a
     * listener can tell which promotion the status belongs to. Only one pair is held, so a later
     * request for another promotion replaces it.
     */
    override val promotionFavoriteStatus: Observable<Pair<Int, LceStateGeneric<PromotionFavoriteStatus, Throwable>>> =
        stateChanges
            .filter { it.promotionFavoriteStatus != null }
            .map { it.promotionFavoriteStatus!! }
            .distinctUntilChanged()

    /**
     * Written by both getPromotionItem and getPromotionItemFromDb, so it shows whichever of the
     * two was reduced last.
     */
    override val promotionItemState: Observable<LceStateGeneric<PromotionItem, Throwable>> = stateChanges
        .filter { it.promotionItemState != null }
        .map { it.promotionItemState!! }
        .distinctUntilChanged()

    /**
     * Written by both getPromotionItems and getPromotionItemsFromDb through the same
     * UpdatePromotionItems action.
     */
    override val promotionItemsState: Observable<LceStateGeneric<List<PromotionItem>, Throwable>> = stateChanges
        .filter { it.promotionItemsState != null }
        .map { it.promotionItemsState!! }
        .distinctUntilChanged()

    override val promotionCollectionsState: Observable<LceStateGeneric<List<PromotionCollection>, Throwable>> = stateChanges
        .filter { it.promotionCollectionsState != null }
        .map { it.promotionCollectionsState!! }
        .distinctUntilChanged()

    /**
     * Filled only by getPromotionCollectionFromDb; getPromotionCollections writes the list field
     * above instead.
     */
    override val promotionCollectionState: Observable<LceStateGeneric<PromotionCollection, Throwable>> = stateChanges
        .filter { it.promotionCollectionState != null }
        .map { it.promotionCollectionState!! }
        .distinctUntilChanged()

    override val promotionCategoriesState: Observable<LceStateGeneric<List<PromotionCategory>, Throwable>> = stateChanges
        .filter { it.promotionCategoriesState != null }
        .map { it.promotionCategoriesState!! }
        .distinctUntilChanged()

    override val personalPromotionsState: Observable<LceStateGeneric<PersonalPromotion, Throwable>> = stateChanges
        .filter { it.personalPromotionsState != null }
        .map { it.personalPromotionsState!! }
        .distinctUntilChanged()

    /**
     * No null filter is needed because category is never null in State; it stays ALL until a
     * ChangeCategory request is reduced.
     */
    override val selectedCategoryState: Observable<PromotionCategory> = stateChanges
        .map { it.category }
        .distinctUntilChanged()

    /**
     * Set only from the list passed to setCurrentSaleList. It is not derived from the loaded
     * sales.
     */
    override val currentSaleList: Observable<List<Sale>> = stateChanges
        .filter { it.currentSaleList != null }
        .map { it.currentSaleList!! }
        .distinctUntilChanged()

    /**
     * Backed by preferredSales, which reduceState rewrites only when an UpdateSales action carries
     * content.
     */
    override val personalSales: Observable<List<Sale>> = stateChanges
        .filter { it.preferredSales != null }
        .map { it.preferredSales!! }
        .distinctUntilChanged()

    /**
     * Computed from the same content as personalSales. Loading and error updates leave the last
     * value in place, so it does not drop back to null while sales reload.
     */
    override val havePersonalSales: Observable<Boolean> = stateChanges
        .filter { it.havePersonalSales != null }
        .map { it.havePersonalSales!! }
        .distinctUntilChanged()

    /**
     * Changed only by changeCurrentPage, which emits its Action directly without touching the
     * repository.
     */
    override val currentPage: Observable<SalePage> = stateChanges
        .filter { it.currentPage != null }
        .map { it.currentPage!! }
        .distinctUntilChanged()

    override fun fetchPromotionFavorites() = scheduleRequest(Request.GetPromotionFavourites)

    override fun fetchPromotionCatalog() = scheduleRequest(Request.GetPromotionCatalog)

    /**
     * The result appears on saleByIdState, not in the sales field.
     */
    override fun getSaleById(id: String) = scheduleRequest(Request.GetSaleById(id))

    override fun setCurrentSaleList(saleList: List<Sale>) = scheduleRequest(Request.SetCurrentSaleList(saleList))

    /**
     * status is passed to the repository as given. The outcome appears on promotionFavoriteStatus,
     * paired with promotionId.
     */
    override fun setPromotionFavoriteStatus(promotionId: Int, favoriteVersion: Int, status: String) =
        scheduleRequest(Request.SetPromotionFavouriteStatus(promotionId, favoriteVersion, status))

    override fun syncSales() = scheduleRequest(Request.Sync)

    override fun getSetById(id: String) = scheduleRequest(Request.GetSetById(id))

    /**
     * Only the set's campaigns are sent, and they are used as sale ids for findSales. The loaded
     * sales land in setSales.
     */
    override fun getSetSales(set: SalesSet) = scheduleRequest(Request.GetSetSales(set.campaigns))

    /**
     * fetchSales, getSalesFromDb and favouriteSale all end in UpdateSales, so they share the sales
     * field and the personal-sales recomputation.
     */
    override fun fetchSales() = scheduleRequest(Request.GetSales)

    override fun getPersonalPromotions() = scheduleRequest(Request.GetPersonalPromotions)

    override fun getPromotionCategories() = scheduleRequest(Request.GetPromotionCategories)

    override fun getPromotionCollections() = scheduleRequest(Request.GetPromotionCollections)

    override fun getPromotionCollectionFromDb(collectionId: Int) = scheduleRequest(Request.GetPromotionCollectionFromDb(collectionId))

    override fun getPromotionItem(promotionId: Int) = scheduleRequest(Request.GetPromotionItem(promotionId))

    /**
     * Loads the set and then its sales in one chain. The result goes to setSales, the same field
     * getSetSales writes. The sets field is not updated here, so setByIdState does not change.
     */
    override fun getSetSalesById(id: String) = scheduleRequest(Request.GetSetSalesById(id))

    override val sales = stateChanges
        .filter { it.sales != null }
        .map { it.sales!! }
        .distinctUntilChanged()

    override val saleByIdState = stateChanges
        .filter { it.saleById != null }
        .map { it.saleById!! }
        .distinctUntilChanged()

    /**
     * Reads the sets field, which only GetSetById writes.
     */
    override val setByIdState = stateChanges
        .filter { it.sets != null }
        .map { it.sets!! }
        .distinctUntilChanged()

    override val setSales = stateChanges
        .filter { it.setSales != null }
        .map { it.setSales!! }
        .distinctUntilChanged()

    /**
     * Derived from sales rather than from State, so it follows sales' distinct emissions. content
     * is null while loading or on error, which gives a null category list alongside the same
     * isLoading and error values.
     */
    override val categories: Observable<LceStateGeneric<List<Category>, Throwable>> = sales
        .map { salesState ->
            LceStateGeneric(salesState.isLoading, salesState.content?.categories, salesState.error)
        }

    /**
     * In createCommand a categoryId of 0 becomes null before reaching the repository. updateDb is
     * forwarded unchanged.
     */
    override fun getPromotionItems(categoryId: Int?, collectionId: Int?, updateDb: Boolean) =
        scheduleRequest(Request.GetPromotionItems(categoryId, collectionId, updateDb))

    override fun setSelectedCategory(category: PromotionCategory) = scheduleRequest(Request.ChangeCategory(category))

    override fun getSalesFromDb() = scheduleRequest(Request.GetSalesFromDb)

    override fun getPromotionItemFromDb(promotionId: Int) = scheduleRequest(Request.GetPromotionItemFromDb(promotionId))

    /**
     * Unlike getPromotionItems, a categoryId of 0 reaches the repository as 0.
     */
    override fun getPromotionItemsFromDb(categoryId: Int?, collectionId: Int?) =
        scheduleRequest(Request.GetPromotionItemsFromDb(categoryId = categoryId, collectionId = collectionId))

    override fun getPromotionFavoritesFromDb() = scheduleRequest(Request.GetPromotionFavouritesFromDb)

    override fun changeCurrentPage(page: SalePage) =
        scheduleRequest(Request.ChangeCurrentPage(page))

    /**
     * Each Request is handled by exactly one branch of createCommand. Because that when is a
     * returned expression over this sealed class, a new Request will not compile until it gets a
     * branch.
     */
    sealed class Request {
        // Getters
        object GetSales : Request()
        object GetSalesFromDb : Request()
        data class GetSetById(val id: String) : Request()
        data class GetSaleById(val id: String) : Request()
        data class GetSetSales(val saleIds: List<String>) : Request()
        data class GetSetSalesById(val id: String) : Request()
        // updateDb defaults to true only when this class is built directly. getPromotionItems
        // always passes its own value.
        data class GetPromotionItems(val categoryId: Int?, val collectionId: Int?, val updateDb: Boolean = true) : Request()
        data class GetPromotionItemsFromDb(val categoryId: Int?, val collectionId: Int?) : Request()
        data class GetPromotionCollectionFromDb(val collectionId: Int) : Request()
        data class GetPromotionItem(val promotionId: Int) : Request()
        data class GetPromotionItemFromDb(val promotionId: Int) : Request()
        object GetPromotionCategories : Request()
        object GetPromotionCollections : Request()
        object GetPersonalPromotions : Request()
        object GetPromotionCatalog : Request()
        object GetPromotionFavourites : Request()
        // This and GetPromotionFavourites both write promotionFavourites, so the stream cannot
        // show which source produced a given event.
        object GetPromotionFavouritesFromDb : Request()
        // Setters
        data class FavouriteSale(val sale: Sale, val action: Int) : Request()
        // Paired with FavouriteSale by favouriteSale, with the same sale and action.
        data class SendFavouriteSale(val sale: Sale, val action: Int) : Request()
        data class ChangeCategory(val newCategory: PromotionCategory) : Request()
        data class SetCurrentSaleList(val saleList: List<Sale>) : Request()
        // promotionId is kept in the resulting Action so the status can be matched to its
        // promotion.
        data class SetPromotionFavouriteStatus(val promotionId: Int, val favouriteVersion: Int, val status: String) : Request()
        data class ChangeCurrentPage(val page: SalePage) : Request()

        object Sync : Request()
    }

    /**
     * A null field means no Action has set it yet. reduceState only ever produces copies, so a
     * State instance handed to a subscriber never changes afterwards.
     */
    data class State(
        val saleById: LceStateGeneric<Sale, Throwable>? = null,
        val sales: LceStateGeneric<Sales, Throwable>? = null,
        val sets: LceStateGeneric<SalesSet, Throwable>? = null,
        val setSales: LceStateGeneric<Sales, Throwable>? = null,
        val category: PromotionCategory = PromotionCategory.ALL,
        val preferredSales: List<Sale>? = null,
        val havePersonalSales: Boolean? = null,
        val currentSaleList: List<Sale>? = null,
        val personalPromotionsState: LceStateGeneric<PersonalPromotion, Throwable>? = null,
        val promotionCategoriesState: LceStateGeneric<List<PromotionCategory>, Throwable>? = null,
        val promotionCollectionsState: LceStateGeneric<List<PromotionCollection>, Throwable>? = null,
        val promotionCollectionState: LceStateGeneric<PromotionCollection, Throwable>? = null,
        val promotionItemsState: LceStateGeneric<List<PromotionItem>, Throwable>? = null,
        val promotionItemState: LceStateGeneric<PromotionItem, Throwable>? = null,
        val promotionFavourites: LceStateGeneric<List<PromotionItem>, Throwable>? = null,
        val promotionFavoriteStatus: Pair<Int, LceStateGeneric<PromotionFavoriteStatus, Throwable>>? = null,
        val promotionCatalog: LceStateGeneric<PromotionCatalog, Throwable>? = null,
        val currentPage: SalePage? = null
    )

    /**
     * Most actions replace exactly one State field with the event they carry. UpdateSales
     * additionally recomputes preferredSales and havePersonalSales.
     */
    sealed class Action {
        data class UpdateSales(val sales: LceStateGeneric<Sales, Throwable>) : Action()
        data class UpdateSet(val set: LceStateGeneric<SalesSet, Throwable>) : Action()
        data class UpdateSetSales(val sales: LceStateGeneric<Sales, Throwable>) : Action()
        data class UpdateGetSaleByIdState(val saleById: LceStateGeneric<Sale, Throwable>) : Action()
        data class UpdatePersonalPromotions(val personalPromotion: LceStateGeneric<PersonalPromotion, Throwable>) : Action()
        data class UpdatePromotionCategories(val promotionCategoriesState: LceStateGeneric<List<PromotionCategory>, Throwable>) : Action()
        data class UpdatePromotionCollections(val promotionCollectionsState: LceStateGeneric<List<PromotionCollection>, Throwable>) : Action()
        data class UpdatePromotionCollection(val promotionCollectionState: LceStateGeneric<PromotionCollection, Throwable>) : Action()
        data class UpdatePromotionItems(val promotionItemsState: LceStateGeneric<List<PromotionItem>, Throwable>) : Action()
        data class UpdatePromotionItem(val promotionItemState: LceStateGeneric<PromotionItem, Throwable>) : Action()
        data class UpdatePromotionFavourites(val promotionFavourites: LceStateGeneric<List<PromotionItem>, Throwable>) : Action()
        data class UpdatePromotionFavouriteStatus(val promotionFavoriteStatus: Pair<Int, LceStateGeneric<PromotionFavoriteStatus, Throwable>>) : Action()
        data class UpdatePromotionCatalog(val promotionCatalog: LceStateGeneric<PromotionCatalog, Throwable>) : Action()
        data class UpdateCategory(val newCategory: PromotionCategory) : Action()
        data class CurrentSaleList(val saleList: List<Sale>) : Action()
        data class ChangeCurrentPage(val page: SalePage) : Action()

        object Sync : Action()
    }

    /**
     * Bypasses State and the request queue entirely. Each call returns a fresh repository stream,
     * and the identity mapping keeps the Boolean as the LCE content.
     */
    override fun isAuthorised(): Observable<LceStateGeneric<Boolean, Throwable>> =
        saleRepository.isAuthorised().toLceEventObservable { it }

    /**
     * The when is exhaustive over Action, so each Action type needs a branch here as well as a
     * producer in createCommand.
     */
    override fun reduceState(previousState: State, action: Action): State {
        return when (action) {
            is Action.UpdateSales -> {
                val salesState = action.sales
                // Start from the previous values so that loading and error events do not erase
                // personal sales computed earlier.
                var havePersonalSales: Boolean? = previousState.havePersonalSales
                var preferredSales: List<Sale>? = previousState.preferredSales
                // Only a content event refreshes the derived fields. For example, content with two
                // personal sales sets preferredSales to those two and havePersonalSales to true.
                // Content with none gives an empty list and false. A later loading event keeps
                // both values.
                if (salesState.isContent) {
                    val personalSales = salesState.asContent().getPersonalSales()
                    preferredSales = personalSales
                    havePersonalSales = personalSales.isNotEmpty()
                }

                // sales itself is always replaced, even by a loading or error event. Only the two
                // derived fields are preserved in that case.
                previousState.copy(
                    sales = action.sales,
                    preferredSales = preferredSales,
                    havePersonalSales = havePersonalSales
                )
            }
            is Action.Sync -> previousState.copy(sales = previousState.sales)
            is Action.UpdateSet -> previousState.copy(sets = action.set)
            is Action.UpdateSetSales -> previousState.copy(setSales = action.sales)
            is Action.UpdateCategory -> previousState.copy(category = action.newCategory)
            is Action.UpdateGetSaleByIdState -> previousState.copy(saleById = action.saleById)
            is Action.CurrentSaleList -> previousState.copy(currentSaleList = action.saleList)
            is Action.UpdatePersonalPromotions -> previousState.copy(personalPromotionsState = action.personalPromotion)
            is Action.UpdatePromotionCategories -> previousState.copy(promotionCategoriesState = action.promotionCategoriesState)
            is Action.UpdatePromotionCollections -> previousState.copy(promotionCollectionsState = action.promotionCollectionsState)
            is Action.UpdatePromotionCollection -> previousState.copy(promotionCollectionState = action.promotionCollectionState)
            is Action.UpdatePromotionItems -> previousState.copy(promotionItemsState = action.promotionItemsState)
            is Action.UpdatePromotionItem -> previousState.copy(promotionItemState = action.promotionItemState)
            is Action.UpdatePromotionFavourites -> previousState.copy(promotionFavourites = action.promotionFavourites)
            is Action.UpdatePromotionFavouriteStatus -> previousState.copy(promotionFavoriteStatus = action.promotionFavoriteStatus)
            is Action.UpdatePromotionCatalog -> previousState.copy(promotionCatalog = action.promotionCatalog)
            is Action.ChangeCurrentPage -> previousState.copy(currentPage = action.page)
        }
    }

    /**
     * Repository-backed branches are wrapped by toLceEventObservable, whose lambda turns each LCE
     * event into the matching Update action. Local branches such as ChangeCategory,
     * SetCurrentSaleList and ChangeCurrentPage emit one Action through fromCallable or just.
     * SendFavouriteSale is the only repository branch without LCE wrapping, so whatever it emits
     * must already be Actions.
     */
    override fun createCommand(request: Request, state: State): Observable<Action> {
        // GetSaleById uses subscribeOn, so the findSale subscription itself runs on the io
        // scheduler. GetSetById uses observeOn, which only moves the emissions after findSet onto
        // io. GetPromotionItems maps categoryId 0 to null, so requests with 0 and with null reach
        // the repository identically; 5 stays 5. GetSetSalesById and GetSetSales both wrap the
        // found list in Sales before emitting UpdateSetSales.
        return when (request) {
            is Request.FavouriteSale -> saleRepository.setFavourite(request.sale, request.action)
                .toLceEventObservable { Action.UpdateSales(it) }

            is Request.GetSales -> saleRepository.sales
                .toLceEventObservable { Action.UpdateSales(it) }

            is Request.GetSaleById -> saleRepository.findSale(request.id)
                .subscribeOn(schedulers.io)
                .toLceEventObservable { Action.UpdateGetSaleByIdState(it) }

            is Request.GetSalesFromDb -> saleRepository.salesFromDb
                .toLceEventObservable { Action.UpdateSales(it) }

            is Request.GetPersonalPromotions -> saleRepository.personalPromotions
                .toLceEventObservable { Action.UpdatePersonalPromotions(it) }

            is Request.GetPromotionCatalog -> saleRepository.promotionCatalog
                .toLceEventObservable { Action.UpdatePromotionCatalog(it) }

            is Request.GetPromotionCategories -> saleRepository.promotionCategories
                .toLceEventObservable { Action.UpdatePromotionCategories(it) }

            is Request.GetPromotionCollections -> saleRepository.promotionCollections
                .toLceEventObservable { Action.UpdatePromotionCollections(it) }

            is Request.GetPromotionCollectionFromDb -> saleRepository.getPromotionCollectionFromDb(request.collectionId)
                .toLceEventObservable { Action.UpdatePromotionCollection(it) }

            is Request.GetPromotionItems -> saleRepository.getPromotionItems(
                categoryId = if (request.categoryId == 0) null else request.categoryId,
                collectionId = request.collectionId,
                updateDb = request.updateDb
            )
                .toLceEventObservable { Action.UpdatePromotionItems(it) }

            is Request.GetPromotionItemsFromDb -> saleRepository.getPromotionItemsFromDb(
                categoryId = request.categoryId,
                collectionId = request.collectionId
            )
                .toLceEventObservable { Action.UpdatePromotionItems(it) }

            is Request.GetPromotionItem -> saleRepository.getPromotionItem(request.promotionId)
                .toLceEventObservable { Action.UpdatePromotionItem(it) }

            is Request.GetPromotionItemFromDb -> saleRepository.getPromotionItemFromDb(request.promotionId)
                .toLceEventObservable { Action.UpdatePromotionItem(it) }

            is Request.GetPromotionFavourites -> saleRepository.promotionFavourites
                .toLceEventObservable { Action.UpdatePromotionFavourites(it) }

            is Request.GetPromotionFavouritesFromDb -> saleRepository.promotionFavouritesFromDb
                .toLceEventObservable { Action.UpdatePromotionFavourites(it) }

            is Request.SendFavouriteSale -> saleRepository.sendFavourite(request.sale, request.action)
                .toObservable()

            is Request.GetSetById -> saleRepository.findSet(request.id)
                .observeOn(schedulers.io)
                .toLceEventObservable { Action.UpdateSet(it) }

            is Request.GetSetSalesById -> saleRepository.findSet(request.id)
                .flatMap { saleRepository.findSales(it.campaigns) }
                .map { Sales(it) }
                .toLceEventObservable { Action.UpdateSetSales(it) }

            is Request.GetSetSales -> saleRepository.findSales(request.saleIds)
                .map { Sales(it) }
                .toLceEventObservable { Action.UpdateSetSales(it) }

            is Request.ChangeCategory -> Observable.fromCallable { Action.UpdateCategory(request.newCategory) }

            // Sync is an object, so this branch matches by equality instead of is. Both forms
            // select the single instance.
            Request.Sync -> Observable.fromCallable { Action.Sync }

            is Request.SetCurrentSaleList -> Observable.fromCallable { Action.CurrentSaleList(request.saleList) }

            is Request.SetPromotionFavouriteStatus -> saleRepository.setPromotionFavouriteStatus(request.promotionId, request.favouriteVersion, request.status)
                .toLceEventObservable { Action.UpdatePromotionFavouriteStatus(request.promotionId to it) }

            is Request.ChangeCurrentPage -> Observable.just(Action.ChangeCurrentPage(request.page))
        }
    }
}
