/*
 * Declares the chainable setters a caller uses to configure a KodeWithLoveModel_ row: ids, layout,
 * span-size override, a click listener and the bind, unbind and visibility callbacks. Each method
 * returns the builder, so a row can be configured in one chained expression, and
 * KodeWithLoveModel_ implements every one of them by returning itself.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public interface KodeWithLoveModelBuilder {

  /**
   * The id overloads turn numbers or strings into the long id Epoxy uses to match this row across
   * rebuilds.
   */
  KodeWithLoveModelBuilder id(long id);

  KodeWithLoveModelBuilder id(@androidx.annotation.Nullable CharSequence charSequence);

  KodeWithLoveModelBuilder id(@androidx.annotation.Nullable CharSequence key, long groupId);

  KodeWithLoveModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys);

  KodeWithLoveModelBuilder id(@androidx.annotation.Nullable Number... ids);

  KodeWithLoveModelBuilder id(long id1, long id2);

  KodeWithLoveModelBuilder layout(@LayoutRes int layoutRes);

  KodeWithLoveModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Nullable; a null listener is allowed and is the value after reset.
   */
  KodeWithLoveModelBuilder clickListener(
      @Nullable Function0<Unit> clickListener);

  /**
   * Callbacks receive the typed model and its Holder rather than a raw view.
   */
  KodeWithLoveModelBuilder onBind(
      OnModelBoundListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> listener);

  KodeWithLoveModelBuilder onUnbind(
      OnModelUnboundListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> listener);

  KodeWithLoveModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> listener);

  KodeWithLoveModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<KodeWithLoveModel_, KodeWithLoveModel.Holder> listener);
}
