/*
 * Holds the list of log requests that make up one batched upload and exposes it under the encoder
 * field name "logRequest". Equality and hashing depend only on that list, so an instance compares
 * equal to any BatchedLogRequest implementation holding an equal list.
 */
package transport.cct;

import androidx.annotation.NonNull;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

/**
 * Immutable implementation of {@link BatchedLogRequest}.
 */
public final class AutoBatchedLogRequest extends BatchedLogRequest {

  public final List<LogRequest> logRequests;

  public AutoBatchedLogRequest(List<LogRequest> logRequests) {
    // Rejecting null here lets getLogRequests, equals and hashCode use the list without checks;
    // the reference is stored as given.
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    this.logRequests = logRequests;
  }

  @Encodable.Field(
      name = "logRequest")
  @NonNull
  @Override
  public List<LogRequest> getLogRequests() {
    return logRequests;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{"
        + "logRequests=" + logRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BatchedLogRequest) {
      BatchedLogRequest that = (BatchedLogRequest) o;
      return this.logRequests.equals(that.getLogRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by the prime 1000003 and XORs in the list hash, so objects that
    // equals treats as equal hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= logRequests.hashCode();
    return h$;
  }

}
