/*
 * Epoxy list model for a FormPlaceholderModelView that has no data properties of its own and
 * carries only optional bind, unbind and visibility listeners. Each listener setter calls
 * onMutation before storing its listener and returns this for chaining. The view is built in code
 * by buildView, spans the full row and rejects layout resources. Equality and hashing look only at
 * whether each listener is set, so the controller's diff and the pre- and post-bind validation
 * checks both work from the same presence flags.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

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

public class FormPlaceholderModelViewModel_ extends EpoxyModel<FormPlaceholderModelView>
    implements GeneratedModel<FormPlaceholderModelView>, FormPlaceholderModelViewModelBuilder {
  /**
   * Listener fields are read by the callbacks below; each stays null until its setter is called,
   * and reset clears all four.
   */
  public OnModelBoundListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FormPlaceholderModelViewModel_)) return false;
    // Base equality is checked first, and only then are the listener flags compared.
    if (!super.equals(o)) return false;
    FormPlaceholderModelViewModel_ that = (FormPlaceholderModelViewModel_) o;
    // Only null versus non-null is compared, so swapping one listener instance for another leaves
    // two models equal and the diff sees no change.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set or 0 if not, matching equals; with only the bind listener set
    // and base hash h, the four steps give 923521h + 29791, that is h*31^4 + 31^3, before int
    // wraparound.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no properties of its own; the base description
    // follows.
    return "FormPlaceholderModelViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(FormPlaceholderModelView object) {
    // The unbind listener runs only after the base unbind has finished.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int getViewType() {
    // Zero leaves the view type for Epoxy to derive from the model class rather than from a layout
    // resource.
    return 0;
  }

  @Override
  public FormPlaceholderModelView buildView(ViewGroup parent) {
    FormPlaceholderModelView v = new FormPlaceholderModelView(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets the item hold
    // margins as well.
    ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(params);
    return v;
  }

  @Override
  public void handlePostBind(final FormPlaceholderModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Validation runs after the bind listener, so a listener that changes this model during bind
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormPlaceholderModelView object,
      final int position) {
    // Catches changes made between adding the model to the controller and this bind, before the
    // view is shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FormPlaceholderModelViewModel_ onBind(
      OnModelBoundListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> listener) {
    // onMutation comes before the assignment so the base model can react to a change made after
    // the model was added to a controller.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ onUnbind(
      OnModelUnboundListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FormPlaceholderModelView object) {
    // The listener gets the values before the base implementation receives the same values.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FormPlaceholderModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FormPlaceholderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Views come only from buildView, so setting a layout resource throws; getDefaultLayout below
    // throws the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FormPlaceholderModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FormPlaceholderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FormPlaceholderModelViewModel_ reset() {
    // Listeners are cleared before super.reset so a single call returns the model to its empty
    // state.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(FormPlaceholderModelView view) {
    super.bind(view);
  }

  @Override
  public void bind(FormPlaceholderModelView view, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so this falls back to a
    // plain bind.
    if (!(previousModel instanceof FormPlaceholderModelViewModel_)) {
      bind(view);
      return;
    }
    FormPlaceholderModelViewModel_ that = (FormPlaceholderModelViewModel_) previousModel;
    // With no properties to compare, a matching previous model also ends in a plain bind.
    super.bind(view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the item fill a whole row of a grid; with 3 spans it
    // takes all 3.
    return totalSpanCount;
  }
}
