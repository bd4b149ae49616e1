package com.calvitor.rummy.home

import com.calvitor.rummy.databinding.FragmentLobbyBinding

/**
 * A single top-level binding shared by every LobbyFragment instance, so the newest inflated view
 * replaces it.
 */
lateinit var binding: FragmentLobbyBinding
