/*
 * Sets up the catalog dialog's chapter list so only one row can be checked, and each row tap
 * records the chapter before running a dialog action.
 */
package app.comic.read

import actions.DialogAction
import adapter.AdapterBlocks
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.ui.read.CatalogDialog

internal fun CatalogDialog.setupAdapter() {
    rv.setup {
        addType<Chapter>(R.layout.item_read_catalog)
        onBind(AdapterBlocks.CATALOG_ITEM)
        singleMode = true
        onChecked(CatalogAdapterBlock(this, 0))
        onClick(R.id.item_read_catalog_root) {
            // The model and position are recorded before runAction, so both are already set when
            // the action runs.
            initModel = getModel()
            selectedPosition = absoluteAdapterPosition
            runAction(DialogAction(8, this@setupAdapter))
        }
    }
}
