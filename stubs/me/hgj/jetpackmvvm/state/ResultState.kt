/* Stand-in for the JetpackMvvm library (served by no registry here): a request's state. */
package me.hgj.jetpackmvvm.state

sealed class ResultState<out T> {
    object Loading : ResultState<Nothing>()

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val message: String?) : ResultState<Nothing>()
}
