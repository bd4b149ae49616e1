/*
 * Shows one row per player on the result screen: name, a marker for the local player, dropped,
 * winner or lost status, amount won, points, and the player's cards in groups. onBindViewHolder
 * fills a row from a UserData and calls CreateGroups once per card group. CreateGroups adds one
 * card view per card, placing each by its left margin. That offset builds up in the shared field
 * totalLeftMargin, so each bind resets it to zero before drawing any group.
 */
package com.calvitor.rummy.game.adapter

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.RusultItemBinding
import com.calvitor.rummy.game.Functions
import com.calvitor.rummy.game.model.UserData

class AdapterResult(
    val users: ArrayList<UserData>? = null,
    val activity: AppCompatActivity,
    val joker_card: String)
    : RecyclerView.Adapter<AdapterResult.ViewHolder>() {
    /**
     * Read on every bind, through its "userId" entry, to find the local player's row.
     */
    var prefs: SharedPreferences? = null
    /**
     * Pixel offset of the next card in the row being bound.
     */
    private var totalLeftMargin = 0
    var leftMargin = 15f

    init {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity)
    }


    /**
     * Replaces the list contents in place and redraws every row. A null argument leaves the list
     * empty.
     */
    fun updateData(users: ArrayList<UserData>? = null) {
        this.users?.clear()
        users?.let { this.users?.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows exist only when users is non-null, because getItemCount returns 0 otherwise.
        val user: UserData = users!![position]
        holder.binding.txtName.text = user.userName
        if (user.userId == (prefs?.getString("userId", ""))) {
            holder.binding.imgYou.visibility = View.VISIBLE
        } else holder.binding.imgYou.visibility = View.GONE
        // Dropped takes priority over winner. Any other player is shown as lost.
        if (user.isDropped) {
            holder.binding.txtResult.visibility = View.VISIBLE
            holder.binding.imgWinner.visibility = View.GONE
            holder.binding.txtResult.text = "Dropped"
        } else if (user.isWinner) {
            holder.binding.txtResult.visibility = View.GONE
            holder.binding.imgWinner.visibility = View.VISIBLE
        } else {
            holder.binding.txtResult.visibility = View.VISIBLE
            holder.binding.imgWinner.visibility = View.GONE
            holder.binding.txtResult.text = "Lost"
        }
        holder.binding.txtWonAmount.text = ("₹" + user.winAmount)
        holder.binding.txtScore.text = user.points
        totalLeftMargin = 0
        // Rows are recycled, so the previous player's card views must be removed first.
        holder.binding.lnrCards.removeAllViews()
        if (user.thirteenCards != null && user.thirteenCards?.size!! > 0) {
            holder.binding.ltxtDeclaring.visibility = View.GONE
            for (i in 0 until user.thirteenCards?.size!!) {
                val cardGroup = user.thirteenCards!![i]
                CreateGroups(cardGroup, i, holder.binding.lnrCards)
            }
        } else
            holder.binding.ltxtDeclaring.visibility = View.VISIBLE


    }

    /**
     * Cards are positioned only by their left margins. groupno matters only for the gap before a
     * group's first card.
     */
    private fun CreateGroups(cardImageList: List<String>, groupno: Int, parent: RelativeLayout) {
        for (i in cardImageList.indices) {
            val newViewBelow = LayoutInflater.from(activity).inflate(R.layout.item_card, null)
            val imgcard = newViewBelow.findViewById<ImageView>(R.id.imgcard)
            val imgjocker = newViewBelow.findViewById<ImageView>(R.id.iv_jokercard)
            // The joker badge is hidden when a joker string is set and does not contain this card.
            // Otherwise it keeps the visibility from the layout.
            if (joker_card != null && joker_card != ""
                && !joker_card.contains(cardImageList[i])) {
                imgjocker.visibility = View.GONE
            }
            var card = cardImageList[i]
            // Names containing "id" lose their first 11 characters before the drawable lookup.
            if (card.contains("id"))
                card = card.substring(11)
            val cardImage: Int = getImageResourceFromCard(card)
            // A non-positive id means no drawable was found, so the image is left empty.
            if (cardImage > 0)
                LoadImage()?.load(cardImage)?.into(imgcard)
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Cards are placed left to right; the first card of each later group gets a wider gap
            var margin = leftMargin
            // With leftMargin 15, group 0 sits at 0, 15 and 30 dp, and the next group then starts
            // 18 dp further on, at 48. The pixel sum is truncated to Int at each step, so rounding
            // error can add up across a row.
            if (groupno == 0 && i == 0) {
                margin = 0f
            } else if (i == 0) {
                margin = leftMargin * 1.2f
            }

            totalLeftMargin = (totalLeftMargin + Functions.convertDpToPixel(margin, activity)).toInt()

            layoutParams.setMargins(
                totalLeftMargin, Functions.convertDpToPixel(0f, activity).toInt(),
                0, 0
            )
            parent.addView(newViewBelow, layoutParams)
        }

    }


    fun getImageResourceFromCard(cardName: String?): Int {
        return Functions.GetResourcePath(cardName, activity)
    }

    private fun LoadImage(): RequestManager? {
        return Glide.with(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: RusultItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rusult_item, parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    class ViewHolder(val binding: RusultItemBinding) : RecyclerView.ViewHolder(binding.root)
}
