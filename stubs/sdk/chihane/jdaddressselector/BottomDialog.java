// Stand-in for JDAddressSelector's BottomDialog: a Dialog at the bottom of the screen where the user
// picks province, city, county and street in turn from a small bundled list (a ListView per level,
// a row of tabs to go back to an earlier level), then the listener is told the picked address.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class BottomDialog extends Dialog {

    /** One entry of the bundled address list (ids are the national division codes). */
    private static class Node {
        final int id;
        final String name;
        final Node[] children;

        Node(int id, String name, Node... children) {
            this.id = id;
            this.name = name;
            this.children = children;
        }
    }

    private static final Node[] PROVINCES = {
            new Node(110000, "北京市",
                    new Node(110100, "北京市",
                            new Node(110101, "东城区",
                                    new Node(110101001, "东华门街道")),
                            new Node(110105, "朝阳区",
                                    new Node(110105001, "建外街道")))),
            new Node(310000, "上海市",
                    new Node(310100, "上海市",
                            new Node(310101, "黄浦区",
                                    new Node(310101002, "南京东路街道")))),
            new Node(440000, "广东省",
                    new Node(440100, "广州市",
                            new Node(440106, "天河区",
                                    new Node(440106001, "石牌街道"))),
                    new Node(440300, "深圳市",
                            new Node(440305, "南山区",
                                    new Node(440305001, "粤海街道")))),
            new Node(330000, "浙江省",
                    new Node(330100, "杭州市",
                            new Node(330106, "西湖区",
                                    new Node(330106001, "北山街道")))),
    };

    private static final int LEVELS = 4;
    private static final int SELECTED_COLOR = Color.parseColor("#e4393c");

    private OnAddressSelectedListener listener;
    /** The entries picked so far, one per level. */
    private final List<Node> picked = new ArrayList<>();
    /** The entries the list shows now. */
    private Node[] shown;
    private LinearLayout tabs;
    private ArrayAdapter<String> adapter;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        int padding = dp(12);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(shown[position]);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));

        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        showLevel();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(Node node) {
        picked.add(node);
        if (picked.size() < LEVELS && node.children.length > 0) {
            showLevel();
        } else {
            selected();
        }
    }

    /** Shows the entries of the level after the last picked one, and the tabs for the picked ones. */
    private void showLevel() {
        shown = picked.isEmpty() ? PROVINCES : picked.get(picked.size() - 1).children;
        adapter.clear();
        for (Node node : shown) {
            adapter.add(node.name);
        }

        tabs.removeAllViews();
        for (int i = 0; i < picked.size(); i++) {
            final int level = i;
            TextView tab = tab(picked.get(i).name, Color.BLACK);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back to this level: it and the later ones are picked again.
                    while (picked.size() > level) {
                        picked.remove(picked.size() - 1);
                    }
                    showLevel();
                }
            });
            tabs.addView(tab);
        }
        tabs.addView(tab("请选择", SELECTED_COLOR));
    }

    private TextView tab(String text, int color) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextColor(color);
        int padding = dp(10);
        tab.setPadding(padding, padding, padding, padding);
        return tab;
    }

    /** Hands the picked address to the listener and starts over at the province level. */
    private void selected() {
        Province province = null;
        City city = null;
        County county = null;
        Street street = null;
        if (picked.size() > 0) {
            province = new Province();
            province.id = picked.get(0).id;
            province.name = picked.get(0).name;
        }
        if (picked.size() > 1) {
            city = new City();
            city.id = picked.get(1).id;
            city.name = picked.get(1).name;
        }
        if (picked.size() > 2) {
            county = new County();
            county.id = picked.get(2).id;
            county.name = picked.get(2).name;
        }
        if (picked.size() > 3) {
            street = new Street();
            street.id = picked.get(3).id;
            street.name = picked.get(3).name;
        }
        picked.clear();
        showLevel();
        if (listener != null) {
            listener.onAddressSelected(province, city, county, street);
        }
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
