// Stand-in for androidx.room:room-rxjava2, which no registry serves: the RxJava entry points that
// the generated *_Impl DAOs call, over the served room-runtime (its executors and invalidation
// tracker).
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

public final class RxRoom {

    /** What the table-change stream emits: only the fact that something changed. */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    /**
     * A Single that runs the query on subscription and emits its result. A callable that throws
     * (EmptyResultSetException included) or returns null ends the Single with an error.
     */
    public static <T> Single<T> createSingle(@NonNull final Callable<T> callable) {
        return Single.fromCallable(callable);
    }

    /**
     * An Observable that runs the query on subscription and again each time one of the tables
     * changes. Queries run on Room's query executor (the transaction executor when inTransaction);
     * a query that returns null emits nothing.
     */
    public static <T> Observable<T> createObservable(@NonNull final RoomDatabase database,
            final boolean inTransaction, @NonNull final String[] tableNames,
            @NonNull final Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        final Maybe<T> query = Maybe.fromCallable(callable);
        return tableChanges(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(ignored -> query);
    }

    /** Emits NOTHING at once and then after every change to any of the tables. */
    private static Observable<Object> tableChanges(final RoomDatabase database, final String[] tableNames) {
        return Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(NOTHING);
        });
    }
}
