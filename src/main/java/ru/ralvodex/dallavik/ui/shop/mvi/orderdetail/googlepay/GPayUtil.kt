/*
 * Builds Google Pay API 2.0 JSON requests from GPayConstants and turns the results into callbacks.
 * isReadyGooglePay needs a client from createPaymentsClient and asks whether a saved card can pay.
 * getPaymentDataRequest adds the price, gateway tokenization and optional merchant info. Both
 * requests share the card method from getBaseCardPaymentMethod, and a result Intent goes to
 * getSuccessResultFromIntent or getErrorStatusFromIntent.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.googlepay

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode

object GPayUtil {
    val MICROS = BigDecimal(1_000_000)

    /**
     * These arrays are built once, when the object loads, so every card method object produced
     * here points at the same two arrays.
     */
    private val SUPPORTED_NETWORKS_JSON = JSONArray(GPayConstants.SUPPORTED_NETWORKS)
    private val SUPPORTED_METHODS_JSON = JSONArray(GPayConstants.SUPPORTED_METHODS)

    /**
     * Returns a new card method object on each call, so getPaymentDataRequest can add
     * tokenizationSpecification to its own copy without changing the one isReadyGooglePay sends.
     */
    fun  getBaseCardPaymentMethod(): JSONObject {

        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", SUPPORTED_METHODS_JSON)
        parameters.put("allowedCardNetworks", SUPPORTED_NETWORKS_JSON)
        parameters.put("billingAddressRequired", false)

        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)
        return cardPaymentMethod
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(GPayConstants.PAYMENTS_ENVIRONMENT)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Passes on the status code carried by the Intent, or null when no status is found.
     */
    fun getErrorStatusFromIntent(data: Intent?, onResult: (statusCode: Int?) -> Unit) {
        onResult(AutoResolveHelper.getStatusFromIntent(data)?.statusCode)
    }

    /**
     * price goes into totalPrice unchanged, for example "1234.50" as produced by microsToString.
     */
    fun getPaymentDataRequest(
            price: String,
            gatewayMerchantId: String,
            googleMerchantId: String?,
            googleMerchantName: String?
    ): PaymentDataRequest {

        val params = mapOf(
                "gateway" to GPayConstants.PAYMENT_GATEWAY_TOKENIZATION_NAME,
                "gatewayMerchantId" to gatewayMerchantId
        )

        // Asks for a token of the PAYMENT_GATEWAY type, addressed to the gateway named in
        // GPayConstants with gatewayMerchantId.
        val tokenizationSpec = JSONObject()
        tokenizationSpec.put("type", "PAYMENT_GATEWAY")
        tokenizationSpec.put("parameters", JSONObject(params))
        val cardPaymentMethod = getBaseCardPaymentMethod()
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpec)

        val paymentDataRequest = JSONObject()
        paymentDataRequest.put("apiVersion", 2)
        paymentDataRequest.put("apiVersionMinor", 0)

        // merchantInfo is sent only with a non-blank id, and a name given without an id is
        // dropped.
        if(!googleMerchantId.isNullOrBlank()) {
            val merchantInfo = JSONObject()
            merchantInfo.put("merchantId", googleMerchantId)
            if (!googleMerchantName.isNullOrBlank())
                merchantInfo.put("merchantName", googleMerchantName)
            paymentDataRequest.put("merchantInfo", merchantInfo)
        }

        val aLlowedPaymentMethods = JSONArray().put(cardPaymentMethod)
        paymentDataRequest.put("allowedPaymentMethods", aLlowedPaymentMethods)

        val transactionInfo = JSONObject()
        transactionInfo.put("totalPrice", price)
        transactionInfo.put("totalPriceStatus", "ESTIMATED")
        transactionInfo.put("countryCode", GPayConstants.COUNTRY_CODE)
        transactionInfo.put("currencyCode", GPayConstants.CURRENCY_CODE)

        paymentDataRequest.put("transactionInfo", transactionInfo)

        paymentDataRequest.put("shippingAddressRequired", false)

        val stringPaymentDataRequest = paymentDataRequest.toString()
        Timber.d("PaymentDataRequest = $stringPaymentDataRequest")

        return PaymentDataRequest.fromJson(stringPaymentDataRequest)
    }

    /**
     * Reads paymentMethodData.tokenizationData.token and Base64-encodes its UTF-8 bytes with
     * DEFAULT flags, which wrap lines and end with a newline. A null Intent, missing payment data
     * or any missing key calls onError instead, so exactly one callback runs.
     */
    fun getSuccessResultFromIntent(data: Intent?, onSuccess: (tokenBase64: String) -> Unit, onError: () -> Unit) {
        val paymentData = data?.let { PaymentData.getFromIntent(it) }
        val paymentInformation = paymentData?.toJson()
        paymentInformation?.let {
            try {
                val paymentMethodData = JSONObject(paymentInformation)
                    .getJSONObject("paymentMethodData")
                val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
                val token = tokenizationData.getString("token")
                val tokenBase64 = token.toByteArray(Charsets.UTF_8).let { bytes ->
                    Base64.encodeToString(bytes, Base64.DEFAULT)
                }
                onSuccess(tokenBase64)
                // Returning here keeps onError from also running after a success.
                return
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
        onError()
    }

    fun isReadyGooglePay(paymentsClient: PaymentsClient, activity: Activity, callback: (isReadyToPay: Boolean) -> Unit) {
        val isReadyToPayJson = JSONObject()
            .apply {
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
                put("allowedPaymentMethods", JSONArray()
                    .put(getBaseCardPaymentMethod()))
                // true asks whether the user already has a usable card, not only whether the API
                // is available.
                put("existingPaymentMethodRequired", true)
            }

        val stringIsReadyRequest = isReadyToPayJson.toString()
        Timber.d("isReadyRequest = $stringIsReadyRequest")
        val isReadyRequest = IsReadyToPayRequest.fromJson(stringIsReadyRequest)

        val task = paymentsClient.isReadyToPay(isReadyRequest)
        // The listener is scoped to the activity, and a failed task, a false result or a null
        // result all report false.
        task.addOnCompleteListener(activity) { completedTask ->
            callback(completedTask.isSuccessful && completedTask.result == true)
        }
    }

    /**
     * Example: 1_234_500_000 gives 1234.5, then "1234.50". 1_234_565_000 gives 1234.565, which
     * HALF_EVEN rounds to "1234.56". Dividing by 10^6 always terminates, so divide needs no
     * rounding mode.
     */
    fun Long.microsToString(): String {
        return BigDecimal(this)
            .divide(MICROS)
            .setScale(2, RoundingMode.HALF_EVEN)
            .toString()
    }

}
