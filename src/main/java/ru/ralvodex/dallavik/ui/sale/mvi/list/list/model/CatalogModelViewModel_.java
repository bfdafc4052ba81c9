/*
 * Backs one catalog item in an Epoxy list. buildView constructs a CatalogModelView in code, bind
 * hands it the stored click listener, and unbind removes that listener again after calling any
 * unbound callback. The fluent setters declared by CatalogModelViewModelBuilder each call
 * onMutation, store one listener and return this model. Listeners take part in equals and hashCode
 * only through being null or not, and that hash is what the pre-bind and post-bind checks compare
 * with the value kept when addTo ran.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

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

public class CatalogModelViewModel_ extends EpoxyModel<CatalogModelView> implements GeneratedModel<CatalogModelView>, CatalogModelViewModelBuilder {
  public OnModelBoundListener<CatalogModelViewModel_, CatalogModelView> boundListener;
  public OnModelUnboundListener<CatalogModelViewModel_, CatalogModelView> unbindListener;
  public OnModelVisibilityStateChangedListener<CatalogModelViewModel_, CatalogModelView> visibilityStateListener;
  public OnModelVisibilityChangedListener<CatalogModelViewModel_, CatalogModelView> visibilityListener;
  @Nullable
  public View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Gives the base class the reference point used later by validateStateHasNotChangedSinceAdded.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if(!(o instanceof CatalogModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    CatalogModelViewModel_ that = (CatalogModelViewModel_) o;
    // Only the presence of each listener is compared, not its identity. A model whose listener was
    // replaced by another non-null one still equals the old model.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Five steps fold in the listeners as 1 or 0. If all are set and the base hash is h, the
    // result is 28629151*h + 923521 + 29791 + 961 + 31 + 1 = 28629151*h + 954305, with int
    // wraparound on overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CatalogModelViewModel_{" +
        "clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public CatalogModelView buildView(ViewGroup parent) {
    // WRAP_CONTENT in both directions lets the item size itself to its content. The horizontal
    // variant instead fills the parent's width.
    CatalogModelView v = new CatalogModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(CatalogModelView object, int position) {
    // Calling the bound callback first means that any change it makes to the model is caught by
    // the check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CatalogModelView object,
      final int position) {
    // Runs before binding and fails with this message if the model was mutated after being added
    // to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "WeakerAccess"
  })
  public CatalogModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, not from a layout resource, so asking for a layout throws.
    // layout(int) is refused in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "WeakerAccess"
  })
  public CatalogModelViewModel_ layout(@LayoutRes int viewRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CatalogModelViewModel_ onBind(
      OnModelBoundListener<CatalogModelViewModel_, CatalogModelView> listener) {
    // The mutation check precedes the assignment, so a rejected call leaves the listener
    // unchanged.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public CatalogModelViewModel_ onUnbind(
      OnModelUnboundListener<CatalogModelViewModel_, CatalogModelView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public CatalogModelViewModel_ reset() {
    // The listeners are nulled before the base reset, and no onMutation check is made here.
    boundListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(CatalogModelView object) {
    super.unbind(object);
    // After the base unbind and the callback, the view's click listener is set to null so a reused
    // view does not keep invoking this model's listener.
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public void bind(final CatalogModelView object) {
    super.bind(object);
    object.setClickListener(clickListener);
  }

  @Override
  public CatalogModelViewModel_ clickListener(
      @Nullable OnModelClickListener<CatalogModelViewModel_, CatalogModelView> clickListener) {
    onMutation();
    // Null clears the stored listener. A non-null callback is wrapped into a View.OnClickListener
    // that forwards the click to the model-aware callback.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CatalogModelView object) {
    // The custom visibility callback sees the values before the base class handles them, and
    // onVisibilityStateChanged below follows the same order.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CatalogModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "WeakerAccess"
  })
  public CatalogModelViewModel_ show() {
    super.show();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CatalogModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "WeakerAccess"
  })
  public CatalogModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final CatalogModelView object, EpoxyModel previousModel) {
    // With no previous model of this class to compare against, the complete bind runs.
    if (!(previousModel instanceof CatalogModelViewModel_)) {
      bind(object);
      return;
    }
    CatalogModelViewModel_ that = (CatalogModelViewModel_) previousModel;
    super.bind(object);
    // The listener is reapplied only when it went from set to unset or the reverse. A second
    // non-null listener leaves the view's existing one in place.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public CatalogModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {

    onMutation();
    // A plain listener is kept as given, without the wrapper used by the model-aware overload.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CatalogModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CatalogModelViewModel_, CatalogModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public CatalogModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CatalogModelViewModel_, CatalogModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns whatever was stored last, which is the wrapper when the model-aware overload set it.
    return clickListener;
  }

  @Override
  public int getViewType() {
    // Zero lets Epoxy derive the view type from the model class, since no layout id is available.
    return 0;
  }

  @Override
  public CatalogModelViewModel_ id(long id) {
    // The id overloads delegate to the matching base method and return this model typed for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public CatalogModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CatalogModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CatalogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CatalogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CatalogModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans every column of a grid. For example, with 4 spans it gets all 4
    // regardless of position or item count.
    return totalSpanCount;
  }
}
