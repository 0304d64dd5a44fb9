/*
 * Holds state for a paged order list: a LiveData of Resource-wrapped WRDetail lists, a repository,
 * and counters starting at page 1 with 15 items per page. Only the constructor is defined, and it
 * creates the LiveData and the repository.
 */
package com.valnetra.sports.user.ui.tk;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.user.data.WRDetail;

import resource.Resource;

import java.util.List;

import repository.UserRepository;

public class BallTkListVM extends BaseViewModel  {

    public MutableLiveData<Resource<List<WRDetail>>> orderListData;
    private UserRepository api;
    private int page = 1;
    private int pageSize = 15;
    private boolean loading = false;
    private boolean refreshing = false;
    private int loadedCount = 0;
    private int lastPage = 0;

    public BallTkListVM(@NonNull Application application) {
        super(application);
        orderListData = new MutableLiveData<>();
        api = new UserRepository();
    }
}
