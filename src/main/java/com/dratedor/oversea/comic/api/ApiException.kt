/*
 * Runtime exception carrying an API error code and its message.
 */
package com.dratedor.oversea.comic.api

class ApiException(val code: Int, val msg: String) : RuntimeException(msg)
