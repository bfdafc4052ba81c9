/*
 * Declares chainable setters for an error row whose view is OrderCreationDialogError, implemented
 * by OrderCreationDialogErrorModel_. The setters cover id variants, a nullable description string,
 * a retry button click listener in two forms, the four lifecycle listeners and a span-size
 * override.
 */
package go.ordering.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface OrderCreationDialogErrorModelBuilder {
  /**
   * Each id overload returns the builder, so the next setter can follow in the same expression.
   */
  OrderCreationDialogErrorModelBuilder id(long id);

  OrderCreationDialogErrorModelBuilder id(long id1, long id2);

  OrderCreationDialogErrorModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderCreationDialogErrorModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  OrderCreationDialogErrorModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  OrderCreationDialogErrorModelBuilder id(@androidx.annotation.Nullable Number... _epoxyIdHashCodeSeed);

  OrderCreationDialogErrorModelBuilder description(@Nullable String description);

  /**
   * This form is typed by OrderCreationDialogErrorModel_ and OrderCreationDialogError, so the
   * callback receives the model along with the click. The overload below takes a plain
   * View.OnClickListener instead, and both forms accept null.
   */
  OrderCreationDialogErrorModelBuilder retryButtonClickListener(@Nullable OnModelClickListener<OrderCreationDialogErrorModel_, OrderCreationDialogError> listener);

  OrderCreationDialogErrorModelBuilder retryButtonClickListener(@Nullable View.OnClickListener listener);

  OrderCreationDialogErrorModelBuilder onBind(
      OnModelBoundListener<OrderCreationDialogErrorModel_, OrderCreationDialogError> listener
  );

  OrderCreationDialogErrorModelBuilder onUnbind(
      OnModelUnboundListener<OrderCreationDialogErrorModel_, OrderCreationDialogError> listener
  );

  OrderCreationDialogErrorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationDialogErrorModel_, OrderCreationDialogError> listener
  );

  OrderCreationDialogErrorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationDialogErrorModel_, OrderCreationDialogError> listener
  );

  /**
   * A null callback is accepted.
   */
  OrderCreationDialogErrorModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
