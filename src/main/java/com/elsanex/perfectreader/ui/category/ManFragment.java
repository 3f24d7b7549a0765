/*
 * Shows the male category page: a four-column grid of tags with a two-column header grid of
 * recommended tags above it, and a tap on either grid opens CategoryActivity. Building the view
 * sends the recommend request. Only when it answers is the header built and swapped in, the
 * spinner hidden and the parameter request sent; its tags are appended to the list behind the main
 * grid. The two grids put different extras on the Intent: the header sends genre and name, the
 * main grid sends name only.
 */
package com.elsanex.perfectreader.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.category.activity.CategoryActivity;
import com.elsanex.perfectreader.ui.category.adapter.HeaderItemAdapter;
import com.elsanex.perfectreader.ui.category.adapter.ManTagAdapter;
import com.elsanex.perfectreader.ui.category.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class ManFragment extends Fragment implements OnItemClickListener {
    /**
     * Backing data of the main grid; it is filled only by the parameter response and never cleared
     * here.
     */
    private List<TagBean> list = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ProgressBar loading;
    private GridLayoutManager gridLayoutManager;
    private ManTagAdapter manTagAdapter;

    private View headView;
    private RecyclerView hsvFirst;
    private RecyclerView hsvSec;

    /**
     * Created and sent from inside the recommend callback, so it stays null until that first
     * answer arrives.
     */
    private AppCall<List<TagBean>> parameter;

    public ManFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_man, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Built first but enqueued only after the grid and its adapter exist, so the callbacks
        // always find manTagAdapter set.
        AppCall<List<TagBean>> recommend = RetrofitFactory.getInstanceToken(false).createCategory().getRecommend("MALE");

        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        manTagAdapter = new ManTagAdapter(list, getContext(), "男");
        manTagAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(manTagAdapter);

        recommend.enqueue(new Callback<List<TagBean>>() {
            @Override
            public void onResponse(AppCall<List<TagBean>> call, AppRespEntity<List<TagBean>> entity) {
                // A page left before the answer has no inflater for the header any more.
                if (!isAdded()) {
                    return;
                }
                List<TagBean> model = entity.getBody().getModel();
                getHeadView(model);
                // Clearing before adding keeps at most one header even if this callback runs more
                // than once.
                manTagAdapter.removeAllHeaderView();
                manTagAdapter.addHeaderView(headView);
                // Chaining the second request here means the main grid is never filled before the
                // header exists.
                parameter = RetrofitFactory.getInstanceToken(false).createCategory().getParameter("MALE");

                parameter.enqueue(new Callback<List<TagBean>>() {
                    @Override
                    public void onResponse(AppCall<List<TagBean>> call, AppRespEntity<List<TagBean>> entity) {
                        List<TagBean> model = entity.getBody().getModel();
                        // A null or empty answer leaves the list and the adapter untouched.
                        if (model != null && model.size() > 0) {
                            list.addAll(model);
                            manTagAdapter.notifyDataSetChanged();
                        }

                    }
                });
                // Runs right after the parameter request is sent, so the spinner hides without
                // waiting for the grid tags.
                loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inflates a fresh header on each call, replacing headView and hsvFirst; the parameter shadows
     * the field of the same name, so the header grid shows the recommend tags, not the main list.
     */
    private void getHeadView(List<TagBean> list) {
        headView = getLayoutInflater().inflate(R.layout.category_head_view, null);
        hsvFirst = headView.findViewById(R.id.hsvFirst);
        hsvFirst.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        HeaderItemAdapter headerItemAdapter = new HeaderItemAdapter(list, getContext(), "男");
        hsvFirst.setAdapter(headerItemAdapter);
        headerItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagBean tagBean = (TagBean) adapter.getItem(position);
                Intent intent2 = new Intent(getActivity(), CategoryActivity.class);
                // The genre goes under "name" and the tag's own name goes under "sortName".
                intent2.putExtra("name", tagBean.getGenre());
                intent2.putExtra("sortName", tagBean.getName());
                getActivity().startActivity(intent2);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TagBean tagBean = (TagBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), CategoryActivity.class);

        // Main-grid tags pass only their name, with no sortName extra.
        intent.putExtra("name", tagBean.getName());
        getActivity().startActivity(intent);
    }
}
