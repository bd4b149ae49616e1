// The backend stand-in's sdklogin (see Backend): hands the session's user over to the rummy SDK's platform stand-in,
// whose exchange params the app passes to the SDK as the player's token.
package standin

import standin.Backend.Call
import standin.Backend.Reply
import standin.Backend.ok

object Sdk {
    fun login(c: Call): Reply = c.user!!.let {
        ok(null, mapOf("payload" to mapOf("params" to Platform.exchange(it.id, it.name ?: it.mobile))))
    }
}
