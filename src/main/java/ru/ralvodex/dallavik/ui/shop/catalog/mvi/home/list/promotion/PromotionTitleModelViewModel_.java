/*
 * Describes one full-width promotion title row for an Epoxy list. It holds a nullable title, an
 * expanded flag, a click listener and four optional lifecycle listeners, and pushes the first
 * three onto a PromotionTitleModelView that it builds in code. Every setter calls onMutation
 * first, and the bind hooks check that the state still matches what it was when the model was
 * added, so all values must be set before addTo. equals and hashCode decide whether a row needs
 * rebinding: they compare the title and flag by value, but listeners only by whether they are set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class PromotionTitleModelViewModel_ extends EpoxyModel<PromotionTitleModelView> implements GeneratedModel<PromotionTitleModelView>, PromotionTitleModelViewModelBuilder {

/**
 * Optional lifecycle hooks. They are used only when non-null, and equals counts them only by
 * presence.
 */
public OnModelBoundListener<PromotionTitleModelViewModel_, PromotionTitleModelView> boundListener;
  public OnModelUnboundListener<PromotionTitleModelViewModel_, PromotionTitleModelView> unboundListener;
  public OnModelVisibilityStateChangedListener<PromotionTitleModelViewModel_, PromotionTitleModelView> visibilityStateListener;
  public OnModelVisibilityChangedListener<PromotionTitleModelViewModel_, PromotionTitleModelView> visibilityListener;
  /**
   * Passed unchanged to setTitle. Null is allowed and is the value after reset.
   */
  @Nullable
  public String title_String = null;
  public boolean expanded_Boolean = false;
  /**
   * Either a raw listener or a WrappedEpoxyModelClickListener built by the model-aware overload.
   * It is cleared from the view on unbind.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;


  /**
   * The base registration runs first, then addWithDebugValidation records the model's state at add
   * time so the bind hooks can detect later changes.
   */
  @Override
public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws if any compared field changed after the model was added, for example a title set on a
   * model the controller already holds.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PromotionTitleModelView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that mutates this model during bind
   * makes the check fail.
   */
  @Override
  public void handlePostBind(final PromotionTitleModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

/**
 * Lets the list skip rebinding when nothing visible changed. Two models with title "A", expanded
 * true and different non-null click listeners are equal, while title null against "A" is not
 * equal.
 */
@Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PromotionTitleModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    PromotionTitleModelViewModel_ that = (PromotionTitleModelViewModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (expanded_Boolean != that.expanded_Boolean) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals. Each listener adds only 1 or 0 for presence, and the title adds its own hash
   * or 0 for null, so equal models always hash alike.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (title_String != null ? title_String.hashCode() : 0);
    _result = 31 * _result + (expanded_Boolean ? 1 : 0);
    _result = 31 * _result + (clickListener_OnClickListener != null ? 1 : 0);
    return _result;
  }

  /**
   * Only the three view values are printed, followed by the base description.
   */
  @Override
  public String toString() {
    return "PromotionTitleModelViewModel_{"
        + "title_String=" + title_String
        + ", expanded_Boolean=" + expanded_Boolean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * The view comes from buildView, so any request for a layout resource throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Width matches the parent and height wraps the content, so the title spans the whole row.
   */
  @Override
  public PromotionTitleModelView buildView(ViewGroup parent) {
    PromotionTitleModelView v = new PromotionTitleModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind used when there is no comparable previous model. It pushes the listener, then the
   * flag, then the title.
   */
  @Override
  public void bind(final PromotionTitleModelView object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setExpanded(expanded_Boolean);
    object.setTitle(title_String);
  }

  /**
   * Partial bind that pushes only what differs from the previous model. A previous model of
   * another type falls back to the full bind. The click listener is re-sent only when it goes from
   * set to unset or the reverse.
   */
  @Override
  public void bind(final PromotionTitleModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PromotionTitleModelViewModel_)) {
      bind(object);
      return;
    }
    PromotionTitleModelViewModel_ that = (PromotionTitleModelViewModel_) previousModel;
    super.bind(object);
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }

    if (expanded_Boolean != that.expanded_Boolean) {
      object.setExpanded(expanded_Boolean);
    }

    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }

  }

  /**
   * The unbound listener runs first, then the view's click listener is set to null so a recycled
   * view no longer calls into this model.
   */
  @Override
  public void unbind(PromotionTitleModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }


  /**
   * Each listener setter calls onMutation before storing, so a change after addTo is caught. Each
   * returns this for chaining.
   */
  @Override
  public PromotionTitleModelViewModel_ onBind(
      OnModelBoundListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ onUnbind(
      OnModelUnboundListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionTitleModelViewModel_, PromotionTitleModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  /**
   * The user listener runs before the base handling. It receives the model, the view and the
   * state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PromotionTitleModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Forwards the visible percentages and pixel sizes to the listener first, then to the base
   * class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionTitleModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Stores the title after the mutation check. Null is accepted.
   */
  @Override
  public PromotionTitleModelViewModel_ title(@Nullable String title) {
    onMutation();
    this.title_String = title;
    return this;
  }

  @Nullable
  public String title() {
    return this.title_String;
  }

  /**
   * The stored flag is compared by value, so toggling it always rebinds the row.
   */
  @Override
  public PromotionTitleModelViewModel_ expanded(boolean expanded) {
    onMutation();
    this.expanded_Boolean = expanded;
    return this;
  }

  public boolean expanded() {
    return this.expanded_Boolean;
  }

  /**
   * Null clears the listener. Any other value is wrapped so the callback receives this model and
   * its view rather than a bare View.
   */
  @Override
  public PromotionTitleModelViewModel_ clickListener(
      @Nullable OnModelClickListener<PromotionTitleModelViewModel_, PromotionTitleModelView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }

    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return this.clickListener_OnClickListener;
  }

  /**
   * Stores the plain listener as given, with no wrapping.
   */
  @Override
  public PromotionTitleModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * The id overloads delegate to the base class and narrow the return type so chaining keeps this
   * class.
   */
  @Override
  public PromotionTitleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Throws for the same reason as getDefaultLayout. There is no layout to select.
   */
  @Override
  public PromotionTitleModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Visibility toggles delegate to the base class and return this.
   */
  @Override
  public PromotionTitleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PromotionTitleModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Restores every field to its declared default (listeners null, title null, expanded false)
   * before the base reset.
   */
  @Override
  public PromotionTitleModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    this.title_String = null;
    this.expanded_Boolean = false;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

/**
 * Always takes every span. In a 3-span grid this returns 3, so the title sits alone on its row.
 */
@Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

/**
 * Returns 0 for every instance.
 */
@Override
  public int getViewType() {
    return 0;
  }
}
