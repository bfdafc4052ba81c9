/*
 * Declares the chained setters for an about-app item: its two text values, the id in several
 * forms, a layout, lifecycle and visibility listeners typed to AboutAppModel_ and its Holder, and
 * a span override. Each method returns the builder so that calls chain, and AboutAppModel_
 * implements it.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface AboutAppModelBuilder {
  AboutAppModelBuilder version(@NotNull String version);

  AboutAppModelBuilder madeByText(@NotNull String madeByText);

  /**
   * Alternative ways to give the item its id. Each returns the builder for further calls.
   */
  AboutAppModelBuilder id(long id);

  AboutAppModelBuilder id(@Nullable Number... ids);

  AboutAppModelBuilder id(long id1, long id2);

  AboutAppModelBuilder id(@Nullable CharSequence key);

  AboutAppModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  AboutAppModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Unlike the code-built list model, this item accepts a layout resource, which AboutAppModel_
   * forwards to its base.
   */
  AboutAppModelBuilder layout(@LayoutRes int layoutRes);

  AboutAppModelBuilder onBind(
      OnModelBoundListener<AboutAppModel_, AboutAppModel.Holder> listener);

  AboutAppModelBuilder onUnbind(
      OnModelUnboundListener<AboutAppModel_, AboutAppModel.Holder> listener);

  AboutAppModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutAppModel_, AboutAppModel.Holder> listener);

  AboutAppModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutAppModel_, AboutAppModel.Holder> listener);

  AboutAppModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
