/*
 * Details screen opened from the history list: it sets the data-bound layout, makes the back
 * button finish the activity, and shows a vertical list backed by a new GameHistoryDetailAdapter.
 * It reads nothing from its launching intent, so its content does not depend on which row was
 * tapped.
 */
package com.calvitor.rummy.game_history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameHistoryDetailsBinding

class GameHistoryDetailsActivity : BaseActivity(){
    private lateinit var binding: ActivityGameHistoryDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this, R.layout.activity_game_history_details)
        binding.back.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = GameHistoryDetailAdapter()
    }
}
