/*
 * Shows a ViewPager2 of short videos that share one VideoView, which playAt moves into whichever
 * page is selected. Data flows from the view model's videos LiveData into the videos list and the
 * adapter. The first batch starts playback at index 0, and later batches are appended as the pager
 * nears the end. Visibility changes, pause and resume, and user changes pause, release or resume
 * the player, and resuming needs VIP status. videoAdapter is lateinit and set in setupViewPager,
 * so the data observer needs setupViewPager to have run first.
 */
package video

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.cache.VideoCacheManager
import app.config.AppConfigHolder
import app.player.PlayerController
import app.preload.PreloadManager
import app.ui.binding.FragmentVideoBinding
import util.AppUtils
import app.video.VideoAdapter
import app.video.VideoViewHolder
import com.dratedor.oversea.comic.model.Video
import com.dratedor.oversea.comic.ui.home.video.VideoViewModel
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import video.PlayStateChangeListener as ConfigHolder
import video.HiltBaseFragment as BaseBindingFragment

/**
 * 短视频列表
 *
 */
class VideoFragment : BaseBindingFragment<FragmentVideoBinding>() {
    private val viewModel by viewModels<VideoViewModel>()
    var videoView: VideoView? = null
    val videos = ArrayList<Video>()
    lateinit var videoAdapter: VideoAdapter
    /**
     * Index of the page that holds the player; playAt sets it, and the page listener reads it to
     * skip reselection and to steer preloading.
     */
    var currentPosition = INITIAL_INDEX
    var videoController: PlayerController? = null

    var recyclerView: RecyclerView? = null

    /**
     * 标记首次加载，数据返回后需要开始播放
     */
    private var init = true

    // -2 表示播放器还没有回调过播放状态
    var playerSate = -2

    /**
     * 页面显示与隐藏切换
     */
    override fun onHiddenChanged(hidden: Boolean) {
        /**
         * 隐藏时暂停或释放播放器
         */
        if (hidden) {
            // When hidden during playback the player is only paused; while it is still preparing
            // it is released and dropped, so showing the fragment again takes the rebuild branch.
            if (playerSate == BaseVideoView.STATE_PLAYING) {
                videoView?.pause()
            } else if (playerSate == BaseVideoView.STATE_PREPARING) {
                videoView?.release()
                videoView = null
            }
        } else {
            // playerSate stays -2 until the player reports a state, so a player that never
            // reported is rebuilt rather than resumed; it resumes only for VIP users.
            if (videoView != null && playerSate != -2) {
                if (AppUtils.isVip()) {
                    videoView?.resume()
                }
            } else {
                /**
                 * 还没有开始播放：重新初始化播放器和列表，并加载数据
                 */
                init = true
                // Rebuilding creates a new VideoView and a new adapter over the same videos list,
                // and init = true makes the next data delivery start playback at index 0.
                initPlayer()
                setupViewPager()
                viewModel.loadVideos()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        /**
         * 切换到前台，保持状态一致
         */
        if (!isHidden) {
            if (AppUtils.isVip()) {
                videoView?.resume()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun observeData() {
        viewModel.videos.observe(viewLifecycleOwner) { result ->
            val lastData = videos.size
            this@VideoFragment.videos.addAll(result)
            // The inserted range starts at the old size: with 10 videos and 5 new ones, items 10
            // to 14 are inserted.
            videoAdapter.notifyItemRangeInserted(lastData, result.size)
            (binding as FragmentVideoBinding).refreshLayout.apply {
                finishRefresh()
            }
            // Only the first delivery after init starts playback; it is posted to the pager and
            // skipped if the player already reports playing.
            if (init) {
                (binding as FragmentVideoBinding).vp2Video.post {
                    videoView?.apply {
                        if (playerSate == BaseVideoView.STATE_PLAYING) {
                            // Video fragment当前正在播放，直接return
                            return@post
                        }
                    }
                    VideoFragment.playAt(this, 0)
                }
                init = false
            }
        }

        // Each user change reloads videos and hides the mask for VIP users; for other users it
        // shows the mask and pauses playback.
        AppConfigHolder.userLiveData.observe(viewLifecycleOwner) {
            if (AppUtils.isVip()) {
                viewModel.loadVideos()
                with(binding as FragmentVideoBinding) {
                    userNotVipMask.visibility = View.GONE
                }
            } else {
                with(binding as FragmentVideoBinding) {
                    userNotVipMask.visibility = View.VISIBLE
                }
                this@VideoFragment.videoView?.pause()
            }
        }
    }

    override fun initViews() {
        // 初始化预加载管理器
        PreloadManager.init(requireActivity())

        initPlayer()
        setupViewPager()
        val refresh = with(binding as FragmentVideoBinding) {
            refreshLayout
        }
        refresh.apply {
            onRefresh {
                viewModel.loadVideos()
            }
        }

        with(binding as FragmentVideoBinding) {
            tvOpenVip.setOnClickListener {
                ActivityController.turnToVipPurchase(requireActivity())
            }
        }
    }

    fun setupViewPager() {
        val viewPager2 = with(binding as FragmentVideoBinding) {
            vp2Video
        }
        videoAdapter = VideoAdapter(videos)
        viewPager2.apply {
            /**
             * 预加载屏幕外的页面
             */
            offscreenPageLimit = 4
            adapter = videoAdapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            registerOnPageChangeCallback(
                PreloadPageListener(
                    this@VideoFragment,
                    this
                )
            )
        }
        // The first child of ViewPager2 is its inner RecyclerView; playAt walks that view's
        // attached children to find the selected page.
        recyclerView = viewPager2.getChildAt(0) as RecyclerView
    }

    /**
     * 初始化视频播放控件
     */
    private fun initPlayer() {
        videoView = VideoView(requireActivity())
        videoView?.apply {
            /**
             * 标记循环播放
             */
            setLooping(true)
            setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            this@VideoFragment.videoController = PlayerController(requireActivity())
            setVideoController(this@VideoFragment.videoController)
            setPlayerBackgroundColor(Color.WHITE)
            addOnStateChangeListener(ConfigHolder(this@VideoFragment))
        }
    }

    /** Plays the video at [position] (a posted app.task2.ViewTask). */
    fun playAt(position: Int) = playAt(this, position)

    companion object {
        /**
         * 用户初始进入播放视频的索引
         */
        private const val INITIAL_INDEX = 0
        // Only children attached to the RecyclerView are searched; if none holds position, or
        // videoView is null, nothing plays and currentPosition stays the same.
        fun playAt(videoFragment: VideoFragment, position: Int) {
            val count = videoFragment.recyclerView?.childCount ?: 0
            for (i in 0 until count) {
                val itemView = videoFragment.recyclerView?.getChildAt(i) ?: continue
                // Each item view's tag must hold its VideoViewHolder, or this cast throws.
                val playerHolder = itemView.tag as VideoViewHolder
                if (playerHolder.position != position) continue
                videoFragment.videoView?.let { videoView ->
                    videoView.release()
                    // 移除 videoView
                    val parent = videoView.parent
                    // The single player is taken off its previous page before it is added to the
                    // new one, since a view can have only one parent.
                    if (parent is FrameLayout) {
                        parent.removeView(videoView)
                    }
                    val url = (videoFragment.videos[position]).url
                    // 停止该视频的预加载任务，取得播放地址
                    val proxyUrl = PreloadManager.getPlayUrl(url)
                    videoView.setUrl(proxyUrl)
                    videoFragment.videoController?.addControlComponent(playerHolder.videoView, true)
                    // Index 0 puts the player beneath the container's other children.
                    playerHolder.videoContainer.addView(videoView, 0)
                    videoView.start()
                    // Set only after start, so onPageSelected compares against the page that
                    // actually received the player.
                    videoFragment.currentPosition = position
                }
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
        // 清空任务
        val iterator = PreloadManager.tasks.entries.iterator()
        // Started tasks are marked cancelled, and every entry, started or not, is removed through
        // the iterator, which lets the map shrink during the loop.
        while (iterator.hasNext()) {
            val task = iterator.next().value
            if (task.started) {
                task.cancelled = true
            }
            iterator.remove()
        }
        // 清空视频缓存文件
        VideoCacheManager.clearAllCache(requireActivity())
    }
}
