/*
 * Robolectric tests of loading a section's config from TokenApi and of which preference keys
 * SectionsFetcherUseCase writes.
 */
package unified.vpn.sdk

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UseCasesTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
    /**
     * Only a at version 2 and b at version 1 have configs.
     */
    private val loader = SectionVersionLoaderUseCase(TokenApi(mapOf(("a" to "2") to "A2", ("b" to "1") to "B1")))

    @Test
    fun loadSectionsStoresOnlyChangedSections() = runBlocking {
        val hash = RequestData(mapOf("x" to "1", "y" to "2")).paramsHash()
        val repository = ConfigStorageRepository(prefs)
        repository.updateSectionVersion(hash, "a", "1")
        repository.updateSectionVersion(hash, "b", "1")
        val sections = mapOf("a" to "2", "b" to "1", "c" to "1")
        SectionsFetcherUseCase(loader, repository)
            .loadSections(7, RequestData(mapOf("y" to "2", "x" to "1")), Bundle(), sections)
        // a moved to version 2, so its version, time and data are stored; b kept version 1 and
        // gains only time; c, lacking a config, stores nothing.
        assertEquals(mapOf("$hash:a:version" to "2", "$hash:a:time" to 7L, "$hash:a:data" to "A2",
            "$hash:b:version" to "1", "$hash:b:time" to 7L), prefs.all)
    }

    @Test
    fun loadGivesConfigOrNull() = runBlocking {
        assertEquals("B1", loader.load(Bundle(), "b", "1"))
        // There is no config for b at version 2, so load yields null.
        assertNull(loader.load(Bundle(), "b", "2"))
    }
}
