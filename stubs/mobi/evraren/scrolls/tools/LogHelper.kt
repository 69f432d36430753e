// Stand-in for the mobi.evraren "scrolls" logging library (not served here): its file helper, a
// small working replacement.
package mobi.evraren.scrolls.tools

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object LogHelper {

    /** Copies [src] to [dst], replacing [dst]; creates the folder of [dst] when missing. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(src: File, dst: File) {
        if (!src.isFile) {
            throw FileNotFoundException("No file to copy at $src")
        }
        dst.absoluteFile.parentFile?.let { folder ->
            if (!folder.isDirectory && !folder.mkdirs()) {
                throw IOException("Could not create folder $folder")
            }
        }
        src.inputStream().use { input ->
            dst.outputStream().use { output -> input.copyTo(output) }
        }
    }
}
