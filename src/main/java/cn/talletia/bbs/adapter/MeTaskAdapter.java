/*
 * Shows the tasks of one tab, chosen by taskType: 1 selects the newcomer list, 2 the daily list,
 * and any other value the achievement list. The count, the item lookup and the row binding each
 * pick the list again from taskType, so only one of the three lists is ever read. Each row shows
 * the task's name, description, bonus and viewStatus.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MeTaskBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Tasks of one tab (1 newcomer, 2 daily, 3 achievement): name, description, reward and the
 * user's state of the task.
 */
public class MeTaskAdapter extends BaseAdapter {

    private final Context context;
    private final List<MeTaskBean.Newer_task> newerTasks;
    private final List<MeTaskBean.Daily_task> dailyTasks;
    private final List<MeTaskBean.Achievement_task> achievementTasks;
    /**
     * Fixed at construction, so showing another tab needs a new adapter.
     */
    private final int taskType;

    public MeTaskAdapter(Context context, List<MeTaskBean.Newer_task> newerTasks, List<MeTaskBean.Daily_task> dailyTasks,
                         List<MeTaskBean.Achievement_task> achievementTasks, int taskType) {
        this.context = context;
        this.newerTasks = newerTasks;
        this.dailyTasks = dailyTasks;
        this.achievementTasks = achievementTasks;
        this.taskType = taskType;
    }

    /**
     * Returns the list for taskType; for example, taskType 3 and taskType 0 both give
     * achievementTasks.
     */
    private List<?> current() {
        return taskType == 1 ? newerTasks : taskType == 2 ? dailyTasks : achievementTasks;
    }

    @Override
    public int getCount() {
        // A missing list counts as empty, so a tab whose tasks never loaded shows no rows instead
        // of failing on size().
        return current() == null ? 0 : current().size();
    }

    @Override
    public Object getItem(int position) {
        return current().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_me_task, null);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_task_ll_bg);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_task_tv_name);
        TextView descView = (TextView) convertView.findViewById(R.id.item_task_tv_desc);
        TextView bonusView = (TextView) convertView.findViewById(R.id.item_task_tv_bonus);
        TextView statusView = (TextView) convertView.findViewById(R.id.item_task_tv_status);
        // The three task types share no type here, so their four fields are copied into locals and
        // bound once below.
        String name, description, bonus, status;
        if (taskType == 1) {
            MeTaskBean.Newer_task task = newerTasks.get(position);
            name = task.name;
            description = task.description;
            bonus = task.bonus;
            status = task.viewStatus;
        } else if (taskType == 2) {
            MeTaskBean.Daily_task task = dailyTasks.get(position);
            name = task.name;
            description = task.description;
            bonus = task.bonus;
            status = task.viewStatus;
        } else {
            MeTaskBean.Achievement_task task = achievementTasks.get(position);
            name = task.name;
            description = task.description;
            bonus = task.bonus;
            status = task.viewStatus;
        }
        // The background and name colours change only when AppUtil.getIsnotifynew(context) returns
        // true.
        if (AppUtil.getIsnotifynew(context)) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        nameView.setText(name);
        descView.setText(description);
        bonusView.setText(bonus);
        statusView.setText(status);
        return convertView;
    }
}
