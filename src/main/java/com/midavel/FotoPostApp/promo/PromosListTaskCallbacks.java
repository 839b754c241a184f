/*
 * Callbacks the promotions download task uses to report start, progress, cancellation and result.
 */
package com.midavel.FotoPostApp.promo;

import org.json.JSONArray;

interface PromosListTaskCallbacks {
    public void onPreExecute();
    public void onProgressUpdate(int percent);
    public void onCancelled();
    public void onPostExecute(JSONArray array, Integer country);
}
