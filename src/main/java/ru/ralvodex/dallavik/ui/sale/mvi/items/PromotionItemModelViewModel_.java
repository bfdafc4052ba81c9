/*
 * Describes one full-width PromotionItemModelView row. It stores a required PromotionItem and two
 * optional click callbacks, checks them when the model is added to an EpoxyController and passes
 * them to the view when bound. Setters report each change through onMutation and return this for
 * chaining, and model(...) must be called before addTo. When rebinding against an earlier model of
 * the same class, only the properties that changed are passed on. On unbind both callbacks are
 * removed from the view so a recycled view does not keep them.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items;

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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem;

public class PromotionItemModelViewModel_ extends EpoxyModel<PromotionItemModelView>
    implements GeneratedModel<PromotionItemModelView>, PromotionItemModelViewModelBuilder {
  public OnModelBoundListener<PromotionItemModelViewModel_, PromotionItemModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PromotionItemModelViewModel_, PromotionItemModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PromotionItemModelViewModel_, PromotionItemModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PromotionItemModelViewModel_, PromotionItemModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Sized for three bits, but only bit 0 is read and written here: it marks that model(...) was
   * called, and reset clears it.
   */
  public final BitSet assignedProps = new BitSet(3);
  /**
   * Null until model(...) is called and again after reset, despite the annotation; the setter
   * rejects null.
   */
  @NotNull
  public PromotionItem model;

  /**
   * Optional callbacks, null by default and handed to the view as they are, null included.
   */
  @Nullable
  public Function1<? super Integer, Unit> clickListener = null;

  @Nullable
  public Function1<? super PromotionItem, Unit> favoriteClickListener = null;

  /**
   * Adds the model to the controller, then throws IllegalStateException if no PromotionItem was
   * ever assigned.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedProps.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  /**
   * Compares the base state, the PromotionItem by value, and every listener and callback by
   * presence only; two rows with different non-null click callbacks are therefore equal, so a new
   * callback on its own does not mark the row as changed.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromotionItemModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromotionItemModelViewModel_ that = (PromotionItemModelViewModel_) o;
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
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((favoriteClickListener == null) != (that.favoriteClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Built in the same field order as equals: with base hash h, item hash m and only clickListener
   * set, the result is 31^7 * h + 31^2 * m + 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (favoriteClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only the item; callbacks and listeners are left out.
   */
  @Override
  public String toString() {
    return "PromotionItemModelViewModel_{"
        + "model_PromotionItem=" + model
        + "}"
        + super.toString();
  }

  /**
   * Built in code at the parent's full width and its own content height, with no layout resource
   * involved.
   */
  @Override
  public PromotionItemModelView buildView(ViewGroup parent) {
    PromotionItemModelView v = new PromotionItemModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * After binding, the bound listener runs, then the check fails if anything, the listener
   * included, changed the model during the bind.
   */
  @Override
  public void handlePostBind(final PromotionItemModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, checks that the model was not changed after it was added to the controller.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, PromotionItemModelView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each id overload delegates to the base class and returns this for chaining.
   */
  @Override
  public PromotionItemModelViewModel_ id(@androidx.annotation.Nullable Number... _epoxyIdHash) {
    super.id(_epoxyIdHash);
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ id(long _epoxyIdHash1, long _epoxyIdHash2) {
    super.id(_epoxyIdHash1, _epoxyIdHash2);
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence _epoxyIdHash) {
    super.id(_epoxyIdHash);
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence _epoxyIdHash1,
      @androidx.annotation.Nullable CharSequence... _epoxyIdHash2) {
    super.id(_epoxyIdHash1, _epoxyIdHash2);
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence _epoxyIdHash,
      long _epoxyIdHash2) {
    super.id(_epoxyIdHash, _epoxyIdHash2);
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Returns the stored callback; null when none was set or after reset.
   */
  @Nullable
  public Function1<? super Integer, Unit> clickListener() {
    return clickListener;
  }

  /**
   * Reports the change through onMutation, then stores the callback, which may be null.
   */
  @Override
  public PromotionItemModelViewModel_ clickListener(
      @Nullable Function1<? super Integer, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public Function1<? super PromotionItem, Unit> favoriteClickListener() {
    return favoriteClickListener;
  }

  @Override
  public PromotionItemModelViewModel_ favoriteClickListener(
      @Nullable Function1<? super PromotionItem, Unit> favoriteClickListener) {
    onMutation();
    this.favoriteClickListener = favoriteClickListener;
    return this;
  }

  /**
   * Always throws, because the view is built in buildView rather than from a layout resource.
   */
  @Override
  public PromotionItemModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PromotionItemModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Rejects null, marks the required bit and reports the change through onMutation before storing
   * the item.
   */
  @Override
  public PromotionItemModelViewModel_ model(@NotNull PromotionItem model) {
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    assignedProps.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @NotNull
  public PromotionItem model() {
    return model;
  }

  /**
   * Each listener setter reports the change through onMutation before storing it; null removes the
   * listener.
   */
  @Override
  public PromotionItemModelViewModel_ onBind(
      OnModelBoundListener<PromotionItemModelViewModel_, PromotionItemModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ onUnbind(
      OnModelUnboundListener<PromotionItemModelViewModel_, PromotionItemModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionItemModelViewModel_, PromotionItemModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PromotionItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionItemModelViewModel_, PromotionItemModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Drops both click callbacks along with the item, the listeners and the assigned bit, so a
   * reused model carries none of its former handlers.
   */
  @Override
  public PromotionItemModelViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedProps.clear();
    this.model = null;
    this.clickListener = null;
    this.favoriteClickListener = null;
    super.reset();
    return this;
  }

  /**
   * After the base unbind and the unbound listener, both callbacks are detached from the view, so
   * a recycled view does not call this model's handlers.
   */
  @Override
  public void unbind(PromotionItemModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
    object.setFavoriteClickListener(null);
  }

  /**
   * Full bind: pushes the click callback, then the item, then the favorite callback to the view in
   * that order.
   */
  @Override
  public void bind(PromotionItemModelView object) {
    super.bind(object);
    object.setClickListener(clickListener);
    object.setModel(model);
    object.setFavoriteClickListener(favoriteClickListener);
  }

  /**
   * Partial bind against the model the view last showed; a model of another class, or null, leads
   * to a full bind.
   */
  @Override
  public void bind(PromotionItemModelView object, EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof PromotionItemModelViewModel_)) {
      bind(object);
      return;
    }
    PromotionItemModelViewModel_ that = (PromotionItemModelViewModel_) previouslyBoundModel;
    super.bind(object);
    // Only update the properties that differ from the previously bound model
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // The item is compared with equals, so an equal but distinct PromotionItem is not pushed
    // again.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(model);
    }
    if ((favoriteClickListener == null) != (that.favoriteClickListener == null)) {
      object.setFavoriteClickListener(favoriteClickListener);
    }
  }

  /**
   * The visibility listener is notified before the base class handles the event; visibility state
   * changes below follow the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PromotionItemModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromotionItemModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Always throws, since this model has no layout resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the grid's total span count unchanged, so in a grid layout the row takes the full
   * width.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    return spanCount;
  }

  /**
   * Returns a fixed 0 instead of deriving the type from a layout, which getDefaultLayout cannot
   * supply here.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
