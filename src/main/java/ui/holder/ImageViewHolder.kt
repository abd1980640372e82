/*
 * RecyclerView holder wrapping an ImageView, exposed again as the imageView property.
 */
package ui.holder

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as u1_2

class ImageViewHolder(val view: ImageView) : u1_2(view) {
    val imageView: ImageView get() = view
}
