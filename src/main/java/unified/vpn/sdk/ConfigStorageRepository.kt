/*
 * Keeps per-section config state in SharedPreferences under keys paramsHash:section:field, where
 * field is version, time or data.
 */
package unified.vpn.sdk

import android.content.SharedPreferences

internal class ConfigStorageRepository(private val prefs: SharedPreferences) {

    fun getSectionVersion(paramsHash: String, section: String): String? =
        prefs.getString("$paramsHash:$section:version", null)

    /**
     * Each update uses its own editor and apply(), so reads see it at once while the disk write is
     * asynchronous.
     */
    fun updateSectionVersion(paramsHash: String, section: String, version: String) =
        prefs.edit().putString("$paramsHash:$section:version", version).apply()

    fun updateSectionTime(paramsHash: String, section: String, time: Long) =
        prefs.edit().putLong("$paramsHash:$section:time", time).apply()

    fun updateSectionData(paramsHash: String, section: String, data: String) =
        prefs.edit().putString("$paramsHash:$section:data", data).apply()
}
