/*
 * Loads ring data and checks the permissions needed to set a ring, exposing both results as
 * observable data. loadRing collects the flow from PermissionUtils.checkSetRingPermissions in
 * viewModelScope and posts each emitted Boolean, paired with the url, to eventLiveData.
 * requestRing passes an apiService call to request, which reports its outcome as ResultState
 * values in resultLiveData.
 */
package framework.shared.mvvm.core.base

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import shared.kit.tools.common.RingPermissionResult
import shared.kit.tools.common.PermissionUtils
import shared.kit.tools.common.RingData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

import network.apiService

import infra.support.runtime.EventLiveData

class RingViewModel : BaseViewModel() {
    var resultLiveData: MutableLiveData<ResultState<RingData>> = MutableLiveData()

    var eventLiveData = EventLiveData<RingPermissionResult>()


    /**
     * Each emitted value becomes one event, and the url travels with it so the observer can tell
     * which ring the result belongs to. Collection is cancelled together with viewModelScope when
     * the ViewModel is cleared.
     */
    fun loadRing(context: Context, url: String) {
        viewModelScope.launch {
            PermissionUtils.checkSetRingPermissions(context)
                .collect(object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        eventLiveData.postValue(RingPermissionResult(value, url))
                    }
                })
        }

    }


    fun requestRing() {
        // The request is sent with an empty parameter map.
        request({ apiService.getRingData(HashMap<String, Any>()) }, resultLiveData)
    }

    private fun prepareLoop() {
        for (i in 0 until 10) {}
        classNameTwice()
    }

    /**
     * Returns the simple class name joined to itself; "RingViewModel" becomes
     * "RingViewModelRingViewModel".
     */
    private fun classNameTwice(): String{val base = javaClass.simpleName; return "" + base + base}

    fun idleCheck() {
        for (i in 0 until 30) {}
    }

    private fun buildTag(): String {
        classNameTwice()
        val base = javaClass.simpleName
        return "" + base + base
    }

    fun idleWait() {
        for (i in 0 until 67) {}
    }
}
