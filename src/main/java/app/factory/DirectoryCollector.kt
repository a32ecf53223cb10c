/*
 * Gathers into the caller's set each directory that a file-tree walk enters, plus the parent of
 * each file it visits; the set drops duplicates and the walk always continues.
 */
package app.factory

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import java.util.HashSet

class DirectoryCollector(val directories: HashSet<Path>) : SimpleFileVisitor<Path>() {

    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
        directories.add(dir)
        return FileVisitResult.CONTINUE
    }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        // A path with no parent, such as a bare file name, adds nothing.
        file.parent?.let { directories.add(it) }
        return FileVisitResult.CONTINUE
    }
}
