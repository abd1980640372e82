/*
 * Subclassing TypeToken captures Any, so Gson parses JSON into generic maps, lists and primitives.
 */
package com.dratedor.oversea.comic.ext

import com.google.gson.reflect.TypeToken

class JsonExtAsEntityClosure1x1 : TypeToken<Any>()
