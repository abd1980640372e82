/*
 * Turns an encoded response string into new Video entries for VideoViewModel. invoke copies the
 * lambda with the string through create and runs invokeSuspend. That method decodes the string,
 * parses it with Gson as a list of strings, appends only the unseen strings to the view model's
 * videoList, and publishes one Video per new string through mutableVideos.
 */
package video;

import com.google.gson.Gson;
import com.dratedor.oversea.comic.model.Video;
import com.dratedor.oversea.comic.ui.home.video.VideoViewModel;
import com.dratedor.oversea.comic.ui.home.video.VideoViewModelGetVideoListInvokeSuspendInlinedAsEntityClosure2x1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import codec.ResponseDecoder;
import util.ViewUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final VideoViewModel viewModel;

    public VideoErrorHandler(VideoViewModel videoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VideoErrorHandler videoErrorHandler = new VideoErrorHandler(this.viewModel, continuation);
        // The argument is kept so invokeSuspend can decode it; each invoke works on a fresh copy.
        videoErrorHandler.response = value;
        return videoErrorHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument is cast to String, so any other type fails here with a
        // ClassCastException.
        return ((VideoErrorHandler) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fromJson;
        ViewUtils.throwOnFailure(result);
        String json = ResponseDecoder.decode((String) this.response);
        ArrayList videos = new ArrayList();
        try {
            fromJson = new Gson().fromJson(json, new VideoViewModelGetVideoListInvokeSuspendInlinedAsEntityClosure2x1().getType());
        } catch (Exception e) {
            e.printStackTrace();
            fromJson = null;
        }
        List<String> list = (List) fromJson;
        // A null list, from a parse failure or a JSON null, skips merging entirely.
        if (list != null) {
            VideoViewModel videoViewModel = this.viewModel;
            // keep only entries not already known
            ArrayList newItems = new ArrayList();
            for (Object item : list) {
                String str = (String) item;
                // Only the existing videoList is checked, not newItems, so repeats within one
                // response all pass: videoList [a] with response [a, b, b] gives newItems [b, b]
                // and videoList [a, b, b].
                if (!videoViewModel.videoList.contains(str)) {
                    newItems.add(item);
                }
            }
            videoViewModel.videoList.addAll(newItems);
            Iterator it = newItems.iterator();
            while (it.hasNext()) {
                videos.add(new Video((String) it.next(), 0));
            }
        }
        // Always published, even when empty, and it holds only this batch's new videos, not the
        // whole videoList.
        this.viewModel.mutableVideos.setValue(videos);
        return Unit.INSTANCE;
    }
}
