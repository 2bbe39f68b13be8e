/*
 * Shows a bottom dialog built on BaseDialog. initUI inflates the layout and sizes the window,
 * initListener wires the close button, and initData builds the sorted Country list, the adapter
 * and the letter bar callback. Countries are sorted by initial letter and then by a Chinese
 * collator, so each letter forms one contiguous group. The adapter shows a letter header on the
 * first row of each group, and the letter bar scrolls to that row.
 */
package com.dorlenia.common.widget.country.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;
import com.dorlenia.common.cn.CNPinyin;
import com.dorlenia.common.databinding.CommonDialogCountryListBinding;
import com.dorlenia.common.databinding.CommonItemCountryBinding;
import com.dorlenia.common.dialog.base.BaseDialog;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog listing countries and regions with their calling codes, grouped by the pinyin
 * initial of the name, with a letter bar to jump. Picking one passes its code (e.g. "+86") to
 * the listener and closes the dialog.
 */
public class MyCountryListDialog extends BaseDialog {

    public interface DialogFragmentListener {
        void listener(String content);
    }

    /** Name and calling code of each country or region offered. */
    private static final String[][] COUNTRIES = {
            {"中国", "+86"}, {"中国香港", "+852"}, {"中国澳门", "+853"}, {"中国台湾", "+886"},
            {"美国", "+1"}, {"加拿大", "+1"}, {"墨西哥", "+52"}, {"巴西", "+55"}, {"阿根廷", "+54"},
            {"智利", "+56"}, {"哥伦比亚", "+57"}, {"秘鲁", "+51"}, {"英国", "+44"}, {"法国", "+33"},
            {"德国", "+49"}, {"意大利", "+39"}, {"西班牙", "+34"}, {"葡萄牙", "+351"}, {"荷兰", "+31"},
            {"比利时", "+32"}, {"瑞士", "+41"}, {"奥地利", "+43"}, {"瑞典", "+46"}, {"挪威", "+47"},
            {"丹麦", "+45"}, {"芬兰", "+358"}, {"爱尔兰", "+353"}, {"波兰", "+48"}, {"捷克", "+420"},
            {"匈牙利", "+36"}, {"罗马尼亚", "+40"}, {"希腊", "+30"}, {"俄罗斯", "+7"}, {"乌克兰", "+380"},
            {"土耳其", "+90"}, {"以色列", "+972"}, {"沙特阿拉伯", "+966"}, {"阿联酋", "+971"},
            {"卡塔尔", "+974"}, {"伊朗", "+98"}, {"埃及", "+20"}, {"南非", "+27"}, {"尼日利亚", "+234"},
            {"肯尼亚", "+254"}, {"摩洛哥", "+212"}, {"印度", "+91"}, {"巴基斯坦", "+92"},
            {"孟加拉国", "+880"}, {"斯里兰卡", "+94"}, {"尼泊尔", "+977"}, {"哈萨克斯坦", "+7"},
            {"蒙古", "+976"}, {"日本", "+81"}, {"韩国", "+82"}, {"越南", "+84"}, {"泰国", "+66"},
            {"柬埔寨", "+855"}, {"老挝", "+856"}, {"缅甸", "+95"}, {"马来西亚", "+60"},
            {"新加坡", "+65"}, {"印度尼西亚", "+62"}, {"菲律宾", "+63"}, {"澳大利亚", "+61"},
            {"新西兰", "+64"}
    };

    /**
     * Read only when a row is tapped, not while the adapter is built.
     */
    private final DialogFragmentListener fragmentListener;
    /**
     * Set in initUI and used by initListener and initData, so initUI must run first.
     */
    private CommonDialogCountryListBinding binding;
    /** Filled in initData, which BaseDialog runs from its constructor. */
    private List<Country> countries;

    public MyCountryListDialog(Activity activity, DialogFragmentListener listener) {
        super(activity, R.style.style_dialog_bottom);
        this.fragmentListener = listener;
    }

    @Override
    public void initUI(Context context) {
        binding = CommonDialogCountryListBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 80% of the screen height, e.g. 1600px on a 2000px screen, with the window at full width
        // and pinned to the bottom.
        lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void initListener(Context context) {
        binding.myCountryClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData(Context context) {
        // A Chinese-locale collator orders the names within one letter group.
        final Collator collator = Collator.getInstance(Locale.CHINA);
        countries = new ArrayList<>();
        for (String[] entry : COUNTRIES) {
            // Names and codes are copied as they are; entries that share a code stay separate
            // rows.
            countries.add(new Country(entry[0], entry[1], CNPinyin.initialOf(entry[0])));
        }
        // Sorting by letter first keeps each letter's countries contiguous, which both the header
        // logic and the letter jump rely on.
        Collections.sort(countries, (a, b) -> a.letter != b.letter ? Character.compare(a.letter, b.letter) : collator.compare(a.name, b.name));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.myCountryRv.setLayoutManager(layoutManager);
        binding.myCountryRv.setAdapter(new CountryAdapter());
        // Scans for the first country with the touched letter; a letter with no country leaves the
        // list where it is.
        binding.myCountryLetter.setOnTouchingLetterChangedListener(letter -> {
            for (int i = 0; i < countries.size(); i++) {
                if (String.valueOf(countries.get(i).letter).equals(letter)) {
                    // Offset 0 puts the group's first row, which carries the header, at the top.
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    /**
     * The letter is the pinyin initial of the name.
     */
    static final class Country {
        final String name;
        final String code;
        /**
         * Compared as a char to group rows and as a one-character String to match the letter bar.
         */
        final char letter;

        Country(String name, String code, char letter) {
            this.name = name;
            this.code = code;
            this.letter = letter;
        }
    }

    final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final CommonItemCountryBinding item;

            Holder(CommonItemCountryBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CommonItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Country country = countries.get(position);
            // A row starts a group when it is the first row or its letter differs from the row
            // above; only such rows show the letter header.
            boolean first = position == 0 || countries.get(position - 1).letter != country.letter;
            holder.item.itemCountryLetter.setVisibility(first ? View.VISIBLE : View.GONE);
            holder.item.itemCountryLetter.setText(String.valueOf(country.letter));
            holder.item.itemCountryName.setText(country.name);
            holder.item.itemCountryNum.setText(country.code);
            holder.itemView.setOnClickListener(v -> {
                // The dialog is dismissed before the listener receives the code.
                dismiss();
                if (fragmentListener != null) {
                    fragmentListener.listener(country.code);
                }
            });
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }
    }
}
