/*
 * Implements IHomeService so callers holding only a Fragment and this interface can drive
 * home-screen fragments; it is found through the ARouter path /home/HomeServiceImpl. Each method
 * checks the given Fragment against HomeFragment or FocusFlowFragment and forwards the argument to
 * one method of that fragment. A fragment of the wrong type, or null, fails the instanceof check
 * and the call does nothing, so passing the wrong screen raises no error. The object keeps no
 * state and init is empty, so no setup order is required.
 */
package cn.talletia.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.talletia.home.flow.ui.fragment.FocusFlowFragment;
import cn.talletia.home.flow.ui.fragment.HomeFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlenia.common.service.IHomeService;

@Route(path = "/home/HomeServiceImpl")
public class HomeServiceImpl implements IHomeService {
    @Override
    public void init(Context context) {

    }


    /**
     * Topic refresh, tab selection and auto refresh apply to HomeFragment; the feed reloads below
     * apply to FocusFlowFragment.
     */
    @Override
    public void refreshByTaskType(Fragment f, String taskType) {
        if (f instanceof HomeFragment) {
            ((HomeFragment) f).refreshTopic(taskType);
        }
    }

    @Override
    public void refreshFlow(Fragment f) {
        if (f instanceof FocusFlowFragment) {
            ((FocusFlowFragment) f).reloadFirstPage();
        }
    }

    @Override
    public void setHomeTab(Fragment f, int index) {
        if (f instanceof HomeFragment) {
            ((HomeFragment) f).selectPage(index);
        }
    }

    @Override
    public void refreshCollectionType(Fragment f, int collectionType) {
        if (f instanceof FocusFlowFragment) {
            ((FocusFlowFragment) f).reloadBySubId(collectionType);
        }
    }

    @Override
    public void refreshByVote(Fragment f, int subId) {
        if (f instanceof FocusFlowFragment) {
            ((FocusFlowFragment) f).reloadPage(subId);
        }
    }

    @Override
    public void refreshByOnlyWork(Fragment f, int subId) {
        if (f instanceof FocusFlowFragment) {
            ((FocusFlowFragment) f).reloadCurrentPage(subId);
        }
    }

    @Override
    public void refreshByOrderType(Fragment f, int subId) {
        if (f instanceof FocusFlowFragment) {
            ((FocusFlowFragment) f).reloadByOrder(subId);
        }
    }

    @Override
    public void refreshByTabCode(Fragment f, int subId) {
        if (f instanceof FocusFlowFragment) {
            ((FocusFlowFragment) f).reloadByTabCode(subId);
        }
    }

    @Override
    public void autoRefresh(Fragment f) {
        if (f instanceof HomeFragment) {
            ((HomeFragment) f).refreshCurrentPage();
        }
    }

}
