/*
 * Notification with no arguments, called when a task has finished.
 */
package com.obtador.lib_common.function;

/**
 * 任务完成通知接口
 */
public interface VoidCallback {
    void done();
}
