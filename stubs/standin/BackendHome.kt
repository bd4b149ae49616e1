// The backend stand-in's home endpoints (see Backend): profile updates (a built-in avatar index or an uploaded
// picture, kept as a data URL), each user's inbox, and help requests, each acknowledged in the inbox.
package standin

import standin.Backend.Call
import standin.Backend.Reply
import standin.Backend.User
import standin.Backend.ok
import standin.Backend.refuse
import java.text.SimpleDateFormat
import java.util.Date

object Home {
    class Ticket(val user: User, val email: String, val text: String, val image: String)

    val inbox = HashMap<String, ArrayList<Map<String, String>>>()   // by user id
    val tickets = ArrayList<Ticket>()

    fun notify(user: User, title: String, description: String) {
        inbox.getOrPut(user.id) { ArrayList() } +=
            mapOf("title" to title, "description" to description, "created_date" to SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date()))
    }

    fun updateProfile(c: Call): Reply {
        val user = c.user!!
        val email = c.field("email").trim()
        if (email.isNotEmpty() && !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return refuse("Please enter a valid email")
        val image = c.field("image").filterNot { it.isWhitespace() }
        if (c.field("name").isNotBlank()) user.name = c.field("name").trim()
        if (email.isNotEmpty() && email != user.email) user.email = email.also { user.emailVerified = false }
        if (image.isNotEmpty()) user.image = if (image.length == 1) image else "data:image/jpeg;base64,$image"
        return ok("Profile updated")
    }

    fun notifications(c: Call): Reply = ok(null, mapOf("list" to inbox[c.user!!.id].orEmpty().reversed()))

    fun help(c: Call): Reply {
        if (c.field("text").isBlank()) return refuse("Please describe your issue")
        tickets += Ticket(c.user!!, c.field("email"), c.field("text"), c.field("image"))
        notify(c.user, "Request received", "We have received your request #${tickets.size} and will reply to ${c.field("email")}")
        return ok("Your request has been submitted")
    }
}
