/*
 * Connects the poster detail view contract to the base presenter and declares no methods or state
 * of its own.
 */
package cn.talletia.home.content.presenter;

import cn.talletia.home.content.contract.WorkDetailPosterContracts;

import com.norberex.basecore.base.BasePresenter;

import contracts.IWorkDetailPosterPresenter;

public class WorkDetailPosterPresenter extends BasePresenter<WorkDetailPosterContracts.IView>
    implements IWorkDetailPosterPresenter {}
