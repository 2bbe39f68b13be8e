package cn.talletia.home.content.ui.base;

/**
 * A content detail that can load its detail again.
 */
public interface IBaseContentView extends IBaseContentBottomView {

    void refreshDetail();
}
