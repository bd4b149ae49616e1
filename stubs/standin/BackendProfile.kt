// The backend stand-in's profile endpoint (see Backend): the session's user as the app's ProfileResponse reads it.
package standin

import standin.Backend.Call
import standin.Backend.Reply
import standin.Backend.ok

object Profile {
    fun get(c: Call): Reply = c.user!!.let {
        ok(null, mapOf("name" to it.name, "email" to it.email, "mobile" to it.mobile, "image" to it.image, "referral_code" to it.referralCode,
            "kycVerified" to it.kycVerified,
            "emailVerified" to it.emailVerified, "wallet" to (Money.wallets[it.id]?.total ?: 0)))
    }
}
