/*
 * Wraps a server reply; apiData returns data only for code 200, otherwise throws ApiException.
 */
package com.dratedor.oversea.comic.api

/**
 * Description:统一数据返回包装
 */
data class ApiResult<T>(val code: Int, val msg: String, val data: T?) {
    fun apiData(): T? {
        if (this.code != 200) {
            throw ApiException(code, msg)
        }
        return data
    }
}
