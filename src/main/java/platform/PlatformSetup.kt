package platform

import app.ui3.StartupTask
import factories.Factory
import trips.TripListActions
import java.io.File

object PlatformSetup {
    init {
        // Registration happens before factory is created, since object init blocks run in
        // declaration order.
        TripListActions.register(StartupTask(1))
    }
    val factory = Factory(14)

    init {
        // The temp directory and OS checks are evaluated without keeping the result.
        val tempDir: String = System.getProperty("java.io.tmpdir")
        File(tempDir)
        // The safe call skips the check when os.name is unset.
        System.getProperty("os.name")?.startsWith("Windows", ignoreCase = false)
    }
}
