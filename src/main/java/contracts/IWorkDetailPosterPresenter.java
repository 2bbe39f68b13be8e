/*
 * Declares the presenter contract for the poster work detail screen, tied to its view.
 */
package contracts;

import cn.talletia.home.content.contract.WorkDetailPosterContracts;

import app.mvp.LifecyclePresenter;

public interface IWorkDetailPosterPresenter extends LifecyclePresenter<WorkDetailPosterContracts.IView> {
}
