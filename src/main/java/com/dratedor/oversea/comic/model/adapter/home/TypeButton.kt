/*
 * Holds named buttons, each with an integer icon, defaulting to an empty list.
 */
package com.dratedor.oversea.comic.model.adapter.home

data class TypeButton(val list: List<Button> = emptyList()) {
    data class Button(val name: String = "", val icon: Int = 0)
}
