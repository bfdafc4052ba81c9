/*
 * Epoxy model for a full-width product card image view that is built in code rather than inflated
 * from a layout. It holds an image url, a blur flag and four optional listeners, and its url, flag
 * and listener setters call onMutation first and return the model for chaining. On bind it pushes
 * the flag and url into the view, or only the changed ones when a previous model is given, and
 * then runs the view's setup. equals and hashCode cover the url, the flag and only whether each
 * listener is set. Before and after bind the model checks that it has not changed since it was
 * added to a controller.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public class ProductCardImageModelViewModel_ extends EpoxyModel<ProductCardImageModelView> implements GeneratedModel<ProductCardImageModelView>, ProductCardImageModelViewModelBuilder {
  /**
   * Optional listeners; each is called only when non-null, and equality looks only at whether it
   * is set.
   */
  public OnModelBoundListener<ProductCardImageModelViewModel_, ProductCardImageModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ProductCardImageModelViewModel_, ProductCardImageModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ProductCardImageModelViewModel_, ProductCardImageModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ProductCardImageModelViewModel_, ProductCardImageModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Image address handed to the view; null by default and after reset.
   */
  @Nullable
  public String url_String = null;
  /**
   * Blur flag handed to the view; false by default and after reset.
   */
  public boolean shouldBlurImages_Boolean = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after the base class adds the model, so validateStateHasNotChangedSinceAdded in
    // handlePreBind and handlePostBind can report changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductCardImageModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    ProductCardImageModelViewModel_ that = (ProductCardImageModelViewModel_) o;
    // Listeners are compared only by whether each is set, so swapping one non-null listener for
    // another still leaves two models equal.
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
    // Null-safe url comparison: two null urls are equal, while null and non-null are not.
    if (url_String != null ? !url_String.equals(that.url_String) : that.url_String != null) {
      return false;
    }
    if (shouldBlurImages_Boolean != that.shouldBlurImages_Boolean) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0 for set or unset, so models that equals treats as
   * equal also share a hash.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Example: with base hash h, no listeners, a null url and blur true, the steps give 31^6·h +
    // 1, with int overflow wrapping around.
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (url_String != null ? url_String.hashCode() : 0);
    _result = 31 * _result + (shouldBlurImages_Boolean ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists only the url and the flag, leaving out the listeners, and then appends the base
    // description.
    return "ProductCardImageModelViewModel_{" +
        "url_String=" + url_String +
        ", shouldBlurImages_Boolean=" + shouldBlurImages_Boolean +
        "}" + super.toString();
  }

  /**
   * Creates the view in code from the parent's context; the layout params make it fill the
   * parent's width and size its height to its content.
   */
  @Override
  public ProductCardImageModelView buildView(ViewGroup parent) {
    ProductCardImageModelView v = new ProductCardImageModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This model has no layout resource, so asking for one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProductCardImageModelView object,
      final int position) {
    // Runs before the properties are bound and reports any change made to the model after it was
    // added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProductCardImageModelView object, int position) {
    // The bind listener runs first, then the state check catches any change made during bind, and
    // only then does the view run setup with its final url and flag.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public void unbind(ProductCardImageModelView object) {
    // The base unbind runs before the unbind listener is notified.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: in a grid of 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public ProductCardImageModelViewModel_ onBind(
      OnModelBoundListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener) {
    // onMutation runs before the field is written, so changing a model after it was added to a
    // controller is caught here.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ onUnbind(
      OnModelUnboundListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductCardImageModelView object) {
    // The listener, if set, hears about the change before the base class handles it.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductCardImageModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductCardImageModelViewModel_ url(@Nullable String url) {
    onMutation();
    this.url_String = url;
    return this;
  }

  /**
   * The getters only read fields and call no onMutation, so they are allowed at any time.
   */
  @Nullable
  public String url() {
    return this.url_String;
  }

  @Override
  public ProductCardImageModelViewModel_ shouldBlurImages(boolean shouldBlurImages) {
    onMutation();
    this.shouldBlurImages_Boolean = shouldBlurImages;
    return this;
  }

  public boolean shouldBlurImages() {
    return this.shouldBlurImages_Boolean;
  }

  @Override
  public ProductCardImageModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProductCardImageModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources cannot be set on this programmatic model, so this call always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProductCardImageModelViewModel_ reset() {
    // Returns every field to its default before the base reset, so a reused model starts from the
    // same values as a fresh one.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    url_String = null;
    shouldBlurImages_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public void bind(final ProductCardImageModelView object) {
    super.bind(object);
    // Full bind: sets the blur flag and then the url, both unconditionally.
    object.setShouldBlurImages(shouldBlurImages_Boolean);
    object.setUrl(url_String);
  }

  /**
   * Diff bind: when a previous model was bound to the same view, only the values that changed are
   * sent.
   */
  @Override
  public void bind(final ProductCardImageModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof ProductCardImageModelViewModel_)) {
      bind(object);
      return;
    }
    ProductCardImageModelViewModel_ that = (ProductCardImageModelViewModel_) previousModel;
    // Calls the base bind directly rather than this class's full bind, which would push every
    // value again.
    super.bind(object);
    // Example: previous url "a" with blur false, and new url "a" with blur true, so only
    // setShouldBlurImages is called and setUrl is skipped.
    if (shouldBlurImages_Boolean != that.shouldBlurImages_Boolean) {
      object.setShouldBlurImages(shouldBlurImages_Boolean);
    }
    // Uses the same null-safe test as equals, so a url that changes to or from null is still sent
    // to the view.
    if (url_String != null ? !url_String.equals(that.url_String) : that.url_String != null) {
      object.setUrl(url_String);
    }
  }
}
