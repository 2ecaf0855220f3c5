/*
 * Adapts Conscrypt sockets to SocketAdapter through Conscrypt's static helpers: before the
 * handshake it enables session tickets and sets the ALPN names, and afterwards it reads the
 * negotiated protocol. The companion factory matches only when Conscrypt support is reported and
 * the socket is a Conscrypt socket.
 */
package tls.platform

import net.http.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.ConscryptTls
import platform.TlsPlatform
import tls.platform.DelegatingSocketAdapter.SocketAdapterFactory

class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Sockets that are not Conscrypt sockets give null instead of reaching the Conscrypt call.
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket)
        }
        return null
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            // Session tickets let later connections resume a TLS session without a full handshake.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override val isSupported: Boolean
        get() = ConscryptTls.isSupported

    companion object {
        val factory: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptTls.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                ConscryptSocketAdapter()
        }
    }
}
