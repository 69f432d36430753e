// Stand-in for the mobi.evraren "scrolls" logging library (not served here): the logcat
// implementation of the small working replacement.
package mobi.evraren.scrolls

/** Writes entries to logcat through android.util.Log. */
class LogImplCat : LogImpl {
    override fun log(priority: Int, tag: String, message: String) {
        android.util.Log.println(priority, tag, message)
    }
}
