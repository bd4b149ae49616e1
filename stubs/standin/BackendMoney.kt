// The backend stand-in's wallet, payment and transaction endpoints (see Backend): each user's balances and
// transaction log follow from what it is sent. POST payment opens an order and gives the payment SDK its payload
// (the order, a UPI link, the address where the payment gateway reports the order paid); POST payment/notify is
// that report, from the gateway's side: the net amount goes to the deposit balance and the log gains a deposit.
// Transactions come newest first, 10 a page (skip = page), filtered by type codes and by days (yyyy-MM-dd).
package standin

import standin.Backend.Call
import standin.Backend.Reply
import standin.Backend.User
import standin.Backend.ok
import standin.Backend.refuse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

object Money {
    class Wallet {
        var deposit = 0
        var winning = 0
        var bonus = 0
        var totalDeposit = 0
        val total get() = deposit + winning + bonus
    }

    class Entry(val id: String, val user: String, val type: Int, val time: Date, val deposit: Int, val winning: Int, val bonus: Int, val after: Int)
    class Order(val id: String, val user: User, val amount: Int, val net: Int) { var paid = false }

    val wallets = HashMap<String, Wallet>()   // by user id
    val log = ArrayList<Entry>()
    val orders = HashMap<String, Order>()     // by order id

    private fun day(d: Date) = SimpleDateFormat("yyyy-MM-dd").format(d)

    fun wallet(c: Call): Reply {
        val u = c.user!!
        val w = wallets.getOrPut(u.id) { Wallet() }
        return ok(null, mapOf("total" to "${w.total}", "deposit" to "${w.deposit}", "winning" to "${w.winning}",
            "bonus" to "${w.bonus}", "referralCode" to u.referralCode, "email" to u.email, "kycVerified" to u.kycVerified,
            "totalWithdrawal" to 0, "totalDeposit" to w.totalDeposit, "taxPaidAmount" to 0))
    }

    /** Credits [amount] to the balance of the transaction [type] (1 deposit, 2 winning, 5 bonus) and logs it. */
    fun credit(userId: String, type: Int, amount: Int, time: Date = Date()) {
        val w = wallets.getOrPut(userId) { Wallet() }
        when (type) {
            1 -> { w.deposit += amount; w.totalDeposit += amount }
            2 -> w.winning += amount
            5 -> w.bonus += amount
        }
        log += Entry("TXN${log.size + 1001}", userId, type, time, if (type == 1) amount else 0,
            if (type == 2) amount else 0, if (type == 5) amount else 0, w.total)
    }

    fun startPayment(c: Call): Reply {
        val amount = c.field("amount").toIntOrNull()?.takeIf { it > 0 } ?: return refuse("Please enter a valid amount")
        val net = c.field("netAmount").toIntOrNull()?.takeIf { it in 1..amount } ?: return refuse("Please enter a valid amount")
        val order = Order("ORD${orders.size + 1001}", c.user!!, amount, net).also { orders[it.id] = it }
        val payload = mapOf("action" to "paymentPage", "orderId" to order.id, "amount" to "$amount", "customerId" to order.user.id,
            "upiUrl" to "upi://pay?pa=rummy@upi&am=$amount&tr=${order.id}&tid=${order.id}",
            "notifyUrl" to System.getProperty("rummy.base_url") + "payment/notify")
        return ok("Order created", mapOf("orderId" to order.id,
            "sdkPayload" to mapOf("requestId" to UUID.randomUUID().toString(), "service" to "in.dortarix.hyperpay", "payload" to payload)))
    }

    fun notify(c: Call): Reply {
        val order = orders[c.field("orderId")] ?: return refuse("Unknown order")
        if (order.paid || c.field("status") != "charged" || c.field("amount") != "${order.amount}") return refuse("Order not paid")
        order.paid = true
        credit(order.user.id, 1, order.net)
        return ok("Order paid")
    }

    fun transactions(c: Call): Reply {
        val types = c.field("type").split(',').filter { it.isNotEmpty() }.map { it.toIntOrNull() ?: return refuse("Invalid type") }
        val (from, to) = listOf(c.field("from"), c.field("to"))
        if (listOf(from, to).any { it.isNotEmpty() && !it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }) return refuse("Invalid date")
        val page = c.field("skip").toIntOrNull() ?: 0
        val rows = log.filter { e ->
            e.user == c.user!!.id && (types.isEmpty() || e.type in types) &&
                (from.isEmpty() || day(e.time) >= from) && (to.isEmpty() || day(e.time) <= to)
        }.sortedByDescending { it.time }.drop(page * 10).take(10)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        return ok(null, rows.map {
            mapOf("id" to it.id, "type" to it.type, "sub_type" to 0, "status" to 2, "created_date" to time.format(it.time),
                "after_balance" to "${it.after}", "winning" to it.winning, "bonus" to it.bonus, "cashback" to 0,
                "deposit" to it.deposit, "influencer" to 0)
        })
    }
}
