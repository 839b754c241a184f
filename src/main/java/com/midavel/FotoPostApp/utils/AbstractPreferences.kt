/*
 * Gives subclasses property delegates backed by one private SharedPreferences file. Reads, writes
 * and removals go through the private getValue and setValue helpers.
 */
package com.midavel.FotoPostApp.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

abstract class AbstractPreferences(context: Context, preferencesName: String) {

    /**
     * The key can be any object and is stored under its toString(). thisRef and property are
     * ignored, so two properties given the same key share one entry.
     */
    protected inner class PreferencesDelegateNullable<T>(
        private val key: Any,
        private val defaultValue: T
    ) {

        operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
            return getValue(key.toString(), defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            setValue(key.toString(), value)
        }
    }

    /**
     * The file is opened lazily, on the first read or write, not at construction.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }

    // A missing value is written back with the default so it is stored from now on.
    private fun <T> getValue(key: String, defaultValue: T?): T? {
        val all = preferences.all
        val result = all[key] as? T
        return if (result != null) {
            result
        } else {
            // With a null default this removes the key, so a missing entry stays missing.
            setValue(key, defaultValue)
            defaultValue
        }
    }

    private fun <T> setValue(key: String, value: T?) {
        preferences.edit {
            // Values of any type not listed here are skipped without being written. A Collection
            // is stored as a string set of the elements' toString(), so listOf(1, 1, 2) becomes
            // {"1", "2"}.
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Collection<*> -> putStringSet(
                    key,
                    value.map { it.toString() }.toSet()
                )
            }
        }
    }
}
