/*
 * Declares the chainable setter contract for an Epoxy model that shows a coupon entry. Each method
 * returns the builder itself, so a caller can set the id, lifecycle listeners, text, error, state
 * and callbacks in one fluent chain.
 */
package go.shoppingcart.list.itemview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface with one method per programmatic setter in the GoCouponModelView class.
 */
public interface GoCouponModelViewModelBuilder {
  /**
   * The id overloads give the model the identity Epoxy uses to diff lists. Pick one that stays the
   * same for the same coupon row across rebuilds.
   */
  GoCouponModelViewModelBuilder id(long id);

  GoCouponModelViewModelBuilder id(long id, long id2);

  GoCouponModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  GoCouponModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long id2);

  GoCouponModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  GoCouponModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Each lifecycle listener is typed to this model and its GoCouponModelView, so the callback
   * receives both without casting.
   */
  GoCouponModelViewModelBuilder onBind(
      OnModelBoundListener<GoCouponModelViewModel_, GoCouponModelView> listener);

  GoCouponModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoCouponModelViewModel_, GoCouponModelView> listener);

  GoCouponModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoCouponModelViewModel_, GoCouponModelView> listener);

  GoCouponModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoCouponModelViewModel_, GoCouponModelView> listener);

  GoCouponModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Text and error accept null. State is marked NotNull and must always be given a CouponStateUi
   * value.
   */
  GoCouponModelViewModelBuilder text(@Nullable String text);

  GoCouponModelViewModelBuilder error(@Nullable String error);

  GoCouponModelViewModelBuilder state(@NotNull CouponStateUi state);

  /**
   * The two String callbacks and the Boolean focus listener are nullable, so null may be passed;
   * each receives a single value and returns Unit.
   */
  GoCouponModelViewModelBuilder onTextChanged(@Nullable Function1<? super String, Unit> callback);

  GoCouponModelViewModelBuilder onConfirmClickListener(@Nullable Function1<? super String, Unit> callback);

  GoCouponModelViewModelBuilder focusListener(@Nullable Function1<? super Boolean, Unit> callback);
}
