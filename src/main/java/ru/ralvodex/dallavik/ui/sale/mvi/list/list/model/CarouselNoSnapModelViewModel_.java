/*
 * An Epoxy model that binds a CarouselNoSnapModelView, which it builds in code. Chained setters
 * store each property in a field and call onMutation first. setPropertyBits records which option
 * of each exclusive group was chosen: the carousel size is set by a view count or a prefetch
 * count, and padding by a resource, dp or a Padding object. bind(object) applies the chosen
 * options. bind(object, previousModel) applies only what differs from the model bound before. The
 * bind, unbind and visibility listeners are stored here and called from the matching EpoxyModel
 * hooks.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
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

public class CarouselNoSnapModelViewModel_ extends EpoxyModel<CarouselNoSnapModelView> implements GeneratedModel<CarouselNoSnapModelView>, CarouselNoSnapModelViewModelBuilder {
  /**
   * The four listener fields count in equals and hashCode only by being null or not, so replacing
   * one non-null listener with another does not make two models unequal.
   */
  public OnModelBoundListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  // Bits 2/3: numViewsToShowOnScreen or initialPrefetchItemCount,
  // 4/5/6: paddingRes, paddingDp or padding, 7: models
  public final BitSet setPropertyBits = new BitSet(8);

  public boolean hasFixedSizeValue = false;

  /**
   * This field and initialPrefetchItemCountValue are one group: each setter clears the other's bit
   * and resets the other to 0. If neither bit is set, bind passes this value, 0F by default.
   */
  public float numViewsToShowOnScreenValue = 0F;

  public int initialPrefetchItemCountValue = 0;

  @DimenRes
  public int paddingResValue = 0;

  /**
   * The default is -1. When none of bits 4, 5 or 6 is set, bind passes this -1 to setPaddingDp.
   */
  @Dimension(unit = Dimension.DP)
  public int paddingDpValue = -1;

  @Nullable
  public Carousel.Padding paddingValue = null;

  /**
   * This stays null until models() is called, and reset() sets it back to null.
   */
  @NonNull
  public List<? extends EpoxyModel<?>> models;

  /**
   * models is required. Adding the model without it throws IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    // Bit 7 is set only by models(), which rejects null, so a model that was never given a list,
    // or was reset, fails here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setPropertyBits.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CarouselNoSnapModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselNoSnapModelViewModel_ that = (CarouselNoSnapModelViewModel_) o;
    // Only the presence of each listener is compared, which matches the 1 or 0 that hashCode adds
    // for it.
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
    if (hasFixedSizeValue != that.hasFixedSizeValue) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
    if (Float.compare(that.numViewsToShowOnScreenValue, numViewsToShowOnScreenValue) != 0) {
      return false;
    }
    if (initialPrefetchItemCountValue != that.initialPrefetchItemCountValue) {
      return false;
    }
    if (paddingResValue != that.paddingResValue) {
      return false;
    }
    if (paddingDpValue != that.paddingDpValue) {
      return false;
    }
    if (paddingValue != null ? !paddingValue.equals(that.paddingValue) : that.paddingValue != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mixes the same fields as equals, in the same order, each step as result * 31 plus
    // the field's part.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSizeValue ? 1 : 0);
    // Both +0.0f and -0.0f compare equal to +0.0f here, so both add 0. For 2.5f, floatToIntBits
    // gives 0x40200000, which is 1075838976.
    result = 31 * result + (numViewsToShowOnScreenValue != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreenValue) : 0);
    result = 31 * result + initialPrefetchItemCountValue;
    result = 31 * result + paddingResValue;
    result = 31 * result + paddingDpValue;
    result = 31 * result + (paddingValue != null ? paddingValue.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarouselNoSnapModelViewModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSizeValue
        + ", " + "numViewsToShowOnScreen_Float=" + numViewsToShowOnScreenValue
        + ", " + "initialPrefetchItemCount_Int=" + initialPrefetchItemCountValue
        + ", " + "paddingRes_Int=" + paddingResValue
        + ", " + "paddingDp_Int=" + paddingDpValue
        + ", " + "padding_Padding=" + paddingValue
        + ", " + "models_List=" + models
        + "}" + super.toString();
  }

  @Override
  public CarouselNoSnapModelView buildView(ViewGroup parent) {
    // The view gets a width that matches the parent and a height that wraps its content. No layout
    // resource is used, which is why layout() and getDefaultLayout() throw.
    CarouselNoSnapModelView v = new CarouselNoSnapModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(CarouselNoSnapModelView object, int position) {
    // The bound listener runs after the values are applied. The check that follows catches a
    // change to the model made during the bind, including one made by that listener.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CarouselNoSnapModelView object, int position) {
    // This fails if a setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CarouselNoSnapModelViewModel_ hasFixedSize(boolean hasFixedSize) {
    // Every setter calls onMutation before writing its field, so EpoxyModel's checks for changes
    // after adding cover each property.
    onMutation();
    this.hasFixedSizeValue = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSizeValue;
  }

  @Override
  public CarouselNoSnapModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselNoSnapModelViewModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    // A null list is refused here, so bit 7 never marks a null models field.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    this.setPropertyBits.set(7);
    onMutation();
    this.models = models;
    return this;
  }

  @NonNull
  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  @Override
  public CarouselNoSnapModelViewModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // This clears bit 3 and the prefetch count, so bind applies only one of the two. Example:
    // initialPrefetchItemCount(4) then numViewsToShowOnScreen(2.5f) leaves bit 2 set and the count
    // at 0, and bind calls only setNumViewsToShowOnScreen(2.5f).
    this.setPropertyBits.set(2);
    this.setPropertyBits.clear(3);
    initialPrefetchItemCountValue = 0;
    onMutation();
    this.numViewsToShowOnScreenValue = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ onBind(
      OnModelBoundListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ onUnbind(
      OnModelUnboundListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselNoSnapModelView object) {
    // The stored listener runs before the EpoxyModel hook.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselNoSnapModelView object) {
    // As with the other visibility hook, the listener runs before super.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreenValue;
  }

  @Override
  public CarouselNoSnapModelViewModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // This mirrors numViewsToShowOnScreen: it sets bit 3, clears bit 2 and resets the view count
    // to 0F.
    this.setPropertyBits.set(3);
    this.setPropertyBits.clear(2);
    numViewsToShowOnScreenValue = 0F;
    onMutation();
    this.initialPrefetchItemCountValue = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCountValue;
  }

  @Override
  public CarouselNoSnapModelViewModel_ paddingRes(@DimenRes int paddingRes) {
    // Each of the three padding setters sets its own bit and clears the other two. It also resets
    // their fields to -1 for dp and null for Padding, so bind sees only the last padding chosen.
    this.setPropertyBits.set(4);
    this.setPropertyBits.clear(5);
    paddingDpValue = -1;
    this.setPropertyBits.clear(6);
    paddingValue = null;
    onMutation();
    this.paddingResValue = paddingRes;
    return this;
  }

  @DimenRes
  public int paddingResInt() {
    return paddingResValue;
  }

  @Override
  public CarouselNoSnapModelViewModel_ paddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
    // This clears bits 4 and 6 and resets the resource to 0 and the Padding to null.
    this.setPropertyBits.set(5);
    this.setPropertyBits.clear(4);
    paddingResValue = 0;
    this.setPropertyBits.clear(6);
    paddingValue = null;
    onMutation();
    this.paddingDpValue = paddingDp;
    return this;
  }

  @Dimension(unit = Dimension.DP)
  public int paddingDpInt() {
    return paddingDpValue;
  }

  @Override
  public CarouselNoSnapModelViewModel_ padding(@Nullable Carousel.Padding padding) {
    // A null Padding still sets bit 6, so bind passes null to setPadding rather than using the dp
    // default.
    this.setPropertyBits.set(6);
    this.setPropertyBits.clear(4);
    paddingResValue = 0;
    this.setPropertyBits.clear(5);
    paddingDpValue = -1;
    onMutation();
    this.paddingValue = padding;
    return this;
  }

  @Nullable
  public Carousel.Padding paddingPadding() {
    return paddingValue;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true makes Epoxy save and restore this view's state across rebinds, keyed by the
    // model's id.
    return true;
  }

  @Override
  public void unbind(CarouselNoSnapModelView object) {
    // The unbound listener runs after super.unbind, and object.clear() is called last on every
    // unbind.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public CarouselNoSnapModelViewModel_ reset() {
    // Listeners, bits and values go back to their field defaults, so after a reset addTo throws
    // until models() is called again.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.setPropertyBits.clear();
    hasFixedSizeValue = false;
    numViewsToShowOnScreenValue = 0F;
    initialPrefetchItemCountValue = 0;
    paddingResValue = 0;
    paddingDpValue = -1;
    paddingValue = null;
    models = null;
    super.reset();
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ show() {
    // This and the hide, spanSizeOverride and id overrides only call super and return this typed
    // as this class, so chains keep their type.
    super.show();
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CarouselNoSnapModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void bind(CarouselNoSnapModelView object) {
    super.bind(object);
    // Padding is chosen by bit 4, then 5, then 6. With none set, setPaddingDp(-1) is called from
    // the field default.
    if (setPropertyBits.get(4)) {
      object.setPaddingRes(paddingResValue);
    } else if (setPropertyBits.get(5)) {
      object.setPaddingDp(paddingDpValue);
    } else if (setPropertyBits.get(6)) {
      object.setPadding(paddingValue);
    } else {
      object.setPaddingDp(paddingDpValue);
    }
    object.setHasFixedSize(hasFixedSizeValue);
    // The count group follows the same order: bit 2, then bit 3, else setNumViewsToShowOnScreen
    // with the default 0F.
    if (setPropertyBits.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreenValue);
    } else if (setPropertyBits.get(3)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCountValue);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreenValue);
    }
    object.setModels(models);
  }

  @Override
  public void bind(CarouselNoSnapModelView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared, so the full bind is done instead.
    if (!(previousModel instanceof CarouselNoSnapModelViewModel_)) {
      bind(object);
      return;
    }
    CarouselNoSnapModelViewModel_ that = (CarouselNoSnapModelViewModel_) previousModel;
    super.bind(object);
    // With bit 4 or 5, only the values are compared. With bit 6, the Padding is set whenever the
    // previous model did not also use bit 6.
    if (setPropertyBits.get(4)) {
      if (paddingResValue != that.paddingResValue) {
        object.setPaddingRes(paddingResValue);
      }
    } else if (setPropertyBits.get(5)) {
      if (paddingDpValue != that.paddingDpValue) {
        object.setPaddingDp(paddingDpValue);
      }
    } else if (setPropertyBits.get(6)) {
      if (that.setPropertyBits.get(6)) {
        if (paddingValue != null ? !paddingValue.equals(that.paddingValue) : that.paddingValue != null) {
          object.setPadding(paddingValue);
        }
      } else  {
        object.setPadding(paddingValue);
      }
    } else {
      // With no padding bit now, the view is reset to the dp default only if the previous model
      // had used one of the three options. If neither model set padding, nothing is called.
      if (that.setPropertyBits.get(4)) {
        object.setPaddingDp(paddingDpValue);
      } else if (that.setPropertyBits.get(5) || that.setPropertyBits.get(6)) {
        object.setPaddingDp(paddingDpValue);
      }
    }
    if (hasFixedSizeValue != that.hasFixedSizeValue) {
      object.setHasFixedSize(hasFixedSizeValue);
    }
    // Example: the previous model had 2.5f, this has 3f with bit 2 set, so Float.compare is not 0
    // and setNumViewsToShowOnScreen(3f) is called. If both had 2.5f, nothing is called.
    if (setPropertyBits.get(2)) {
      if (Float.compare(that.numViewsToShowOnScreenValue, numViewsToShowOnScreenValue) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreenValue);
      }
    } else if (setPropertyBits.get(3)) {
      if (initialPrefetchItemCountValue != that.initialPrefetchItemCountValue) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCountValue);
      }
    } else {
      // If the previous model had used either count option and this one sets neither, the view
      // gets setNumViewsToShowOnScreen(0F).
      if (that.setPropertyBits.get(2)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreenValue);
      } else if (that.setPropertyBits.get(3)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreenValue);
      }
    }
    // The lists are compared with List.equals, so the view gets setModels only when the child
    // models differ.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the carousel take a whole row of a grid. With 3 spans,
    // it takes all 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
