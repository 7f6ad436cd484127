package billing

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * The app's one subscription. [isSubscribed] follows the store's answers only: the owned
 * purchases queried once connected, and the purchase updates. Without a store it stays unpaid.
 */
object SubscriptionManager : PurchasesUpdatedListener, PurchasesResponseListener,
    SkuDetailsResponseListener {

    /** Placeholder product id of the subscription. */
    const val SKU = "premium_monthly"

    var isSubscribed = false
        private set

    var billingClient: BillingClient? = null
        private set

    private val skuDetails = MutableLiveData<SkuDetails?>()

    /** The subscription's details; null once the store cannot answer. */
    val skuDetailsLiveData: LiveData<SkuDetails?> = skuDetails

    fun init(app: Application) {
        val client = BillingClient.newBuilder(app)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    show(null)
                    return
                }
                client.queryPurchasesAsync(BillingClient.SkuType.SUBS, this@SubscriptionManager)
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(listOf(SKU))
                    .setType(BillingClient.SkuType.SUBS)
                    .build()
                client.querySkuDetailsAsync(params, this@SubscriptionManager)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * The details the offer shows (null: the store cannot answer). Connects first from
     * [context]'s application if [init] has not run.
     */
    fun skuDetailsFor(context: Context): LiveData<SkuDetails?> {
        if (billingClient == null) init(context.applicationContext as Application)
        return skuDetailsLiveData
    }

    override fun onSkuDetailsResponse(result: BillingResult, list: MutableList<SkuDetails>?) {
        val details = if (result.responseCode == BillingClient.BillingResponseCode.OK)
            list?.firstOrNull { it.sku == SKU } else null
        show(details)
    }

    /** The client answers the details query on a worker thread, the setup on the main one. */
    private fun show(details: SkuDetails?) {
        if (Looper.myLooper() == Looper.getMainLooper()) skuDetails.value = details
        else skuDetails.postValue(details)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        purchases.orEmpty().filter(::isPaid).forEach { purchase ->
            isSubscribed = true
            // The store refunds a purchase that stays unacknowledged.
            if (!purchase.isAcknowledged) billingClient?.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            ) {}
        }
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK)
            isSubscribed = purchases.any(::isPaid)
    }

    private fun isPaid(purchase: Purchase) =
        SKU in purchase.skus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
}
