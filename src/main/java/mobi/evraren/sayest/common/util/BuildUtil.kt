package mobi.evraren.sayest.common.util

// This tree is the release variant (ReleaseDebugActions, module `..._release`) and has no BuildConfig.
fun isDebugBuild(): Boolean = false
