/*
 * Declares the chainable setters for a placeholder order row model: six id overloads, four
 * lifecycle listener setters and a span size override, each returning the builder so calls can be
 * chained.
 */
package go.order.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * It declares no data setters; only identity, callbacks and span size can be configured.
 */
public interface GoOrderModelViewPlaceholderModelBuilder {
  GoOrderModelViewPlaceholderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GoOrderModelViewPlaceholderModelBuilder id(@Nullable CharSequence key);

  GoOrderModelViewPlaceholderModelBuilder id(long id);

  GoOrderModelViewPlaceholderModelBuilder id(@Nullable CharSequence key, long id);

  GoOrderModelViewPlaceholderModelBuilder id(long id1, long id2);

  /**
   * Accepts any count of numbers, each allowed to be null.
   */
  GoOrderModelViewPlaceholderModelBuilder id(@Nullable Number... ids);

  /**
   * Listeners are typed to GoOrderModelViewPlaceholderModel_ and GoOrderModelViewPlaceholder, so
   * they receive that model and view.
   */
  GoOrderModelViewPlaceholderModelBuilder onBind(OnModelBoundListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener);

  GoOrderModelViewPlaceholderModelBuilder onUnbind(OnModelUnboundListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener);

  GoOrderModelViewPlaceholderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener);

  GoOrderModelViewPlaceholderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderModelViewPlaceholderModel_, GoOrderModelViewPlaceholder> listener);

  GoOrderModelViewPlaceholderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
