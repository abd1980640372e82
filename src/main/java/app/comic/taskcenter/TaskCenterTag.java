/*
 * Empty marker interface in the task center package; it declares no members.
 */
package app.comic.taskcenter;

public interface TaskCenterTag {

}
