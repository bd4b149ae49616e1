/*
 * Holds one shared Socket.IO client for the game, which sends the stored userId in its handshake
 * query, together with a partial wake lock. The companion's get builds the instance on first use
 * and replaces its context on every call. Building it creates the socket and takes the wake lock
 * but does not connect, so connect must be called. disconnect releases the lock, disconnects, and
 * clears the shared instance so that the next get starts afresh.
 */
package com.calvitor.rummy.game.network

import android.content.Context
import android.os.PowerManager
import android.util.Log
import com.calvitor.rummy.BuildConfig
import com.calvitor.rummy.game.Rummy
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

class SocketRummy(private var context: Context) {
    var socket: Socket? = null
        private set
    /**
     * Counts connect events since the last disconnect and is used only in the log.
     */
    var i = 0
    var wl: PowerManager.WakeLock? = null

    fun disconnect() {
        if (wl != null) {
            try {
                wl!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        i = 0
        if (socket != null) socket!!.disconnect()
        instance = null
    }

    fun connect() {
        if (socket != null)   socket?.connect()
    }

    val id: String
        get() = if (socket != null) socket!!.id() else ""
    val isConnected: Boolean
        get() = socket != null && socket!!.connected()

    fun getServerSocket(  ): Socket? {
        try {
            val opts = IO.Options()
            opts.forceNew = true
            opts.reconnection = true
            // Reconnect attempts start after 1 s, back off to at most 5 s, and stop after 50
            // tries.
            opts.reconnectionDelay = 1000
            opts.reconnectionDelayMax = 5000
            opts.reconnectionAttempts = 50
            opts.transports = arrayOf("websocket")
            opts.secure =true
            opts.path = "/socket.io"
            opts.query ="userId="+Rummy.prefs.getString("userId","")
            // The "rummy.socket_url" system property, if set, overrides BuildConfig.SOCKET_URL.
            socket = IO.socket(System.getProperty("rummy.socket_url", BuildConfig.SOCKET_URL),opts)

            socket
                ?.on(Socket.EVENT_CONNECT, Emitter.Listener {
                    Log.i("socket", "socket connect " + ++i)
                    Log.i("socket", " socket id:  " + socket!!.id())
                })
                ?.on("event", Emitter.Listener { args: Array<Any> ->
                    args.toString()
                })?.on(Socket.EVENT_DISCONNECT) {
                    Log.e("Ludo", "socket disconnected" )
                }
        } catch (e: Exception) {
            // Any setup failure is rethrown unchecked, so it escapes the constructor and get.
            throw RuntimeException(e)
        }
        return socket
    }

    companion object {
        private var instance : SocketRummy? = null

        operator fun get(context: Context): SocketRummy? {
            // The first check is made without the lock. getSync checks again under the companion's
            // lock before constructing.
            if (instance == null) {
                instance = getSync(context)
            }
            instance?.context = context
            return instance
        }

        @Synchronized
        private fun getSync(context: Context): SocketRummy? {
            if (instance == null) {
                instance = SocketRummy(context)
            }
            return instance
        }
    }

    init {
        socket = getServerSocket()
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wl = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
            "cardgame:SocketConnection"
        )
        // The lock expires by itself after ten minutes. disconnect catches the exception that
        // release may throw once the lock has expired.
        wl!!.acquire((10 * 60 * 1000L /*10 minutes*/))
    }
}
