/*
 * Presenter for the HotTopicContacts view that implements HotTopicListener and declares no members
 * of its own.
 */
package cn.talletia.home.flow.presenter;

import cn.talletia.home.flow.contract.HotTopicContacts;

import com.norberex.basecore.base.BasePresenter;

import listener.HotTopicListener;

public class HotTopicPresenter extends BasePresenter<HotTopicContacts.IView> implements HotTopicListener {

}
