/*
 * Describes one row of a product rating list for an Epoxy RecyclerView: a position, name, price,
 * count, a rating value, two visibility flags, two labels and a click listener for an evaluation
 * button. Callers set these through chained builder methods, each of which goes through onMutation
 * first. The model then goes into an EpoxyController through addTo, and later bind copies the
 * stored values onto a ProductRatingDetailsItemModelView. equals and hashCode cover the same
 * fields, so the controller can diff two model lists and rebind only the rows that changed. When
 * it has the previous model, the two-argument bind pushes only the fields that differ.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

/**
 * Builds its view in code through buildView, not from a layout resource, so every layout-based
 * entry point throws instead.
 */
public class ProductRatingDetailsItemModelViewModel_ extends EpoxyModel<ProductRatingDetailsItemModelView>
    implements GeneratedModel<ProductRatingDetailsItemModelView>, ProductRatingDetailsItemModelViewModelBuilder {
  /**
   * Called from handlePostBind after each bind. In equals and hashCode only whether it is null
   * counts, not which listener it is.
   */
  public OnModelBoundListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> boundListener;

  /**
   * Called from unbind after the base class unbind has run.
   */
  public OnModelUnboundListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> unboundListener;

  /**
   * Forwarded from onVisibilityStateChanged before the base class handler runs.
   */
  public OnModelVisibilityStateChangedListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> visibilityStateListener;

  /**
   * Forwarded from onVisibilityChanged with the visible percentages and pixel sizes.
   */
  public OnModelVisibilityChangedListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> visibilityChangedListener;

  /**
   * Read through ratingVisibility() and passed to setRatingVisibility on bind. Defaults to false,
   * so the rating stays hidden unless a caller sets it.
   */
  public boolean ratingShown_Boolean = false;

  /**
   * Passed to setEvaluationRatingVisibility. Like ratingShown_Boolean it defaults to false and
   * goes back to false on reset.
   */
  public boolean evaluationRatingShown_Boolean = false;

  /**
   * Null means no rating was set. The view receives that null as is, both from the full bind and
   * from the diff bind.
   */
  @Nullable
  public Integer rating_Integer = null;

  /**
   * Each text field holds one StringAttributeData. It stores a plain CharSequence, a string
   * resource or a plurals resource, and resolves only when given a Context, so a model can be
   * built without one.
   */
  public StringAttributeData productPosition_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData productName_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData productPrice_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData productCount_StringAttributeData = new StringAttributeData(null);

  /**
   * Label for the evaluation button. It is resolved against the view's context during bind.
   */
  public StringAttributeData textEvaluationRatingButton_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData textProductRatingMyEvaluation_StringAttributeData = new StringAttributeData(null);

  /**
   * Stays null until a click listener is given. The OnModelClickListener overload stores a wrapped
   * listener here.
   */
  @Nullable
  public View.OnClickListener evaluationButtonClickListener_OnClickListener = null;

  /**
   * Adds the model to the controller and also takes the debug snapshot that the later validation
   * calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    // The base add has to happen first so that the validation step records the model as it stands
    // once it is in the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compares every bindable field so the Epoxy diff can tell whether this row must be rebound.
   * Listeners are compared by presence only, so two models with different non-null listeners count
   * as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductRatingDetailsItemModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    ProductRatingDetailsItemModelViewModel_ that = (ProductRatingDetailsItemModelViewModel_) o;
    // Comparing only null versus non-null keeps a freshly created lambda on each rebuild from
    // making an unchanged row look changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (ratingShown_Boolean != that.ratingShown_Boolean) {
      return false;
    }
    if (evaluationRatingShown_Boolean != that.evaluationRatingShown_Boolean) {
      return false;
    }
    // Null-safe comparison: two null ratings are equal, and a null rating never equals a set one.
    if (rating_Integer != null ? !rating_Integer.equals(that.rating_Integer) : that.rating_Integer != null) {
      return false;
    }
    if (productPosition_StringAttributeData != null ? !productPosition_StringAttributeData.equals(that.productPosition_StringAttributeData) : that.productPosition_StringAttributeData != null) {
      return false;
    }
    if (productName_StringAttributeData != null ? !productName_StringAttributeData.equals(that.productName_StringAttributeData) : that.productName_StringAttributeData != null) {
      return false;
    }
    if (productPrice_StringAttributeData != null ? !productPrice_StringAttributeData.equals(that.productPrice_StringAttributeData) : that.productPrice_StringAttributeData != null) {
      return false;
    }
    if (productCount_StringAttributeData != null ? !productCount_StringAttributeData.equals(that.productCount_StringAttributeData) : that.productCount_StringAttributeData != null) {
      return false;
    }
    if (textEvaluationRatingButton_StringAttributeData != null ? !textEvaluationRatingButton_StringAttributeData.equals(that.textEvaluationRatingButton_StringAttributeData) : that.textEvaluationRatingButton_StringAttributeData != null) {
      return false;
    }
    if (textProductRatingMyEvaluation_StringAttributeData != null ? !textProductRatingMyEvaluation_StringAttributeData.equals(that.textProductRatingMyEvaluation_StringAttributeData) : that.textProductRatingMyEvaluation_StringAttributeData != null) {
      return false;
    }
    if ((evaluationButtonClickListener_OnClickListener == null) != (that.evaluationButtonClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field in the same order. Listeners add 1 or 0, so equal models always
   * give equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, if the base hash is 7 and boundListener is set, result becomes 31*7+1 = 218.
    // Swapping in another non-null listener leaves it at 218.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ratingShown_Boolean ? 1 : 0);
    result = 31 * result + (evaluationRatingShown_Boolean ? 1 : 0);
    result = 31 * result + (rating_Integer != null ? rating_Integer.hashCode() : 0);
    result = 31 * result + (productPosition_StringAttributeData != null ? productPosition_StringAttributeData.hashCode() : 0);
    result = 31 * result + (productName_StringAttributeData != null ? productName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (productPrice_StringAttributeData != null ? productPrice_StringAttributeData.hashCode() : 0);
    result = 31 * result + (productCount_StringAttributeData != null ? productCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (textEvaluationRatingButton_StringAttributeData != null ? textEvaluationRatingButton_StringAttributeData.hashCode() : 0);
    result = 31 * result + (textProductRatingMyEvaluation_StringAttributeData != null ? textProductRatingMyEvaluation_StringAttributeData.hashCode() : 0);
    result = 31 * result + (evaluationButtonClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the field values, then appends the base class toString. The listener is printed through
   * its own toString.
   */
  @Override
  public String toString() {
    return "ProductRatingDetailsItemModelViewModel_{"
        + "ratingVisibility_Boolean=" + ratingShown_Boolean
        + ", evaluationRatingVisibility_Boolean=" + evaluationRatingShown_Boolean
        + ", rating_Integer=" + rating_Integer
        + ", productPosition_StringAttributeData=" + productPosition_StringAttributeData
        + ", productName_StringAttributeData=" + productName_StringAttributeData
        + ", productPrice_StringAttributeData=" + productPrice_StringAttributeData
        + ", productCount_StringAttributeData=" + productCount_StringAttributeData
        + ", textEvaluationRatingButton_StringAttributeData=" + textEvaluationRatingButton_StringAttributeData
        + ", textProductRatingMyEvaluation_StringAttributeData=" + textProductRatingMyEvaluation_StringAttributeData
        + ", evaluationButtonClickListener_OnClickListener=" + evaluationButtonClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Creates the row view in code. It takes the parent's context so theme and resources match the
   * list it sits in.
   */
  @Override
  public ProductRatingDetailsItemModelView buildView(ViewGroup parent) {
    ProductRatingDetailsItemModelView view = new ProductRatingDetailsItemModelView(parent.getContext());
    // Full width and content height, so each row spans the RecyclerView horizontally and grows
    // with its text.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Getter paired with the evaluationRatingVisibility(boolean) setter further down.
   */
  public boolean evaluationRatingVisibility() {
    return evaluationRatingShown_Boolean;
  }

  /**
   * Runs after bind has pushed values to the view. It notifies the bound listener with the adapter
   * position, then checks that neither bind nor the listener changed the model.
   */
  @Override
  public void handlePostBind(final ProductRatingDetailsItemModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Comes after the listener on purpose, so a listener that mutates the model is caught by this
    // check as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, checks that nothing changed the model between addTo and now. It does not touch
   * the view or holder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ProductRatingDetailsItemModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overridden only to return this type, so the builder chain keeps its concrete type.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws. This model has no layout resource because the view comes from buildView.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * This id overload and the ones below only delegate to the base class and return this. The id is
   * what the diff uses to match this row across rebuilds.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ id(@androidx.annotation.Nullable Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  /**
   * Always throws for any layoutRes, matching getDefaultLayout, because the view is created in
   * code.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Each listener setter calls onMutation before it writes the field, so a change after the model
   * is in a controller is rejected rather than silently lost.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ onBind(OnModelBoundListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> listener) {
    // In Epoxy this check fails once the model has been added to a controller, which keeps the
    // stored hash valid for the later bind validations.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ onUnbind(OnModelUnboundListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * Forwards visibility percentages and sizes to the optional listener first, then lets the base
   * class run its own handling.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductRatingDetailsItemModelView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view,percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The base class call always runs, whether or not a listener is set.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Same order as onVisibilityChanged: optional listener first, then the base handler with the
   * same state value.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ProductRatingDetailsItemModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Delegates visibility of the whole model to the base class. This is separate from the rating
   * and evaluation flags that go to the view.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ show() {
    super.show();
    return this;
  }

  /**
   * Stores the span callback in the base class and returns this for chaining.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Puts every field back to its declared default so the instance can be reused as if newly built.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityChangedListener = null;
    ratingShown_Boolean = false;
    evaluationRatingShown_Boolean = false;
    rating_Integer = null;
    // Fresh StringAttributeData objects are created instead of clearing the old ones, so any other
    // holder of the previous instance keeps its value.
    productPosition_StringAttributeData = new StringAttributeData(null);
    productName_StringAttributeData = new StringAttributeData(null);
    productPrice_StringAttributeData = new StringAttributeData(null);
    productCount_StringAttributeData = new StringAttributeData(null);
    textEvaluationRatingButton_StringAttributeData = new StringAttributeData(null);
    textProductRatingMyEvaluation_StringAttributeData = new StringAttributeData(null);
    evaluationButtonClickListener_OnClickListener = null;
    // Called last so the base class clears its own state after this class's fields are reset.
    super.reset();
    return this;
  }

  /**
   * Sets whether the view shows the rating, through setRatingVisibility on bind.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ ratingVisibility(boolean ratingShown) {
    onMutation();
    this.ratingShown_Boolean = ratingShown;
    return this;
  }

  /**
   * Returns the flag as stored. It does not read the view.
   */
  public boolean ratingVisibility() {
    return ratingShown_Boolean;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ evaluationRatingVisibility(
      boolean evaluationRatingShown) {
    onMutation();
    this.evaluationRatingShown_Boolean = evaluationRatingShown;
    return this;
  }

  /**
   * Accepts null to clear the rating. A null passed here reaches setRating unchanged.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ rating(@Nullable Integer rating) {
    onMutation();
    this.rating_Integer = rating;
    return this;
  }

  /**
   * Returns the Integer as stored, null included, without unboxing.
   */
  @Nullable
  public Integer rating() {
    return rating_Integer;
  }

  /**
   * Stores the text directly. A later resource-based overload replaces it, since all overloads
   * write to the same StringAttributeData.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productPosition(@androidx.annotation.Nullable CharSequence productPosition) {
    onMutation();
    this.productPosition_StringAttributeData.setValue(productPosition);
    return this;
  }

  /**
   * Resolves whatever form was stored against the given Context. The result is nullable, since a
   * plain null can be stored.
   */
  @androidx.annotation.Nullable
  public CharSequence getProductPosition(Context context) {
    return this.productPosition_StringAttributeData.toString(context);
  }

  /**
   * Stores a string resource id. It is resolved at bind time with the view's context.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productPosition(@StringRes int value) {
    onMutation();
    this.productPosition_StringAttributeData.setValue(value);
    return this;
  }

  /**
   * Stores a format string resource and its arguments. They are resolved together when the text is
   * needed.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productPosition(@StringRes int value,
      Object... otherArgs) {
    onMutation();
    this.productPosition_StringAttributeData.setValue(value, otherArgs);
    return this;
  }

  /**
   * Plural form: quantity picks the plurals entry and otherArgs fill its format. For example,
   * quantity 3 with argument 3 selects the "other" form in English.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productPositionQuantityRes(@PluralsRes int value,
      int quantity, Object... otherArgs) {
    onMutation();
    this.productPosition_StringAttributeData.setValue(value, quantity, otherArgs);
    return this;
  }

  /**
   * Same four-way setter pattern as productPosition, writing to the name's StringAttributeData.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productName(@androidx.annotation.Nullable CharSequence productName) {
    onMutation();
    this.productName_StringAttributeData.setValue(productName);
    return this;
  }

  /**
   * Resolves the stored name against the supplied Context.
   */
  @androidx.annotation.Nullable
  public CharSequence getProductName(Context context) {
    return this.productName_StringAttributeData.toString(context);
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productName(@StringRes int value) {
    onMutation();
    this.productName_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productName(@StringRes int value,
      Object... otherArgs) {
    onMutation();
    this.productName_StringAttributeData.setValue(value, otherArgs);
    return this;
  }

  /**
   * The plurals entry is chosen by quantity and formatted with otherArgs.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productNameQuantityRes(@PluralsRes int value,
      int quantity, Object... otherArgs) {
    onMutation();
    this.productName_StringAttributeData.setValue(value, quantity, otherArgs);
    return this;
  }

  /**
   * Price text. It is stored as given, and no number formatting happens here.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productPrice(@androidx.annotation.Nullable CharSequence productPrice) {
    onMutation();
    this.productPrice_StringAttributeData.setValue(productPrice);
    return this;
  }

  /**
   * Resolves the stored price against the supplied Context.
   */
  @androidx.annotation.Nullable
  public CharSequence getProductPrice(Context context) {
    return this.productPrice_StringAttributeData.toString(context);
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productPrice(@StringRes int value) {
    onMutation();
    this.productPrice_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productPrice(@StringRes int value,
      Object... otherArgs) {
    onMutation();
    this.productPrice_StringAttributeData.setValue(value, otherArgs);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productPriceQuantityRes(@PluralsRes int value,
      int quantity, Object... otherArgs) {
    onMutation();
    this.productPrice_StringAttributeData.setValue(value, quantity, otherArgs);
    return this;
  }

  /**
   * Count text. Like the other text fields it is kept as text, not as a number.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ productCount(@androidx.annotation.Nullable CharSequence productCount) {
    onMutation();
    this.productCount_StringAttributeData.setValue(productCount);
    return this;
  }

  /**
   * Resolves the stored count against the supplied Context.
   */
  @androidx.annotation.Nullable
  public CharSequence getProductCount(Context context) {
    return this.productCount_StringAttributeData.toString(context);
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productCount(@StringRes int value) {
    onMutation();
    this.productCount_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productCount(@StringRes int value,
      Object... otherArgs) {
    onMutation();
    this.productCount_StringAttributeData.setValue(value, otherArgs);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ productCountQuantityRes(@PluralsRes int value,
      int quantity, Object... otherArgs) {
    onMutation();
    this.productCount_StringAttributeData.setValue(value, quantity, otherArgs);
    return this;
  }

  /**
   * Sets the evaluation button label directly as text.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ textEvaluationRatingButton(
      @androidx.annotation.Nullable CharSequence textEvaluationRatingButton) {
    onMutation();
    this.textEvaluationRatingButton_StringAttributeData.setValue(textEvaluationRatingButton);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTextEvaluationRatingButton(Context context) {
    return this.textEvaluationRatingButton_StringAttributeData.toString(context);
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ textEvaluationRatingButton(
      @StringRes int value) {
    onMutation();
    this.textEvaluationRatingButton_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ textEvaluationRatingButton(
      @StringRes int value, Object... otherArgs) {
    onMutation();
    this.textEvaluationRatingButton_StringAttributeData.setValue(value, otherArgs);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ textEvaluationRatingButtonQuantityRes(
      @PluralsRes int value, int quantity, Object... otherArgs) {
    onMutation();
    this.textEvaluationRatingButton_StringAttributeData.setValue(value, quantity, otherArgs);
    return this;
  }

  /**
   * Sets the text shown for the user's own evaluation.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ textProductRatingMyEvaluation(
      @androidx.annotation.Nullable CharSequence textProductRatingMyEvaluation) {
    onMutation();
    this.textProductRatingMyEvaluation_StringAttributeData.setValue(textProductRatingMyEvaluation);
    return this;
  }

  /**
   * Resolves the stored evaluation text against the supplied Context.
   */
  @androidx.annotation.Nullable
  public CharSequence getTextProductRatingMyEvaluation(Context context) {
    return this.textProductRatingMyEvaluation_StringAttributeData.toString(context);
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ textProductRatingMyEvaluation(
      @StringRes int value) {
    onMutation();
    this.textProductRatingMyEvaluation_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ textProductRatingMyEvaluation(
      @StringRes int value, Object... otherArgs) {
    onMutation();
    this.textProductRatingMyEvaluation_StringAttributeData.setValue(value, otherArgs);
    return this;
  }

  @Override
  public ProductRatingDetailsItemModelViewModel_ textProductRatingMyEvaluationQuantityRes(
      @PluralsRes int value, int quantity, Object... otherArgs) {
    onMutation();
    this.textProductRatingMyEvaluation_StringAttributeData.setValue(value, quantity, otherArgs);
    return this;
  }

  /**
   * Stores a plain Android click listener as given, so it receives only the clicked View.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ evaluationButtonClickListener(
      @Nullable View.OnClickListener evaluationButtonClickListener) {
    onMutation();
    this.evaluationButtonClickListener_OnClickListener = evaluationButtonClickListener;
    return this;
  }

  /**
   * Adapts an Epoxy click listener, which also receives the model and view, into a plain
   * OnClickListener stored in the same field.
   */
  @Override
  public ProductRatingDetailsItemModelViewModel_ evaluationButtonClickListener(
      @Nullable OnModelClickListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> evaluationButtonClickListener) {
    onMutation();
    // A null argument clears the listener rather than wrapping null.
    if (evaluationButtonClickListener == null) {
      this.evaluationButtonClickListener_OnClickListener = null;
    } else {
      this.evaluationButtonClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(evaluationButtonClickListener);
    }
    return this;
  }

  /**
   * Returns whichever listener is stored, wrapped or not.
   */
  @Nullable
  public View.OnClickListener evaluationButtonClickListener() {
    return evaluationButtonClickListener_OnClickListener;
  }

  /**
   * The base unbind runs first, then the optional unbound listener, then the view's click listener
   * is cleared.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void unbind(ProductRatingDetailsItemModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from calling back into a model that no longer
    // owns it.
    object.setEvaluationButtonClickListener(null);
  }

  /**
   * Full bind: every field is pushed to the view, with text fields resolved against the view's own
   * context.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void bind(final ProductRatingDetailsItemModelView object) {
    super.bind(object);
    // toString(context) resolves resource ids at this point, so a language or configuration change
    // picks up new text on the next bind.
    object.setProductCount(productCount_StringAttributeData.toString(object.getContext()));
    object.setEvaluationRatingVisibility(evaluationRatingShown_Boolean);
    object.setProductName(productName_StringAttributeData.toString(object.getContext()));
    object.setTextEvaluationRatingButton(textEvaluationRatingButton_StringAttributeData.toString(object.getContext()));
    object.setTextProductRatingMyEvaluation(textProductRatingMyEvaluation_StringAttributeData.toString(object.getContext()));
    object.setRatingVisibility(ratingShown_Boolean);
    object.setProductPosition(productPosition_StringAttributeData.toString(object.getContext()));
    object.setProductPrice(productPrice_StringAttributeData.toString(object.getContext()));
    object.setEvaluationButtonClickListener(evaluationButtonClickListener_OnClickListener);
    object.setRating(rating_Integer);
  }

  /**
   * Diff bind: when the previous model for this row is of the same class, only fields that differ
   * are pushed to the view.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void bind(final ProductRatingDetailsItemModelView object, EpoxyModel previousModel) {
    // With any other previous model, or none, field-by-field comparison is not possible, so it
    // falls back to the full bind.
    if (!(previousModel instanceof ProductRatingDetailsItemModelViewModel_)) {
      bind(object);
      return;
    }
    ProductRatingDetailsItemModelViewModel_ that = (ProductRatingDetailsItemModelViewModel_) previousModel;
    // The base bind still runs on this path before the field checks.
    super.bind(object);
    if (productCount_StringAttributeData != null ? !productCount_StringAttributeData.equals(that.productCount_StringAttributeData) : that.productCount_StringAttributeData != null) {
      object.setProductCount(productCount_StringAttributeData.toString(object.getContext()));
    }
    if (evaluationRatingShown_Boolean != that.evaluationRatingShown_Boolean) {
      object.setEvaluationRatingVisibility(evaluationRatingShown_Boolean);
    }
    if (productName_StringAttributeData != null ? !productName_StringAttributeData.equals(that.productName_StringAttributeData) : that.productName_StringAttributeData != null) {
      object.setProductName(productName_StringAttributeData.toString(object.getContext()));
    }
    if (textEvaluationRatingButton_StringAttributeData != null ? !textEvaluationRatingButton_StringAttributeData.equals(that.textEvaluationRatingButton_StringAttributeData) : that.textEvaluationRatingButton_StringAttributeData != null) {
      object.setTextEvaluationRatingButton(textEvaluationRatingButton_StringAttributeData.toString(object.getContext()));
    }
    if (textProductRatingMyEvaluation_StringAttributeData != null ? !textProductRatingMyEvaluation_StringAttributeData.equals(that.textProductRatingMyEvaluation_StringAttributeData) : that.textProductRatingMyEvaluation_StringAttributeData != null) {
      object.setTextProductRatingMyEvaluation(textProductRatingMyEvaluation_StringAttributeData.toString(object.getContext()));
    }
    if (ratingShown_Boolean != that.ratingShown_Boolean) {
      object.setRatingVisibility(ratingShown_Boolean);
    }
    if (productPosition_StringAttributeData != null ? !productPosition_StringAttributeData.equals(that.productPosition_StringAttributeData) : that.productPosition_StringAttributeData != null) {
      object.setProductPosition(productPosition_StringAttributeData.toString(object.getContext()));
    }
    if (productPrice_StringAttributeData != null ? !productPrice_StringAttributeData.equals(that.productPrice_StringAttributeData) : that.productPrice_StringAttributeData != null) {
      object.setProductPrice(productPrice_StringAttributeData.toString(object.getContext()));
    }
    // Follows the presence-only rule from equals: the listener is reapplied only when one model
    // has a listener and the other does not.
    if ((evaluationButtonClickListener_OnClickListener == null) != (that.evaluationButtonClickListener_OnClickListener == null)) {
      object.setEvaluationButtonClickListener(evaluationButtonClickListener_OnClickListener);
    }
    // A rating going from 4 to null, or from null to 4, counts as a change and is pushed. Two
    // nulls count as no change.
    if (rating_Integer != null ? !rating_Integer.equals(that.rating_Integer) : that.rating_Integer != null) {
      object.setRating(rating_Integer);
    }
  }

  /**
   * Always spans every column. In a 3-column grid it returns 3, so the row takes the full width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns 0 for every instance, so all models of this class report the same view type.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
