/*
 * Implements KeyValueStore on one MMKV instance picked by the constructor's id; MMKV.initialize
 * must run, through init, before any MmkvStore is built, since mmkv opens at construction. Gets
 * pass the caller's default to MMKV when one is given and use the no-default overload otherwise.
 */
package app.storage.kv

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV

open class MmkvStore(preferenceId: String) : KeyValueStore {

    companion object {
        fun init(application: Application) {
            MMKV.initialize(application)
        }
    }

    /**
     * Stores built with the same id share one MMKV storage; different ids keep separate data.
     */
    private val mmkv = MMKV.mmkvWithID(preferenceId)

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String, default: Long?): Long? {
        // Without a default, MMKV's numeric getters return 0 for a missing key, so getLong,
        // getInt, getFloat and getDouble never return null here.
        return if (default != null) mmkv.decodeLong(key, default) else mmkv.decodeLong(key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, default: Boolean?): Boolean? {
        // A missing key reads as false when no default is passed.
        return if (default != null) mmkv.decodeBool(key, default) else {
            mmkv.decodeBool(key)
        }
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun getDouble(key: String, default: Double?): Double? {
        return if (default != null) mmkv.decodeDouble(key, default) else mmkv.decodeDouble(key)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, default: Int?): Int? {
        return if (default != null) mmkv.decodeInt(key, default) else mmkv.decodeInt(key)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun getFloat(key: String, default: Float?): Float? {
        return if (default != null) mmkv.decodeFloat(key, default) else mmkv.decodeFloat(key)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String, default: String?): String? {
        // getString("name", "guest") on a missing key returns "guest"; the elvis retries without a
        // default only if that call gives null, and getString("name") gives null.
        return if (default != null) mmkv.decodeString(key, default) ?: mmkv.decodeString(key)
        else mmkv.decodeString(key)
    }

    override fun putStringSet(key: String, value: MutableSet<String>) {
        mmkv.encode(key, value)
    }

    override fun getStringSet(key: String, default: MutableSet<String>?): MutableSet<String>? {
        return if (default != null) mmkv.decodeStringSet(key, default) ?: mmkv.decodeStringSet(key)
        else mmkv.decodeStringSet(key)
    }

    override fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun getBytes(key: String, default: ByteArray?): ByteArray? {
        return if (default != null) mmkv.decodeBytes(key, default) ?: mmkv.decodeBytes(key)
        else mmkv.decodeBytes(key)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun <T : Parcelable?> getParcelable(key: String, tClass: Class<T>): T? {
        return mmkv.decodeParcelable(key, tClass)
    }

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    override fun contains(key: String): Boolean {
        // contains tells a stored 0 or false apart from a missing key, which the no-default
        // getters cannot.
        return mmkv.containsKey(key)
    }
}
