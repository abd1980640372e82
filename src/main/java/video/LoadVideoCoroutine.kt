package video

import com.dratedor.oversea.comic.model.Video
import com.dratedor.oversea.comic.ui.home.video.VideoViewModel
import video.loadVideoList as fetchVideoList

/**
 * 获取短视频列表
 */
internal suspend fun VideoViewModel.loadVideoList(): String? {
    return repository.fetchVideos()
}

/** The request step of [VideoViewModel.loadVideoList]: the encoded welfare video list. */
class LoadVideoCoroutine(private val viewModel: VideoViewModel) : suspend () -> String? {
    override suspend operator fun invoke(): String? = viewModel.fetchVideoList()
}
