/*
 * Holds three LiveData flags for touch and popup state, starting as false, false and true, next to
 * an injected repository.
 */
package com.lanmedex.arclauncher.database.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanmedex.arclauncher.database.repo.AppRepo

import javax.inject.Inject

@HiltViewModel
class SharedViewModel @Inject constructor(
    private val repo: AppRepo
) : ViewModel() {
    val isBeingTouch = MutableLiveData(false)
    val isTouchStop = MutableLiveData(false)
    val isCurrentPopupNull= MutableLiveData(true)

}
