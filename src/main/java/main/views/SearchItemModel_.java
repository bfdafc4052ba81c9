/*
 * Describes one full-width SearchItem row for an Epoxy list, holding a required PurchaseUM and an
 * optional selection callback. The view is built in code by buildView and filled in bind; setters
 * report each change through onMutation and chain by returning this. addTo rejects the model until
 * model(...) has been called, and handlePreBind and handlePostBind check that nothing changed
 * after adding. A rebind from an earlier SearchItemModel_ resends only the differing values, and
 * unbind drops the callback from the view.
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

import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM;

public class SearchItemModel_ extends EpoxyModel<SearchItem> implements GeneratedModel<SearchItem>, SearchItemModelBuilder {
  public OnModelBoundListener<SearchItemModel_, SearchItem> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SearchItemModel_, SearchItem> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SearchItemModel_, SearchItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SearchItemModel_, SearchItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that model(...) was called; addTo reads it and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Null until model(...) is called, and again after reset.
   */
  @NotNull public PurchaseUM model;
  @Nullable public Function1<? super PurchaseUM, Unit> selectedCallback = null;

  /**
   * Adds to the controller first, then throws IllegalStateException if no PurchaseUM was ever set,
   * so bind never passes an unset model to the view.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  /**
   * Rejects null before marking the bit, then reports the change through onMutation before storing
   * the value, so an edit on an already added model is flagged first.
   */
  public SearchItemModel_ model(@NotNull PurchaseUM model) {
    if(model == null)
    	throw new java.lang.IllegalArgumentException("model cannot be null");
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @NotNull
  public PurchaseUM model() {
    return model;
  }

  /**
   * Accepts null, which a later full bind passes on to the view to clear its callback.
   */
  @Override
  public SearchItemModel_ onSelectedCallback(@Nullable Function1<? super PurchaseUM, Unit> selectedCallback) {
    onMutation();
    this.selectedCallback = selectedCallback;
    return this;
  }

  @Nullable
  public Function1<? super PurchaseUM, Unit> onSelectedCallback() {
    return selectedCallback;
  }

  @Override
  public SearchItemModel_ onBind(OnModelBoundListener<SearchItemModel_, SearchItem> listener)
  {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchItemModel_ onUnbind(OnModelUnboundListener<SearchItemModel_, SearchItem> listener)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchItemModel_, SearchItem> listener)
  {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SearchItemModel_, SearchItem> listener)
  {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Compares the model's current state with the one recorded at add time and throws if it was
   * edited in between.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchItem object, final int position
  ) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The check after the bound listener also catches edits that listener or bind made to the model.
   */
  @Override
  public void handlePostBind(final SearchItem object, int position) {
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchItemModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchItemModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchItemModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchItemModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The row is created in code with full parent width and content height; getDefaultLayout and
   * layout(int) throw because no layout resource is used.
   */
  @Override
  public SearchItem buildView(ViewGroup parent) {
    SearchItem v = new SearchItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Used when there is no same-type previous model: the callback goes on first and the PurchaseUM
   * after it, so setModel runs with the current callback attached.
   */
  @Override
  public void bind(final SearchItem object) {
    super.bind(object);
    object.setOnSelectedCallback(selectedCallback);
    object.setModel(model);
  }

  /**
   * Falls back to the full bind when the previous model is of another type, otherwise diffs
   * against it field by field.
   */
  @Override
  @SuppressWarnings({ "unchecked", "WeakerAccess" })
  public void bind(final SearchItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SearchItemModel_)) {
      bind(object);
      return;
    }
    SearchItemModel_ that = (SearchItemModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null resends the callback; a different non-null lambda is
    // not pushed, and the view keeps the earlier one.
    if ((that.selectedCallback == null) != (selectedCallback == null)) {
      object.setOnSelectedCallback(selectedCallback);
    }
    // setModel is skipped when the two PurchaseUM values are equal by equals, or both null.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(this.model);
    }
  }


  /**
   * Notifies the unbound listener, then removes the callback so a recycled SearchItem cannot call
   * back into this model.
   */
  @Override
  public void unbind(SearchItem object) {
    super.unbind(object);
    if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
      this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnSelectedCallback(null);
  }

  @Override public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchItem object) {
    if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) { this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchItem object) {
    if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState); }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Occupies the whole row, for example 4 of 4 spans, at any position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears the listeners, callback, PurchaseUM and assigned bit, so the model must be given a
   * PurchaseUM again before addTo accepts it.
   */
  @Override
  public SearchItemModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.model = null;
    this.selectedCallback = null;
    super.reset();
    return this;
  }

  /**
   * Equal only when the base model agrees, the PurchaseUM values are equal and the same listener
   * and callback slots are filled; the lambdas themselves are never compared.
   */
  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchItemModel_)) return false;
    if (!super.equals(o)) return false;
    SearchItemModel_ that = (SearchItemModel_) o;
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
    if ((selectedCallback == null) != (that.selectedCallback == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept consistent with equals: each listener slot and the callback contribute 1 when set and 0
   * when not. With base hash h and no listeners, a model whose PurchaseUM hashes to m gets
   * 31*(31^4*h)+m before the callback step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (selectedCallback != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the PurchaseUM and then the base model's text; listeners and the callback are left out.
   */
  @Override
  public String toString() {
    return "SearchItemModel_{" +
        "model_PurchaseUM=" + model +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
