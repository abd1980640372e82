/*
 * Feeds VIP benefit descriptions to a banner: each page inflates item_vip_benefit into a
 * BenefitViewHolder, and binding copies the entry's icon resource, title and description into
 * those views.
 */
package vip.benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.youth.banner.adapter.BannerAdapter

class VipBenefitBannerAdapter(data: List<VipBenefitDesc>) : BannerAdapter<VipBenefitDesc, BenefitViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BenefitViewHolder {
        // Passing false leaves attaching to the banner's list.
        val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.item_vip_benefit, parent, false)
        return BenefitViewHolder(itemView)
    }

    override fun onBindView(holder: BenefitViewHolder, data: VipBenefitDesc, position: Int, size: Int) {
        holder.icon.setImageResource(data.icon)
        holder.title.text = data.title
        holder.desc.text = data.desc
    }
}
