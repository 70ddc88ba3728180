/*
 * Loads one config section at a requested version through the token API, yielding null when that
 * call does not succeed.
 */
package unified.vpn.sdk

import android.os.Bundle

internal class SectionVersionLoaderUseCase(
    private val tokenApi: TokenApi
) {

    suspend fun load(
        analyticsBundle: Bundle,
        section: String,
        version: String
    ): String? {
        return tokenApi.get(
            section,
            version,
            analyticsBundle,
        ).getOrNull()
    }

}
