/*
 * Looks up the cover image, the video player and its container once per inflated row. It also
 * stores the holder in itemView.tag, so code holding only the view can get back to it.
 * VideoAdapter sets boundPosition on each bind; its value is 0 before the first bind.
 */
package app.video

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.view.custom.SlideVideoView

/**
 * 视频播放列表 item 的 ViewHolder
 * 包含封面、播放器和播放器容器
 */
class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val thumb: ImageView = itemView.findViewById(R.id.iv_thumb)
    val videoView = itemView.findViewById<SlideVideoView>(R.id.video_view)
    val videoContainer = itemView.findViewById<FrameLayout>(R.id.video_container)
    var boundPosition = 0

    init {
        itemView.tag = this
    }
}
