/*
 * Implements SocketAdapter by deferring creation of the real adapter until a socket matching the
 * factory shows up, then reuses that single adapter for every later call. Before any match, the
 * configure and protocol calls do nothing and return null.
 */
package tls.platform

import net.http.Protocol
import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    /**
     * Set at most once, by the first matching getDelegate call, and never cleared afterwards.
     */
    private var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        getDelegate(sslSocket)?.configureSocket(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so that concurrent first calls create only one delegate.
     */
    @Synchronized
    fun getDelegate(socket: SSLSocket): SocketAdapter? {
        if (this.delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            this.delegate = socketAdapterFactory.create(socket)
        }
        return this.delegate
    }

    /**
     * Always reports true, whatever the factory supports.
     */
    override val isSupported: Boolean
        get() = true

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
