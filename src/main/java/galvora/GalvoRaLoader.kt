/*
 * Hands read-rank loading to the view model's repository.
 */
package galvora

import com.dratedor.oversea.comic.ui.read.rank.GalvoRaViewModel

class GalvoRaLoader(private val viewModel: GalvoRaViewModel) {
    suspend fun load() = viewModel.repository.loadGalvoRa()
}
