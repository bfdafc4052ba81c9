/*
 * Epoxy model that hands a list of child Epoxy models to a PromotionCarousel built in code, taking
 * a full grid row. Callers set the list through models(List) and optional lifecycle listeners
 * through chained setters, each of which calls onMutation before writing its field; addTo then
 * requires the list to have been set. On bind the whole list goes to the view, but a rebind
 * against an earlier model of this class passes it only when the lists differ. equals and hashCode
 * cover the list by value and each listener only by whether it is null, which decides when Epoxy
 * sees the model as changed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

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

public class PromotionCarouselModel_ extends EpoxyModel<PromotionCarousel>
    implements GeneratedModel<PromotionCarousel>, PromotionCarouselModelBuilder {
  /**
   * Each of the four listener fields counts in equals, hashCode and toString-free comparisons only
   * by being null or not, never by which listener it holds.
   */
  public OnModelBoundListener<PromotionCarouselModel_, PromotionCarousel> _onBound_listener;

  public OnModelUnboundListener<PromotionCarouselModel_, PromotionCarousel> _onUnbound_listener;

  public OnModelVisibilityStateChangedListener<PromotionCarouselModel_, PromotionCarousel> _onVisibilityStateChanged_listener;

  public OnModelVisibilityChangedListener<PromotionCarouselModel_, PromotionCarousel> _onVisibilityChanged_listener;

  /**
   * Bit 0 is set once models(List) has run; addTo checks it and reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(1);

  /**
   * The child models passed to the view in bind; null until models(List) is called and again after
   * reset.
   */
  @NotNull
  public List<? extends EpoxyModel<?>> models;

  /**
   * Registers with the controller, then insists the list was set, so calling addTo on a fresh or
   * reset model throws IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
  }


  /**
   * Equal when the base model state matches, the same listeners are present or absent, and the
   * lists are equal by List.equals, with two null lists also matching.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromotionCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromotionCarouselModel_ that = (PromotionCarouselModel_) o;
    if ((_onBound_listener == null) != (that._onBound_listener == null)) {
      return false;
    }
    if ((_onUnbound_listener == null) != (that._onUnbound_listener == null)) {
      return false;
    }
    if ((_onVisibilityStateChanged_listener == null) != (that._onVisibilityStateChanged_listener == null)) {
      return false;
    }
    if ((_onVisibilityChanged_listener == null) != (that._onVisibilityChanged_listener == null)) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same fields as equals with the multiplier 31, letting int overflow wrap; a base hash
   * of 7 with only the bound listener set and a null list gives 218, 6758, 209498, 6494438 and
   * finally 201327578.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (_onBound_listener != null ? 1 : 0);
    result = 31 * result + (_onUnbound_listener != null ? 1 : 0);
    result = 31 * result + (_onVisibilityStateChanged_listener != null ? 1 : 0);
    result = 31 * result + (_onVisibilityChanged_listener != null ? 1 : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PromotionCarouselModel_{"
        + "models_List=" + models
        + "}"
        + super.toString();
  }

  /**
   * The view is created in code rather than inflated, filling the parent's width and wrapping its
   * content in height.
   */
  @Override
  public PromotionCarousel buildView(ViewGroup parent) {
    PromotionCarousel v = new PromotionCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Always claims the whole row: with 3 total spans it returns 3 at any position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
    }

  /**
   * Notifies the bound listener first, then compares the model's state with what it was when added
   * and reports the given message if it changed.
   */
  @Override
  public void handlePostBind(PromotionCarousel object, int position) {
    if (_onBound_listener != null) {
      _onBound_listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The same state check, run before binding, covers changes made between addTo and bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PromotionCarousel object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * hide, both show methods, spanSizeOverride and every id overload only forward to the base model
   * and return this, typed as this class so chained calls keep it.
   */
  @Override
  public PromotionCarouselModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * There is no layout resource; the view comes from buildView, so both this and layout(int) throw
   * UnsupportedOperationException.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PromotionCarouselModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Rejects null with IllegalArgumentException before any state changes; otherwise marks the list
   * as set, calls onMutation, then stores the list as given.
   */
  @Override
  public PromotionCarouselModel_ models(@NotNull List<? extends EpoxyModel<?>> models) {
    if (models == null) {
        throw new IllegalArgumentException("models cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public PromotionCarouselModel_ onBind(OnModelBoundListener<PromotionCarouselModel_, PromotionCarousel> listener)
      {
    onMutation();
    this._onBound_listener = listener;
    return this;
  }

  @Override
  public PromotionCarouselModel_ onUnbind(
      OnModelUnboundListener<PromotionCarouselModel_, PromotionCarousel> listener) {
    onMutation();
    this._onUnbound_listener = listener;
    return this;
  }

  /**
   * Clears every listener, the list and the set-flag before the base reset, so models(List) must
   * be called again before addTo succeeds.
   */
  @Override
  public PromotionCarouselModel_ reset() {
    _onBound_listener = null;
    _onUnbound_listener = null;
    _onVisibilityStateChanged_listener = null;
    _onVisibilityChanged_listener = null;
    assignedFlags.clear();
    models = null;
    super.reset();
    return this;
  }

  /**
   * The base unbind runs first, then the unbound listener if present; the view keeps its models.
   */
  @Override
  public void unbind(PromotionCarousel object) {
    super.unbind(object);
    if (_onUnbound_listener != null) {
      _onUnbound_listener.onModelUnbound(this, object);
    }
  }

  /**
   * Full bind: always passes the current list to the view.
   */
  @Override
  public void bind(PromotionCarousel object) {
    super.bind(object);
    object.setModels(models);
  }

  /**
   * The listener hears about the visibility change before the base model does;
   * onVisibilityStateChanged follows the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionCarousel object) {
    if (_onVisibilityChanged_listener != null) {
      _onVisibilityChanged_listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromotionCarousel object) {
    if (_onVisibilityStateChanged_listener != null) {
      _onVisibilityStateChanged_listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromotionCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PromotionCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromotionCarouselModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Returns the stored list, which is null before models(List) or after reset.
   */
  @NotNull
  public List<? extends EpoxyModel<?>> models() {
    return models;
    }

  /**
   * If the previous model is of another class a full bind runs; otherwise the list is passed only
   * when it differs from the previous one by equals, so an equal new list leaves the view
   * untouched.
   */
  @Override
  public void bind(final PromotionCarousel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PromotionCarouselModel_
        )) {
     bind(object);
     return;
    }
    PromotionCarouselModel_ that = (PromotionCarouselModel_) previousModel;

    super.bind(object);
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  public PromotionCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionCarouselModel_, PromotionCarousel> listener) {
    onMutation();
    this._onVisibilityChanged_listener = listener;
    return this;
  }

  @Override
  public PromotionCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionCarouselModel_, PromotionCarousel> listener) {
    onMutation();
    this._onVisibilityStateChanged_listener = listener;
    return this;
  }

  /**
   * Returns 0 rather than a layout id, since this model has no layout resource.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public PromotionCarouselModel_ id(@androidx.annotation.Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public PromotionCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromotionCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PromotionCarouselModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PromotionCarouselModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PromotionCarouselModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Tells Epoxy to save and restore this view's state when its holder is recycled.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }
}
