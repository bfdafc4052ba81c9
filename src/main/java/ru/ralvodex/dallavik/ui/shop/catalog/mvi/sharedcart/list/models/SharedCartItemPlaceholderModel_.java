/*
 * Describes one full-width row in an Epoxy list whose SharedCartItemPlaceholder view is built in
 * code rather than from a layout resource, and which holds no data of its own besides four
 * optional callbacks. The controller adds the model through addTo, which also registers it for
 * debug checks; handlePreBind and handlePostBind then confirm that nothing changed the model
 * between adding and binding, or during binding. Each listener setter calls onMutation before
 * storing its listener, so the base class can react to changes made after the model was added.
 * Bind, unbind and visibility events go to whichever listeners are set, alongside the base-class
 * handling.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models;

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

public class SharedCartItemPlaceholderModel_ extends EpoxyModel<SharedCartItemPlaceholder> implements GeneratedModel<SharedCartItemPlaceholder>, SharedCartItemPlaceholderModelBuilder {
  /**
   * The four listener fields are public and may be null; equals and hashCode look only at whether
   * each one is set, never at which listener it is.
   */
  public OnModelBoundListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the checks that validateStateHasNotChangedSinceAdded later runs in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SharedCartItemPlaceholderModel_)) return false;
    // Base-class state is compared first; after that only listener presence matters, so two models
    // holding different non-null bound listeners still compare equal.
    if (!super.equals(o)) return false;
    SharedCartItemPlaceholderModel_ that = (SharedCartItemPlaceholderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. With base hash h and only the
    // bound listener set, the steps give 31h+1, then 961h+31, then 29791h+961, and finally
    // 923521h+29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no properties of its own; all other detail comes
    // from the base toString.
    return "SharedCartItemPlaceholderModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column, so with a grid of 3 columns this row takes all 3.
    return totalSpanCount;
  }

  @Override
  public SharedCartItemPlaceholder buildView(ViewGroup parent) {
    // The view is created directly from the parent's context. Width MATCH_PARENT fills the row,
    // height WRAP_CONTENT follows the placeholder's own measured size, and MarginLayoutParams
    // leaves room for margins.
    SharedCartItemPlaceholder v = new SharedCartItemPlaceholder(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SharedCartItemPlaceholder object, int position) {
    // The bound listener runs before the check, so if the listener changes this model, the check
    // reports it as a change during bind at this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SharedCartItemPlaceholder object,
      final int position) {
    // Catches any change made after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SharedCartItemPlaceholderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ layout(@LayoutRes int layoutRes) {
    // A layout id cannot apply because buildView makes the view, so this setter always throws
    // rather than returning this.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SharedCartItemPlaceholderModel_ onBind(
      OnModelBoundListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener) {
    // onMutation comes before the assignment, so a change to a model that is already added is seen
    // before any state changes.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ onUnbind(
      OnModelUnboundListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ reset() {
    // Listeners are cleared before the base reset, so the model returns to having no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SharedCartItemPlaceholder object) {
    // Base unbind runs first; the unbound listener then receives the same view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SharedCartItemPlaceholderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void bind(SharedCartItemPlaceholder object) {
    super.bind(object);
  }

  @Override
  public void bind(SharedCartItemPlaceholder object, EpoxyModel previousModel) {
    // A previous model of another type falls back to a full bind. Since this model has no
    // properties to diff, a previous model of the same type also ends in super.bind, so both paths
    // give the same result.
    if (!(previousModel instanceof SharedCartItemPlaceholderModel_)) {
      bind(object);
      return;
    }
    SharedCartItemPlaceholderModel_ that = (SharedCartItemPlaceholderModel_) previousModel;
    super.bind(object);
  }

  @Override
  public SharedCartItemPlaceholderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SharedCartItemPlaceholder object) {
    // The visibility listener is told before the base class handles the change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SharedCartItemPlaceholder object) {
    // The state listener is told before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SharedCartItemPlaceholderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  @LayoutRes
  public int  getDefaultLayout() {
    // Always throws, because no layout resource exists for a view made in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A fixed view type is returned because no layout id exists to supply one.
    return 0;
  }

  @Override
  public SharedCartItemPlaceholderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SharedCartItemPlaceholderModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to the base class and returns this so calls can be chained.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
