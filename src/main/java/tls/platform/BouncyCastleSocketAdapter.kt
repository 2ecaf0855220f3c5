/*
 * Adapts BouncyCastle JSSE sockets to SocketAdapter: it recognises BCSSLSocket, sets the ALPN
 * protocol names before the handshake and reads back the negotiated one. The companion factory
 * lets DelegatingSocketAdapter create this adapter only when BouncyCastle support is reported and
 * the socket matches.
 */
package tls.platform

import net.http.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleTls
import platform.TlsPlatform
import tls.platform.DelegatingSocketAdapter.SocketAdapterFactory

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty or null negotiated protocol both come back as null, so callers have one value
        // meaning none.
        return (sslSocket as BCSSLSocket).applicationProtocol.run {
            if (isNullOrEmpty()) {
                null
            } else {
                this
            }
        }
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets that are not BouncyCastle sockets are left untouched.
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket
            // The parameters are read, changed and assigned back, because changes to the returned
            // SSLParameters object take effect only once they are set on the socket.
            sslSocket.parameters = sslSocket.parameters.apply {
                applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            }
        }
    }

    override val isSupported: Boolean
        get() = BouncyCastleTls.isSupported

    companion object {
        val factory: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                BouncyCastleTls.isSupported && (sslSocket is BCSSLSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                BouncyCastleSocketAdapter()
        }
    }
}
