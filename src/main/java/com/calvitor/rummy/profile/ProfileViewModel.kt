/*
 * A Hilt view model that passes its injected ProfileRepository to BaseViewModel and declares no
 * members beyond that public repository.
 */
package com.calvitor.rummy.profile

import com.calvitor.rummy.base.repository.BaseViewModel
import com.calvitor.rummy.profile.repository.ProfileRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(val profileRepository: ProfileRepository):
    BaseViewModel(profileRepository) {
}
