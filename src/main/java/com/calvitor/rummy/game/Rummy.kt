package com.calvitor.rummy.game

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.ActivityNewRummyBinding

class Rummy : AppCompatActivity() {
    lateinit var binding: ActivityNewRummyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_rummy)
    }

    companion object {
        lateinit var prefs: SharedPreferences
    }
}
