/*
 * Listens for incoming messages and stores the quote each one carries, then exposes the stored
 * quotes as LiveData. The constructor registers a receive listener on the shared IMClient. A
 * static field shared by all instances records which listener is current, so onCleared removes a
 * listener only while it is still that one. Each message with a ReferenceInfo becomes a
 * ReferenceContent that is inserted through the reference DAO on a pool thread.
 */
package io.rong.imkit.userinfo.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.ui.resources.IMClient;
import app.ui.resources.utils.ThreadPool;

import io.rong.imkit.userinfo.UserInfoManager;
import io.rong.imkit.userinfo.model.ReferenceContent;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.ReferenceInfo;

import java.util.List;

public class UserInfoViewModel extends AndroidViewModel {

    public UserInfoViewModel(Application application) {
        super(application);
        // The anonymous listener only forwards to onMessage, so filtering and storage stay in one
        // method.
        receiveListener =
                new RongCoreClient.OnReceiveMessageListener() {
                    @Override
                    public boolean onReceived(
                            final Message2 message, int left, boolean hasPackage, boolean offline) {
                        onMessage(message, left, hasPackage, offline);
                        return false;
                    }
                };
        // Registration and the current-listener update share the class lock with onCleared, so
        // another instance cannot clear the listener between these two steps.
        synchronized (UserInfoViewModel.class) {
            currentListener = receiveListener;
            IMClient.getInstance().setOnReceiveMessageListener(receiveListener);
        }
    }

    /** The client holds a single listener: the one the newest view model registered. */
    private static RongCoreClient.OnReceiveMessageListener currentListener;

    private final RongCoreClient.OnReceiveMessageListener receiveListener;

    @Override
    protected void onCleared() {
        // Only this model's own listener is removed; a newer model's listener stays registered.
        synchronized (UserInfoViewModel.class) {
            if (currentListener == receiveListener) {
                IMClient.getInstance().setOnReceiveMessageListener(null);
                currentListener = null;
            }
        }
        super.onCleared();
    }

    private void onMessage(Message2 message, int left, boolean hasPackage, boolean offline) {
        // Messages with no content or no quote are dropped, as is any message that arrives while
        // the database is still null; nothing is queued for later.
        if (message == null
                || message.getContent() == null
                || message.getContent().getReferenceInfo() == null
                || UserInfoManager.getInstance().getDatabase() == null) {
            return;
        }

        ReferenceInfo referenceInfo = message.getContent().getReferenceInfo();
        // The insert goes to the pool's executor, off the thread that delivered the message, and
        // the task captures only the ReferenceInfo read just above.
        ThreadPool.getInstance()
                .getExecutor()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                UserInfoManager.getInstance()
                                        .getDatabase()
                                        .getReferenceDao()
                                        .insert(new ReferenceContent(referenceInfo));
                            }
                        });
    }

    /**
     * Delegates to UserInfoManager; this model keeps no copy of the list.
     */
    public LiveData<List<ReferenceContent>> getMessages() {
        return UserInfoManager.getInstance().getReferenceLiveData();
    }
}
