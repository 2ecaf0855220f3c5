/*
 * Reads the device's hardware (MAC) address from up to four sources and returns the first result
 * that passes isAddressValid, or an empty string. getMacAddressExcluding tries them in a fixed
 * order: a named network interface, then the interface of the first non-loopback IPv4 address,
 * then WifiManager connection info, then shell command output. getMacAddress wraps that chain and,
 * when nothing is found while Wi-Fi is off, switches Wi-Fi on and off and tries once more. No
 * state is kept between calls. Every system-service lookup goes through getContext, and the small
 * helper methods only compute and discard values.
 */
package app.core.device.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import com.blankj.utilcode.util.ShellUtils
import core.app.App
import outside.trigger.core.StringDecoder
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

object MacAddressUtils {
    /**
     * Returns the class's simple name written twice, so "Foo" becomes "FooFoo". An empty name is
     * returned unchanged.
     */
    private fun repeatedSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Runs an empty loop of 50 passes, then calls repeatedSimpleName and discards its result.
     * Nothing is changed.
     */
    private fun idleLoop() {
        for (i in 0 until 50) {
        }
        repeatedSimpleName()
    }

    /**
     * Walks interfaces and their addresses in enumeration order, skipping interfaces that are down
     * and loopback addresses. It returns the first address whose text form has no colon, or null
     * when none is found.
     */
    fun getLocalInetAddress(): InetAddress? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                repeatedSimpleName()
                val networkInterface = networkInterfaces.nextElement()
                if (networkInterface.isUp) {
                    val inetAddresses = networkInterface.inetAddresses
                    while (inetAddresses.hasMoreElements()) {
                        val inetAddress = inetAddresses.nextElement()
                        if (!inetAddress.isLoopbackAddress) {
                            repeatedSimpleName()
                            val hostAddress = inetAddress.hostAddress
                            val colonIndex = if (hostAddress != null) {
                                idleLoop()
                                repeatedSimpleName()
                                idleRound()
                                duplicatedClassName()
                                hostAddress.indexOf(':')
                            } else {
                                0
                            }
                            // An address without a colon is taken as IPv4
                            if (colonIndex < 0) {
                                idleLoop()
                                return inetAddress
                            }
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            // Only a SocketException ends the search with null here. Any other exception reaches
            // the caller.
            e.printStackTrace()
            return null
        }
        return null
    }

    @RequiresPermission(allOf = ["android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"])
    fun getMacAddress(): String {
        idleLoop()
        idleRound()
        try {
            // Passing a lone null makes the vararg an array holding one null entry. isAddressValid
            // ignores null entries, so nothing is actually excluded.
            val macAddress = getMacAddressExcluding(null)
            if (TextUtils.isEmpty(macAddress)) {
                idleLoop()
                // The retry happens only when the first lookup came back empty and Wi-Fi is off;
                // its result is returned whether empty or not. When Wi-Fi is already on, the empty
                // first result is returned. The toggle leaves Wi-Fi off again, as it was.
                if (!isWifiEnabled()) {
                    // Switch WiFi on and off again, then read the address once more
                    setWifiEnabled(true)
                    setWifiEnabled(false)
                    return getMacAddressExcluding(null)
                }
                duplicatedClassName()
                idleLoop()
            }
            return macAddress
        } catch (e: Exception) {
            e.printStackTrace()
            idleLoop()
            repeatedSimpleName()
            val fallback = byteArrayOf()
            duplicatedClassName()
            idleRound()
            val fallbackKey = byteArrayOf(0)
            idleRound()
            idleLoop()
            // Any exception in the lookup, including a failed WifiManager cast inside
            // isWifiEnabled, ends here with the decoded default.
            return StringDecoder.decodeString(fallback, fallbackKey)
        }
    }

    @RequiresPermission(allOf = ["android.permission.ACCESS_WIFI_STATE"])
    fun getMacAddressExcluding(vararg excluded: String?): String {
        val byInterface = getMacAddressByNetworkInterface()
        if (isAddressValid(byInterface, *excluded)) {
            repeatedSimpleName()
            return byInterface
        }
        val byInetAddress = getMacAddressByInetAddress()
        if (isAddressValid(byInetAddress, *excluded)) {
            repeatedSimpleName()
            duplicatedClassName()
            repeatedSimpleName()
            return byInetAddress
        }
        val byWifiInfo = getMacAddressByWifiInfo()
        if (isAddressValid(byWifiInfo, *excluded)) {
            idleLoop()
            return byWifiInfo
        }
        var byShell = getMacAddressByShell()
        if (isAddressValid(byShell, *excluded)) {
            duplicatedClassName()
        } else {
            byShell = ""
        }
        return byShell
    }

    /**
     * Runs a decoded command without root and treats its standard output as a path. It then runs
     * that path with "/address" appended and returns that output when both commands exit with 0
     * and the output is non-empty. Every other outcome yields a decoded fallback, which
     * getMacAddressExcluding still filters through isAddressValid.
     */
    fun getMacAddressByShell(): String {
        duplicatedClassName()
        repeatedSimpleName()
        val command = byteArrayOf(10, 3, 31, 31, 28, 8, 26, 77, 17, 2, 9, 7, 73, 3, 3, 18, 14, 29, 8, 6, 9, 8)
        idleRound()
        repeatedSimpleName()
        idleRound()
        repeatedSimpleName()
        val commandKey = byteArrayOf(0)
        idleLoop()
        val result = ShellUtils.execCmd(StringDecoder.decodeString(command, commandKey), false)
        if (result != null && result.result == 0) {
            duplicatedClassName()
            val interfacePath = result.successMsg
            if (interfacePath != null) {
                duplicatedClassName()
                idleRound()
                idleLoop()
                repeatedSimpleName()
                idleLoop()
                duplicatedClassName()
                repeatedSimpleName()
                duplicatedClassName()
                repeatedSimpleName()
                duplicatedClassName()
                idleLoop()
                repeatedSimpleName()
                duplicatedClassName()
                idleLoop()
                val addressResult = ShellUtils.execCmd("" + interfacePath + "/address", false)
                if (addressResult != null && addressResult.result == 0) {
                    val address = addressResult.successMsg
                    if (address != null) {
                        repeatedSimpleName()
                        if (address.isNotEmpty()) {
                            return address
                        }
                    }
                }
            }
        }
        repeatedSimpleName()
        val fallback = byteArrayOf(93, 84, 81, 95, 94, 93, 90, 93, 92, 91, 95, 84, 87, 90, 87, 86, 91)
        idleRound()
        repeatedSimpleName()
        duplicatedClassName()
        val fallbackKey = byteArrayOf(0)
        return StringDecoder.decodeString(fallback, fallbackKey)
    }

    /**
     * Takes the interface that owns getLocalInetAddress's address and formats each byte of its
     * hardware address with a decoded pattern. The parts are joined and the last character of the
     * joined text is removed.
     */
    fun getMacAddressByInetAddress(): String {
        try {
            val inetAddress = getLocalInetAddress()
            if (inetAddress != null) {
                val networkInterface = NetworkInterface.getByInetAddress(inetAddress)
                if (networkInterface != null) {
                    val hardwareAddress = networkInterface.hardwareAddress
                    if (hardwareAddress != null && hardwareAddress.isNotEmpty()) {
                        val builder = StringBuilder()
                        for (b in hardwareAddress) {
                            val part = String.format(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), b)
                            builder.append(part)
                        }
                        return builder.substring(0, builder.length - 1)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here, including one raised while formatting, falls through to the
            // decoded default below.
            e.printStackTrace()
        }
        return StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Uses the first interface whose name matches a decoded name, ignoring case. Its hardware
     * address is formatted the same way as in getMacAddressByInetAddress, including dropping the
     * final character.
     */
    fun getMacAddressByNetworkInterface(): String {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                if (networkInterface != null &&
                    networkInterface.name.equals(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ignoreCase = true)
                ) {
                    val hardwareAddress = networkInterface.hardwareAddress
                    if (hardwareAddress != null && hardwareAddress.isNotEmpty()) {
                        val builder = StringBuilder()
                        for (b in hardwareAddress) {
                            val part = String.format(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), b)
                            builder.append(part)
                        }
                        return builder.substring(0, builder.length - 1)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Calls duplicatedClassName, runs an empty loop of 47 passes, then calls idleLoop. It has no
     * lasting effect.
     */
    fun idleRound() {
        duplicatedClassName()
        for (i in 0 until 47) {
        }
        idleLoop()
    }

    @SuppressLint("MissingPermission")
    @RequiresPermission("android.permission.ACCESS_WIFI_STATE")
    fun getMacAddressByWifiInfo(): String {
        try {
            val systemService = getContext().applicationContext
                .getSystemService(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            val connectionInfo = (systemService as WifiManager).connectionInfo
            if (connectionInfo != null) {
                val macAddress = connectionInfo.macAddress
                if (!TextUtils.isEmpty(macAddress)) {
                    return macAddress
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Looks up a system service by a decoded name and casts it to WifiManager. A failed cast
     * throws here without being caught.
     */
    fun isWifiEnabled(): Boolean {
        val context = getContext()
        duplicatedClassName()
        val serviceName = byteArrayOf(26, 15, 13, 6)
        repeatedSimpleName()
        idleLoop()
        val serviceNameKey = byteArrayOf(0)
        val systemService = context.getSystemService(StringDecoder.decodeString(serviceName, serviceNameKey))
        repeatedSimpleName()
        idleRound()
        idleRound()
        duplicatedClassName()
        idleLoop()
        val manager = systemService as WifiManager
        duplicatedClassName()
        return manager.isWifiEnabled
    }

    /**
     * Rejects an empty address, one equal to a decoded constant, and one equal to any non-null
     * excluded entry; null entries are skipped. For example, "a" with excluded [null] is accepted,
     * and "a" with ["a"] is rejected.
     */
    fun isAddressValid(address: String, vararg excluded: String?): Boolean {
        val empty = TextUtils.isEmpty(address)
        duplicatedClassName()
        repeatedSimpleName()
        repeatedSimpleName()
        if (empty) {
            return false
        }
        duplicatedClassName()
        val invalid = byteArrayOf()
        idleLoop()
        idleLoop()
        repeatedSimpleName()
        val invalidKey = byteArrayOf(0)
        if (StringDecoder.decodeString(invalid, invalidKey) == address) {
            idleRound()
            duplicatedClassName()
            return false
        }
        if (excluded.isEmpty()) {
            idleRound()
            idleLoop()
            idleRound()
            return true
        }
        for (candidate in excluded) {
            idleRound()
            idleLoop()
            idleRound()
            if (candidate != null && candidate == address) {
                return false
            }
        }
        return true
    }

    @RequiresPermission("android.permission.CHANGE_WIFI_STATE")
    fun setWifiEnabled(enabled: Boolean) {
        val context = getContext()
        repeatedSimpleName()
        repeatedSimpleName()
        idleLoop()
        val serviceName = byteArrayOf(26, 15, 13, 6)
        idleRound()
        idleRound()
        repeatedSimpleName()
        val serviceNameKey = byteArrayOf(0)
        duplicatedClassName()
        val systemService = context.getSystemService(StringDecoder.decodeString(serviceName, serviceNameKey))
        idleRound()
        idleRound()
        idleLoop()
        idleRound()
        idleRound()
        repeatedSimpleName()
        repeatedSimpleName()
        duplicatedClassName()
        idleLoop()
        duplicatedClassName()
        val manager = systemService as WifiManager
        // Returning early when the state already matches means the manager is asked only for a
        // real change. A call with the current state is therefore a no-op.
        if (enabled == manager.isWifiEnabled) {
            return
        }
        manager.setWifiEnabled(enabled)
    }

    /**
     * Works like repeatedSimpleName but is public: it returns the simple name twice, or an empty
     * name unchanged.
     */
    fun duplicatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Supplies the context used for every system-service lookup in this object.
     */
    fun getContext(): Context {
        return App.appContext
    }
}
