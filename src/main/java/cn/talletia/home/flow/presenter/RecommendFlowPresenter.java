/*
 * Presenter for the RecommendFlowContracts view that implements RecommendFlowListener and declares
 * no members of its own.
 */
package cn.talletia.home.flow.presenter;

import cn.talletia.home.flow.contract.RecommendFlowContracts;

import com.norberex.basecore.base.BasePresenter;

import listener.RecommendFlowListener;

public class RecommendFlowPresenter extends BasePresenter<RecommendFlowContracts.IView> implements RecommendFlowListener {

}
