/*
 * Runs one step that turns an encoded chapter-list response into entities and posts them to the
 * detail view model. A caller invokes it with the response string, and create makes a fresh
 * instance that holds the view model and keeps that string in input. invokeSuspend then decodes
 * the string with ResponseDecoder, parses the JSON with Gson into the type given by the closure
 * class, and posts the result to the view model's chapter holder.
 */
package comic.detail;

import codec.ResponseDecoder;

import com.google.gson.Gson;
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModelGetChapterListInvokeSuspendInlinedAsEntityClosure2x1;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

/**
 * 解析章节列表Lambda协程
 */
public final class ChapterListParseCoroutine extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    /**
     * Set by create before the body runs and read back as a String, so a value of any other type
     * fails the cast.
     */
    public Object input;
    public final WaitFreeComicDetailViewModel viewModel;

    public ChapterListParseCoroutine(WaitFreeComicDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        String encryptedData = (String) input;

        String decryptedJson = ResponseDecoder.decode(encryptedData);

        // Stays null if parsing throws, so a bad payload still posts null to the chapter holder
        // instead of leaving it unchanged.
        List chapters = null;
        try {
            chapters = new Gson().fromJson(decryptedJson,
                    new WaitFreeComicDetailViewModelGetChapterListInvokeSuspendInlinedAsEntityClosure2x1().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewModel.getMutableChapters().postValue(chapters);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(String s, Continuation<? super Unit> continuation) {
        return ((ChapterListParseCoroutine) create(s, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        ChapterListParseCoroutine instance = new ChapterListParseCoroutine(viewModel, completion);
        instance.input = input;
        return instance;
    }
}
