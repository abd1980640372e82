package app.webview;

import task.BaseTask;

/**
 * The task common parent class
 */

public abstract class BaseWebTask extends BaseTask {
}
