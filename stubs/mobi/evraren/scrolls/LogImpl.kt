// Stand-in for the mobi.evraren "scrolls" logging library (not served here): the common type of
// the small working replacement's log implementations.
package mobi.evraren.scrolls

/**
 * Where log entries go. Implementations are chosen by class and created with their no-argument
 * constructor.
 */
interface LogImpl {
    /** Writes one entry; [priority] is one of android.util.Log's priorities. */
    fun log(priority: Int, tag: String, message: String)
}
