/*
 * Plain AndroidViewModel that adds nothing beyond holding the Application given to its
 * constructor, for screens needing no extra state.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * 应用ViewModel，继承自AndroidViewModel，持有Application上下文
 */
public class AppViewModel extends AndroidViewModel {

    /**
     * 构造函数
     *
     * @param application 应用Application上下文
     */
    public AppViewModel(Application application) {
        super(application);
    }

}
