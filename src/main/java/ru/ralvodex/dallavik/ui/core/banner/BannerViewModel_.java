/*
 * Describes a BannerView row for an Epoxy RecyclerView whose only data is a nullable
 * BannerViewModel. bind passes that data to the view through setModel, and unbind clears it with
 * setModel(null). The view is built in code with no layout resource, fills the full span width and
 * keeps four optional lifecycle listeners. Setters call onMutation and return this for chaining.
 * addTo snapshots a hash that includes the data's own hashCode, and the bind hooks check that it
 * has not changed. When given a previous BannerViewModel_, bind compares the data with equals and
 * calls setModel only if it differs.
 */
package ru.ralvodex.dallavik.ui.core.banner;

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

public class BannerViewModel_ extends EpoxyModel<BannerView> implements GeneratedModel<BannerView>, BannerViewModelBuilder {
  public OnModelBoundListener<BannerViewModel_, BannerView> bindListener;

  public OnModelUnboundListener<BannerViewModel_, BannerView> unbindListener;

  public OnModelVisibilityStateChangedListener<BannerViewModel_, BannerView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<BannerViewModel_, BannerView> visibilityChangedListener;

  @Nullable
  public BannerViewModel model_BannerViewModel = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BannerViewModel_)) return false;
    if (!super.equals(o)) return false;
    BannerViewModel_ that = (BannerViewModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Two nulls match, and null against non-null does not. Otherwise BannerViewModel.equals
    // decides, and an unequal value makes the models unequal.
    if (model_BannerViewModel != null ? !model_BannerViewModel.equals(that.model_BannerViewModel) : that.model_BannerViewModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Null data adds 0, so it hashes like data whose hashCode is 0, but equals still tells the two
    // apart.
    result = 31 * result + (model_BannerViewModel != null ? model_BannerViewModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data through its own toString, or null.
    return "BannerViewModel_{"
        + "model_BannerViewModel=" + model_BannerViewModel
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BannerViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BannerViewModel_ onBind(
      OnModelBoundListener<BannerViewModel_, BannerView> listener) {
    // The listener setters record a mutation and then store the value. Only whether the value is
    // null matters to equals, hashCode and the bind checks.
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public BannerViewModel_ onUnbind(
      OnModelUnboundListener<BannerViewModel_, BannerView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public BannerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerViewModel_, BannerView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public BannerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerViewModel_, BannerView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BannerView object,
      final int position) {
    // Fails when the hash taken in addTo no longer matches, and the message carries the adapter
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BannerView object, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    // Checked after the bind listener, so changing the data inside that listener is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BannerView object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    // Cleared only after the unbind listener runs, so the listener still sees the view holding
    // this row's data.
    object.setModel(null);
  }

  @Override
  public void bind(final BannerView object) {
    super.bind(object);
    // Pushes the data, possibly null, after the base bind on every full bind.
    object.setModel(model_BannerViewModel);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public BannerViewModel_ reset() {
    bindListener = null;
    unbindListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // Reset also drops the data back to null.
    model_BannerViewModel = null;
    super.reset();
    return this;
  }

  @Override
  public BannerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Nullable
  public BannerViewModel model() {
    return model_BannerViewModel;
  }

  @Override
  public BannerViewModel_ model(@Nullable BannerViewModel model_BannerViewModel) {
    // Records a mutation before storing, so replacing the data after the model is added can be
    // detected.
    onMutation();
    this.model_BannerViewModel = model_BannerViewModel;
    return this;
  }

  @Override
  public BannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BannerViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout-based type, since no layout resource exists here.
    return 0;
  }

  @Override
  public BannerView buildView(ViewGroup parent) {
    BannerView v = new BannerView(parent.getContext());
    // Full parent width and content height (MATCH_PARENT, WRAP_CONTENT).
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  @Override
  public void bind(final BannerView object, EpoxyModel previousModel) {
    // A previous model that is null or of another class falls back to the full bind, which always
    // calls setModel.
    if (!(previousModel instanceof BannerViewModel_)) {
      bind(object);
      return;
    }
    BannerViewModel_ that = (BannerViewModel_) previousModel;
    super.bind(object);
    // The base bind always runs, but setModel runs only when the data changed. Example: with
    // previous data A, new data equal to A makes no call, while new data B, or null after A, calls
    // setModel with B or null.
    if (model_BannerViewModel != null ? !model_BannerViewModel.equals(that.model_BannerViewModel) : that.model_BannerViewModel != null) {
      object.setModel(model_BannerViewModel);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full row width, e.g. 2 of 2 spans, unless a spanSizeOverride callback is set.
    return totalSpanCount;
  }
}
