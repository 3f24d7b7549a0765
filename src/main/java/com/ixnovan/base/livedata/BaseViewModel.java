/*
 * Screens observe the three public LiveData fields. The two setters publish through setValue, so
 * they must be called on the main thread.
 */
package com.ixnovan.base.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel with the progress (0 idle, 1 loading, 2 loaded, 3 failed) and toast messages that
 * screens observe.
 */
public class BaseViewModel extends ViewModel {

    public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    public MutableLiveData<ProgressLiveDataBean> progressLiveDataPoint = new MutableLiveData<>();

    public MutableLiveData<String> toastLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    public void setProgressLiveData(int state, String point) {
        // Writes only progressLiveDataPoint, each time as a new immutable bean; progressLiveData
        // keeps its value.
        progressLiveDataPoint.setValue(new ProgressLiveDataBean(state, point));
    }

    public void setToast(String msg) {
        toastLiveData.setValue(msg);
    }
}
