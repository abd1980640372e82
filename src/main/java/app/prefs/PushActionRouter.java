/*
 * Turns the extras map of a push message into an in-app reaction chosen by its action entry. Two
 * actions post a BaseEvent on the default EventBus. The others start an activity from the Context
 * returned by ContextProvider.current, copying the required ids into the intent. A missing or
 * unknown action, an empty id and a null Context each end the call without doing anything.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;

import app.base.BaseEvent;
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity;
import com.dratedor.oversea.comic.ui.read.ReadActivity;
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity;
import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 推送 action -> 应用内路由
 *
 *   "wait_free" / "home_update" -> 通过 EventBus 发送事件
 *   "home_look_more"            -> SeeMore 页面, 使用 id 参数
 *   "task_center"               -> 任务中心 Activity
 *   "comic_read"                -> 漫画阅读页, 需要 comic_id 与 chapter_id 参数
 */
public abstract class PushActionRouter {
    public static final LinkedHashMap actionHandlers = new LinkedHashMap<>();
    public static LinkedHashMap pendingExtras = new LinkedHashMap<>();

    /**
     * Values are cast to String, so a non-String value under action or one of the id keys throws
     * ClassCastException. A null map throws NullPointerException on the first get.
     */
    public static void handlePushAction(Map msgExtra) {
        String action = (String) msgExtra.get("action");
        if (action != null) {
            EventBus eventBus;
            BaseEvent event;
            // Only the two event cases break out of the switch to reach the single post at the
            // end. Every other case returns inside its own block.
            switch (action) {
                case "wait_free":
                    eventBus = EventBus.getDefault();
                    // wait_free posts event code 1029 with an empty string payload; home_update
                    // below does the same with 1060.
                    event = new BaseEvent(1029, "");
                    break;
                case "home_update":
                    eventBus = EventBus.getDefault();
                    event = new BaseEvent(1060, "");
                    break;
                case "home_look_more":
                    {
                        String id = (String) msgExtra.get("id");
                        // An absent or empty id ends the route before any Context is requested, so
                        // no screen opens.
                        if (id == null || id.length() == 0) {
                            return;
                        }
                        Context context = ContextProvider.current();
                        // With no current Context the push is dropped; nothing is retried or
                        // stored for later.
                        if (context != null) {
                            Intent intent = new Intent(context, SeeMoreActivity.class);
                            intent.putExtra("id", id);
                            context.startActivity(intent);
                        }
                        return;
                    }
                case "task_center":
                    {
                        Context context = ContextProvider.current();
                        if (context != null) {
                            context.startActivity(new Intent(context, TaskCenterActivity.class));
                        }
                        return;
                    }
                case "comic_read":
                    {
                        String comicId = (String) msgExtra.get("comic_id");
                        String chapterId = (String) msgExtra.get("chapter_id");
                        // Both ids must be present and non-empty. For example, a comic_id of "12"
                        // with an empty chapter_id opens nothing.
                        if (comicId != null && comicId.length() != 0
                                && chapterId != null && chapterId.length() != 0) {
                            Context context = ContextProvider.current();
                            if (context != null) {
                                Intent intent = new Intent(context, ReadActivity.class);
                                intent.putExtra("comic_id", comicId);
                                intent.putExtra("chapter_id", chapterId);
                                // Besides the two ids, a fixed enter_from extra of
                                // pushNotification is added to the read intent.
                                intent.putExtra("enter_from", "pushNotification");
                                context.startActivity(intent);
                            }
                        }
                        return;
                    }
                // Any other action string is ignored without error.
                default:
                    return;
            }
            // Reached only from wait_free and home_update, the only cases that assign both
            // eventBus and event.
            eventBus.post(event);
        }
    }
}
