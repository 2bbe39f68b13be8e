/*
 * Declares the report screen's presenter: loading report reasons, sending a report from request
 * fields, and sending one with local media attached.
 */
package contracts;

import cn.talletia.home.content.contract.WorkReportContracts;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

import app.mvp.LifecyclePresenter;

/**
 * Report reasons, and a report with its pictures uploaded first.
 */
public interface IWorkReportPresenter extends LifecyclePresenter<WorkReportContracts.IView> {

    void loadReportList();

    void submitReport(HashMap<String, Object> params);

    /**
     * medias are items picked through the picture selector library.
     */
    void reportWithMedia(HashMap<String, Object> params, List<LocalMedia> medias, int platformUid);
}
