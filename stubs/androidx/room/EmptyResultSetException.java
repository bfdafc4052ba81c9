// Stand-in for androidx.room:room-rxjava2, which no registry serves: the error that a DAO's Single
// ends with when its query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
