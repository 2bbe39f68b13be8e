/*
 * Presenter bound to the FocusContracts view, with no members of its own.
 */
package cn.talletia.home.flow.presenter;

import cn.talletia.home.flow.contract.FocusContracts;

import com.norberex.basecore.base.BasePresenter;

public class FocusPresenter extends BasePresenter<FocusContracts.IView> {
}
