/*
 * Declares the chainable setters for an order detail evaluation banner list item: a required
 * description text, a click handler in two forms, the item id, a span override, and bind, unbind
 * and visibility callbacks. Every method returns the builder, so calls can chain in one
 * expression.
 */
package go.orderdetail.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoOrderDetailEvaluationBannerModelBuilder {
    /**
     * 内容
     */
    GoOrderDetailEvaluationBannerModelBuilder description(@NotNull String description);

    /**
     * 设置点击事件
     */
    GoOrderDetailEvaluationBannerModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * 设置点击事件
     */
    GoOrderDetailEvaluationBannerModelBuilder clickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> clickListener);

    /**
     * The id overloads give the banner an identity for the list; each returns the builder.
     */
    GoOrderDetailEvaluationBannerModelBuilder id(long id);

    GoOrderDetailEvaluationBannerModelBuilder id(long id1, long id2);

    GoOrderDetailEvaluationBannerModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    GoOrderDetailEvaluationBannerModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    GoOrderDetailEvaluationBannerModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... formatArgs);

    GoOrderDetailEvaluationBannerModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * Lets the caller change how many grid spans the banner takes.
     */
    GoOrderDetailEvaluationBannerModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Lifecycle and visibility callbacks are typed to the banner model and view, and each returns
     * the builder for chaining.
     */
    GoOrderDetailEvaluationBannerModelBuilder onBind(OnModelBoundListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> onModelBoundListener);

    GoOrderDetailEvaluationBannerModelBuilder onUnbind(OnModelUnboundListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> onModelUnboundListener);

    GoOrderDetailEvaluationBannerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> onModelVisibilityStateChangedListener);

    GoOrderDetailEvaluationBannerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> onModelVisibilityChangedListener);
}
