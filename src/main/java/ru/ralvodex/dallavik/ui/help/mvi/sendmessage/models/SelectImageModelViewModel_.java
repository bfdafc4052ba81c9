/*
 * Epoxy model for one SelectImageModelView row: it holds a model string, a file path, a loading
 * flag and a click listener, and copies them onto the view when Epoxy binds the row. Each setter
 * calls onMutation so EpoxyModel can react to changes made after the model was added. The two
 * required setters also record themselves in a bit set, which addTo checks. Binding against a
 * previous model pushes only the values that differ. equals and hashCode cover the data plus
 * whether each lifecycle listener is set, so Epoxy's diffing treats rows that differ only in
 * listener identity as unchanged.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage.models;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class SelectImageModelViewModel_ extends com.airbnb.epoxy.EpoxyModel<SelectImageModelView> implements GeneratedModel<SelectImageModelView>, SelectImageModelViewModelBuilder {
  public OnModelBoundListener<SelectImageModelViewModel_, SelectImageModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SelectImageModelViewModel_, SelectImageModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SelectImageModelViewModel_, SelectImageModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SelectImageModelViewModel_, SelectImageModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that model was set and bit 1 that filePath was set; no other bit is touched in
   * this class. isLoading and itemClickListener have usable defaults, so they are not tracked.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public @NotNull String model;

  public @NotNull String filePath;

  /**
   * false is both the initial value and the value reset() restores, so a model that never calls
   * isLoading binds as not loading.
   */
  public boolean isLoading = false;

  public @Nullable KeyedClickListener itemClickListener = null;

  /**
   * Each id overload only delegates to EpoxyModel and narrows the return type, so chained calls
   * keep the concrete model type.
   */
  @Override
  public SelectImageModelViewModel_ id(long key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectImageModelViewModel_ id(@androidx.annotation.Nullable Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectImageModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SelectImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SelectImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2)
       {
    super.id(key1, key2);
    return this;
  }

  /**
   * @param model The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  @Override
  public SelectImageModelViewModel_ model(@NotNull String model) {
    // The @NotNull annotation is not checked at runtime, so null is rejected here, before the bit
    // is set or the field changes.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // The bit is set before onMutation and the assignment. A later addTo then sees that model was
    // supplied even if the same value is set twice.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  public @NotNull String model() {
    return model;
  }

  /**
   * @param filePath The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  @Override
  public SelectImageModelViewModel_ filePath(@NotNull String filePath) {
    if (filePath == null) {
      throw new IllegalArgumentException("filePath cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.filePath = filePath;
    return this;
  }

  public @NotNull String filePath() {
    return filePath;
  }

  /**
   * @param isLoading The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  @Override
  public SelectImageModelViewModel_ isLoading(boolean isLoading) {
    // No bit is set because isLoading is optional and already has a default.
    onMutation();
    this.isLoading = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading;
  }

  /**
   * @param itemClickListener The mutable data that will be used to build the ViewModel.
   * @return This {@code SelectImageModelViewModelBuilder} for chaining/method.
   */
  @Override
  public SelectImageModelViewModel_ itemClickListener(@Nullable KeyedClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public @Nullable KeyedClickListener itemClickListener() {
    return itemClickListener;
  }

  /**
   * @param layoutRes
   *         Layouts are unsupported in view models that are built programmatically.
   */
  @Override
  public SelectImageModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in code by buildView, so a layout resource can never apply; any call
    // throws instead of being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * @param onBindListener_epoxyGeneratedModel Called with the view once it is bound.
   */
  @Override
  public SelectImageModelViewModel_ onBind(
      OnModelBoundListener<SelectImageModelViewModel_, SelectImageModelView> onBindListener_epoxyGeneratedModel) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBindListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * @param onUnbindListener_epoxyGeneratedModel Called with the view once it is unbound.
   */
  @Override
  public SelectImageModelViewModel_ onUnbind(
      OnModelUnboundListener<SelectImageModelViewModel_, SelectImageModelView> onUnbindListener_epoxyGeneratedModel) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbindListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * @param onVisibilityChangedListener_epoxyGeneratedModel
   *         Called when the visible amount of the model's view changes, with both the pixels and
   *         percent visible.
   */
  @Override
  public SelectImageModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectImageModelViewModel_, SelectImageModelView> onVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * @param onVisibilityStateChangedListener_epoxyGeneratedModel
   *         Called when the visibility state of the model's view changes.
   */
  @Override
  public SelectImageModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectImageModelViewModel_, SelectImageModelView> onVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * @param spanSizeCallback A callback to determine the span size of this model for a given position of
   *                         an item.
   */
  @Override
  public SelectImageModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Span handling stays in EpoxyModel; this override only returns the concrete type for
    // chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute checks run after the model has been passed to the controller. For
    // example, a model with filePath set but model unset throws "A value is required for setModel"
    // here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setFilePath");
    }
  }

  @Override

  public void bind(final SelectImageModelView viewToBind) {
    super.bind(viewToBind);
    // A full bind pushes all four values every time, with the loading flag and listener set before
    // the model and file path.
    viewToBind.setIsLoading(isLoading);
    viewToBind.setItemClickListener(itemClickListener);
    viewToBind.setModel(model);
    viewToBind.setFilePath(filePath);
  }

  @Override

  @SuppressWarnings({"unchecked", "RedundantSuppression"})
  public void bind(final SelectImageModelView viewToBind, EpoxyModel previousModel) {
    // Epoxy may pass a previous model of another class or none at all; in that case nothing can be
    // compared, so the full bind runs.
    if (!(previousModel instanceof SelectImageModelViewModel_)) {
      bind(viewToBind);
      return;
    }
    SelectImageModelViewModel_ that = (SelectImageModelViewModel_) previousModel;
    super.bind(viewToBind);
    // Each value is pushed only when it differs from the previous model. For example, if only
    // isLoading changed from false to true, setIsLoading is the only setter called and the view
    // keeps its model and path.
    if (this.isLoading != that.isLoading) {
      viewToBind.setIsLoading(isLoading);
    }
    // The listener is compared with its equals, so a new listener instance counts as a change
    // unless its equals says otherwise.
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      viewToBind.setItemClickListener(itemClickListener);
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      viewToBind.setModel(model);
    }
    if (filePath != null ? !filePath.equals(that.filePath) : that.filePath != null) {
      viewToBind.setFilePath(filePath);
    }
  }

  @Override

  public SelectImageModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override

  public SelectImageModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override

  public SelectImageModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SelectImageModelViewModel_ reset() {
    // Clearing the bit set means a reused model must set model and filePath again before addTo
    // will accept it.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    model = null;
    filePath = null;
    isLoading = false;
    itemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SelectImageModelView object) {
    super.unbind(object);
    // The user's unbind listener runs first and still sees the view with its click listener
    // attached. The click listener is cleared afterwards, so a recycled view keeps no reference to
    // it.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setItemClickListener(null);
  }

  @Override

  public void handlePreBind(final EpoxyViewHolder holder, final SelectImageModelView object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added to the
    // controller, and fails if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override

  public void handlePostBind(final SelectImageModelView view, final int position) {
    // The bound listener runs after the view has been bound. The check after it catches any setter
    // called during bind or from inside that listener.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SelectImageModelView view) {
    // The user listener is notified before EpoxyModel's own handling of the same visibility event.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectImageModelView view) {
    // Gets the same percentages and pixel sizes that are then passed on to EpoxyModel.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SelectImageModelView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource. It spans the parent's
    // width and wraps its content height.
    SelectImageModelView view = new SelectImageModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the row take a full line in a grid. For example, with 3 spans
    // every item of this type uses all 3.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SelectImageModelViewModel_)) {
      return false;
    }
    // EpoxyModel's own equality is checked before any field here.
    if (!super.equals(o)) {
      return false;
    }
    SelectImageModelViewModel_ that = (SelectImageModelViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Replacing one bind
    // listener with another does not make two models unequal, while setting one where the other
    // has none does.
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
    // Data fields are compared by value. Unlike the lifecycle listeners, itemClickListener uses
    // its equals, so a different instance can make the models unequal.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if (filePath != null ? !filePath.equals(that.filePath) : that.filePath != null) {
      return false;
    }
    if (isLoading != that.isLoading) {
      return false;
    }
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: a listener adds 1 or 0 by presence, and each data field adds its
    // own hash. Models that are equal therefore hash the same. For example, two models that differ
    // only in which non-null bind listener they hold get the same value.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
    result = 31 * result + (isLoading ? 1 : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four data fields and appends EpoxyModel's own description. Lifecycle listeners are
    // not included.
    return "SelectImageModelViewModel_{" +
        "model_String=" + model +
        ", filePath_String=" + filePath +
        ", isLoading_Boolean=" + isLoading +
        ", itemClickListener_KeyedClickListener=" + itemClickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This matches layout(): no layout resource exists for this programmatically built view, so
    // asking for one is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns the same value for every instance of this model.
    return 0;
  }
}
