/*
 * Binds a list of videos to recycler rows and keeps PreloadManager's tasks matched to the rows in
 * view. Binding a row adds a preload task for its URL and position and records that position on
 * the holder. Detaching the row removes the task for the URL at the recorded position, so
 * boundPosition links each detach back to its video.
 */
package app.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.preload.PreloadManager
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Video

/**
 * 视频播放列表的 adapter
 * 把 video 装配到 ViewHolder 去
 */
class VideoAdapter(val videos: ArrayList<Video>) : RecyclerView.Adapter<VideoViewHolder>() {

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = videos[position]
        PreloadManager.addPreloadTask(video.url, position)
        holder.boundPosition = position
    }

    /**
     * 滑出屏幕外时，取消预加载任务
     */
    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        PreloadManager.removePreloadTask(videos[holder.boundPosition].url)
    }
}
