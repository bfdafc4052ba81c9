/*
 * Completes a task from a status callback: zzb passes the delivered Status and the stored
 * TaskCompletionSource to TaskUtil, which sets the task's result on success or fails it with an
 * ApiException.
 */
package app.phoneauth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends zzi {

    public final TaskCompletionSource taskSource;

    public TaskStatusCallback (TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb (Status status) {
        TaskUtil.setResultOrApiException(status, this.taskSource);
    }

}
