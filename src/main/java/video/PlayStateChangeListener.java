/*
 * Forwards each play-state change reported by the video view to the owning fragment's
 * setPlayerSate, passing the integer state through unchanged.
 */
package video;

import xyz.doikki.videoplayer.player.BaseVideoView.SimpleOnStateChangeListener;

public final class PlayStateChangeListener extends SimpleOnStateChangeListener {
    public final VideoFragment fragment;

    public PlayStateChangeListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onPlayStateChanged(int i) {
        this.fragment.setPlayerSate(i);
    }
}
