/*
 * Describes one full-width row in an Epoxy RecyclerView. buildView creates a
 * CatalogHorizontalModelView in code, bind copies the stored click listener onto it, and unbind
 * clears that listener and calls any unbound callback. The bound and visibility callbacks are
 * called before the base class's own handling. Every setter calls onMutation first and returns
 * this model, so calls chain and the base class can catch a change made after the model was added
 * to a controller. equals and hashCode see each listener only as present or absent, and
 * handlePreBind and handlePostBind compare that hash with the one recorded through addTo.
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

public class CatalogHorizontalModelViewModel_ extends EpoxyModel<CatalogHorizontalModelView> implements GeneratedModel<CatalogHorizontalModelView>, CatalogHorizontalModelViewModelBuilder {
  public OnModelBoundListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> boundListener;
  public OnModelUnboundListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> unbindListener;
  public OnModelVisibilityStateChangedListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> visibilityStateListener;
  public OnModelVisibilityChangedListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> visibilityListener;
  @Nullable
  public View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base class record this model's state against the controller, which is what the
    // later checks in handlePreBind and handlePostBind compare with.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if(!(o instanceof CatalogHorizontalModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    CatalogHorizontalModelViewModel_ that = (CatalogHorizontalModelViewModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // non-null click listeners count as equal and swapping one for another is not seen as a
    // change.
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
    // Each listener adds 1 if set and 0 if not. For example, with only clickListener set and
    // super.hashCode() equal to h, the result is 31^5*h + 1 = 28629151*h + 1, wrapping on int
    // overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CatalogHorizontalModelViewModel_{" +
        "clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public CatalogHorizontalModelView buildView(ViewGroup parent) {
    // The view is built from the parent's context. MATCH_PARENT width with WRAP_CONTENT height
    // makes the row span the parent's width and take only the height its content needs.
    CatalogHorizontalModelView v = new CatalogHorizontalModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(CatalogHorizontalModelView object, int position) {
    // The bound callback runs before the check, so a callback that changes the model during bind
    // is reported with this message.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CatalogHorizontalModelView object,
      final int position) {
    // Fails with this message if a setter changed the model after it was added to the controller
    // and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "WeakerAccess"
  })
  public CatalogHorizontalModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists because buildView constructs the view directly, so both this
    // method and layout(int) below always throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "WeakerAccess"
  })
  public CatalogHorizontalModelViewModel_ layout(@LayoutRes int viewRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CatalogHorizontalModelViewModel_ onBind(
      OnModelBoundListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener) {
    // onMutation runs before the field is written, so a model already added to a controller is
    // rejected before any of its state changes.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ onUnbind(
      OnModelUnboundListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ reset() {
    // All five listeners are cleared before super.reset, returning the model to its unset state.
    // Unlike the setters, reset does not call onMutation.
    boundListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(CatalogHorizontalModelView object) {
    super.unbind(object);
    // The unbound callback runs after the base unbind. The view's click listener is then set to
    // null, so a recycled view does not keep invoking this model's listener.
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public void bind(final CatalogHorizontalModelView object) {
    super.bind(object);
    object.setClickListener(clickListener);
  }

  @Override
  public CatalogHorizontalModelViewModel_ clickListener(
      @Nullable OnModelClickListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> clickListener) {
    onMutation();
    // A null model listener clears the field. Otherwise the listener is wrapped so that the view
    // receives a plain View.OnClickListener that forwards to the model-aware callback.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CatalogHorizontalModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CatalogHorizontalModelView object) {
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
  public CatalogHorizontalModelViewModel_ show() {
    super.show();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CatalogHorizontalModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "WeakerAccess"
  })
  public CatalogHorizontalModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final CatalogHorizontalModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof CatalogHorizontalModelViewModel_)) {
      bind(object);
      return;
    }
    CatalogHorizontalModelViewModel_ that = (CatalogHorizontalModelViewModel_) previousModel;
    super.bind(object);
    // The view is updated only when the presence of a click listener differs from the previous
    // model's. If both models hold one, the view keeps the listener from the earlier bind, in line
    // with the presence-only test in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public CatalogHorizontalModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {

    onMutation();
    // Unlike the OnModelClickListener overload, the plain listener is stored exactly as given,
    // with no wrapping.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public int getViewType() {
    // Zero lets Epoxy assign the view type from the model's class, because getDefaultLayout has no
    // layout id to give.
    return 0;
  }

  @Override
  public CatalogHorizontalModelViewModel_ id(long id) {
    // Each id overload hands its arguments to the base class, which derives the model id, and
    // returns this model so a chain keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CatalogHorizontalModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row fill a whole grid row whatever its position.
    // For example, with 3 spans it takes all 3.
    return totalSpanCount;
  }
}
