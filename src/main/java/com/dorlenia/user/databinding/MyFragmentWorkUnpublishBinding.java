/*
 * Holds direct references to the views of the my_fragment_work_unpublish layout, which has a
 * RelativeLayout root containing a RecyclerView and a SmartRefreshLayout. Both inflate overloads
 * end in bind. bind resolves each required child by id and either builds the holder or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a returned instance carries non-null views for its whole life.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.user.R;

public final class MyFragmentWorkUnpublishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mMyWorkUnpublishRv;

    @NonNull
    public final SmartRefreshLayout unpublishRefresh;

    private MyFragmentWorkUnpublishBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView mMyWorkUnpublishRv,
            @NonNull SmartRefreshLayout unpublishRefresh) {
        this.rootView = rootView;
        this.mMyWorkUnpublishRv = mMyWorkUnpublishRv;
        this.unpublishRefresh = unpublishRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFragmentWorkUnpublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFragmentWorkUnpublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation. A given parent only supplies layout
        // params for the root, and attaching happens in a separate step, so bind always receives
        // the inflated root rather than the parent. Passing attachToParent as true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.my_fragment_work_unpublish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFragmentWorkUnpublishBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each lookup stores its id before searching, so a break leaves id on the view that was
        // absent. If both children are missing, the RecyclerView id is the one reported.
        missingId: {
            id = R.id.m_my_work_unpublish_rv;
            RecyclerView mMyWorkUnpublishRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mMyWorkUnpublishRv == null) {
                break missingId;
            }

            id = R.id.unpublish_refresh;
            SmartRefreshLayout unpublishRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (unpublishRefresh == null) {
                break missingId;
            }

            return new MyFragmentWorkUnpublishBinding((RelativeLayout) rootView, mMyWorkUnpublishRv,
                    unpublishRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
