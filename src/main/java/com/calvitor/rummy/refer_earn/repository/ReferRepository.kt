/*
 * Injectable repository that passes its ApiInterface to BaseRepository and adds no members of its
 * own.
 */
package com.calvitor.rummy.refer_earn.repository

import com.calvitor.rummy.base.repository.BaseRepository
import com.calvitor.rummy.networkcalling.ApiInterface

import javax.inject.Inject

class ReferRepository @Inject constructor(val loginApiInterface: ApiInterface): BaseRepository(loginApiInterface) {

}
