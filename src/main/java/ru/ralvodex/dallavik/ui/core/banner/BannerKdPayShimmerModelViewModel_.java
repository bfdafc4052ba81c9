/*
 * Describes a BannerKdPayShimmerModelView row for an Epoxy RecyclerView that holds no data, so its
 * whole state is four optional lifecycle listeners. The view is created in code by buildView, both
 * layout-resource entry points throw, and the row takes the full span width. Setters call
 * onMutation and return this for chaining. addTo records the state with debug validation, and the
 * pre- and post-bind hooks check that the state is unchanged. The listeners fire from
 * handlePostBind, unbind and the two visibility callbacks.
 */
package ru.ralvodex.dallavik.ui.core.banner;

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

public class BannerKdPayShimmerModelViewModel_ extends EpoxyModel<BannerKdPayShimmerModelView> implements GeneratedModel<BannerKdPayShimmerModelView>, BannerKdPayShimmerModelViewModelBuilder {
  /**
   * Public so callers and the base class can read it. Like the other three listeners, equals and
   * hashCode count it only by whether it is set.
   */
  public OnModelBoundListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> bindListener;

  public OnModelUnboundListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> unbindListener;

  public OnModelVisibilityStateChangedListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the hash snapshot reflects the model as added. The bind hooks
    // later compare against it to catch edits made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BannerKdPayShimmerModelViewModel_)) return false;
    // The base comparison runs first, so a model that differs in base state is unequal whatever
    // its listeners are.
    if (!super.equals(o)) return false;
    BannerKdPayShimmerModelViewModel_ that = (BannerKdPayShimmerModelViewModel_) o;
    // Listeners match by presence only. Swapping one non-null listener for another, such as a
    // fresh lambda on each build, does not by itself make the models unequal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply by 31, mirroring equals. With base hash h
    // and only bindListener set, the result is 923521*h + 29791, and int overflow wraps.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerKdPayShimmerModelViewModel_{}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws because the view comes from buildView, so any base path that asks for a layout
    // resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Throws the same way, so a layout can never be assigned through the builder chain.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ onBind(
      OnModelBoundListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> listener) {
    // onMutation runs before the write so the base class can detect a change to a model already
    // added to a controller.
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ onUnbind(
      OnModelUnboundListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BannerKdPayShimmerModelView object, final int position) {
    // Compares the current hash against the one taken in addTo. The position only labels the
    // error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BannerKdPayShimmerModelView object, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    // Runs after the bind listener, so a listener that changes this model during binding is
    // reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BannerKdPayShimmerModelView object) {
    // The base unbind finishes before the unbind listener sees the view.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final BannerKdPayShimmerModelView object) {
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerKdPayShimmerModelView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerKdPayShimmerModelView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ reset() {
    // Clears every listener before the base reset, which leaves the model as if freshly created.
    bindListener = null;
    unbindListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  /**
   * hide, show and the id overloads only delegate and narrow the return type, so a chain keeps
   * access to this class's setters.
   */
  @Override
  public BannerKdPayShimmerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BannerKdPayShimmerModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getViewType() {
    // The base view type is taken from the layout. Overriding it keeps the call from reaching
    // getDefaultLayout and its exception.
    return 0;
  }

  @Override
  public BannerKdPayShimmerModelView buildView(ViewGroup parent) {
    BannerKdPayShimmerModelView v = new BannerKdPayShimmerModelView(parent.getContext());
    // -1 and -2 are the platform MATCH_PARENT and WRAP_CONTENT values, giving full parent width
    // and content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  @Override
  public void bind(final BannerKdPayShimmerModelView object, EpoxyModel previousModel) {
    // A previous model that is null or of another class fails instanceof and gets a full bind.
    if (!(previousModel instanceof BannerKdPayShimmerModelViewModel_)) {
      bind(object);
      return;
    }
    BannerKdPayShimmerModelViewModel_ that = (BannerKdPayShimmerModelViewModel_) previousModel;
    // There are no data fields to diff, so a same-class previous model just gets the base bind.
    super.bind(object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills the whole row unless a spanSizeOverride callback is set. In a grid of 3 spans it
    // returns 3, and in a single-span list it returns 1.
    return totalSpanCount;
  }
}
