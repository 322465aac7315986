/*
 * Binds the billing library into the dependency graph: a BillingProcessor built from a Context,
 * and the @IsPremiumUser boolean read from that processor. The handler given to the processor only
 * logs each callback through Timber, so purchases and errors change no app state here. Premium
 * status is whatever isPurchased reports at the moment the boolean is provided.
 */
package com.tools.screenshot.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import dagger.Module;
import dagger.Provides;
import timber.log.Timber;

/**
 * Premium status comes from the Play Store's purchases, through the billing library. Without a
 * store, nothing is purchased and the user is not premium.
 */
@Module
public class BillingModule {

    static final String PRODUCT_PREMIUM = "premium";

    private static final String LICENSE_KEY = "YOUR_BILLING_LICENSE_KEY";

    @Provides BillingProcessor billingProcessor(Context context) {
        return new BillingProcessor(context, LICENSE_KEY, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Timber.d("purchased productId=%s", productId);
            }

            @Override
            public void onPurchaseHistoryRestored() {
                Timber.d("purchase history restored");
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Timber.e(error, "billing error=%d", errorCode);
            }

            @Override
            public void onBillingInitialized() {
                Timber.d("billing initialized");
            }
        });
    }

    /**
     * Reads the purchase state for PRODUCT_PREMIUM from whichever processor the graph supplies;
     * the result is not cached here.
     */
    @Provides @IsPremiumUser boolean isPremiumUser(BillingProcessor billingProcessor) {
        return billingProcessor.isPurchased(PRODUCT_PREMIUM);
    }
}
