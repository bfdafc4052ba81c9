/*
 * Describes one full-width row of a bonuses history list for an Epoxy RecyclerView. Callers set
 * four required strings (title, discount, bonuses, economy) through chained setters, then add the
 * model to a controller. Epoxy later creates a BonusesHistoryModelView in code and pushes the
 * strings into it on bind. A BitSet records which setters ran, and addTo rejects the model if any
 * value is missing. Every setter calls onMutation before writing, so Epoxy can detect changes made
 * after the model was added. equals and hashCode compare the strings but only the presence of each
 * listener, and Epoxy's diffing relies on them.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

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

import org.jetbrains.annotations.NotNull;

public class BonusesHistoryModelViewModel_ extends EpoxyModel<BonusesHistoryModelView>
    implements GeneratedModel<BonusesHistoryModelView>,
    BonusesHistoryModelViewModelBuilder {
  public OnModelBoundListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> boundListener;

  public OnModelUnboundListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> visibilityListener;

  /**
   * Bit 0 marks title, 1 discount, 2 bonuses and 3 economy; each bit is set by its setter and
   * cleared only by reset.
   */
  public final BitSet assignedFields = new BitSet(4);

  /**
   * Each of these four strings stays null, despite the annotation, until its setter runs, and
   * reset puts it back to null.
   */
  @NotNull
  public String title;

  @NotNull
  public String discount;

  @NotNull
  public String bonuses;

  @NotNull
  public String economy;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-field checks run only after super.addTo and addWithDebugValidation. They go in
    // the order discount, title, bonuses, economy, so with both title and discount unset the
    // discount message is the one thrown.
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for setDiscount");
    }

    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }

    if (!assignedFields.get(2)) {
      throw new IllegalStateException("A value is required for setBonuses");
    }

    if (!assignedFields.get(3)) {
      throw new IllegalStateException("A value is required for setEconomy");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BonusesHistoryModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BonusesHistoryModelViewModel_ that = (BonusesHistoryModelViewModel_) o;
    // Listeners are compared only by whether each is null, so two models holding different
    // non-null listeners still compare equal; only the strings are compared by value.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (discount != null ? !discount.equals(that.discount) : that.discount != null) {
      return false;
    }
    if (bonuses != null ? !bonuses.equals(that.bonuses) : that.bonuses != null) {
      return false;
    }
    if (economy != null ? !economy.equals(that.economy) : that.economy != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: each listener contributes 1 or 0, each string its
    // own hash, folded with the usual 31 multiplier.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (discount != null ? discount.hashCode() : 0);
    result = 31 * result + (bonuses != null ? bonuses.hashCode() : 0);
    result = 31 * result + (economy != null ? economy.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields are left out of this text; only the four strings and the base model's
    // description appear.
    return "BonusesHistoryModelViewModel_{" +
        "title_String=" + title +
        ", discount_String=" + discount +
        ", bonuses_String=" + bonuses +
        ", economy_String=" + economy +
        "}" + super.toString();
  }

  @Override
  public void bind(BonusesHistoryModelView object) {
    // The full bind pushes all four strings every time, in the order discount, title, bonuses,
    // economy.
    super.bind(object);
    object.setDiscount(discount);
    object.setTitle(title);
    object.setBonuses(bonuses);
    object.setEconomy(economy);
  }

  @Override
  public void bind(BonusesHistoryModelView object, EpoxyModel previousModel) {
    // If the previous model for this view is of another type, nothing can be compared, so this
    // falls back to a full bind. Otherwise only strings that differ are pushed: if only bonuses
    // changed from "10" to "12", only setBonuses runs.
    if (!(previousModel instanceof BonusesHistoryModelViewModel_)) {
      bind(object);
      return;
    }
    BonusesHistoryModelViewModel_ that = (BonusesHistoryModelViewModel_) previousModel;
    // The base bind still runs unconditionally, as it does in the full bind.
    super.bind(object);
    if (discount != null ? !discount.equals(that.discount) : that.discount != null) {
      object.setDiscount(discount);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if (bonuses != null ? !bonuses.equals(that.bonuses) : that.bonuses != null) {
      object.setBonuses(bonuses);
    }
    if (economy != null ? !economy.equals(that.economy) : that.economy != null) {
      object.setEconomy(economy);
    }
  }

  @Override
  public void unbind(BonusesHistoryModelView object) {
    super.unbind(object);
    // The unbound listener is notified after the base unbind has finished.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BonusesHistoryModelView object, final int position) {
    // Fails if the model's state differs from when it was added to the controller; the message
    // names the window between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BonusesHistoryModelView object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model is
    // reported by that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width: with a 3-span grid this returns 3 whatever the
    // position.
    return totalSpanCount;
  }

  /**
   * Each of these plain getters returns null on a model whose setter has not run or that was
   * reset.
   */
  @NotNull
  public String bonuses() {
    return bonuses;
  }

  @NotNull
  public String discount() {
    return discount;
  }

  @NotNull
  public String economy() {
    return economy;
  }

  @NotNull
  public String title() {
    return title;
  }

  @Override
  public BonusesHistoryModelViewModel_ title(@NotNull String title) {
    // Null is rejected before any state changes, so the assigned bit stays clear and addTo will
    // still report the field as missing.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedFields.set(0);
    // onMutation runs before the write, so a change to a model that was already added is flagged
    // before the value is replaced.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ discount(@NotNull String discount) {
    if (discount == null) {
      throw new IllegalArgumentException("discount cannot be null");
    }
    assignedFields.set(1);
    onMutation();
    this.discount = discount;
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ bonuses(@NotNull String bonuses) {
    if (bonuses == null) {
      throw new IllegalArgumentException("bonuses cannot be null");
    }
    assignedFields.set(2);
    onMutation();
    this.bonuses = bonuses;
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ economy(@NotNull String economy) {
    if (economy == null) {
      throw new IllegalArgumentException("economy cannot be null");
    }
    assignedFields.set(3);
    onMutation();
    this.economy = economy;
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ id(long id) {
    // Every id overload delegates to the base model and returns this, so chained calls keep the
    // concrete type.
    super.id(id);
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView rather than from a layout resource, so both this and layout(int)
    // throw UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BonusesHistoryModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BonusesHistoryModelViewModel_ onBind(
      OnModelBoundListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> boundListener) {
    // Listener setters accept null to clear a listener, and they also go through onMutation.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ onUnbind(
      OnModelUnboundListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BonusesHistoryModelViewModel_, BonusesHistoryModelView> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BonusesHistoryModelView view) {
    // The caller's visibility listener runs first, then the base model's handling.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BonusesHistoryModelView view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public BonusesHistoryModelViewModel_ reset() {
    // Clears the listeners, the assignment bits and the strings before the base reset, so addTo
    // throws again until all four values are set anew.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    assignedFields.clear();
    title = null;
    discount = null;
    bonuses = null;
    economy = null;
    super.reset();
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BonusesHistoryModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BonusesHistoryModelView buildView(ViewGroup parent) {
    // The view is sized to match the parent's width and wrap its content height;
    // MarginLayoutParams lets margins be applied later.
    BonusesHistoryModelView view = new BonusesHistoryModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of deriving a type from a layout resource, which this model never has.
    return 0;
  }
}
