/*
 * Wraps one EncryptedSharedPreferences file, with keys encrypted by AES256-SIV and values by
 * AES256-GCM, behind string, boolean and int accessors. A single Editor created in init is reused
 * by every save and clear; each calls apply, so writes are persisted asynchronously.
 */
package com.calvitor.rummy.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences

class SharedPrefManager(val context:Context) {

    companion object{
        /**
         * Read only in init, so it has to be set before a SharedPrefManager is constructed to take
         * effect.
         */
        var masterKeyAlias : String? = null
    }

    private val prefs: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
            this.prefs = EncryptedSharedPreferences.create(
                    "Quickpreferences",
                    masterKeyAlias ?: "xyz", //Before you proceed, make sure to properly generate a master key.
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

            this.editor = this.prefs.edit()
        }



    fun getSharedPrefBooleanData(key: String?, value: Boolean) : Boolean {
        return this.prefs.getBoolean(key, false)
    }

    fun getSharedPrefBooleanDataDefault(key: String?, value: Boolean) : Boolean {
        return this.prefs.getBoolean(key, value)
    }

    fun getSharedPrefIntegerDataVersion(key: String?) : Int {
        // Returns -1 when the key is absent.
        return this.prefs.getInt(key, -1)
    }

    fun getSharedPrefData(_str: String?) : String? {
        // A missing key yields an empty string rather than null.
        return this.prefs.getString(_str, "")
    }

    fun saveSharedPrefData(_strKey: String?, _strValue: String?) {
        this.editor.putString(_strKey, _strValue)
        this.editor.apply()
    }

    fun clearSharedPref(){
        this.editor.clear()
        this.editor.apply()
    }

    fun saveSharedPrefBooleanData(_strKey: String?, _strValue: Boolean) {
        this.editor.putBoolean(_strKey, _strValue)
        this.editor.apply()
    }
}
