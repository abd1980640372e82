/*
 * A coroutine step that parses a response body into chapters and posts them to the view model's
 * chapter-list LiveData. invoke builds a fresh copy through create, which carries the view model
 * and stores the body in data, then runs invokeSuspend on that copy. decode does the parsing and
 * turns any failure into null.
 */
package read;

import com.dratedor.oversea.comic.model.Chapter;
import com.dratedor.oversea.comic.ui.read.ChapterListTypeToken;
import com.dratedor.oversea.comic.ui.read.ReadViewModel;
import com.google.gson.Gson;

import java.util.List;

import codec.ResponseDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Success step of ReadViewModel.loadChapterList: decodes the encoded chapter list and publishes it.
 */
public final class ChapterListSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create, so each run reads its own body.
     */
    public Object data;
    public final ReadViewModel viewModel;

    public ChapterListSuccess(ReadViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        return ((ChapterListSuccess) create(data, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ChapterListSuccess copy = new ChapterListSuccess(viewModel, completion);
        copy.data = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine resumed with a failure, before anything is posted.
        ResultKt.throwOnFailure(result);
        // postValue lets this run off the main thread, and a null from decode is posted as well,
        // replacing any earlier list.
        viewModel.getChapterListLive().postValue(decode(data));
        return Unit.INSTANCE;
    }

    /** The list as the server sends it (Base64 of the JSON text); null or unreadable data gives null. */
    public static List<Chapter> decode(Object data) {
        if (!(data instanceof String)) return null;
        try {
            // An exception from either the string decoding or the Gson parse lands in the catch
            // below.
            return new Gson().fromJson(ResponseDecoder.decode((String) data), new ChapterListTypeToken().getType());
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
