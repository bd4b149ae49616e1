/*
 * An open ViewModel base that takes a BaseRepository but does not keep it.
 */
package com.calvitor.rummy.base.repository

import androidx.lifecycle.ViewModel

open class BaseViewModel(baseRepository: BaseRepository) : ViewModel()
