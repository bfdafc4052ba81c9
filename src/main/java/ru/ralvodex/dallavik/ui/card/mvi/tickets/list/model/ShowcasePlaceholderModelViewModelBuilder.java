/*
 * Chainable builder contract for the placeholder model. It has six ways to set the item id, four
 * lifecycle listener setters and a span size callback, and each method returns the builder so
 * calls can chain. It declares no content setters, so a placeholder built through it carries only
 * an id, listeners and span behaviour.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ShowcasePlaceholderModelViewModelBuilder {
  /**
   * The id overloads take a long, a pair of longs, text keys, a text key with a long, or numbers,
   * so an id can come from whatever key the caller has.
   */
  ShowcasePlaceholderModelViewModelBuilder id(long id);

  ShowcasePlaceholderModelViewModelBuilder id(long id1, long id2);

  ShowcasePlaceholderModelViewModelBuilder id(@Nullable CharSequence key);

  ShowcasePlaceholderModelViewModelBuilder id(@Nullable CharSequence key, long id);

  ShowcasePlaceholderModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  ShowcasePlaceholderModelViewModelBuilder id(@Nullable Number... ids);

  ShowcasePlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView>
      listener);

  ShowcasePlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView>
      listener);

  ShowcasePlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView>
      listener);

  ShowcasePlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView>
      listener);

  /**
   * The span callback may be null.
   */
  ShowcasePlaceholderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
