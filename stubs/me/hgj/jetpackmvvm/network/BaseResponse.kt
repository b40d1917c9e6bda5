/* Stand-in for the JetpackMvvm library (served by no registry here): the server's answer. */
package me.hgj.jetpackmvvm.network

data class BaseResponse<T>(val code: Int, val msg: String?, val data: T?) {
    fun isSuccess() = code == 0
}
