package cn.talletia.home.flow.presenter;

import cn.talletia.home.flow.contract.FindContracts;

import com.norberex.basecore.base.BasePresenter;

/**
 * Has no members of its own. It only binds a FindContracts view.
 */
public class FindPresenter extends BasePresenter<FindContracts.IView> {
}
