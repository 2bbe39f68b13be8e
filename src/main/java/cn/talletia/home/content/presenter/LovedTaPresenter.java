/*
 * Binds the LovedTa view contract to the base presenter and adds no behaviour of its own.
 */
package cn.talletia.home.content.presenter;

import cn.talletia.home.content.contract.LovedTaContracts;

import com.norberex.basecore.base.BasePresenter;

import contracts.ILovedTaPresenter;

public class LovedTaPresenter extends BasePresenter<LovedTaContracts.IView>
    implements ILovedTaPresenter {}
