/*
 * A repository that hands the shared ApiInterface from ApiRegisterModule to BaseRepository and
 * adds no members.
 */
package com.calvitor.rummy.profile.repository

import com.calvitor.rummy.base.repository.BaseRepository
import com.calvitor.rummy.networkcalling.ApiInterface

import javax.inject.Inject

class ProfileRepository @Inject constructor(private val apiInterface: ApiInterface
):BaseRepository(apiInterface)
