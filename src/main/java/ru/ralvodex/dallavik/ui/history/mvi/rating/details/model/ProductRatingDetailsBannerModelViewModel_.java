/*
 * List model that binds a title, a description and a click listener onto a
 * ProductRatingDetailsBannerModelView, which it builds in code with full width and content height.
 * Setters record values and return the model for chaining; bind pushes them to the view, and the
 * two-argument bind sends only what differs from the model previously bound to the same view. Each
 * setter first calls onMutation, and the pre- and post-bind checks let the base class report a
 * model that changed after being added or during binding. equals and hashCode compare title and
 * description by value but listeners only by presence, which is what the diffing bind relies on.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class ProductRatingDetailsBannerModelViewModel_ extends EpoxyModel<ProductRatingDetailsBannerModelView> implements GeneratedModel<ProductRatingDetailsBannerModelView>, ProductRatingDetailsBannerModelViewModelBuilder {
  public OnModelBoundListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Text is kept as StringAttributeData so a resource, formatted resource, plural or literal can
   * all be stored, and it is only turned into a string at bind time against the view's Context.
   * The initial null default means bind sets null text if no title or description is supplied.
   */
  public StringAttributeData titleData = new StringAttributeData(null);
  public StringAttributeData descriptionData = new StringAttributeData(null);
  @Nullable
  public View.OnClickListener clickListener_epoxyGeneratedModel = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, addWithDebugValidation runs the base class's checks on
    // that add.
    addWithDebugValidation(controller);
  }

  @Override
  public ProductRatingDetailsBannerModelView buildView(ViewGroup parent) {
    ProductRatingDetailsBannerModelView v = new ProductRatingDetailsBannerModelView(parent.getContext());
    // MarginLayoutParams with MATCH_PARENT width and WRAP_CONTENT height let the banner fill the
    // row width and grow with its text.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProductRatingDetailsBannerModelView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProductRatingDetailsBannerModelView object, int position) {
    // The bound listener runs before the second check, so a listener that alters the model during
    // binding is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ProductRatingDetailsBannerModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The click listener is removed from the view on unbind so a reused view does not keep firing
    // this model's handler.
    object.setItemClickListener(null);
  }

  @Override
  public void bind(ProductRatingDetailsBannerModelView object, EpoxyModel previousModel) {
    // Diffing needs a previous model of the same class; anything else falls back to the full bind.
    if (!(previousModel instanceof ProductRatingDetailsBannerModelViewModel_)) {
      bind(object);
      return;
    }
    ProductRatingDetailsBannerModelViewModel_ that = (ProductRatingDetailsBannerModelViewModel_) previousModel;
    super.bind(object);
    // The click listener is set again only when it changes between null and non-null; swapping one
    // non-null listener for another does not trigger a call here, matching equals, which also
    // compares listeners only by presence.
    if ((clickListener_epoxyGeneratedModel == null) != (that.clickListener_epoxyGeneratedModel == null)) {
      object.setItemClickListener(clickListener_epoxyGeneratedModel);
    }
    // Title and description are re-set only when their stored values differ, for example the same
    // string resource with the same format arguments causes no setTitle call.
    if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
      object.setTitle(titleData.toString(object.getContext()));
    }
    if (descriptionData != null ? !descriptionData.equals(that.descriptionData) : that.descriptionData != null) {
      object.setDescription(descriptionData.toString(object.getContext()));
    }
  }

  @Override
  public void bind(ProductRatingDetailsBannerModelView object) {
    super.bind(object);
    // The full bind always sets all three values, including null ones, so stale content from a
    // reused view is overwritten.
    object.setItemClickListener(clickListener_epoxyGeneratedModel);
    object.setTitle(titleData.toString(object.getContext()));
    object.setDescription(descriptionData.toString(object.getContext()));
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Both layout methods throw because the view comes from buildView rather than an inflated
    // resource, and any layout id would be ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ onBind(OnModelBoundListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener) {
    // onMutation runs before the field changes, so the base class can react to a model being
    // changed after it was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ onUnbind(OnModelUnboundListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductRatingDetailsBannerModelView object) {
    // The model's own listener is told first, then the base class handles the same visibility
    // event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProductRatingDetailsBannerModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ title(@StringRes int title) {
    onMutation();
    // Each title setter overwrites the previous value whatever its form, so the last call wins.
    this.titleData.setValue(title);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ title(@StringRes int title, Object... formatArgs) {
    onMutation();
    this.titleData.setValue(title, formatArgs);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    this.titleData.setValue(title);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    this.titleData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves the stored title against the given Context; the result can be null when no title
    // was set.
    return this.titleData.toString(context);
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ description(@StringRes int description) {
    onMutation();
    this.descriptionData.setValue(description);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ description(@StringRes int description,
      Object... formatArgs) {
    onMutation();
    this.descriptionData.setValue(description, formatArgs);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ description(@androidx.annotation.Nullable CharSequence description) {
    onMutation();
    this.descriptionData.setValue(description);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ descriptionQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    this.descriptionData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDescription(Context context) {
    return this.descriptionData.toString(context);
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ itemClickListener(
      @Nullable OnModelClickListener<ProductRatingDetailsBannerModelViewModel_, ProductRatingDetailsBannerModelView> clickListener) {
    onMutation();
    // A non-null model-aware listener is wrapped so it can be stored in the same
    // View.OnClickListener field as a plain listener; null clears the field.
    if (clickListener == null) {
      this.clickListener_epoxyGeneratedModel = null;
    } else {
      this.clickListener_epoxyGeneratedModel = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ itemClickListener(
      @org.jetbrains.annotations.Nullable android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_epoxyGeneratedModel = clickListener;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public android.view.View.OnClickListener itemClickListener() {
    return this.clickListener_epoxyGeneratedModel;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to the base class and returns this model's own type so chaining keeps the concrete
    // type.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of 3 spans the banner takes all 3 and sits on its
    // own row.
    return totalSpanCount;
  }

  /**
   * The id and show/hide overrides only delegate to the base class and narrow the return type for
   * chaining.
   */
  @Override
  public ProductRatingDetailsBannerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductRatingDetailsBannerModelViewModel_ reset() {
    // Reset replaces the text holders with fresh empty ones rather than clearing them, and drops
    // every listener before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    titleData = new StringAttributeData(null);
    descriptionData = new StringAttributeData(null);
    clickListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "ProductRatingDetailsBannerModelViewModel_{"
        + "title_StringAttributeData=" + titleData
        + ", description_StringAttributeData=" + descriptionData
        + ", itemClickListener_OnClickListener=" + clickListener_epoxyGeneratedModel
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProductRatingDetailsBannerModelViewModel_)) {
      return false;
    }
    // The base class comparison runs first, so models with different base state are unequal even
    // if the banner fields match.
    if (!super.equals(o)) {
      return false;
    }
    ProductRatingDetailsBannerModelViewModel_ that = (ProductRatingDetailsBannerModelViewModel_) o;
    // Listeners count only by whether they are present: two models with different non-null bound
    // listeners are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
      return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
      return false;
    if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
      return false;
    }
    if (descriptionData != null ? !descriptionData.equals(that.descriptionData) : that.descriptionData != null) {
      return false;
    }
    if ((clickListener_epoxyGeneratedModel == null) != (that.clickListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode mirrors equals, with listener fields adding 1 when set and 0 when unset, for
    // example only a bound listener set gives 31 * base + 1 at that step before the later fields
    // are folded in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
    result = 31 * result + (descriptionData != null ? descriptionData.hashCode() : 0);
    result = 31 * result + (clickListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
