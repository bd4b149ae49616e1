/*
 * Runs one table of the game against a socket-backed view model. onCreate stores the user id,
 * wires every button to send or to local hand editing, registers the observers, then connects and
 * joins. Each server message flows through onGame, which updates wildJoker, users, hand and turn
 * state and then rebuilds the seats and hand views from that state. Hand editing stays local:
 * select records (group, position) pairs that group and takeSelected consume, and every call to
 * showHand discards them. At match end, a non-cancelable result dialog closes the activity.
 */
package com.calvitor.rummy.game

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.ActivityNewRummyBinding
import com.calvitor.rummy.databinding.ItemCardBinding
import com.calvitor.rummy.databinding.ItemGrouplayoutBinding
import com.calvitor.rummy.databinding.LayoutRummyUserBinding
import com.calvitor.rummy.databinding.ManualDropLayoutBinding
import com.calvitor.rummy.databinding.RummyResultBinding
import com.calvitor.rummy.databinding.RummySideMenuBinding
import com.calvitor.rummy.game.adapter.AdapterResult
import com.calvitor.rummy.game.animations.BounceInAnimator
import com.calvitor.rummy.game.animations.FlashAnimator
import com.calvitor.rummy.game.animations.ZoomInAnimator
import com.calvitor.rummy.game.animations.ZoomOutAnimator
import com.calvitor.rummy.game.model.MatchEnd
import com.calvitor.rummy.game.model.MatchStartData
import com.calvitor.rummy.game.model.UserData
import com.calvitor.rummy.game.network.RummyViewModel
import com.calvitor.rummy.utils.CommonDialog
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The table of the app's own rummy game: joins at the lobby's entry fee, shows the players, the piles,
 * the wild joker and the hand in groups, sends the moves (pick, discard, finish, declare, drop) and
 * shows the result.
 */
class Rummy : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or observer can run.
     */
    lateinit var binding: ActivityNewRummyBinding
    private lateinit var sideMenu: RummySideMenuBinding
    private val viewModel: RummyViewModel by viewModels()
    private var userId = ""
    /**
     * Empty until the server sends a wild joker. With an empty value, Functions.isJoker counts
     * only printed jokers.
     */
    private var wildJoker = ""
    private var turnUserId = ""
    private var users = ArrayList<UserData>()
    /**
     * Groups in display order. The indices in selected point into this list, so any change to it
     * must be followed by showHand, which clears them.
     */
    private val hand = ArrayList<ArrayList<String>>()
    // Selected cards as (group, position) in the hand
    private val selected = ArrayList<Pair<Int, Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion property is reassigned on each create. Reading Rummy.prefs before the
        // first onCreate throws.
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val sharedPrefManager = SharedPrefManager(this)
        userId = sharedPrefManager.getSharedPrefData(Constants.USER_ID) ?: ""
        // The socket's handshake and the result's "you" badge read the logged-in user from here.
        prefs.edit().putString("userId", userId).apply()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_rummy)
        sideMenu = RummySideMenuBinding.inflate(layoutInflater, binding.frmMain, true)
        binding.imgMenu.setOnClickListener {
            sideMenu.root.visibility = if (sideMenu.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        sideMenu.imgExit.setOnClickListener { finish() }
        // The closed pile and the open pile send the same message type, told apart only by the
        // deck value.
        binding.ivfindeck.setOnClickListener { send(RummyViewModel.PICK_CARD, JSONObject().put("deck", "closed")) }
        binding.ivpickcard.setOnClickListener { send(RummyViewModel.PICK_CARD, JSONObject().put("deck", "open")) }
        // takeSelected removes the card from the hand before sending. If zero cards or more than
        // one card are selected, nothing is sent.
        binding.btDiscard.setOnClickListener {
            takeSelected()?.let { send(RummyViewModel.DROP_SINGLE_CARD, JSONObject().put("dropCard", it)) }
        }
        binding.btFinish.setOnClickListener {
            takeSelected()?.let { send(RummyViewModel.FINISH, JSONObject().put("dropCard", it)) }
        }
        binding.btDeclare.setOnClickListener {
            // The whole hand goes out as nested arrays in group order, so [[bl2, bl3, bl4], [rsk]]
            // declares two groups.
            send(RummyViewModel.DECLARE, JSONObject().put("cards", JSONArray(hand.map { JSONArray(it) })))
        }
        binding.ivCreategroup.setOnClickListener { group() }
        binding.btDrop.setOnClickListener {
            val drop = ManualDropLayoutBinding.inflate(layoutInflater)
            val dialog = CommonDialog(this, drop.root)
            drop.btCancel.setOnClickListener { dialog.dismiss() }
            drop.btDrop.setOnClickListener {
                dialog.dismiss()
                send(RummyViewModel.MANUAL_DROP, JSONObject())
            }
        }
        observers()
        viewModel.connectSocket()
        // The entry fee falls back to 0 when the intent carries no ENTRY_FEE extra.
        viewModel.joinGame(JSONObject().put("userId", userId)
            .put("token", sharedPrefManager.getSharedPrefData(Constants.TOKEN))
            .put("entryFee", intent.getIntExtra(ENTRY_FEE, 0)))
    }

    private fun observers() {
        viewModel.joinReplay.observe(this) { join ->
            binding.txtMsg.text = join.msg
            users = join.data.users
            sideMenu.txtTitle.text = "Table ${join.data.joinedId}\nEntry ₹${intent.getIntExtra(ENTRY_FEE, 0)}\nPrize ₹${join.data.winAmt}"
            showUsers()
        }
        viewModel.getPPMCMSG().observe(this) { onGame(it) }
        viewModel.matchEnd.observe(this) { showResult(it) }
    }

    private fun send(type: Int, data: JSONObject) {
        // Every outgoing message is {type, data}. The userId is put into the caller's data object
        // itself.
        viewModel.sendPPMCMSG(JSONObject().put("type", type).put("data", data.put("userId", userId)))
    }

    private fun onGame(message: MatchStartData) {
        // On an error, only the text is shown; the hand, turn and buttons keep their previous
        // state.
        if (message.error_code != null) {
            binding.txtMsg.text = message.msg
            return
        }
        val data = message.data
        // Fields missing from a message keep their previous values.
        wildJoker = data.wildJoker ?: wildJoker
        users = data.users ?: users
        data.openedDeck?.let { showCard(binding.ivpickcard, it) }
        showCard(binding.ivJokercard2, wildJoker)
        // Events about other players carry their userId, so picks and finishes by others leave
        // this hand unchanged.
        val mine = data.userId == userId
        when (message.type) {
            RummyViewModel.START_CARD_DITRIBUTION -> {
                hand.clear()
                data.cards.forEach { hand.add(ArrayList(it.toList())) }
            }
            // The picked card becomes its own one-card group at the end. That puts it in the last
            // view showHand adds.
            RummyViewModel.PICK_CARD_LISTEN -> if (mine) hand.add(arrayListOf(data.turn.pickedCard))
            RummyViewModel.FINISH_LISTEN -> if (mine) binding.lnrDeclare.visibility = View.VISIBLE
            // A refused declaration gives the finishing card back; the turn goes on.
            RummyViewModel.DECLARE_LISTEN_SELF -> if (!data.isDeclaredValid) {
                hand.add(arrayListOf(data.dropCard))
                binding.lnrDeclare.visibility = View.GONE
            }
        }
        // Every accepted message is expected to carry a turn.
        turnUserId = data.turn.userId
        val myTurn = turnUserId == userId
        val picked = data.turn.isPickCardFlag
        binding.txtMsg.text = message.msg ?: if (!myTurn) users.firstOrNull { it.userId == turnUserId }?.userName + "'s turn"
            else if (picked) "Discard a card or finish" else "Your turn: pick a card"
        // Discard and finish need this player's turn and a picked card, and are hidden once the
        // declare panel shows. Finish always mirrors discard.
        binding.btDiscard.visibility = if (myTurn && picked && binding.lnrDeclare.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        binding.btFinish.visibility = binding.btDiscard.visibility
        // Dropping is offered only before the player picks.
        binding.btDrop.visibility = if (myTurn && !picked) View.VISIBLE else View.GONE
        showUsers()
        showHand()
        if (message.type == RummyViewModel.PICK_CARD_LISTEN && mine)
            // The last child of rltCards is the view of the group just appended by the pick.
            BounceInAnimator().animate(binding.rltCards.getChildAt(binding.rltCards.childCount - 1))
    }

    private fun showCard(view: ImageView, card: String) {
        // When no drawable matches the card name, the lookup yields 0.
        view.setImageResource(Functions.GetResourcePath(card, this))
        view.contentDescription = card
    }

    private fun showUsers() {
        // Seats are rebuilt from users on every call. A dropped player shows Dropped even on their
        // turn.
        binding.linOnline.removeAllViews()
        users.forEach { user ->
            val seat = LayoutRummyUserBinding.inflate(layoutInflater, binding.linOnline, true)
            seat.userName.text = user.userName
            seat.status.text = if (user.isDropped) "Dropped" else if (user.userId == turnUserId) "Turn" else ""
        }
    }

    // Each group shows its cards overlapping and what the rules make of it.
    private fun showHand() {
        // Rebuilding the views makes the old positions stale, so the selection is dropped.
        selected.clear()
        binding.rltCards.removeAllViews()
        hand.forEachIndexed { g, group ->
            val groupBinding = ItemGrouplayoutBinding.inflate(layoutInflater, binding.rltCards, true)
            groupBinding.tvStatus.text = Functions.groupStatus(group, wildJoker)
            group.forEachIndexed { i, card ->
                val cardBinding = ItemCardBinding.inflate(layoutInflater, groupBinding.lnrGroupCard, false)
                showCard(cardBinding.imgcard, card)
                if (!Functions.isJoker(card, wildJoker)) cardBinding.ivJokercard.visibility = View.GONE
                // g and i are captured for this build and stay valid until the next showHand.
                cardBinding.imgcard.setOnClickListener { select(g to i, cardBinding) }
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Card i sits 24·i dp from the left. At densityDpi 480 the card with i = 3 gets 72
                // dp × 480/160 = 216 px.
                params.leftMargin = Functions.convertDpToPixel(24f * i, this).toInt()
                groupBinding.lnrGroupCard.addView(cardBinding.root, params)
            }
        }
    }

    private fun select(card: Pair<Int, Int>, view: ItemCardBinding) {
        // Pairs compare by value, so tapping a selected card again removes it and unmarks it.
        if (selected.remove(card)) {
            view.imgalphacard.visibility = View.GONE
            ZoomOutAnimator().animate(view.root)
        } else {
            selected.add(card)
            view.imgalphacard.visibility = View.VISIBLE
            ZoomInAnimator().animate(view.root)
        }
    }

    // The selected cards become a group of their own.
    private fun group() {
        if (selected.isEmpty()) return
        // The new group keeps the cards in the order they were tapped.
        val group = ArrayList(selected.map { hand[it.first][it.second] })
        // Removing higher positions first keeps the lower ones valid. With (0,1) and (0,3)
        // selected, position 3 goes first; otherwise removing 1 would shift the card at 3 to 2.
        selected.sortedByDescending { it.second }.forEach { hand[it.first].removeAt(it.second) }
        // Empty groups are removed only after every removal, because removing them earlier would
        // shift the group indices still in use.
        hand.removeAll { it.isEmpty() }
        hand.add(group)
        showHand()
    }

    // The one selected card, taken out of the hand.
    private fun takeSelected(): String? {
        if (selected.size != 1) {
            binding.txtMsg.text = "Select one card"
            return null
        }
        val (g, i) = selected[0]
        val card = hand[g].removeAt(i)
        // A group emptied by taking its last card, such as a lone picked card, is removed.
        if (hand[g].isEmpty()) hand.removeAt(g)
        binding.animCard.setImageResource(Functions.GetResourcePath(card, this))
        binding.animCard.visibility = View.VISIBLE
        FlashAnimator().animate(binding.animCard)
        showHand()
        return card
    }

    private fun showResult(end: MatchEnd) {
        val result = RummyResultBinding.inflate(layoutInflater)
        result.txtTitle.text = end.msg
        result.rcResult.layoutManager = LinearLayoutManager(this)
        // The adapter gets the match's own wild joker to use for the rows.
        result.rcResult.adapter = AdapterResult(end.data.users, this, end.data.wildJoker)
        val dialog = CommonDialog(this, result.root)
        // The dialog cannot be cancelled, so ok is the only way out, and ok also finishes the
        // activity.
        dialog.setCancelable(false)
        result.ok.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    override fun onDestroy() {
        // The socket is closed before the base teardown.
        viewModel.disconnectSocket()
        super.onDestroy()
    }

    companion object {
        /**
         * Shared by every instance, so it holds whatever the latest onCreate stored.
         */
        lateinit var prefs: SharedPreferences
        const val ENTRY_FEE = "entry_fee"
    }
}
