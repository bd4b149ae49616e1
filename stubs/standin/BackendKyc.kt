// The backend stand-in's KYC endpoints (see Backend): each user's PAN and then bank account, kept when well-formed,
// and their status ("0" not done, "2" verified).
package standin

import standin.Backend.Call
import standin.Backend.Reply
import standin.Backend.User
import standin.Backend.ok
import standin.Backend.refuse
import java.time.LocalDate

/**
 * Keeps each user's PAN, then bank account, in memory once their formats pass the regex checks. A
 * bank account is refused until a PAN is stored, and storing the bank account marks the user
 * KYC-verified.
 */
object Kyc {
    class Pan(val number: String, val name: String, val dob: LocalDate)
    class Bank(val ifsc: String, val account: String, val name: String)

    val pans = HashMap<User, Pan>()
    val banks = HashMap<User, Bank>()

    private val name = Regex("[A-Za-z][A-Za-z .]{1,99}")

    fun status(c: Call): Reply =
        ok(null, mapOf("pan_verified" to state(c.user in pans), "bank_verified" to state(c.user in banks)))

    fun pan(c: Call): Reply {
        val number = c.field("pan_no").trim().uppercase()
        val dob = runCatching { LocalDate.parse(c.field("pan_dob").trim()) }.getOrNull()
        return when {
            !number.matches(Regex("[A-Z]{5}\\d{4}[A-Z]")) -> refuse("Invalid PAN number")
            !c.field("pan_name").trim().matches(name) -> refuse("Invalid name")
            dob == null || !dob.isBefore(LocalDate.now()) -> refuse("Invalid date of birth")
            else -> ok("PAN verified successfully").also { pans[c.user!!] = Pan(number, c.field("pan_name").trim(), dob) }
        }
    }

    fun bank(c: Call): Reply {
        val ifsc = c.field("ifsc").trim().uppercase()
        val account = c.field("account_number").trim()
        return when {
            c.user !in pans -> refuse("Please verify your PAN first")
            !ifsc.matches(Regex("[A-Z]{4}0[A-Z0-9]{6}")) -> refuse("Invalid IFSC code")
            !account.matches(Regex("\\d{9,18}")) -> refuse("Invalid account number")
            !c.field("beneficial_name").trim().matches(name) -> refuse("Invalid name")
            else -> ok("Bank account verified successfully").also {
                banks[c.user!!] = Bank(ifsc, account, c.field("beneficial_name").trim())
                c.user.kycVerified = true   // KYC done: PAN and bank account verified
            }
        }
    }

    private fun state(done: Boolean) = if (done) "2" else "0"
}
