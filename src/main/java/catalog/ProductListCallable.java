/*
 * Builds list parameters for a single page when called, passing the page number and null for the
 * three remaining ProductListParams arguments.
 */
package catalog;

import java.util.concurrent.Callable;

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams;

public final class ProductListCallable implements Callable {
    public final int page;

    public ProductListCallable(int page) {
        this.page = page;
    }

    @Override
    public final Object call() {
        return new ProductListParams(this.page, null, null, null);
    }
}
