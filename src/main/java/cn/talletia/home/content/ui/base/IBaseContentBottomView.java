/*
 * Marker view contract for content detail screens, with no methods of its own.
 */
package cn.talletia.home.content.ui.base;

import app.mvp.MvpView;

public interface IBaseContentBottomView extends MvpView {

}
