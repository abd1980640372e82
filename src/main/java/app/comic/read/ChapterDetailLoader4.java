package app.comic.read;

import com.google.gson.Gson;
import com.dratedor.oversea.comic.api.ApiResult;
import com.dratedor.oversea.comic.model.ChapterDetail;
import com.dratedor.oversea.comic.ui.read.ReadViewModel;
import com.dratedor.oversea.comic.ui.read.ReadViewModel$getChapterDetail$2$invokeSuspend$lambda$0$$inlined$asEntity$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.config.AppConfigHolder;

/**
 * Turns the string data of an ApiResult into a ChapterDetail, caches it by chapter id and
 * publishes it with the result code.
 */
public final class ChapterDetailLoader4 extends uj.i_2 implements Function2 {
    public final String chapterId;
    public final ReadViewModel viewModel;
    public java.lang.Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChapterDetailLoader4) create((ApiResult) obj, (sj.f_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final sj.f_2 create(java.lang.Object obj, sj.f_2 continuation) {
        ChapterDetailLoader4 chapterDetailLoader4 = new ChapterDetailLoader4(viewModel, chapterId, continuation);
        chapterDetailLoader4.result = obj;
        return chapterDetailLoader4;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        w6.d_2.p0(obj);
        ApiResult apiResult = (ApiResult) this.result;
        java.lang.String str = (java.lang.String) apiResult.getData();
        // A null data string publishes nothing, so chapterDetail keeps its previous value.
        if (str != null) {
            final java.lang.String encodedData;
            // The string passes through ResponseDecoder.decode before it is parsed as JSON.
            encodedData = codec.ResponseDecoder.decode(str);
            java.lang.Object jsonModel;
            // Parse errors are printed and become null data, which still goes to
            // prepareChapterDetail.
            try {
                jsonModel = new Gson().fromJson(encodedData,
                        new ReadViewModel$getChapterDetail$2$invokeSuspend$lambda$0$$inlined$asEntity$1().getType());
            } catch (Exception exception) {
                exception.printStackTrace();
                jsonModel = null;
            }
            ChapterDetail data = (ChapterDetail) jsonModel;
            final ReadViewModel viewModel = this.viewModel;
            ChapterDetail f = ReadViewModel.prepareChapterDetail(viewModel, data);
            // Only a non-null detail is cached. The published value carries the code even when the
            // detail is null.
            if (f != null) {
                AppConfigHolder.chapterDetailCache.put(chapterId, f);
            }
            viewModel.chapterDetail.h(new ChapterDetailWithCode(f, apiResult.getCode()));
        }
        return Unit.a;
    }

    public ChapterDetailLoader4(ReadViewModel readViewModel, String str, sj.f_2 completion) {
        super(2, completion);
        this.viewModel = readViewModel;
        this.chapterId = str;
    }
}
