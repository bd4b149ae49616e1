/*
 * Injectable KYC repository that only passes its KycApiService to BaseRepository and adds no
 * members.
 */
package com.calvitor.rummy.kyc.repository

import com.calvitor.rummy.base.repository.BaseRepository
import javax.inject.Inject

class KycRepository @Inject constructor(private val kycApiService: KycApiService) :
    BaseRepository(kycApiService)
