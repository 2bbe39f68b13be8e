/*
 * Presenter type for the LovedTa view that adds no methods of its own.
 */
package contracts;

import cn.talletia.home.content.contract.LovedTaContracts;

import app.mvp.LifecyclePresenter;

public interface ILovedTaPresenter extends LifecyclePresenter<LovedTaContracts.IView> {
}
