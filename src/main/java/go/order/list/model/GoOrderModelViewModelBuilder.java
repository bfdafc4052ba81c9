/*
 * Declares the chainable setters of an Epoxy model for one order row in a list: its text fields,
 * service, status appearance, pay and rate button visibility and click handlers, plus Epoxy's id,
 * lifecycle, visibility and span hooks. Each setter returns the builder, so a whole row can be
 * configured in one chained expression.
 */
package go.order.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService;

public interface GoOrderModelViewModelBuilder {
  /**
   * Add an id to this model.
   */
  GoOrderModelViewModelBuilder id(long id);

  /**
   * Add an id to this model.
   */
  GoOrderModelViewModelBuilder id(long id, long id2);

  /**
   * Add an id to this model.
   */
  GoOrderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long
      id);

  /**
   * Add an id to this model.
   */
  GoOrderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Add an id to this model.
   */
  GoOrderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Add an id to this model.
   */
  GoOrderModelViewModelBuilder id(@androidx.annotation.Nullable Number... otherIds);

  GoOrderModelViewModelBuilder orderNumber(@NotNull String orderNumber);

  GoOrderModelViewModelBuilder creationDate(@NotNull String creationDate);

  GoOrderModelViewModelBuilder delivery(@NotNull String delivery);

  /**
   * Nullable, so a row may be built without an evaluation pair.
   */
  GoOrderModelViewModelBuilder evaluation(@Nullable Pair<Integer, Integer> evaluation);

  GoOrderModelViewModelBuilder service(@NotNull MarketPlaceService.ServiceId service);

  GoOrderModelViewModelBuilder status(@NotNull String status);

  /**
   * A boxed Integer that accepts null, unlike the primitive boolean flags, which always carry a
   * value.
   */
  GoOrderModelViewModelBuilder statusColor(@Nullable Integer statusColor);

  GoOrderModelViewModelBuilder statusVisible(boolean statusVisible);

  /**
   * Each click handler has two overloads: this one is typed to the model GoOrderModelViewModel_
   * and its view GoOrderModelView, while the next takes a plain Android View.OnClickListener; both
   * accept null.
   */
  GoOrderModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<GoOrderModelViewModel_, GoOrderModelView> clickListener);

  GoOrderModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Visibility and the listener below are separate setters, so each has to be set on its own.
   */
  GoOrderModelViewModelBuilder payButtonVisible(boolean payButtonVisible);

  GoOrderModelViewModelBuilder payButtonListener(
      @Nullable OnModelClickListener<GoOrderModelViewModel_, GoOrderModelView> payButtonListener);

  GoOrderModelViewModelBuilder payButtonListener(@Nullable View.OnClickListener payButtonListener);

  /**
   * The rate button follows the same pattern as the pay button: a visibility flag followed by the
   * two listener overloads.
   */
  GoOrderModelViewModelBuilder rateButtonVisible(boolean rateButtonVisible);

  GoOrderModelViewModelBuilder rateButtonListener(
      @Nullable OnModelClickListener<GoOrderModelViewModel_, GoOrderModelView> rateButtonListener);

  GoOrderModelViewModelBuilder rateButtonListener(@Nullable
      View.OnClickListener rateButtonListener);

  /**
   * Bind and unbind callbacks receive this model type and its view type.
   */
  GoOrderModelViewModelBuilder onBind(
      OnModelBoundListener<GoOrderModelViewModel_, GoOrderModelView> listener);

  GoOrderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoOrderModelViewModel_, GoOrderModelView> listener);

  /**
   * The visibility callbacks are likewise typed to GoOrderModelViewModel_ and GoOrderModelView.
   */
  GoOrderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoOrderModelViewModel_, GoOrderModelView> listener);

  GoOrderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoOrderModelViewModel_, GoOrderModelView> listener);

  /**
   * Set an Epoxy span size override on this model.
   *
   */
  GoOrderModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
