/*
 * Shows a vertical list of game history rows and opens the details screen when a row's details
 * view is tapped. onCreate sets the data-bound layout, makes back finish the activity, and passes
 * this activity to the adapter as its listener, so row taps come back through onDetailsClick.
 */
package com.calvitor.rummy.game_history

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameHistoryBinding

class GameHistoryActivity : BaseActivity() , GameHistoryAdapter.Listener{
    private lateinit var binding: ActivityGameHistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this, R.layout.activity_game_history)
        binding.back.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = GameHistoryAdapter(this)

    }

    /**
     * Called by the adapter for any row; the intent carries no extras, so every row opens the same
     * details screen.
     */
    override fun onDetailsClick() {
        val intent = Intent(this, GameHistoryDetailsActivity::class.java)
        startActivity(intent)
        }

    }
