/*
 * Describes one full-width SearchHeader row for an Epoxy list. It holds a required PurchaseUM and
 * three optional callbacks, creates its view in code in buildView, and pushes its values onto that
 * view in bind. Each setter reports the change through onMutation and returns this for chaining;
 * addTo then refuses the model unless model(...) was called. When a view is rebound from an
 * earlier SearchHeaderModel_, bind(object, previousModel) resends only what differs, and unbind
 * clears the callbacks from the view. equals and hashCode compare the PurchaseUM by value but the
 * callbacks and listeners only by whether they are set.
 */
package main.views;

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

import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM;

public class SearchHeaderModel_ extends EpoxyModel<SearchHeader> implements GeneratedModel<SearchHeader>, SearchHeaderModelBuilder {
  public OnModelBoundListener<SearchHeaderModel_, SearchHeader> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SearchHeaderModel_, SearchHeader> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SearchHeaderModel_, SearchHeader> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SearchHeaderModel_, SearchHeader> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that model(...) ran and is read by addTo; reset clears it, so a reused model
   * must be given a PurchaseUM again before it can be added.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  /**
   * Null until model(...) runs and again after reset; bind hands this exact reference to the view.
   */
  @NotNull public PurchaseUM model;
  @Nullable public Function1<? super PurchasesScreen.KeyboardToggleData, Unit> keyboardToggleCallback = null;
  @Nullable public Function1<? super PurchaseUM, Unit> selectedCallback = null;
  @Nullable public Function1<? super String, Unit> nameChangedCallback = null;

  /**
   * Registers with the controller and then requires the PurchaseUM, so a model built without
   * model(...) fails here with IllegalStateException rather than binding a null into the view.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time when the controller validates models, which is what
    // handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  public SearchHeaderModel_ model(@NotNull PurchaseUM model) {
    // The null check comes before the bit is set, so a rejected call leaves the model still
    // counted as missing its PurchaseUM.
    if(model == null)
    	throw new java.lang.IllegalArgumentException("model cannot be null");
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, so an edit to a model that is already added is
    // reported before any state is touched.
    onMutation();
    this.model = model;
    return this;
  }

  @NotNull
  public PurchaseUM model() {
    return model;
  }

  /**
   * A null callback is allowed; passing one makes the next full bind clear the view's callback.
   */
  @Override
  public SearchHeaderModel_ onKeyboardToggleCallback(@Nullable Function1<? super PurchasesScreen.KeyboardToggleData, Unit> keyboardToggleCallback) {
    onMutation();
    this.keyboardToggleCallback = keyboardToggleCallback;
    return this;
  }

  @Nullable
  public Function1<? super PurchasesScreen.KeyboardToggleData, Unit> onKeyboardToggleCallback() {
    return keyboardToggleCallback;
  }

  @Override
  public SearchHeaderModel_ onSelectedCallback(@Nullable Function1<? super PurchaseUM, Unit> selectedCallback) {
    onMutation();
    this.selectedCallback = selectedCallback;
    return this;
  }

  @Nullable
  public Function1<? super PurchaseUM, Unit> onSelectedCallback() {
    return selectedCallback;
  }

  @Override
  public SearchHeaderModel_ onNameChangedCallback(@Nullable Function1<? super String, Unit> nameChangedCallback) {
    onMutation();
    this.nameChangedCallback = nameChangedCallback;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> onNameChangedCallback() {
    return nameChangedCallback;
  }

  @Override
  public SearchHeaderModel_ onBind(OnModelBoundListener<SearchHeaderModel_, SearchHeader> listener)
  {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchHeaderModel_ onUnbind(OnModelUnboundListener<SearchHeaderModel_, SearchHeader> listener)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchHeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchHeaderModel_, SearchHeader> listener)
  {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchHeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SearchHeaderModel_, SearchHeader> listener)
  {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Views come only from buildView, so this and layout(int) both throw.
   */
  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Catches edits made between addTo and binding by checking against the state recorded when the
   * model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchHeader object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so changes made by that listener or during bind are
   * caught too.
   */
  @Override
  public void handlePostBind(final SearchHeader object, int position) {
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchHeaderModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchHeaderModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchHeaderModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchHeaderModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchHeaderModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchHeaderModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each view fills its parent's width and wraps its content's height; the margin-capable params
   * let margins be applied to the row.
   */
  @Override
  public SearchHeader buildView(ViewGroup parent) {
    SearchHeader v = new SearchHeader(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind for a view with no usable previous model: every callback and the model are pushed
   * unconditionally, callbacks first, so whatever setModel does already runs with this model's
   * callbacks in place.
   */
  @Override
  public void bind(final SearchHeader object) {
    super.bind(object);
    object.setOnNameChangedCallback(nameChangedCallback);
    object.setOnKeyboardToggleCallback(keyboardToggleCallback);
    object.setOnSelectedCallback(selectedCallback);
    object.setModel(model);
  }

  @Override
  @SuppressWarnings({ "unchecked", "WeakerAccess" })
  public void bind(final SearchHeader object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof SearchHeaderModel_)) {
      bind(object);
      return;
    }
    SearchHeaderModel_ that = (SearchHeaderModel_) previousModel;
    super.bind(object);
    // Callbacks are compared only by being set or not: going from null to a lambda resends it,
    // while two non-null lambdas leave the view holding the one it already had.
    if ((that.nameChangedCallback == null) != (nameChangedCallback == null)) {
      object.setOnNameChangedCallback(nameChangedCallback);
    }
    if ((that.keyboardToggleCallback == null) != (keyboardToggleCallback == null)) {
      object.setOnKeyboardToggleCallback(keyboardToggleCallback);
    }
    if ((that.selectedCallback == null) != (selectedCallback == null)) {
      object.setOnSelectedCallback(selectedCallback);
    }
    // The PurchaseUM is resent only when equals reports a difference; equal data, or null on both
    // sides, skips setModel.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(this.model);
    }
  }


  /**
   * The unbound listener sees the view before its callbacks are cleared; nulling them keeps a
   * recycled view from calling back into this model. The PurchaseUM stays on the view.
   */
  @Override
  public void unbind(SearchHeader object) {
    super.unbind(object);
    if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
      this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnKeyboardToggleCallback(null);
    object.setOnSelectedCallback(null);
    object.setOnNameChangedCallback(null);
  }

  /**
   * The visibility listener is told first, then the base model handles the event.
   */
  @Override public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchHeader object) {
    if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) { this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchHeader object) {
    if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState); }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Always takes the whole row, for example 3 in a 3-column grid, whatever the position or item
   * count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns every listener, callback, the model and the assigned bit to their unset state before
   * the base model resets its own fields.
   */
  @Override
  public SearchHeaderModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.model = null;
    this.keyboardToggleCallback = null;
    this.selectedCallback = null;
    this.nameChangedCallback = null;
    super.reset();
    return this;
  }

  /**
   * Two models match when the base model agrees, the PurchaseUM values are equal, and the same
   * listeners and callbacks are set or unset; the lambdas themselves are never compared.
   */
  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    SearchHeaderModel_ that = (SearchHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if ((keyboardToggleCallback == null) != (that.keyboardToggleCallback == null)) {
      return false;
    }
    if ((selectedCallback == null) != (that.selectedCallback == null)) {
      return false;
    }
    if ((nameChangedCallback == null) != (that.nameChangedCallback == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener or callback adds only 1 or 0, so models with the same PurchaseUM
   * and base hash differ only in which slots are filled. For a base hash h with only the bound
   * listener set, the first step gives 31*h+1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (keyboardToggleCallback != null ? 1 : 0);
    result = 31 * result + (selectedCallback != null ? 1 : 0);
    result = 31 * result + (nameChangedCallback != null ? 1 : 0);
    return result;
  }

  /**
   * Shows only the PurchaseUM, followed by the base model's own text.
   */
  @Override
  public String toString() {
    return "SearchHeaderModel_{" +
        "model_PurchaseUM=" + model +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
