/*
 * Groups the detail screen's view contract: a base content view that also receives one
 * RespContentDetail to show.
 */
package cn.talletia.home.content.contract;

import cn.talletia.home.content.resp.RespContentDetail;
import cn.talletia.home.content.ui.base.IBaseContentView;

public interface DynamicDetailContracts {

    /**
     * 动态详情视图接口
     */
    public interface IView extends IBaseContentView {

        void showDetail(RespContentDetail respContentDetail);
    }
}
