/*
 * Brings locally stored config sections in line with the versions a server reports, one section at
 * a time. Each stored version is read under the request's params hash; a differing version
 * triggers a download, whose data is saved before the version and time are recorded. Matching
 * sections only get their time refreshed.
 */
package unified.vpn.sdk

import android.os.Bundle
import java.util.concurrent.CancellationException

internal class SectionsFetcherUseCase(
    private val sectionVersionLoaderUseCase: SectionVersionLoaderUseCase,
    private val configStorageRepository: ConfigStorageRepository
) {

    suspend fun loadSections(
        time: Long,
        data: RequestData,
        analyticsBundle: Bundle,
        sections: Map<String, String>
    ) {
        for ((sectionKey, serverVersion) in sections) {
            try {
                val configVersion = configStorageRepository.getSectionVersion(
                    data.paramsHash(),
                    sectionKey
                )
                // Example: stored "3", server "4" leads to a reload; stored "4", server "4" only
                // refreshes the time.
                if (configVersion != serverVersion) {
                    // A null from the loader stores nothing, not even the time, so the section
                    // keeps its old version and is requested again on the next call.
                    sectionVersionLoaderUseCase.load(
                        analyticsBundle,
                        sectionKey,
                        serverVersion,
                    )?.also { config ->
                        saveSection(
                            data.paramsHash(),
                            sectionKey,
                            config
                        )
                        // The version is written only after the data, so a failure while saving
                        // leaves the old version in place and the section is retried later.
                        configStorageRepository.updateSectionVersion(
                            data.paramsHash(),
                            sectionKey,
                            serverVersion
                        )
                        configStorageRepository.updateSectionTime(
                            data.paramsHash(),
                            sectionKey,
                            time
                        )
                    }
                } else {
                    configStorageRepository.updateSectionTime(
                        data.paramsHash(),
                        sectionKey,
                        time,
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation still ends the loop instead of being
                // swallowed by the Throwable catch below.
                throw e
            } catch (ignore: Throwable) {
                // a failing section must not stop the remaining ones
            }
        }
    }

    suspend fun saveSection(paramsHash: String, section: String, sectionConfig: String) {
        configStorageRepository.updateSectionData(paramsHash, section, sectionConfig)
    }
}
