/*
 * Lists dictionary entries in a RecyclerView, one item_type row per entry with the entry's label
 * as its text. The base adapter receives the context and list; this subclass supplies the row
 * layout, wraps each row view in its ViewHolder and writes the label into it when binding.
 */
package com.selrotix.voiceservice.information.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.base.BaseRecyclersAdapter;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;

import java.util.List;

public class TypeAdapter extends BaseRecyclersAdapter<FIndDataTypeMode.ListBean> {
    public TypeAdapter(Context context, List<FIndDataTypeMode.ListBean> inList) {
        super(context, inList);
    }

    @Override
    protected void bingView(RecyclerView.ViewHolder holder, FIndDataTypeMode.ListBean model, int position) {
        // Holders of any other type are skipped instead of cast, so they keep whatever text they
        // had.
        if(holder instanceof ViewHolder){
            ((ViewHolder)holder).typeText.setText(model.getLabel());
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_type;
    }
    public class ViewHolder extends Holder{
        @BindView(R.id.type_text)
        TextView typeText;
        public ViewHolder(View v) {
            super(v);
            // Binding in the constructor fills typeText before the holder is used, so bingView can
            // set the label straight away.
            ButterKnife.bind(this, v);
        }
    }
}
