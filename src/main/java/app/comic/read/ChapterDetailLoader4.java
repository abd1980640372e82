/*
 * Handles an ApiResult whose data is an encoded string. The string is decoded and parsed with Gson
 * into a ChapterDetail, then completed by ReadViewModel.fillChapterContent. A non-null result is
 * cached by chapterId, and the outcome is posted with the response code to chapterDetailLive. A
 * null data string ends the call with nothing posted.
 */
package app.comic.read;

import com.google.gson.Gson;
import com.dratedor.oversea.comic.api.ApiResult;
import com.dratedor.oversea.comic.model.ChapterDetail;
import com.dratedor.oversea.comic.ui.read.ReadViewModel;
import com.dratedor.oversea.comic.ui.read.ChapterDetailTypeToken;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import config.AppConfigHolder;

public final class ChapterDetailLoader4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String chapterId;
    public final ReadViewModel viewModel;
    /**
     * Holds the ApiResult given to create; invokeSuspend reads it instead of its own argument,
     * which only carries the resume value checked by throwOnFailure.
     */
    public java.lang.Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChapterDetailLoader4) create((ApiResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        ChapterDetailLoader4 chapterDetailLoader4 = new ChapterDetailLoader4(viewModel, chapterId, continuation);
        chapterDetailLoader4.result = obj;
        return chapterDetailLoader4;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.result;
        java.lang.String str = (java.lang.String) apiResult.getData();
        if (str != null) {
            final java.lang.String encodedData;
            // The string passes through ResponseDecoder.decode before it is parsed as JSON.
            encodedData = codec.ResponseDecoder.decode(str);
            java.lang.Object jsonModel;
            try {
                jsonModel = new Gson().fromJson(encodedData,
                        new ChapterDetailTypeToken().getType());
            } catch (Exception exception) {
                exception.printStackTrace();
                // A parse failure is logged and turned into null, so fillChapterContent may
                // receive null.
                jsonModel = null;
            }
            ChapterDetail data = (ChapterDetail) jsonModel;
            final ReadViewModel viewModel = this.viewModel;
            ChapterDetail f = ReadViewModel.fillChapterContent(viewModel, data);
            // Only non-null details are cached, but the post below happens either way, so
            // observers can get a null detail paired with the response code.
            if (f != null) {
                AppConfigHolder.chapterDetailCache.put(chapterId, f);
            }
            viewModel.getChapterDetailLive().postValue(new ChapterDetailWithCode(f, apiResult.getCode()));
        }
        return Unit.INSTANCE;
    }

    public ChapterDetailLoader4(ReadViewModel readViewModel, String str, Continuation completion) {
        super(2, completion);
        this.viewModel = readViewModel;
        this.chapterId = str;
    }
}
