package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Fluent setup for the confirm button list item. Every call returns the builder so calls can be
 * chained.
 */
public interface ConfirmButtonModelViewModelBuilder {

  /**
   * Each id overload sets the identity Epoxy uses to match this item between list updates. The
   * multi-key forms combine several parts into one id.
   */
  ConfirmButtonModelViewModelBuilder id(long id);

  ConfirmButtonModelViewModelBuilder id(long keyPart1, long keyPart2);

  ConfirmButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ConfirmButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ConfirmButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  ConfirmButtonModelViewModelBuilder id(@androidx.annotation.Nullable Number... otherIds);

  ConfirmButtonModelViewModelBuilder isVisible(boolean isVisible);

  ConfirmButtonModelViewModelBuilder formSendToCommit(boolean formSendToCommit);

  /**
   * All title overloads write the same value, so the last call wins. Resource forms are turned
   * into text with the view's Context at bind time.
   */
  ConfirmButtonModelViewModelBuilder title(@StringRes int title);

  ConfirmButtonModelViewModelBuilder title(@StringRes int title, Object... formatArgs);

  ConfirmButtonModelViewModelBuilder title(@androidx.annotation.Nullable CharSequence title);

  /**
   * The plural form is chosen by quantity, and formatArgs fill its placeholders.
   */
  ConfirmButtonModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Both clickListener overloads share one slot. The second one gives the listener the model and
   * the view as well.
   */
  ConfirmButtonModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  ConfirmButtonModelViewModelBuilder clickListener(
      @Nullable
      OnModelClickListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> clickListener);

  /**
   * @param onModelBoundListener A model for which the listener will be called for every bind e.g. {@link
   * EpoxyAdapter#notifyModelChanged(EpoxyModel, int)}. This is also called each time this model is
   * rebound for existing items, so when models are invalidated e.g. on scrolling state updates.
   */
  ConfirmButtonModelViewModelBuilder onBind(
      OnModelBoundListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelBoundListener
  );

  /**
   * @param onModelUnboundListener A model for which the listener will be called for every unbind e.g. {@link
   * EpoxyAdapter#notifyModelChanged(EpoxyModel, int)}
   */
  ConfirmButtonModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelUnboundListener);

  /**
   * @param onModelVisibilityStateChangedListener A model for which the listener will be called when it changes its visibility
   * state. This can be used to track impressions of a view.
   */
  ConfirmButtonModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelVisibilityStateChangedListener);

  /**
   * @param onModelVisibilityChangedListener A model for which the listener will be called when the view is attached and its
   * visibility changes. Ie when an already attached View is scrolled so it its considered hidden,
   * or when a view gets shown, and so on.
   */
  ConfirmButtonModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelVisibilityChangedListener);

  ConfirmButtonModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
