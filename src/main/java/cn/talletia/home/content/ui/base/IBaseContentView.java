package cn.talletia.home.content.ui.base;

/**
 * Adds nothing to IBaseContentBottomView.
 */
public interface IBaseContentView extends IBaseContentBottomView {

}
