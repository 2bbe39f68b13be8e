/*
 * Presenter for the HomeFocusContacts view that implements HomeFocusListener and declares no
 * members of its own.
 */
package cn.talletia.home.flow.presenter;

import cn.talletia.home.flow.contract.HomeFocusContacts;

import com.norberex.basecore.base.BasePresenter;

import listener.HomeFocusListener;

public class HomeFocusPresenter extends BasePresenter<HomeFocusContacts.IView> implements HomeFocusListener {

}
