/*
 * Shows a location search input above a result list, with poiItem injected through ARouter and no
 * presenter. Each search trigger goes through handleSearch. The IME search action or Enter passes
 * the trimmed input, while emptying or clearing the input passes defaultKeyword. The first lazy
 * load calls clearResults.
 */
package com.dorlenia.edit.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.MvpView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.edit.databinding.EditFragmentLocationBinding;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.widget.searchview.OnSearchClearListener;

import io.reactivex.functions.Consumer;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

@Route(path = "/edit/LocationFragment")
public class LocationFragment extends BaseBindingFragment<EditFragmentLocationBinding, MvpView, BasePresenter<MvpView>> {

	@Override
	public boolean isArouterEnabled() {
		return true;
	}

	/**
	 * Filled by LocationFragment$$ARouter$$Autowired from the arguments key of the same name.
	 */
	@Autowired(name = "key_edit_poi_item")
	public String poiItem;

	/**
	 * Passed to handleSearch when the input empties or is cleared; this class never assigns it, so
	 * it stays null unless set from outside.
	 */
	public String defaultKeyword;

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public EditFragmentLocationBinding createBinding(LayoutInflater inflater) {
		return EditFragmentLocationBinding.inflate(inflater);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initListener() {
		super.initListener();

		binding.srlLocationRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

			}
		});

		binding.svLocationInput.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Same trigger as the topic search: the IME search action, or Enter when a key
				// event is present. Returning true consumes it.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					handleSearch(getSearchText());
					return true;
				}
				return false;
			}
		});

		// Emits the current text on subscription too, so an empty starting input calls
		// handleSearch with defaultKeyword straight away.
		com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.svLocationInput.getInputView()).as(bindLifecycle()).subscribe(new Consumer<CharSequence>() {
			@Override
			public void accept(CharSequence charSequence) throws Exception {
				if (TextUtils.isEmpty(charSequence)) {
					handleSearch(defaultKeyword);
				}
			}
		});

		binding.svLocationInput.setOnSearchClearListener(new OnSearchClearListener() {
			@Override
			public void onClearListener(View view) {
				// Clearing takes the same path as emptying the input by typing.
				handleSearch(defaultKeyword);
			}
		});
	}

	@Override
	public void initView(View rootView) {
		// Only the layout manager is set here; no adapter is attached to this list.
		binding.rvLocationList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
	}

	@Override
	public void onLazyInit() {

		// Runs on the first lazy load, before any search has been made.
		clearResults();
	}

	public final void clearResults() {

	}

	public final void handleSearch(String keyword) {

	}

	public final String getSearchText() {
		// Trims surrounding whitespace from the input before it is passed to handleSearch.
		return binding.svLocationInput.getInputView().getText().toString().trim();
	}
}
