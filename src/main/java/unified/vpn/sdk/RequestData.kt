/*
 * Hashes params into a name-based UUID from key-sorted JSON, so insertion order doesn't change it.
 */
package unified.vpn.sdk

import org.json.JSONObject
import java.util.UUID

internal class RequestData(private val params: Map<String, String>) {

    fun paramsHash(): String =
        UUID.nameUUIDFromBytes(JSONObject(params.toSortedMap()).toString().toByteArray()).toString()
}
