// Stand-in for the SDK backend's config API, a server that can't be had here:
// it serves the configs it is given, one per (section, version).
package unified.vpn.sdk

import android.os.Bundle

internal class TokenApi(private val configs: Map<Pair<String, String>, String>) {

    suspend fun get(section: String, version: String, bundle: Bundle): Result<String> =
        configs[section to version]?.let { Result.success(it) }
            ?: Result.failure(NoSuchElementException("$section $version"))
}
