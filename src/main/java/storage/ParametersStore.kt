/*
 * Loads LocalParameters from JSON once into observable state; save updates that state first and
 * then writes the JSON back, while setting reads other string keys directly.
 */
package storage

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import app.models.LocalParameters
import kotlinx.serialization.json.Json
import pl.seldetix.ralteria.viewmodels.AppViewModel

/**
 * The app's settings in its shared preferences: the [LocalParameters] as JSON, read once and
 * written on each [save], and the servers it talks to, each with the address it ships with.
 */
class ParametersStore(val owner: AppViewModel, private val preferences: SharedPreferences) {
    val state = mutableStateOf(load())

    private fun load() = try {
        // A missing key decodes as "{}", and any decoding failure is caught, so both cases end in
        // default LocalParameters.
        json.decodeFromString(LocalParameters.serializer(), preferences.getString(KEY, null) ?: "{}")
    } catch (e: Exception) {
        LocalParameters()
    }

    fun save(parameters: LocalParameters) {
        state.value = parameters
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString(KEY, json.encodeToString(LocalParameters.serializer(), parameters)).apply()
    }

    fun setting(key: String, default: String): String = preferences.getString(key, null) ?: default

    companion object {
        private const val KEY = "localParameters"
        /**
         * ignoreUnknownKeys lets saved JSON with extra fields still decode instead of falling back
         * to defaults.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /** The server's value, or the app's own when the server sends none. */
        fun valueOrDefault(value: String, default: String) = value.ifEmpty { default }
    }
}
