/*
 * A Retrofit service type with no endpoints of its own; it only inherits BaseApi.
 */
package com.calvitor.rummy.pot.repository

import com.calvitor.rummy.base.repository.BaseApi

interface PotApiService: BaseApi
