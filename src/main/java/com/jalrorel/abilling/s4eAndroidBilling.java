/*
 * Bridges native code and Java purchase managers: each call carries a billingId used as an index
 * (0 to 9) into parallel tables of purchaser, extra start parameter and SKU-details flag, and only
 * slot 4 has a purchaser or reports SKU details. Native code starts a purchaser with this object
 * as its listener, then adds payments, requests product info and finishes transactions. Results
 * come back through handlePurchaseEvent and handleSkuDetails, which forward them to the native
 * methods. Hardware data crosses the boundary as a JSON array of [key, value] pairs and is
 * converted to and from a Hashtable here.
 */
package com.jalrorel.abilling;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;

class s4eAndroidBilling implements IPurchaseEventListener
{
    /**
     * Index equals billingId; a null slot makes start, addPayment and requestSkuDetails return
     * false or do nothing.
     */
    private IPurchaseManager[] purchasers = {null, null, null, null, GooglePlayBilling.getInstance(), null,
                                             null, null, null, null};
    private String[] additionalParams = {null, null, null, null, null, null,
                                         null, null, null, null};
    private boolean[] skuDetailsAvailable = {false, false, false, false, true, false,
                                             false, false, false, false};
    public void s4eABillingSetAdditionalParams(int billingId, String params)
    {
        // An id outside 0 to 9 throws from the array store and is only logged here.
        try { additionalParams[billingId] = params; } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Implemented in native code; the Java listener methods below call these two.
     */
    public native void s4eABillingHandlePurchaseEvent(int billingId, String code, int status, int result, Object transaction, String hwValue);
    public native void s4eABillingHandleSkuDetails(int billingId, String skuDetails);

    /**
     * Positions of key and value inside each two-element JSON pair.
     */
    final int JSON_PARSING_IDX_KEY = 0;
    final int JSON_PARSING_IDX_VALUE = 1;

    public boolean s4eABillingStart(int billingId, String baseKey)
    {

        if (purchasers[billingId] == null) return false;
        String additionalParam = null;
        try
        {
            additionalParam = additionalParams[billingId];
        }
        catch (Exception e) { /* shouldn't happen */ }
        // Passing this as the listener routes later purchase events back through
        // handlePurchaseEvent.
        return purchasers[billingId].start(this, baseKey, additionalParam);
    }
 
    public void s4eABillingStop(int billingId)
    {
        if (purchasers[billingId] == null) return;
        purchasers[billingId].stop();
    }
 
    public boolean s4eABillingAddPayment(int billingId, String productCode, int quantity, String hardware)
    {
        if (purchasers[billingId] == null) return false;
        // For example, [["a","1"],["b","2"]] becomes {a=1, b=2}; a null string passes a null table
        // on.
        Hashtable<String,String> hardwareTable = jsonString_2_hashtable(hardware);
        return purchasers[billingId].addPurchase(productCode, quantity, hardwareTable);
    }

    public void s4eABillingFinishTransaction(int billingId, Object transaction)
    {
        // Finishing a transaction is forwarded only for Google Play's billing id. Every other id is
        // ignored.
        if(billingId == GooglePlayBilling.BILLING_ID)
        {
            if(purchasers[billingId] != null)
                purchasers[billingId].finishTransaction(transaction);
        }
    }

    public boolean s4eABillingSkuDetailsAvailable(int billingId)
    {
        boolean res = false;
        try
        {
            res = skuDetailsAvailable[billingId];
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void handlePurchaseEvent(int billingId, String code, int status, int result, Object transaction, java.util.Hashtable<String,String> hardwareId)
    {
        // Native code gets an empty string instead of a null product code.
        if (code == null) code = "";
        // A null table becomes a null string, not "[]".
        String hardwareIdString = hashtable_2_jsonString( hardwareId );

        s4eABillingHandlePurchaseEvent(billingId, code, status, result, transaction, hardwareIdString);
    }

    @Override
    public void handleSkuDetails(int billingId, String skuDetails)
    {
        if (skuDetails == null) skuDetails = "";
        s4eABillingHandleSkuDetails(billingId, skuDetails);
    }

    public void s4eRequestSkuDetails(int billingId)
    {
        if (purchasers[billingId] == null) return;
        purchasers[billingId].requestProductsInfo();
    }

    private java.util.Hashtable<String,String> jsonString_2_hashtable(String json)
    {
        if(json == null)
            return null;

        java.util.Hashtable<String,String> map = new java.util.Hashtable<String,String>();
        try
        {
            final JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++)
            {
                JSONArray pair = array.getJSONArray(i);
                // A repeated key keeps the value from its last pair.
                map.put(pair.getString(JSON_PARSING_IDX_KEY), pair.getString(JSON_PARSING_IDX_VALUE));
            }
        }
        catch (JSONException e)
        {
            // On malformed input the entries parsed before the error are still returned.
            System.out.println("jsonString_2_hashtable error: " + e);
            e.printStackTrace();
        }
        return map;
    }

    private String hashtable_2_jsonString(java.util.Hashtable<String,String> hash)
    {
        if(hash == null)
            return null;

        JSONArray array = new JSONArray();
        try
        {
            // Hashtable key order is unspecified, so the pair order in the output can vary between
            // calls.
            final java.util.Enumeration<String> keys = hash.keys();
            

            while (keys.hasMoreElements() )
            {
                String k = keys.nextElement();
                String v = hash.get(k);
                JSONArray pair = new JSONArray();
                pair.put(JSON_PARSING_IDX_KEY, k);
                pair.put(JSON_PARSING_IDX_VALUE, v);
                array.put(pair);
            }
        }
        catch (JSONException e)
        {
            System.out.println("hashtable_2_jsonString error: " + e);
            e.printStackTrace();
        }
        return array.toString();
    }
}
