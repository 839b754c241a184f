/*
 * Package-private callbacks for a last-order-status operation: its start, its cancellation,
 * percent progress, and a final JSON result together with a country id.
 */
package com.midavel.FotoPostApp.orders;

import org.json.JSONObject;

interface LastOrderStatusCallbacks {
    void onPreExecute();
    void onCancelled();
    void onProgressUpdate(int percent);
    void onPostExecute(JSONObject result, Integer countryId);
}
