/*
 * An Epoxy model for a placeholder item with no content of its own: only an id, visibility, span
 * behaviour and four optional lifecycle listeners. Listener setters call onMutation so the base
 * class can catch changes made after the model is added. The view is built in code, and bind hands
 * it only to the base class, since no attributes are pushed into it. Because equals and hashCode
 * compare only base state and listener presence, placeholders with the same id and the same
 * listeners set compare equal, and Epoxy's diffing sees no change between them.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ShowcasePlaceholderModelViewModel_ extends EpoxyModel<ShowcasePlaceholderModelView>
    implements GeneratedModel<ShowcasePlaceholderModelView>, ShowcasePlaceholderModelViewModelBuilder {
  /**
   * Optional callbacks fired from handlePostBind, unbind and the two visibility methods. Each one
   * counts only as present or absent in equals and hashCode.
   */
  public OnModelBoundListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> onBindListener;
  public OnModelUnboundListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> onUnbindListener;
  public OnModelVisibilityStateChangedListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> onVisibilityStateListener;
  public OnModelVisibilityChangedListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> onVisibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    // No required attributes are checked, so any placeholder can be added once it has an id.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShowcasePlaceholderModelViewModel_)) {
      return false;
    }
    // Base-class state decides first. If it matches, only listener presence can still make the
    // models differ.
    if (!super.equals(o)) {
      return false;
    }
    ShowcasePlaceholderModelViewModel_ that = (ShowcasePlaceholderModelViewModel_) o;
    // Different non-null listeners compare equal, so changing only a listener does not count as a
    // change.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to the hash. With all four set, each step gives 31 × previous + 1.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("ShowcasePlaceholderModelViewModel_{");
    // The braces stay empty because the placeholder has no attributes to print.
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public ShowcasePlaceholderModelView buildView(ViewGroup parent) {
    ShowcasePlaceholderModelView v = new ShowcasePlaceholderModelView(parent.getContext());
    // Unlike the error item, this view wraps its width as well as its height, even though
    // getSpanSize gives it the whole row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span. In a grid of 2 spans it returns 2.
    return totalSpanCount;
  }

  @Override
  public void handlePostBind(final ShowcasePlaceholderModelView object, int position) {
    // The listener runs before the check, so a model change the listener makes is still reported.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShowcasePlaceholderModelView object,
      final int position) {
    // The position is passed only for the error message when the model changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view is created in buildView and nothing is inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ onBind(
      OnModelBoundListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> listener) {
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ onUnbind(
      OnModelUnboundListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ reset() {
    // Only the listeners need clearing here. The base class resets its own state afterwards.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateListener = null;
    onVisibilityListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(ShowcasePlaceholderModelView object) {
    // The unbind listener runs after the base class, and there is no view state to clear.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final ShowcasePlaceholderModelView object) {
    // Nothing is pushed into the view because the model holds no attributes.
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShowcasePlaceholderModelView object) {
    // This model's listener sees the event before the base class.
    if (onVisibilityListener != null) {
      onVisibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShowcasePlaceholderModelView object) {
    if (onVisibilityStateListener != null) {
      onVisibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void bind(final ShowcasePlaceholderModelView object, EpoxyModel previousModel) {
    // A previous model of another type gets a full bind. Otherwise only the base class binds, as
    // there are no fields to compare.
    if (!(previousModel instanceof ShowcasePlaceholderModelViewModel_)) {
      bind(object);
      return;
    }
    ShowcasePlaceholderModelViewModel_ that = (ShowcasePlaceholderModelViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityListener = listener;
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShowcasePlaceholderModelViewModel_, ShowcasePlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityStateListener = listener;
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ id(long id) {
    // Each id overload hands the key to the base class and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShowcasePlaceholderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, as with layout(int), because the view never comes from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
