/*
 * Holds the icon, title and description views of one VIP benefit item, looked up by ID once when
 * the holder is created.
 */
package vip.benefit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.R

class BenefitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.iv_benefit_icon)
    val title: TextView = itemView.findViewById(R.id.tv_benefit_title)
    val desc: TextView = itemView.findViewById(R.id.tv_benefit_desc)
}
