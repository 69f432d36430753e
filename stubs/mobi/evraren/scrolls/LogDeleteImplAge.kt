// Stand-in for the mobi.evraren "scrolls" logging library (not served here): the deletion policy
// by age of the small working replacement's log files.
package mobi.evraren.scrolls

import java.io.File

/** Log files last written more than [maxAgeMillis] ms ago are deleted. */
class LogDeleteImplAge(val maxAgeMillis: Long) {

    internal fun isExpired(file: File, nowMillis: Long): Boolean =
        nowMillis - file.lastModified() > maxAgeMillis
}
