/*
 * Holds one shared Json instance, so every message is encoded and decoded with the same settings,
 * including skipping keys a record type does not declare.
 */
package app.handlers

import kotlinx.serialization.json.Json

/** The JSON the terminal's messages travel in. */
object SerialDescriptorHolder {
    val json = Json { ignoreUnknownKeys = true }
}
