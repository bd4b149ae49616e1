/*
 * A repository whose only dependency, PotApiService, goes straight to BaseRepository through an
 * injectable constructor.
 */
package com.calvitor.rummy.pot.repository

import com.calvitor.rummy.base.repository.BaseRepository

import javax.inject.Inject

class PotRepository @Inject constructor(private val potApiService: PotApiService) : BaseRepository(potApiService)
