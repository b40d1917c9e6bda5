/* Stand-in for the JetpackMvvm library (served by no registry here): its request extension. */
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState

/** Sets loading, runs block, then success with its data when it says success, else error. */
fun <T> BaseViewModel.request(block: suspend () -> BaseResponse<T>, resultState: MutableLiveData<ResultState<T>>) {
    viewModelScope.launch {
        resultState.value = ResultState.Loading
        resultState.value = try {
            val response = block()
            @Suppress("UNCHECKED_CAST")
            if (response.isSuccess()) ResultState.Success(response.data as T) else ResultState.Error(response.msg)
        } catch (e: Exception) {
            ResultState.Error(e.message)
        }
    }
}
