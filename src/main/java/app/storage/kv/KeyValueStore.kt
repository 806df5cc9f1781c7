/*
 * Typed key-value storage contract: a put and a nullable get per value type, keyed by string, plus
 * remove and contains.
 */
package app.storage.kv

import android.os.Parcelable

interface KeyValueStore {

    fun putLong(key: String, value: Long)

    /**
     * When default is null, the missing-key result is left to the implementation.
     */
    fun getLong(key: String, default: Long? = null): Long?

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, default: Boolean? = null): Boolean?

    fun putDouble(key: String, value: Double)

    fun getDouble(key: String, default: Double? = null): Double?

    fun putInt(key: String, value: Int)

    fun getInt(key: String, default: Int? = null): Int?

    fun putFloat(key: String, value: Float)

    fun getFloat(key: String, default: Float? = null): Float?

    fun putString(key: String, value: String)

    fun getString(key: String, default: String? = null): String?

    fun putStringSet(key: String, value: MutableSet<String>)

    fun getStringSet(key: String, default: MutableSet<String>? = null): MutableSet<String>?

    fun putBytes(key: String, value: ByteArray)

    /**
     * Unlike the other getters, default has no default value, so callers pass one, even null.
     */
    fun getBytes(key: String, default: ByteArray?): ByteArray?

    fun putParcelable(key: String, value: Parcelable)

    /**
     * tClass carries the type at runtime, since T is erased.
     */
    fun <T : Parcelable?> getParcelable(key: String, tClass: Class<T>): T?

    fun remove(key: String)

    fun contains(key: String): Boolean
}
