/*
 * Epoxy list model for the search screen's expand button. It creates the button view in code,
 * stores an optional click listener plus optional lifecycle and visibility callbacks, sets the
 * click listener on the view when bound and clears it when unbound. Every setter calls onMutation
 * first, so Epoxy can flag changes made after the model was added to a controller, and the pre-
 * and post-bind checks catch changes during binding. Equality and hashCode look only at whether
 * each listener is set, not at which listener it is. The model always spans the full row of a
 * grid.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.list.models;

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

public class GoSearchExpandButtonModelViewModel_ extends EpoxyModel<GoSearchExpandButtonModelView> implements GeneratedModel<GoSearchExpandButtonModelView>, GoSearchExpandButtonModelViewModelBuilder {
  /**
   * Callback fields stay null unless set through their builder methods; null means that hook is
   * skipped.
   */
  public OnModelBoundListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Null leaves the button with no click handler once bound.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds Epoxy's extra add-time validation after the normal registration with the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoSearchExpandButtonModelViewModel_)) return false;
    // The base comparison covers the model's own Epoxy state, such as its id, before the listeners
    // are checked.
    if (!super.equals(o)) return false;
    GoSearchExpandButtonModelViewModel_ that = (GoSearchExpandButtonModelViewModel_) o;
    // Only presence is compared: two models that each hold a different non-null listener are
    // equal, so replacing one handler with another does not by itself make Epoxy treat the model
    // as changed.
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
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching the presence-only equals so equal models
    // hash equally; for example, with only the click listener set, the final step is 31 times the
    // running result, plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoSearchExpandButtonModelViewModel_{"
        + "clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}" + super.toString();
  }

  @Override
  public GoSearchExpandButtonModelView buildView(ViewGroup parent) {
    GoSearchExpandButtonModelView v = new GoSearchExpandButtonModelView(parent.getContext());
    // Full width, with height sized to the button's content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final GoSearchExpandButtonModelView object, int position) {
    // Runs the bound callback before the state check, so a callback that mutates the model is
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GoSearchExpandButtonModelView object, final int position) {
    // Guards the window between add and bind, and the post-bind check covers the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is constructed in code by buildView, so layout resources cannot be used;
    // getDefaultLayout below throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ onBind(OnModelBoundListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> listener) {
    // Mutation is reported before the field changes, so a rejected change leaves the model
    // untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ onUnbind(OnModelUnboundListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ reset() {
    // Clears this model's own fields before the base reset, returning it to the state of a new
    // model.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(GoSearchExpandButtonModelView object) {
    // The unbind callback runs after the base unbind, then the click listener is removed so a
    // recycled view does not keep this model's handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public void bind(GoSearchExpandButtonModelView object) {
    super.bind(object);
    // Always applies the listener, even null, so a view reused from another model loses any
    // earlier handler.
    object.setClickListener(clickListener_OnClickListener);
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ clickListener(
      @Nullable OnModelClickListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> clickListener) {
    onMutation();
    // Null is stored as null rather than wrapped, which keeps the presence-based equals and
    // hashCode accurate.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // Adapts the model-aware listener to a plain View.OnClickListener, so bind can treat both
      // overloads alike.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoSearchExpandButtonModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The caller's visibility callback runs before the base class handles the same event.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoSearchExpandButtonModelView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(GoSearchExpandButtonModelView object, EpoxyModel previousModel) {
    // With no comparable previous model, a full bind is the only way to set every property.
    if (!(previousModel instanceof GoSearchExpandButtonModelViewModel_)) {
      bind(object);
      return;
    }
    GoSearchExpandButtonModelViewModel_ that = (GoSearchExpandButtonModelViewModel_) previousModel;
    super.bind(object);
    // Only a change in presence, such as from null to a listener, re-applies the click listener,
    // matching the presence-only comparison in equals.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // The plain listener is stored as given, with no wrapping.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoSearchExpandButtonModelViewModel_, GoSearchExpandButtonModelView> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @SuppressWarnings("unused")
  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GoSearchExpandButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the button takes a full row; in a three-column grid it gets
    // all three.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
