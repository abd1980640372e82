/*
 * An exception that carries its text in msg; because the no-argument constructor is used, the
 * inherited message stays null.
 */
package com.dratedor.oversea.comic.api

class FlowException(val msg: String) : Exception()
