/*
 * A list item model that carries four resource ids for a divider and pushes them into a
 * CategoryAndProductsDividerModelView when Epoxy binds it. Setters call onMutation before storing
 * a value. equals and hashCode compare the ids plus whether each listener is set, so Epoxy's
 * diffing can tell whether a rebuilt list needs a rebind. The view is built in code rather than
 * inflated from a layout. Each bind ends in handlePostBind, which runs the optional bind listener,
 * checks the model did not change during binding, and then calls setup on the view.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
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

/**
 * Model for the divider between search categories and products.
 */
public class CategoryAndProductsDividerModelViewModel_ extends EpoxyModel<CategoryAndProductsDividerModelView> implements GeneratedModel<CategoryAndProductsDividerModelView>, CategoryAndProductsDividerModelViewModelBuilder {
  /**
   * Listeners are optional and null means no callback; only their presence, not which object they
   * are, takes part in equals and hashCode.
   */
  public OnModelBoundListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Each resource id defaults to 0 and reset restores 0, so an unset id reaches the view as 0.
   */
  @DimenRes
  public int dividerHeightRes_Int = 0;
  @ColorRes
  public int dividerColorRes_Int = 0;
  @DimenRes
  public int dividerBottomMarginsRes_Int = 0;
  @DimenRes
  public int dividerTopMarginsRes_Int = 0;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // The base class adds the model to the controller, and this call then validates it there;
    // later validateStateHasNotChangedSinceAdded checks compare against the state at this point.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryAndProductsDividerModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    CategoryAndProductsDividerModelViewModel_ that = (CategoryAndProductsDividerModelViewModel_) o;
    // Comparing only whether a listener is null means a fresh lambda passed on every rebuild does
    // not count as a change and triggers no rebind.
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
    if ((dividerHeightRes_Int != that.dividerHeightRes_Int)) {
      return false;
    }
    if ((dividerColorRes_Int != that.dividerColorRes_Int)) {
      return false;
    }
    if ((dividerBottomMarginsRes_Int != that.dividerBottomMarginsRes_Int)) {
      return false;
    }
    if ((dividerTopMarginsRes_Int != that.dividerTopMarginsRes_Int)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0, matching the null-presence rule in equals, so equal models always
    // hash alike.
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + dividerHeightRes_Int;
    _result = 31 * _result + dividerColorRes_Int;
    _result = 31 * _result + dividerBottomMarginsRes_Int;
    _result = 31 * _result + dividerTopMarginsRes_Int;
    return _result;
  }

  @Override
  public String toString() {
    // Lists only the four ids; the listeners are left out.
    return "CategoryAndProductsDividerModelViewModel_{"
        + "dividerHeightRes_Int=" + dividerHeightRes_Int
        + ", dividerColorRes_Int=" + dividerColorRes_Int
        + ", dividerBottomMarginsRes_Int=" + dividerBottomMarginsRes_Int
        + ", dividerTopMarginsRes_Int=" + dividerTopMarginsRes_Int
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(CategoryAndProductsDividerModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final CategoryAndProductsDividerModelView object) {
    // Every full bind sets all four ids, and object.setup() follows later in handlePostBind.
    super.bind(object);
    object.setDividerBottomMarginsRes(dividerBottomMarginsRes_Int);
    object.setDividerHeightRes(dividerHeightRes_Int);
    object.setDividerColorRes(dividerColorRes_Int);
    object.setDividerTopMarginsRes(dividerTopMarginsRes_Int);
  }

  @Override
  public void bind(CategoryAndProductsDividerModelView object, EpoxyModel previousModel) {
    // With no previous model of this type, including null, there is nothing to diff against, so a
    // full bind is done.
    if (!(previousModel instanceof CategoryAndProductsDividerModelViewModel_)) {
      bind(object);
      return;
    }
    CategoryAndProductsDividerModelViewModel_ that = (CategoryAndProductsDividerModelViewModel_) previousModel;
    super.bind(object);
    // Only ids that differ are pushed. If the old model had height H and colour C1 and the new one
    // has height H and colour C2, only setDividerColorRes runs and the view keeps the rest.
    if (dividerBottomMarginsRes_Int != that.dividerBottomMarginsRes_Int) {
      object.setDividerBottomMarginsRes(dividerBottomMarginsRes_Int);
    }
    if (dividerHeightRes_Int != that.dividerHeightRes_Int) {
      object.setDividerHeightRes(dividerHeightRes_Int);
    }
    if (dividerColorRes_Int != that.dividerColorRes_Int) {
      object.setDividerColorRes(dividerColorRes_Int);
    }
    if (dividerTopMarginsRes_Int != that.dividerTopMarginsRes_Int) {
      object.setDividerTopMarginsRes(dividerTopMarginsRes_Int);
    }
  }

  @Override
  public CategoryAndProductsDividerModelView buildView(ViewGroup parent) {
    // Layout params are set here because the view is not inflated; width matches the parent and
    // height wraps the content.
    CategoryAndProductsDividerModelView v = new CategoryAndProductsDividerModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView supplies the view, so there is no layout resource; asking for one throws, and
    // layout(int) rejects one the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... keyId) {
    super.id(key, keyId);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ dividerHeightRes(@DimenRes int dividerHeightRes) {
    // onMutation runs before the assignment so Epoxy can detect edits made after the model was
    // added to the controller.
    onMutation();
    this.dividerHeightRes_Int = dividerHeightRes;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ dividerColorRes(@ColorRes int dividerColorRes) {
    onMutation();
    this.dividerColorRes_Int = dividerColorRes;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ dividerBottomMarginsRes(
      @DimenRes int dividerBottomMarginsRes) {
    onMutation();
    this.dividerBottomMarginsRes_Int = dividerBottomMarginsRes;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ dividerTopMarginsRes(
      @DimenRes int dividerTopMarginsRes) {
    onMutation();
    this.dividerTopMarginsRes_Int = dividerTopMarginsRes;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The base class keeps the callback and consults it ahead of getSpanSize when it is set.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ onBind(
      OnModelBoundListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ onUnbind(
      OnModelUnboundListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ reset() {
    // Listeners and ids return to their field defaults before the base reset, so a reused instance
    // keeps nothing from earlier settings.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.dividerHeightRes_Int = 0;
    this.dividerColorRes_Int = 0;
    this.dividerBottomMarginsRes_Int = 0;
    this.dividerTopMarginsRes_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryAndProductsDividerModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CategoryAndProductsDividerModelView object, final int position) {
    // Throws with the given message if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CategoryAndProductsDividerModelView object, int position) {
    // The bind listener runs before the validation, so a listener that mutates the model is caught
    // by the check that follows. setup runs last, after bind has applied all four ids.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  /**
   * The getters return the stored resource ids without resolving them.
   */
  @DimenRes
  public int dividerHeightRes() {
    return dividerHeightRes_Int;
  }

  @ColorRes
  public int dividerColorRes() {
    return dividerColorRes_Int;
  }

  @DimenRes
  public int dividerBottomMarginsRes() {
    return dividerBottomMarginsRes_Int;
  }

  @DimenRes
  public int dividerTopMarginsRes() {
    return dividerTopMarginsRes_Int;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryAndProductsDividerModelView object) {
    // The optional listener is told first, then the base implementation runs.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryAndProductsDividerModelView object) {
    // The optional listener receives the same percentages and pixel sizes before the base
    // implementation runs.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid with spanCount 3 the divider fills all 3 columns
    // of its row.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // Overridden so the view type is not derived from getDefaultLayout, which throws for this
    // model.
    return 0;
  }
}
