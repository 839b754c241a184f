/*
 * Saves app state in the private preferences file named "FotoPostApp". The current and last
 * orders, shipping addresses, crash info and cookies are kept as JSON strings that JSONUtils
 * builds and parses; tips, the app-loaded flag and the chosen country are kept as plain booleans
 * and an int. Every method is static and opens the file from the given Context. Writers use
 * commit(), which writes synchronously, so the value is on disk when the call returns.
 * storeLastOrderToHistory stamps the order with the country that loadSelectedCountry returns.
 */
package com.midavel.FotoPostApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.midavel.FotoPostApp.checkout.ShippingAddress;
import com.midavel.FotoPostApp.models.CrashInfo;
import com.midavel.FotoPostApp.models.Order;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferencesProvider
{
	public static void storeOrder(final Context ctx, final Order order) throws JSONException
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		// A null order stores a null string, so loadOrder afterwards finds no string and returns
		// null.
		editor.putString("order",(order != null ? JSONUtils.createJSONOrder(order).toString() : null));
		editor.commit();
	}

	public static Order loadOrder(final Context ctx) throws JSONException
	{
		SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
		String jsonOrderState = prefs.getString("order", null);
		Order result = null;
		// With no saved string the result stays null; malformed JSON propagates as JSONException.
		if (jsonOrderState != null)
		{
			JSONObject json = new JSONObject(jsonOrderState);
			result = JSONUtils.createOrder(json);
		}
		return result;
	}

	public static void storeLastOrderToHistory(final Context ctx, final Order order) throws JSONException
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		JSONObject json = JSONUtils.createJSONOrder(order);
		// The current country is saved inside the same JSON object, next to the order fields, and
		// loadLastOrderFromHistory reads it back through OrderCountry.valueOf.
		json.put("HISTORY_SELECTED_COUNTRY", loadSelectedCountry(ctx));
		editor.putString("last_order",(order != null ? json.toString() : null));
		editor.commit();
	}

	/**
	 * Returns the last order only when it parses and carries a non-empty HISTORY_SELECTED_COUNTRY.
	 * An entry without a country yields null. Any exception from parsing or valueOf is swallowed,
	 * so callers get null rather than a JSONException.
	 */
	public static Order loadLastOrderFromHistory(final Context ctx) throws JSONException
	{
		Order result = null;
		try
		{
			SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
			String jsonOrderState = prefs.getString("last_order", null);
			if (TextUtils.isEmpty(jsonOrderState))
				return null;
			JSONObject json = new JSONObject(jsonOrderState);
			Order order = JSONUtils.createOrder(json);
			// optString returns an empty string for a missing key, so the branch is skipped and
			// result stays null.
			String selectedCountry = json.optString("HISTORY_SELECTED_COUNTRY");
			if (selectedCountry != null && !TextUtils.isEmpty(selectedCountry))
			{
				// valueOf throws on an unknown name, and the catch below turns that into a null
				// result.
				order.historyStoredSelectedCountry = IFotoPostApp.OrderCountry.valueOf(selectedCountry);
				result = jsonOrderState != null ? order : null;
			}
		}
		catch (Exception e)
		{
		}

		return result;
	}
	
	public static void storeAddresses(final Context ctx, final ArrayList<ShippingAddress> addr) throws JSONException
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		// The whole stored list is replaced on each call, so callers must pass every address to
		// keep.
		editor.putString("shipping", JSONUtils.createJSONAddresses(addr).toString());
		editor.commit();
	}
	
	public static ArrayList<ShippingAddress> loadAddresses(final Context ctx) throws JSONException
	{
		SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
		String val = prefs.getString("shipping", null);
		// A missing key gives an empty list rather than null.
		if (val!= null)
		{
			JSONObject json = new JSONObject(val);
			return JSONUtils.createShippingAddresses(json);
		}
		else
			return new ArrayList<>();
	}
	
	public static boolean isShowTapOnPhotoTip(final Context ctx)
	{
		SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
		// Defaults to true, so the tip shows until setShowTapOnPhotoTip(ctx, false) has been
		// committed.
		return prefs.getBoolean("tip", true);
	}

	public static void setShowTapOnPhotoTip(final Context ctx, final boolean val)
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		editor.putBoolean("tip", val);
		editor.commit();
	}
	
	public static void setShowTapOnEditTip(final Context ctx, final boolean val)
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		editor.putBoolean("edit_tip", val);
		editor.commit();
	}
	
	public static CrashInfo getCrashInfo(final Context ctx) throws JSONException
	{
		SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
		String val = prefs.getString("crash", null);
		// With no saved record, a new CrashInfo(false, 1, false) is returned instead of null.
		if(val != null)
		{
			JSONObject json = new JSONObject(val);
			return JSONUtils.createCrashInfo(json);
		}
		else
			return new CrashInfo(false,1,false);
	}
	
	public static void setCrashInfo(final Context ctx, final CrashInfo info) throws JSONException
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		// createCrashInfo is overloaded: here it turns a CrashInfo into JSON, and in getCrashInfo
		// it turns JSON back into a CrashInfo.
		editor.putString("crash", JSONUtils.createCrashInfo(info).toString());
		editor.commit();
	}
	
	public static void saveSelectedCountry(final Context ctx, final int val)
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		// The loaders use this int as an index into OrderCountry.values(), so val must be an
		// ordinal.
		editor.putInt("country", val);
		editor.commit();
	}
	
	public static IFotoPostApp.OrderCountry loadSelectedCountry(final Context ctx)
	{
		try
		{
			SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
			// If nothing is saved, the fallback is the default country's ordinal, so
			// values()[ordinal] returns getDefaultCountry() itself. A NullPointerException raised
			// here also falls back to the default.
			return IFotoPostApp.OrderCountry.values()[prefs.getInt("country",IFotoPostApp.OrderCountry.getDefaultCountry().ordinal())];
		}
		catch (java.lang.NullPointerException npe)
		{
			return IFotoPostApp.OrderCountry.getDefaultCountry();
		}
	}

	public static IFotoPostApp.OrderCountry loadSelectedCountryNoDefault(final Context ctx) throws IllegalStateException
	{
		try
		{		
			SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
			// Unlike loadSelectedCountry, a missing key is reported as IllegalStateException, so
			// the getInt default below never takes effect.
			if (!prefs.contains("country"))
			{
				throw new IllegalStateException("No country selected");
			}
			return IFotoPostApp.OrderCountry.values()[prefs.getInt("country", IFotoPostApp.OrderCountry.getDefaultCountry().ordinal())];
		}
		catch (java.lang.NullPointerException npe)
		{
			throw new IllegalStateException("No country selected");
		}
	}
	
	public static void saveCookies(final Context ctx, final ArrayList<String> cookies) throws JSONException
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		editor.putString("cookies", JSONUtils.createCookies(cookies).toString());
		editor.commit();
	}
	
	public static ArrayList<String> loadCookies(final Context ctx) throws JSONException
	{
		SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
		String val = prefs.getString("cookies", null);
		// A missing key gives an empty list rather than null.
		if(val != null)
		{
			JSONObject json = new JSONObject(val);
			return JSONUtils.createCookies(json);
		}
		else
			return new ArrayList<>();

	}

	public static void setIsAppLoaded(Context ctx, boolean isLoaded)
	{
		SharedPreferences.Editor editor = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE).edit();
		editor.putBoolean("APP_IS_LOADED", isLoaded);
		editor.commit();
	}

	public static boolean getIsAppLoaded(Context ctx)
	{
		SharedPreferences prefs = ctx.getSharedPreferences("FotoPostApp", Context.MODE_PRIVATE);
		// Reads false until setIsAppLoaded(ctx, true) has been committed.
		return prefs.getBoolean("APP_IS_LOADED", false);
	}
}
