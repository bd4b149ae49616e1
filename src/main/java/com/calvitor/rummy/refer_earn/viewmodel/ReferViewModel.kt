/*
 * Injectable view model that hands its ReferRepository to BaseViewModel and declares no members of
 * its own.
 */
package com.calvitor.rummy.refer_earn.viewmodel

import com.calvitor.rummy.base.repository.BaseViewModel
import com.calvitor.rummy.refer_earn.repository.ReferRepository

import javax.inject.Inject

class ReferViewModel @Inject constructor(val referRepository: ReferRepository): BaseViewModel(referRepository) {

}
