@file:JvmName("BuildersKt")

package app.analytics

import analytics.util.PreferenceStore
import app.webview.ChannelFactory
import event.tracker.TrackEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Writes the fields every event carries: app key, distinct id, session, account, visitor and
 * advertising ids.
 */
@Throws(JSONException::class)
fun addCommonFields(json: JSONObject, track: TrackEvent) {
    val sdk = ChannelFactory.sdkContext
    json.put("_appkey", sdk.appId)
    json.put("_distinct_id", PreferenceStore.getString("distinct_id"))
    json.put("_session_id", sdk.sessionId)
    json.put("_account_id", sdk.getAccountManager().accountId)
    json.put("_visitor_id", sdk.getAccountManager().visitorId)
    json.put("_gaid", sdk.getEventManager().gaid())
}
