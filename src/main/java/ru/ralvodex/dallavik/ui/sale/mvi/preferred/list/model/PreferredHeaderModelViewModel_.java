/*
 * Epoxy model that creates and binds a PreferredHeaderModelView used as a list header. Chained
 * setters write into categoryNameAttribute and four optional listener fields, and each setter
 * first calls onMutation. When Epoxy binds, the stored name is resolved against the view's Context
 * and passed to setSaleListCategoryName. The bind, unbind and visibility hooks forward to
 * whichever listeners are set. equals and hashCode drive Epoxy's diffing and the partial rebind in
 * bind(view, previousModel).
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * The view is created in code by buildView, so both layout-resource paths throw instead of
 * inflating anything.
 */
public class PreferredHeaderModelViewModel_ extends EpoxyModel<PreferredHeaderModelView> implements GeneratedModel<PreferredHeaderModelView>, PreferredHeaderModelViewModelBuilder {
  /**
   * For each listener field, only whether it is set, not which listener it holds, takes part in
   * equals and hashCode.
   */
  public OnModelBoundListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds the header text in whatever form the last saleListCategoryName overload gave it. It
   * starts with a null default and becomes text only when a Context is supplied.
   */
  public StringAttributeData categoryNameAttribute = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after the model is added, so the checks in handlePreBind and
    // handlePostBind have the added state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PreferredHeaderModelViewModel_)) return false;
    // super.equals covers the base model state before the fields declared here are checked.
    if (!super.equals(o)) return false;
    PreferredHeaderModelViewModel_ that = (PreferredHeaderModelViewModel_) o;
    // Listeners compare by presence only: two models holding different non-null bound listeners
    // are still equal, so swapping one listener for another does not by itself count as a change
    // when Epoxy diffs.
    if ((onModelBoundListener_epoxyGeneratedModel == null)!=(that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)!=(that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)!=(that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)!=(that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (categoryNameAttribute != null ? !categoryNameAttribute.equals(that.categoryNameAttribute) : that.categoryNameAttribute != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when null, so equal models keep equal
    // hashes. Example: with only the bound listener set, the four listener terms contribute 1, 0,
    // 0, 0 before the name's hash is mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (categoryNameAttribute != null ? categoryNameAttribute.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreferredHeaderModelViewModel_{"
        + "saleListCategoryName_StringAttributeData=" + categoryNameAttribute
        + "}"
        + super.toString();
  }

  @Override
  public PreferredHeaderModelView buildView(ViewGroup parent) {
    // Constructs the view with the parent's Context. It gets full-width, content-height margin
    // layout params, since no layout resource exists to supply them.
    PreferredHeaderModelView view = new PreferredHeaderModelView(parent.getContext());
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(layoutParams);
    return view;
  }

  @Override
  public void handlePostBind(PreferredHeaderModelView object, int position) {
    // The bound listener runs before validation, so a listener that mutates this model makes the
    // check below fail with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PreferredHeaderModelView object, int position) {
    // Runs before any binding and catches setter calls made after the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PreferredHeaderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view comes from buildView and not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PreferredHeaderModelViewModel_ onBind(
      OnModelBoundListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelBoundListener_epoxyGeneratedModel) {
    // Each setter calls onMutation before assigning, which lets Epoxy refuse changes to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ onUnbind(
      OnModelUnboundListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ reset() {
    // Returns every field here to its initial value. The name gets a fresh holder rather than a
    // cleared one, and then super resets the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.categoryNameAttribute = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void unbind(PreferredHeaderModelView object) {
    super.unbind(object);
    // The unbound listener fires only after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the header take a whole row in a grid, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public void bind(final PreferredHeaderModelView object) {
    super.bind(object);
    // StringAttributeData turns the stored text, resource id, format arguments or plural quantity
    // into a CharSequence using the view's Context.
    object.setSaleListCategoryName(categoryNameAttribute.toString(object.getContext()));
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, PreferredHeaderModelView object) {
    // The listener runs before super here, the reverse of the order in unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PreferredHeaderModelView object
  ) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PreferredHeaderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Nullable
  public CharSequence getSaleListCategoryName(Context context) {
    // Needs a Context because the stored value may be a resource id. It returns the plain text
    // when text was set directly.
    return categoryNameAttribute.toString(context);
  }

  @Override
  public PreferredHeaderModelViewModel_ saleListCategoryName(@Nullable CharSequence categoryName) {
    onMutation();
    // Overwrites the single value held by the attribute, whatever form the previous value took.
    this.categoryNameAttribute.setValue(categoryName);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(PreferredHeaderModelView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare with, so the view is bound in
    // full.
    if (!(previousModel instanceof PreferredHeaderModelViewModel_)) {
      bind(object);
      return;
    }
    PreferredHeaderModelViewModel_ that = (PreferredHeaderModelViewModel_) previousModel;
    super.bind(object);
    // Only the name is rebound, and only when it differs from the previous model's. Example: if
    // both models hold the text Sale, setSaleListCategoryName is skipped; if the new model holds a
    // different string resource id, the view is updated.
    if (categoryNameAttribute != null ? !categoryNameAttribute.equals(that.categoryNameAttribute) : that.categoryNameAttribute != null) {
      object.setSaleListCategoryName(categoryNameAttribute.toString(object.getContext()));
    }
  }

  @Override
  public PreferredHeaderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreferredHeaderModelViewModel_, PreferredHeaderModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ saleListCategoryName(@StringRes int saleListCategoryNameStringId) {
    onMutation();
    this.categoryNameAttribute.setValue(saleListCategoryNameStringId);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ saleListCategoryName(@StringRes int saleListCategoryNameStringId,
      Object... saleListCategoryNameFormatArgs) {
    onMutation();
    this.categoryNameAttribute.setValue(saleListCategoryNameStringId, saleListCategoryNameFormatArgs);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ saleListCategoryNameQuantityRes(
      @PluralsRes int saleListCategoryNameQuantityStringId, int quantity,
      Object... saleListCategoryNameQuantityFormatArgs) {
    onMutation();
    // Stores the plural id together with its quantity, so the Context picks the plural form at
    // bind time.
    this.categoryNameAttribute.setValue(saleListCategoryNameQuantityStringId, quantity, saleListCategoryNameQuantityFormatArgs);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PreferredHeaderModelViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Like layout, this throws because the view has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, because this model has no layout resource to serve as its
    // view type.
    return 0;
  }
}
