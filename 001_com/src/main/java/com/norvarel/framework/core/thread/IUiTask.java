/*
 * Marks UI tasks as message-queue idle handlers and exposes one shared list of them, presized to
 * 32.
 */
package com.norvarel.framework.core.thread;

import android.os.MessageQueue;

import java.util.ArrayList;
import java.util.List;

public interface IUiTask extends MessageQueue.IdleHandler{
    List<IUiTask> idleTasks = new ArrayList<>(1<<5);
}
