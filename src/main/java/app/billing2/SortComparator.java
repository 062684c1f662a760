/*
 * Sorts either ProductData or Purchase objects, depending on the mode given at construction. The
 * mode decides which type each argument is cast to.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;
import com.billing.model.ProductData;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortMode;
    public SortComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    // Mode 0 sorts products by their ordering; any other mode sorts purchases newest first.
    @Override
    public final int compare(Object thiz, Object other) {
        switch (sortMode) {
            case 0:
                ProductData lhsProductData = (ProductData)thiz;
                ProductData rhsProductData = (ProductData)other;

                // Ascending by ordering: ordering 1 comes before ordering 3.
                return Integer.valueOf(lhsProductData.ordering).compareTo(Integer.valueOf(rhsProductData.ordering));
            default:
                Purchase rhsPurchase = (Purchase)thiz;
                Purchase lhsPurchase = (Purchase)other;

                // The arguments are compared in reverse. Purchase times 100 and 200 give
                // 200.compareTo(100) = 1, so the newer purchase sorts first.
                return Long.valueOf(lhsPurchase.getPurchaseTime()).compareTo(Long.valueOf(rhsPurchase.getPurchaseTime()));
        }
    }
}
