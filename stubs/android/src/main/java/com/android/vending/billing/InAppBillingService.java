/*
 * Stand-in for the Play Store's in-app billing service, not the store. The served billing library
 * (com.android.billingclient 4.0.0) binds the Play Store's service (action
 * com.android.vending.billing.InAppBillingService.BIND in the package com.android.vending) and
 * calls it over the AIDL interface com.android.vending.billing.IInAppBillingService; this binder
 * answers those calls, so that the app's BillingManager and the library run unchanged. It knows the
 * products of the plans in the backend's seed (subscriptionPlans: productId, name, priceNotation,
 * freeTrial). It answers unpaid: the account owns no purchases and its purchase screen ends
 * cancelled. Only approveNextPurchase (a test's own call) makes the next purchase screen answer
 * with a purchase, which the account then owns until the service is dropped. No signature is
 * made: a purchase carries the plain text "unsigned".
 */
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppBillingService extends Binder {

    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    /** The action of the store's purchase screen, which the buy intent opens. */
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

    private static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4,
            DEVELOPER_ERROR = 5, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    private static final int HIGHEST_API = 16;

    private final Context context;
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    /** The account's purchases by token: the purchase JSON as the store gives it. */
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private String approved;
    private int nextOrder = 1;

    /** seedJson: the backend's seed, whose subscriptionPlans are the store's products. */
    public InAppBillingService(Context context, String seedJson) {
        this.context = context;
        try {
            JSONArray plans = new JSONObject(seedJson).optJSONArray("subscriptionPlans");
            for (int i = 0; plans != null && i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                products.put(plan.getString("productId"), plan);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("seed: " + e.getMessage(), e);
        }
    }

    /** A test's own call: the next purchase screen for productId ends with the purchase made. */
    public synchronized void approveNextPurchase(String productId) {
        approved = productId;
    }

    /** The account's purchases, as the store lists them (JSON texts). */
    public synchronized ArrayList<String> purchases() {
        ArrayList<String> out = new ArrayList<>();
        for (JSONObject p : owned.values()) out.add(p.toString());
        return out;
    }

    /**
     * The answer of the purchase screen that screen (a buy intent's intent) opened: the result data,
     * whose RESPONSE_CODE is OK with the purchase when a test approved this product, USER_CANCELED
     * otherwise. resultCode() of it tells the activity result.
     */
    public synchronized Intent purchaseScreenResult(Intent screen) {
        String productId = screen.getStringExtra("productId");
        Intent data = new Intent();
        if (productId == null || !productId.equals(approved)) {
            return data.putExtra("RESPONSE_CODE", USER_CANCELED).putExtra("DEBUG_MESSAGE", "The purchase was cancelled.");
        }
        approved = null;
        JSONObject purchase = new JSONObject();
        try {
            int order = nextOrder++;
            purchase.put("orderId", "GPA.0000-0000-" + order)
                    .put("packageName", screen.getStringExtra("packageName"))
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "token-" + productId + "-" + order)
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put(purchase.optString("purchaseToken"), purchase);
        return data.putExtra("RESPONSE_CODE", OK)
                .putExtra("INAPP_PURCHASE_DATA", purchase.toString())
                .putExtra("INAPP_DATA_SIGNATURE", "unsigned");
    }

    /** The activity result code that goes with a purchase screen's result data. */
    public static int resultCode(Intent data) {
        return data.getIntExtra("RESPONSE_CODE", USER_CANCELED) == OK ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        int apiVersion = data.readInt();
        String packageName = data.readString();
        Bundle answer;
        switch (code) {
            case 1: // isBillingSupported(apiVersion, packageName, type)
            case 10: // isBillingSupportedExtraParams(..., type, extraParams)
                reply.writeNoException();
                reply.writeInt(supports(apiVersion, data.readString()) ? OK : BILLING_UNAVAILABLE);
                return true;
            case 2: // getSkuDetails(apiVersion, packageName, type, skusBundle)
            case 901: // getSkuDetailsExtraParams(..., type, skusBundle, extraParams)
                answer = skuDetails(packageName, data.readString(), readBundle(data));
                break;
            case 3: // getBuyIntent(apiVersion, packageName, sku, type, developerPayload)
            case 8: // getBuyIntentExtraParams(..., sku, type, developerPayload, extraParams)
                answer = buyIntent(packageName, data.readString(), data.readString());
                break;
            case 4: // getPurchases(apiVersion, packageName, type, continuationToken)
            case 11: // getPurchasesExtraParams(..., type, continuationToken, extraParams)
                answer = ownedPurchases(data.readString());
                break;
            case 902: // acknowledgePurchaseExtraParams(apiVersion, packageName, purchaseToken, extraParams)
                answer = acknowledge(data.readString());
                break;
            default:
                answer = response(BILLING_UNAVAILABLE, "Not offered by this store.");
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static Bundle response(int code, String message) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        b.putString("DEBUG_MESSAGE", message);
        return b;
    }

    private static boolean supports(int apiVersion, String type) {
        return apiVersion >= 3 && apiVersion <= HIGHEST_API && ("subs".equals(type) || "inapp".equals(type));
    }

    private synchronized Bundle skuDetails(String packageName, String type, Bundle skus) {
        if (skus == null || !skus.containsKey("ITEM_ID_LIST")) return response(DEVELOPER_ERROR, "No ITEM_ID_LIST.");
        ArrayList<String> details = new ArrayList<>();
        for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
            JSONObject plan = products.get(id);
            if (plan == null || !"subs".equals(type)) continue;
            try {
                details.add(new JSONObject()
                        .put("productId", id)
                        .put("type", "subs")
                        .put("packageName", packageName)
                        .put("title", plan.optString("name"))
                        .put("description", plan.optString("annotation"))
                        .put("price", plan.optString("priceNotation"))
                        .put("subscriptionPeriod", "P1M")
                        .put("freeTrialPeriod", plan.optInt("freeTrial") > 0 ? "P" + plan.optInt("freeTrial") + "M" : "")
                        .toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle b = response(OK, "");
        b.putStringArrayList("DETAILS_LIST", details);
        return b;
    }

    private synchronized Bundle buyIntent(String packageName, String sku, String type) {
        if (!products.containsKey(sku) || !"subs".equals(type)) return response(ITEM_UNAVAILABLE, "No such product.");
        for (JSONObject p : owned.values()) {
            if (sku.equals(p.optString("productId"))) return response(ITEM_ALREADY_OWNED, "Already subscribed.");
        }
        Intent screen = new Intent(ACTION_PURCHASE).setPackage(PACKAGE)
                .putExtra("productId", sku).putExtra("packageName", packageName);
        Bundle b = response(OK, "");
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return b;
    }

    private synchronized Bundle ownedPurchases(String type) {
        ArrayList<String> skus = new ArrayList<>(), purchases = new ArrayList<>(), signatures = new ArrayList<>();
        if ("subs".equals(type)) {
            for (JSONObject p : owned.values()) {
                skus.add(p.optString("productId"));
                purchases.add(p.toString());
                signatures.add("unsigned");
            }
        }
        Bundle b = response(OK, "");
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    private synchronized Bundle acknowledge(String purchaseToken) {
        JSONObject purchase = owned.get(purchaseToken);
        if (purchase == null) return response(ITEM_NOT_OWNED, "No such purchase.");
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response(OK, "");
    }
}
