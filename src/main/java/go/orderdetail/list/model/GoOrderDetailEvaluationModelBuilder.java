/*
 * Declares the chainable setters for a row that shows an assembly rating and a delivery rating,
 * implemented by GoOrderDetailEvaluationModel_. Each method returns the builder, so calls can be
 * strung together before the model is added to a controller.
 */
package go.orderdetail.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GoOrderDetailEvaluationModelBuilder {
    GoOrderDetailEvaluationModelBuilder onBind(
            OnModelBoundListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener);

    GoOrderDetailEvaluationModelBuilder onUnbind(
            OnModelUnboundListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener);

    GoOrderDetailEvaluationModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener);

    GoOrderDetailEvaluationModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener);

    /**
     * Ratings are plain floats with no range check; the implementation stores whatever value is
     * passed, and 0.0 is the default.
     */
    GoOrderDetailEvaluationModelBuilder assemblyRating(float assemblyRating);

    GoOrderDetailEvaluationModelBuilder deliveryRating(float deliveryRating);

    /**
     * The id overloads give the row an identity built from numbers, text or a mix of both, which
     * is used to match rows across updates.
     */
    GoOrderDetailEvaluationModelBuilder id(long id);

    GoOrderDetailEvaluationModelBuilder id(long id1, long id2);

    GoOrderDetailEvaluationModelBuilder id(@Nullable CharSequence key);

    GoOrderDetailEvaluationModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    GoOrderDetailEvaluationModelBuilder id(@Nullable CharSequence key1, long key2);

    GoOrderDetailEvaluationModelBuilder id(@Nullable Number... ids);

    GoOrderDetailEvaluationModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
