/*
 * Names the KYC API type, adding no endpoints beyond those inherited from BaseApi.
 */
package com.calvitor.rummy.kyc.repository

import com.calvitor.rummy.base.repository.BaseApi

interface KycApiService: BaseApi
