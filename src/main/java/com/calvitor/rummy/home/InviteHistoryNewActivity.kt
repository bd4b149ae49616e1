/*
 * Shows a vertical list of invite history: the data-bound layout's inviteRec RecyclerView gets a
 * LinearLayoutManager and an AdapterInviteHistory built with this activity.
 */
package com.calvitor.rummy.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityInviteHistoryNewBinding

class InviteHistoryNewActivity : BaseActivity() {
    lateinit var binding: ActivityInviteHistoryNewBinding
    lateinit var adapterInviteHistory: AdapterInviteHistory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_invite_history_new)

        // The layout manager is set before the adapter, so the list can lay out as soon as items
        // arrive.
        binding.inviteRec.layoutManager = LinearLayoutManager(this)
        adapterInviteHistory = AdapterInviteHistory(this)
        binding.inviteRec.adapter = adapterInviteHistory
    }
}
