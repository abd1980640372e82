package video

import com.dratedor.oversea.comic.model.Video
import com.dratedor.oversea.comic.ui.home.video.VideoViewModel

/**
 * 获取短视频列表
 */
internal suspend fun VideoViewModel.loadVideoList(): List<Video> {
    return repository.fetchVideos()
}
