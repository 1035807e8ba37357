/*
 * Backs a RecyclerView of MatterList records followed by one extra status row at the end.
 * getItemCount adds that row, and getItemViewType picks a loading, no-more or no-data view for it
 * from flags the owning screen sets. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only data rows: one TextView with a styled name, number, business type
 * and time, a left icon, a result icon, and a click that opens CertifiCationActivity. The flag
 * setters do not refresh the list, but setData does.
 */
package com.authentication.activity.evidence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.autnentication.CertifiCationActivity;
import com.authentication.been.MatterList;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EvidenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_NOMORE = 2;
    private final int TYPE_NODATA = 3;

    private boolean mNoData;
    private boolean mIsFooter;
    private boolean mNomore;

    /**
     * Replaced by reference in setData. ItemFragment passes its own datas list once per refresh
     * and later appends to it, so its notifyDataSetChanged calls show the new rows without another
     * setData.
     */
    private List<MatterList> lists = new ArrayList<>();
    private Context mContext;


    @Override
    public int getItemViewType(int position) {
        // The last position never binds data. No-more wins over the loading footer, and with
        // neither flag set the no-data view is used. mNoData is not read.
        if (position + 1 == getItemCount()) {
            // 最后一个item设置为footerView
            return mNomore ? TYPE_NOMORE : (mIsFooter ? TYPE_FOOTER : TYPE_NODATA);
        } else {
            return TYPE_ITEM;
        }
    }

    public void setmNoData(boolean mNoData) {
        this.mNoData = mNoData;
    }

    public void setNomore(boolean nomore) {
        mNomore = nomore;
    }

    public EvidenceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list rather than a copy, then redraws every row, including the status
     * row, whose type depends on the flags.
     */
    public void setData(List<MatterList> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. A caller must notify afterwards, as ItemFragment does through setData
     * or notifyDataSetChanged, or the status row keeps its old view.
     */
    public void setShowFooter(boolean mIsFooter) {
        this.mIsFooter = mIsFooter;
    }

    public boolean isFooter() {
        return mIsFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The branches follow the TYPE_ constants, and anything other than item, footer or no-more
        // falls through to the no-data layout.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evidence, parent, false);
            holder = new EvidenceViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, parent, false);
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(footView);
        } else if (viewType == TYPE_NOMORE){
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_layout, parent, false);
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new NomoreFooterViewHolder(footView);
        }else {
            // The no-data view fills the parent's height, unlike the footers. With the flags as
            // ItemFragment sets them, it appears only before the first successful response, when
            // the list is empty and only this row exists.
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new NoDataViewHolder(footView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Status rows have nothing to bind, so only data rows are filled here.
        if (holder instanceof EvidenceViewHolder) {

            final MatterList data = lists.get(position);
            String business = "";
            String business_time;
            Drawable yellowdr = mContext.getResources().getDrawable(R.mipmap.ic_person_info_48);
            String peopleName = "";
            // A null name falls back to the model name. An empty name drops the leading "name-"
            // part, and the name-length spans below then cover zero characters.
            if (data.getName() == null) {
                peopleName = data.getModelName();
            } else {
                peopleName = data.getName();
            }
            String number = data.getNo();
            business_time = data.getCreateTime();
            String result = "";
            // Only SMRZ and RZBD map to a label. Any other type leaves business empty, so the
            // business-type line is omitted.
            if ("SMRZ".equals(data.getType())) {
                //实名认证
                business = "实名认证";
            } else if ("RZBD".equals(data.getType())) {
                //人证比对
                business = "人证比对";
            }
            if (!"".equals(peopleName)) {
                result = result + peopleName + "-";
            }
            if (!"".equals(number)) {
                result = result + number + "\n";
            }
            if (!"".equals(business)) {
                result = result + "业务类型:" + business + "\n";
            }
            // A null or empty creation time shows the not-yet-verified text instead of a time.
            if (!"".equals(business_time) && business_time != null) {
                result = result + "办理时间:" + business_time;
            } else {
                result = result + "办理时间:暂未实名";
            }

            Drawable selectDrawable;
            // Only a result of "2" gets the success icon. Null or any other value gets the failure
            // icon.
            if ("2".equals(data.getFrResult())) {
                selectDrawable = mContext.getResources().getDrawable(R.mipmap.rnc_succeed);
            } else {
                selectDrawable = mContext.getResources().getDrawable(R.mipmap.rnc_failure);
            }

            // The spans assume the text starts with the name. For example, with name "Li" and
            // number "123", characters 0–2 ("Li") are 16dp dark, and the rest from "-123" onward
            // is 12dp grey.
            int nameLength = peopleName.length();
            SpannableStringBuilder total = new SpannableStringBuilder(result);

            //文字大小
            AbsoluteSizeSpan totalSpan = new AbsoluteSizeSpan(16, true);
            total.setSpan(totalSpan, 0, nameLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            //前景色
            ForegroundColorSpan totalForground = new ForegroundColorSpan(Color.parseColor("#333333"));
            total.setSpan(totalForground, 0, nameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            //文字大小
            AbsoluteSizeSpan remainSpan = new AbsoluteSizeSpan(12, true);
            // This span and the grey colour run from nameLength to the full length, so each
            // character gets exactly one size and one colour.
            total.setSpan(remainSpan, nameLength, result.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            //前景色
            ForegroundColorSpan remainForeground = new ForegroundColorSpan(Color.parseColor("#b6b6b6"));
            total.setSpan(remainForeground, nameLength, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ((EvidenceViewHolder) holder).tv_evidence.setLineSpacing(2, 1);
            ((EvidenceViewHolder) holder).tv_evidence.setText(total);
            ((EvidenceViewHolder) holder).tv_evidence.setCompoundDrawablesWithIntrinsicBounds(yellowdr, null, selectDrawable, null);
            //跳转认证页面
            ((EvidenceViewHolder) holder).item_evidence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter was built with the fragment's activity, so mContext can start an
                    // activity directly.
                    Intent intent = new Intent(mContext, CertifiCationActivity.class);
                    // The id is turned into a String by concatenation, so the receiving screen
                    // must read forensicId as a String extra.
                    intent.putExtra("forensicId", "" + data.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is always counted for the trailing view, so no data row is hidden by it.
        return lists.size() + 1;
    }


    class EvidenceViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.tv_evidence)
        TextView tv_evidence; //证据的内容

        @ViewInject(R.id.item_evidence)
        LinearLayout item_evidence;

        public EvidenceViewHolder(View itemView) {
            super(itemView);
            // Fills the @ViewInject fields from itemView. Without this call, tv_evidence and
            // item_evidence stay null and binding fails.
            x.view().inject(this, itemView);
        }
    }

    /**
     * The status-row holders carry no fields, because their layouts are static and never bound.
     */
    public static class NomoreFooterViewHolder extends RecyclerView.ViewHolder {
        public NomoreFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NoDataViewHolder extends RecyclerView.ViewHolder {
        public NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
