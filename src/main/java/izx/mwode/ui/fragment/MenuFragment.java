/*
 * Shows a vertical list of menu entries passed in through the fragment arguments, and opens a
 * detail screen when the fixed menu label is tapped. onCreateView inflates and binds the views,
 * and only once the host activity exists does initView give the bound list its layout manager and
 * adapter.
 */
package izx.mwode.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import izx.mwode.R;
import izx.mwode.bean.FindInit;
import izx.mwode.core.App;
import izx.mwode.core.BaseFragment;
import izx.mwode.ui.activity.MenuDetailActivity;
import izx.mwode.ui.adapter.MenuAdapter;
import izx.mwode.utils.ActivityUtils;

import java.util.List;

public class MenuFragment extends BaseFragment {
    @Bind(R.id.menu_rv)
    RecyclerView menu_rv;
    @Bind(R.id.tv_menu3)
    TextView tv_menu3;
    private MenuAdapter menuAdapter;
    private List<FindInit.LeftMenuObj>   leftMenuObjs;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        menu_rv.setLayoutManager(new LinearLayoutManager(App.getContext()));
        Bundle bundle=getArguments();
        // Without arguments the list keeps its layout manager but gets no adapter, so it stays
        // empty; a bundle without the key yields a null list, which is handed to the adapter as it
        // is.
        if (bundle!=null){
            leftMenuObjs= (List<FindInit.LeftMenuObj>) bundle.getSerializable("leftMenuObjs");
            menuAdapter=new MenuAdapter(getActivity(),leftMenuObjs);
            menu_rv.setAdapter(menuAdapter);

        }
    }

    @OnClick({R.id.tv_menu3})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu3:
                Bundle bundle=new Bundle();
                bundle.putString("detailUrl","https://www.app.example");
                // The address reaches the detail screen in the bundle under the key detailUrl.
                ActivityUtils.startMainActivity(getActivity(), MenuDetailActivity.class,bundle,false);
                break;
        }
    }


}
