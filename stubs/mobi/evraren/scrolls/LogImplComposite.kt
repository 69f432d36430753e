// Stand-in for the mobi.evraren "scrolls" logging library (not served here): the implementation
// of the small working replacement that forwards each entry to several others.
package mobi.evraren.scrolls

/** Forwards each entry to every implementation given to [init], in that order. */
class LogImplComposite : LogImpl {

    override fun log(priority: Int, tag: String, message: String) {
        for (implementation in implementations) {
            try {
                implementation.log(priority, tag, message)
            } catch (e: RuntimeException) {
                // One failing target must not keep the entry from the others.
                android.util.Log.w("LogImplComposite", "${implementation.javaClass.simpleName} failed", e)
            }
        }
    }

    companion object {
        @Volatile
        private var implementations: List<LogImpl> = emptyList()

        /** Sets the implementations every LogImplComposite forwards to (one instance of each class). */
        @JvmStatic
        fun init(impls: Array<Class<out LogImpl>>) {
            implementations = impls.map { Log.instantiate(it) }
        }
    }
}
