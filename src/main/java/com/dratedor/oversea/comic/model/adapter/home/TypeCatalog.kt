/*
 * Pairs a catalog name with a nullable list of Catalog entries.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Catalog

data class TypeCatalog(val name: String = "", val list: List<Catalog>? = null)
