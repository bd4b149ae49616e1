// Stand-in for the app's REST backend (ApiInterface at BuildConfig.BASE_URL): an HTTP server on 127.0.0.1 that keeps
// its state in memory. Users are keyed by mobile, OTPs are generated and "sent" by printing them, and a session is a
// token checked on every authenticated call through the token and userid headers. Every answer is the envelope the
// app's models read, {success, message, errorType, data}; a refusal is HTTP 200 with success false (errorType 400:
// unknown session). Each area's endpoints are one line in `routes` and handlers in a file of their own.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

object Backend {
    class User(val id: String, val mobile: String, val referralCode: String, val referredBy: String?) {
        var name: String? = null
        var email: String? = null
        var image: String? = null
        var kycVerified = false
        var emailVerified = false
    }

    /** One request: its query and form fields, its session token and, on authenticated routes, its user. */
    class Call(val fields: Map<String, String>, val token: String?, val user: User?) {
        fun field(name: String) = fields[name].orEmpty()
    }

    class Reply(val success: Boolean, val message: String?, val data: Any? = null, val errorType: Int? = null)

    fun ok(message: String?, data: Any? = null) = Reply(true, message, data)
    fun refuse(message: String, errorType: Int? = null) = Reply(false, message, null, errorType)

    val users = LinkedHashMap<String, User>()   // by mobile
    val sessions = HashMap<String, User>()      // by token
    val otps = HashMap<String, String>()        // by mobile: the OTP last sent

    private class Route(val auth: Boolean, val handle: (Call) -> Reply)

    private val routes = mapOf(
        "POST login" to Route(false, Login::login),
        "POST otp/resend" to Route(false, Login::resendOtp),
        "POST otp/verify" to Route(false, Login::verifyOtp),
        "POST login/social" to Route(false, Login::social),
        "GET logout" to Route(true, Login::logout),
        "POST getprofile" to Route(true, Profile::get),
        "POST kyc" to Route(true, Kyc::status),
        "POST kyc/pan" to Route(true, Kyc::pan),
        "POST kyc/bank" to Route(true, Kyc::bank),
        "POST sdklogin" to Route(true, Sdk::login),
        "GET wallet" to Route(true, Money::wallet),
        "POST payment" to Route(true, Money::startPayment),
        "POST payment/notify" to Route(false, Money::notify),
        "GET transactions" to Route(true, Money::transactions),
        "POST updateprofile" to Route(true, Home::updateProfile),
        "POST notification" to Route(true, Home::notifications),
        "POST help" to Route(true, Home::help),
    )

    fun newUser(mobile: String, referrer: User?): User =
        User((users.size + 1).toString(), mobile, UUID.randomUUID().toString().take(8).uppercase(), referrer?.id)
            .also { users[mobile] = it }

    fun session(user: User): String = UUID.randomUUID().toString().also { sessions[it] = user }

    /** Starts the server on a free port and returns its base URL. */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> ex.use { answer(it) } }.filters += Servers.counted
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    private fun answer(ex: HttpExchange) {
        val route = routes[ex.requestMethod + " " + ex.requestURI.path.trimStart('/')]
            ?: return ex.sendResponseHeaders(404, -1)
        val fields = form(ex.requestURI.rawQuery) + form(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val token = ex.requestHeaders.getFirst("token")
        val reply = synchronized(this) {
            val user = sessions[token]?.takeIf { it.id == ex.requestHeaders.getFirst("userid") }
            if (route.auth && user == null) refuse("Session expired, please log in again", 400)
            else route.handle(Call(fields, token, user))
        }
        val body = Gson().toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
}
