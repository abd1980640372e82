/*
 * Resume state for a suspended HttpClient.getRankList call: the client, the last result and a
 * label.
 */
package app.home;

import comic.api.service.HttpClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRankingContinuation extends ContinuationImpl {

    public final HttpClient api;
    public Object result;
    public int label;

    public FetchRankingContinuation(HttpClient api, Continuation completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After storing the result and setting label's sign bit, this calls getRankList again with
        // 0 and this continuation.
        return this.api.getRankList(0, this);
    }

}
