/*
 * Global mutable settings that any code can replace.
 */
package app.update

/** Where updates come from and the key their files are signed with; set from the app's settings at start. */
object UpdateConfig {
    /**
     * The whole list is replaced rather than edited.
     */
    var mirrorUrls = listOf("https://update.meter-api.example/x-aktualizacja")
    var publicKey = ""
}
