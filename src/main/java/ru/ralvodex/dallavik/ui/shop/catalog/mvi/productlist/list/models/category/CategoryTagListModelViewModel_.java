/*
 * Epoxy model that shows a CategoryTagListModelView, built in code rather than from a layout, and
 * feeds it a list of child EpoxyModels. Callers set the list and optional listeners through
 * chained setters, each of which calls onMutation before storing the value. addTo then insists the
 * list was set, which is tracked by bit 0 of setFlags. Binding pushes the list to the view, but
 * when a previous model of the same type is supplied, setModels is called only if the list
 * differs. equals and hashCode cover the list and whether each listener is present.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category;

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

import java.util.BitSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CategoryTagListModelViewModel_ extends EpoxyModel<CategoryTagListModelView>
    implements GeneratedModel<CategoryTagListModelView>,
    CategoryTagListModelViewModelBuilder {
  /**
   * Bit 0 records that models(...) was called; addTo checks it and reset clears it.
   */
  public final BitSet setFlags = new BitSet(1);

  /**
   * The four listener fields are optional; null means nothing is registered.
   */
  public OnModelBoundListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Required before addTo; null until models(...) runs and again after reset.
   */
  @NotNull
  public List<? extends EpoxyModel<?>> models;

  @NotNull
  public List<? extends EpoxyModel<?>> models() {
    return this.models;
  }

  /**
   * Sets the models shown by the view.
   */
  @Override
  public CategoryTagListModelViewModel_ models(@NotNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected up front, so a set flag always goes with a non-null list.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    this.setFlags.set(0);
    // onMutation runs before the field changes, letting the EpoxyModel base check edits made after
    // the model was added to a controller.
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public void bind(CategoryTagListModelView object) {
    super.bind(object);
    // A full bind always pushes the list, whether or not it changed.
    object.setModels(models);
  }

  @Override
  public void handlePostBind(final CategoryTagListModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Validation runs after the bound listener, so a listener that changes this model during the
    // bind is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, final CategoryTagListModelView object,
      final int position) {
    // Catches edits made between addTo and the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * If you implement your own unbind method in your model, you must call up to super so that
   * listeners still work.
   */
  @Override
  public void unbind(CategoryTagListModelView object) {
    // The base unbind runs first, then the optional listener.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int changedState, CategoryTagListModelView view) {
    // Here the listener runs before the base method, the reverse of unbind.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, changedState);
    }
    super.onVisibilityStateChanged(changedState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityHeight, int visibilityWidth, CategoryTagListModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibilityHeight, visibilityWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityHeight, visibilityWidth, object);
  }

  @Override
  public CategoryTagListModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view always comes from buildView, so setting a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CategoryTagListModelViewModel_ onBind(
      OnModelBoundListener<CategoryTagListModelViewModel_, CategoryTagListModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ onUnbind(
      OnModelUnboundListener<CategoryTagListModelViewModel_, CategoryTagListModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ reset() {
    // Clears every listener, the flag and the list, then the base state. After reset, addTo fails
    // until models(...) is called again.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    setFlags.clear();
    this.models = null;
    super.reset();
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-list check runs after the model has been handed to the controller and debug
    // validation has been registered.
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CategoryTagListModelViewModel_)) return false;
    if (!super.equals(o)) return false;

    CategoryTagListModelViewModel_ that = (CategoryTagListModelViewModel_) o;
    // Listeners are compared only by presence. For example, two models with equal lists and
    // different non-null onBind listeners compare equal, while one with a listener and one without
    // do not.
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
    // The list is compared with List.equals, so two lists with equal elements in the same order
    // match.
    if (models != null ? !models.equals(that.models) : that.models != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which looks only at presence.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CategoryTagListModelViewModel_{" +
        "models_List=" + models +
        "}" + super.toString();
  }

  @Override
  public CategoryTagListModelView buildView(ViewGroup parent) {
    CategoryTagListModelView v = new CategoryTagListModelView(parent.getContext());
    // The view fills the parent's width and wraps its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * This epoxy model does not have a layout resource, so it has no view type.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Like layout, this refuses layout resources because the view is created in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this as the concrete type, so chained
   * calls keep the model's own methods.
   */
  @Override
  public CategoryTagListModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(CategoryTagListModelView object, EpoxyModel previousModel) {
    // When the previous model is null or of another type, instanceof fails and a full bind runs.
    if (!(previousModel instanceof CategoryTagListModelViewModel_)) {
      bind(object);
      return;
    }
    CategoryTagListModelViewModel_ that = (CategoryTagListModelViewModel_) previousModel;
    super.bind(object);
    // For a same-type previous model, setModels is skipped when the lists are equal. For example,
    // an old [a, b] and a new [a, b] make no call.
    if (this.models != null ? !this.models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always spans the full row; with 3 columns it takes all 3.
    return totalSpanCount;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save and restore this view's state as it is recycled.
    return true;
  }

  @Override
  public CategoryTagListModelViewModel_ show() {
    // show and hide delegate to EpoxyModel and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryTagListModelViewModel_ hide() {
    super.hide();
    return this;
  }
}
