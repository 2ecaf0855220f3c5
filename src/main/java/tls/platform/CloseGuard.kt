/*
 * Reaches Android's dalvik.system.CloseGuard through reflection, so leak warnings work where that
 * class exists and are silently skipped elsewhere. createCloseGuard looks up the three methods,
 * open obtains an instance and marks it opened with a closer name, and warnIfOpen later calls
 * warnIfOpen on that instance. Callers keep the object returned by open and pass it back to
 * warnIfOpen.
 */
package tls.platform

import java.lang.reflect.Method

class CloseGuard(
    private val getMethod: Method?,
    private val openMethod: Method?,
    private val warnIfOpenMethod: Method?
) {

    /**
     * Returns null when the lookup failed or a call threw; openMethod is non-null whenever
     * getMethod is, because createCloseGuard sets all three methods or none.
     */
    fun open(closer: String): Any? {
        if (getMethod != null) {
            try {
                // get is a static method, so it is invoked with a null receiver.
                val closeGuardInstance: Any = getMethod.invoke(null)
                openMethod!!.invoke(closeGuardInstance, closer)
                return closeGuardInstance
            } catch (e: Exception) {
                // ignored
            }
        }
        return null
    }

    /**
     * Returns true only when warnIfOpen ran without an exception; a null instance gives false.
     */
    fun warnIfOpen(closeGuardInstance: Any?): Boolean {
        if (closeGuardInstance != null) {
            try {
                warnIfOpenMethod!!.invoke(closeGuardInstance)
                return true
            } catch (e: Exception) {
                //ignored
            }
        }
        return false
    }

    companion object {
        fun createCloseGuard(): CloseGuard {
            var getMethod: Method? = null
            var openMethod: Method? = null
            var warnIfOpenMethod: Method? = null
            try {
                val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
                getMethod = closeGuardClass.getMethod("get")
                openMethod = closeGuardClass.getMethod("open", String::class.java)
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
            } catch (ignored: Exception) {
                getMethod = null
                openMethod = null
                warnIfOpenMethod = null
            }
            return CloseGuard(getMethod, openMethod, warnIfOpenMethod)
        }
    }
}
