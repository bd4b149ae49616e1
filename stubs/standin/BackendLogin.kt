// The backend stand-in's login endpoints (see Backend): an OTP by mobile, its verification (registering a new user
// with an optional referral code and, after a Google login, the Google account's email), its resend, Google login
// by the email of a Google id token, and logout.
package standin

import com.google.gson.JsonParser
import standin.Backend.Call
import standin.Backend.Reply
import standin.Backend.ok
import standin.Backend.refuse
import java.security.SecureRandom
import java.util.Base64

object Login {
    private val random = SecureRandom()

    private fun sendOtp(mobile: String) {
        val otp = (100000 + random.nextInt(900000)).toString()
        Backend.otps[mobile] = otp
        println("backend: OTP for $mobile is $otp")
    }

    fun login(c: Call): Reply {
        val mobile = c.field("mobile")
        if (!mobile.matches(Regex("\\d{10}"))) return refuse("Please enter a valid mobile number")
        sendOtp(mobile)
        return ok("OTP sent to $mobile", mapOf("newUser" to (mobile !in Backend.users)))
    }

    fun resendOtp(c: Call): Reply {
        if (c.field("mobile") !in Backend.otps) return refuse("Please request an OTP first")
        sendOtp(c.field("mobile"))
        return ok("OTP sent again")
    }

    fun verifyOtp(c: Call): Reply {
        val mobile = c.field("mobile")
        if (Backend.otps[mobile] != c.field("otp")) return refuse("Invalid OTP")
        val email = if (c.field("type") == "google") emailOf(c.field("token")) ?: return refuse("Invalid Google token") else null
        val code = c.field("referralCode")
        val user = Backend.users[mobile] ?: Backend.newUser(mobile,
            if (code.isEmpty()) null else Backend.users.values.find { it.referralCode.equals(code, true) }
                ?: return refuse("Invalid referral code"))
        if (email != null) user.email = email.also { user.emailVerified = true }
        Backend.otps.remove(mobile)
        return ok("OTP verified", mapOf("userId" to user.id, "token" to Backend.session(user), "otpVerified" to true))
    }

    fun social(c: Call): Reply {
        val email = emailOf(c.field("token")) ?: return refuse("Invalid Google token")
        val user = Backend.users.values.find { it.email == email }
            ?: return ok("No account for $email yet", mapOf("emailExist" to false))
        return ok("Logged in", mapOf("emailExist" to true, "userId" to user.id, "token" to Backend.session(user)))
    }

    fun logout(c: Call): Reply {
        Backend.sessions.remove(c.token)
        return ok("Logged out")
    }

    /** The email claim of a Google id token (a JWT: base64url header.claims.signature). */
    private fun emailOf(idToken: String): String? = try {
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(idToken.split('.')[1]))).asJsonObject["email"]?.asString
    } catch (e: Exception) {
        null
    }
}
