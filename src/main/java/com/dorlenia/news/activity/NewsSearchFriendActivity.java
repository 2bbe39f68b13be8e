/*
 * Hosts a contact-picking fragment and starts a chat with the contact the user picks. initView
 * commits the fragment into the contactsFragment container. A picked contact arrives as an
 * EventBus Holder, is stored in person, and its friend id goes to
 * NewsSearchPresenter.startChatting. When the presenter calls onChatStarted, the stored person
 * supplies the uid and nickname for opening the chat screen.
 */
package com.dorlenia.news.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.R;
import com.dorlenia.news.contract.NewsSearchContract;
import com.dorlenia.news.databinding.NewsActivitySerachFriendBinding;
import com.dorlenia.news.presenter.NewsSearchPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import holder.Holder;
import resource.ResourceUtils;

/**
 * Description：搜索开启聊天
 */
@Route(path = "/news/NewsSearchFriendActivity")
public class NewsSearchFriendActivity extends BaseBindingActivity<NewsActivitySerachFriendBinding, NewsSearchContract.IView, NewsSearchPresenter> implements NewsSearchContract.IView {

    /**
     * Used only inside initView, together with the transaction field below; the transaction is
     * committed there and not reused.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    /**
     * Set by getContacts and read in onChatStarted. It holds the last contact picked when the
     * reply arrives.
     */
    public RespPerson person;

    @Override
    public NewsSearchPresenter createPresenter() {
        return new NewsSearchPresenter();
    }

    @Override
    public NewsSearchContract.IView getMvpView() {
        return this;
    }

    @Override
    public void onChatStarted(BaseResponse response) {
        // Takes the uid and nickname from person, not from the response. This only works once
        // getContacts has stored a contact, because person is null before then.
        ARouter.getInstance().build("/news/NewsChatActivity")
                //用户id
                .withString("key_chat_another_uid", person.getFriend_id())
                //聊天昵称
                .withString("key_chat_nickname", person.getNickname())
                .navigation();
    }


    @Override
    public boolean isEventBusEnabled() {
        // Returning true is what lets getContacts receive Holder events from EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getContacts(Holder holder) {
        // Holders carrying any other payload type are ignored and start no chat request.
        if (holder.getPayload() instanceof RespPerson) {
            person = (RespPerson) holder.getPayload();
            getPresenter().startChatting(person.getFriend_id());
        }
    }

    @Override
    public void initView() {
        super.initView();

        setTitleSubject(ResourceUtils.getString(R.string.start_chat));
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = (Fragment) ARouter.getInstance().build("/edit/AddRemindFragment").navigation();
        fragmentTransaction.replace(binding.contactsFragment.getId(), fragment);
        // commitNow puts the contact fragment in place before initView returns. The state-loss
        // variant lets the commit proceed even after the activity's state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public NewsActivitySerachFriendBinding createContentBinding() {
        return NewsActivitySerachFriendBinding.inflate(getLayoutInflater());
    }
}
